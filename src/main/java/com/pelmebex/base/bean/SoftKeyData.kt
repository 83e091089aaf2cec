/*
 * Pairs a non-null status string with an integer height; neither field has a default.
 */
package com.pelmebex.base.bean

data class SoftKeyData(val status: String, val height: Int)
