/*
 * Pairs phone and code with nullable openId and unionId; wxNickName defaults null.
 */
package com.pelmebex.base.bean

data class BindPhoneLoginReq(
        val phone: String,
        val code: String,
        val openId: String?,
        val unionId: String?,
        val wxNickName: String? =null
)
