/*
 * Dialog setup; only message is required, other fields default to empty, null or false.
 */
package com.pelmebex.base.bean

data class DialogContent(
    val message: String,
    val content: String = "",
    val cancel: String? = null,
    val confirm: String? = null,
    val loadMaterial:Boolean=false, // 载入耗材
    val onCancel: (() -> Unit)? = null,
    val showClose: Boolean = false,
    val onConfirm: (() -> Unit)? = null
)
