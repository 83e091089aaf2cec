/*
 * Wraps a nullable integer progress, nested in PrintRecordResp as printStatusResult.
 */
package com.pelmebex.base.bean

data class PrintStatusResultBean(
    val progress: Int?,
)
