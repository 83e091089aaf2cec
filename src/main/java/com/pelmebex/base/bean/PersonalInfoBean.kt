/*
 * Holds a user's profile fields; channel and creation time default to null, and the subscription
 * flag defaults to false.
 */
package com.pelmebex.base.bean

data class PersonalInfoBean(
    val userId: String?,
    val userSn: String?,
    var phone: String?,
    var address: String?,
    var nickname: String?,
    var avatarUrl: String?,
    var wxNickName: String?,
    var gender: Int?,
    var userChannelForQy: String? = null,
    var createdAtMills: Long? = null,
    var wechatCompanySubscribed: Boolean = false
)
