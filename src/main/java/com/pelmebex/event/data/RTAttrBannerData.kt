package com.pelmebex.event.data

/**
 * <pre>
 *     desc  : banner事件数据
 * </pre>
 */
data class RTAttrBannerData(
    val page: String?,
    val operationType: String?,
    val source: String?,
    val taskId: String?,
    val resourceCode: String?,
    val pathCode: String?
) : ReportTrackEvtAttrBean()
