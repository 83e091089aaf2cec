/*
 * Wraps one required uid string; a missing uid cannot be constructed.
 */
package com.pelmebex.base.bean

data class CaptchaGetOt(

    val uid: String
)
