/*
 * Holds login result fields; every field is nullable, so readers must handle missing values.
 */
package com.pelmebex.base.bean

data class WxLoginResp (
    val userId: Int?,
    val userSn: String?,
    val openId: String?,
    val unionId: String?,
    val name: String?,
    val token: String?,
    val isNewUser: Boolean?,
    val wxNickName: String?
)
