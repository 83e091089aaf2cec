/*
 * Carries mobile, point_json and token as required strings; scene may be omitted.
 */
package com.pelmebex.base.bean

data class CaptchaCheckOt(
    val mobile: String,
    val point_json: String,
    val token: String,
    val scene: String? = null
)
