/*
 * Holds one topic entry: identifiers, display text, print counts stored as strings, tag lists and
 * member access flags.
 */
package com.pelmebex.base.bean

/**
 * Every parameter has a default, so no-argument construction works; the three access flags default
 * to false, not null.
 */
data class ResourceRelationTopicData(
    val id: String? = null,
    val categoryId: String? = null,
    val xuekewangId: String? = null,
    val name: String? = null,
    val icon: String? = null,
    //虚拟数、烧制数
    val fakePrintCount: String? = null,
    //单机实际打印数
    val printCount: String? = null,
    val finished: Boolean? = null,
    val desc: String? = null,
    val tags: List<TagNamesBean>? = null,
    val tagArray: List<String>? = null,
    //是否属于baseMember权限
    val baseMemberAvailable: Boolean = false,
    //是否属于schoolMember权限
    val schoolMemberAvailable: Boolean = false,
    val free: Boolean = false,
    val itemType: String?  = null,
    val asType: String? = null,

    val finalEnable: Boolean? = null,
)
