package com.pelmebex.base.bean

/**
 * Description:标签名称
 */
data class TagNamesBean(
    val id: String?, // 标签id
    val name: String?, // 标签名称
    val names: List<String>?,
    val type: String? // 类型
)
