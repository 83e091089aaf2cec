package com.pelmebex.event.data

/**
 * 页面查看事件实体类Content
 */
data class RTEvtContBeanCvp (
    var duration: String? = null, // 带后台（前台）停留时长
): ReportTrackEvtContBean()
