/*
 * Groups image and text, both defaulting to null, with a required Int modelSourceType.
 */
package com.pelmebex.base.bean

data class CreateAiModelReq(
    val image: String?=null,
    val text: String?=null,
    val modelSourceType: Int
)
