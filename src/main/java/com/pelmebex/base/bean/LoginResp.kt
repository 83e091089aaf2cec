/*
 * Pairs a name and a token as two non-null, read-only strings.
 */
package com.pelmebex.base.bean

data class LoginResp(
    val name: String,
    val token: String,
)
