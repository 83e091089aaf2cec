package com.pelmebex.event.data

//编辑页面停留
data class RTEvtContBeanCed(
    var duration: String? = null
): ReportTrackEvtContBean()
