/*
 * Holds commodity tracking attributes; every field is optional, mutable and starts as null.
 */
package com.pelmebex.event.data

data class RTAttrTrackCommoditiesData(
    //所在位置
    var page: String? = null,

    //操作类型
    var operationType: String? = null,

    //来源
    var source: String? = null,

    //任务id
    var taskId: String? = null,

    //资源code
    var resourceCode: String? = null
): ReportTrackEvtAttrBean()
