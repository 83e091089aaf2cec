/*
 * Pairs a required non-null print identifier with a satisfied flag; neither has a default, so
 * callers must pass both.
 */
package com.pelmebex.base.bean

data class RecordPrintQualitySatisfiedReq(
    val printSn: String,
    val satisfied: Boolean,
)
