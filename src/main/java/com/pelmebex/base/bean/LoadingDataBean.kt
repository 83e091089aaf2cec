/*
 * Holds a mutable loading flag and optional hint, which default to not loading and no hint.
 */
package com.pelmebex.base.bean

data class LoadingDataBean(
    var isLoading: Boolean = false,
    var hint: String? = null
)
