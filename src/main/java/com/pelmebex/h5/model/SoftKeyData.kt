/*
 * Pairs a soft keyboard status string with the keyboard height.
 */
package com.pelmebex.h5.model

data class SoftKeyData(
    val status: String, //软键盘状态
    val height: Int // 软键盘高度
)
