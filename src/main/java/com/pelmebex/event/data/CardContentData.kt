package com.pelmebex.event.data

/**
 * 卡片内容数据类
 */
data class CardContentData(
        var taskSn: String? = null,
        var taskName: String? = null,
        var sort: Int? = null,
        var associationType: String? = null,
        var associationValue: String? = null,
        var materialUrl: String? = null,
        var materialName: String? = null,
        var materialType: Int? = null,
        var materialId: Int? = null
)
