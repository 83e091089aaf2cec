package com.pelmebex.event.data

//打印成功
data class RTEvtContBeanCpt(
    var printOrderTime: String? = null,
    var printOrderSn: String? = null
): ReportTrackEvtContBean()
