package com.pelmebex.event.data

/**
 * 页面关闭事件实体类Content
 */
data class RTEvtContBeanCve (
    var duration: String? = null, // 停留时长
    var actDuration: String? = null, // 停留时长
): ReportTrackEvtContBean()
