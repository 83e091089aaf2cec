package com.pelmebex.event.data

//所有工具页面停留
data class RTEvtContBeanAllTools(
    var page: String? = null,
    var pageTitle: String? = null,
    var ele: Int? = null,
    var eleTitle: String? = null
): ReportTrackEvtContBean()
