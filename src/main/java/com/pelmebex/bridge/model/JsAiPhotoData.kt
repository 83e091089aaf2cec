package com.pelmebex.bridge.model

/**
 *<p>描述：jsbridge规范
 */

data class JsAiPhotoData(
    val type: String,
    val url: String,
)
