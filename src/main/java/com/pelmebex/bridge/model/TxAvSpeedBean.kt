/*
 * Pairs a named float speed value with a selection flag that starts unselected and can be changed.
 */
package com.pelmebex.bridge.model

data class TxAvSpeedBean(
    val name: String,
    val value: Float,
    var selected: Boolean = false
)
