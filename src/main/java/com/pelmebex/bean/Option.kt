/*
 * Holds one selectable choice: its shown label, its value and a value type code.
 */
package com.pelmebex.bean

data class Option(
        // 选项显示的文字
        var label: String?,
        // 选项值
        var value: Any?,
        // 选项数值的类型，如果未指定，则默认0
        var type: Int = 0)
