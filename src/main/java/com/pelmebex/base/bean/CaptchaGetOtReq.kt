/*
 * Holds captcha id, slide position and phone; nullable but each must be passed.
 */
package com.pelmebex.base.bean

data class CaptchaGetOtReq(

    val captchaId: String?,
    val slidePosition: String?,
    val phone: String?
)
