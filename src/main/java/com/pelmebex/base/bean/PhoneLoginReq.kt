/*
 * Carries two immutable strings, phone and code, with generated equality and copy.
 */
package com.pelmebex.base.bean

data class PhoneLoginReq(
    val phone: String,
    val code: String
)
