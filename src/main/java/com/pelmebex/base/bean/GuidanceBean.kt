/*
 * Holds one guidance entry with video URL, cover and category; every field is nullable with no
 * default, so each must be passed.
 */
package com.pelmebex.base.bean

data class GuidanceBean(
    val sn: String?,
    val shelveStatus: Int?,
    val deviceType: String?,
    val sort: Int?,
    val remark: String?,
    val name: String?,
    val videoUrl: String?,
    val videoCover: String?,
    val categoryId: String?,
    val categoryTitle: String?,
    val createdAt: String?,
    val isFinish: Boolean?,
)
