/*
 * Holds the single code string for a login request.
 */
package com.pelmebex.base.bean

data class WxLoginReq(
    val code: String
)
