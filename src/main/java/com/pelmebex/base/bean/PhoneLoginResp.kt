/*
 * Holds four nullable strings, userId, userSn, name and token, as plain data.
 */
package com.pelmebex.base.bean

data class PhoneLoginResp(val userId: String?, val userSn: String?, val name: String?, val token: String?)
