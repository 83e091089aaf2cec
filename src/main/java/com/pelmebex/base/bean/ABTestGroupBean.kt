/*
 * Holds one A/B test experiment assignment; every field is nullable, and only varKey can change.
 */
package com.pelmebex.base.bean

data class ABTestGroupBean(

    val expId: String?,
    val expKey: String?,
    val expName: String?,
    val colKey: String?,
    val colName: String?,
    val varId: String?,
    var varKey: String?,
    val varName: String?,
    val varNum: String?,
)
