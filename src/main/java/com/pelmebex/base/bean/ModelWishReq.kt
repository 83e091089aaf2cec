/*
 * Pairs a required mutable list of image strings with required text content.
 */
package com.pelmebex.base.bean

data class ModelWishReq(val images: MutableList<String>, val content: String)
