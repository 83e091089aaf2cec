package com.pelmebex.event.data

//印一印页面停留
data class RTEvtContBeanClp(
    var actionType: String? = null
): ReportTrackEvtContBean()
