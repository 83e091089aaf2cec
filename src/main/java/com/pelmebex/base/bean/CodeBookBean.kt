/*
 * Immutable record of a code entry with a title, sort order and type, all nullable.
 */
package com.pelmebex.base.bean

data class CodeBookBean(
    val code: String?,
    val title: String?,
    val sort: Int?,
    val type: String?
)
