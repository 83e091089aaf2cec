package com.pelmebex.event.data

/**
 *@description: 上报事件属性数据
 */
data class RTAttrTrackDialogData(
    var page: String? = null, // 页面
    var pageTitle: String? = null, // 页面标题
    var operationType: String? = null, // 操作类型
    var sourceFrom: String? = null, // 来源页面
    var taskId: String? = null, // 作品id
    var resourceCode: String? = null, // 素材code
) : ReportTrackEvtAttrBean() {

}
