/*
 * Pairs a name and a password as two non-null, read-only strings.
 */
package com.pelmebex.base.bean

data class LoginReq(
    val name: String,
    val pwd: String,
)
