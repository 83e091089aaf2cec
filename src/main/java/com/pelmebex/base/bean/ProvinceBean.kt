/*
 * Models a selectable named entry whose children list of the same type nests entries into a tree.
 */
package com.pelmebex.base.bean

data class ProvinceBean(
    var name: String?,
    var id: String?,
    var code: String? = null,
    var provinceCode: String? = null,
    var cityCode: String? = null,
    var isSelected: Boolean = false,
    var children: List<ProvinceBean>? = null,
    var sn:String?=null
)
