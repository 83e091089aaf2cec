/*
 * Holds a captcha id, two image strings and a Double slideY, none nullable.
 */
package com.pelmebex.base.bean

data class CaptchaResult(

    val captchaId: String,
    val backgroundImage: String,
    val slideY: Double,
    val slideImage: String
)
