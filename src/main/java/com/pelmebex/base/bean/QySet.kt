/*
 * Holds a nullable string that defaults to empty and two flags that default to false.
 */
package com.pelmebex.base.bean

data class QySet(
    var sourceUrl: String? = "",
    var robotFirst: Boolean = false,
    var direct: Boolean = false
)
