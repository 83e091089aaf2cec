/*
 * Wraps a single mutable, nullable name.
 */
package com.pelmebex.base.bean

data class AncestorData(
    var name: String?,
)
