/*
 * Holds the details of a single guidance; every field is nullable, so any value left unset is
 * simply null.
 */
package com.pelmebex.base.bean

/**
 * Being a data class, equality, hashing and copy cover all twelve fields, isFinish and
 * shelveStatus included.
 */
data class GuidanceDetailResp(
    val sn: String?,                                         //指导sn
    val shelveStatus: Int?,                                    //指导状态
    val deviceType: String?,
    val sort: Int?,
    val remark: String?,
    val name: String?,
    val videoUrl: String?,                                         //视频地址
    val videoCover: String?,                                           //面封
    val categoryId: String?,
    val categoryTitle: String?,
    val createdAt: String?,
    val isFinish: Boolean?,

    )
