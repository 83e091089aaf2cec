package com.pelmebex.event.data

//本次打印订单号
data class RTEvtContBeanCpo(
    var printOrderSn: String? = null
): ReportTrackEvtContBean()
