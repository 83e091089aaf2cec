package com.pelmebex.event.data

//偶然调用(是否在首页打印)
data class RTEvtContBeanCpn(
    var choosePrintCasually: Int? = null
): ReportTrackEvtContBean()
