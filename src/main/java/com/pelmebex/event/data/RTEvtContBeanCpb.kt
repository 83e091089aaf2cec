package com.pelmebex.event.data

//打印成本
data class RTEvtContBeanCpb(
    var printCopy: String? = null
): ReportTrackEvtContBean()
