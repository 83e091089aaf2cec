/*
 * Value-compared immutable holder: three Int fields plus one String field.
 */
package com.pelmebex.base.bean

data class ImageTabBean(
        val text: Int,
        val resource: Int,
        val resourceUnSelected: Int,
        val resourceList: String
)
