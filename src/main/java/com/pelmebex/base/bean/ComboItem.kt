/*
 * Immutable record of one combo item; every field is nullable, and price and expire stay untyped.
 */
package com.pelmebex.base.bean

data class ComboItem(
    val sn: String?,
    val title: String?,
    val img: String?,
    val price: Any?,
    val url: String?,
    val expire: Any?,
    val state: Int?,
    val createdAt: String?,
)
