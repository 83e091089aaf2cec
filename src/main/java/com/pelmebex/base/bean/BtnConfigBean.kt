/*
 * Groups an event type, a leveling-before-print flag and print parameters, all nullable.
 */
package com.pelmebex.base.bean

data class BtnConfigBean(
    val eventType: String?,
    val levelingBeforePrint: Boolean?,
    val printParam: PrintParamBean?
)
