/*
 * Wraps a nullable list of PrintRecordResp with four nullable Int fields: total, size, current and
 * pages.
 */
package com.pelmebex.base.bean

data class PrintRecordListResp(
    val records: List<PrintRecordResp>?,
    val total: Int?,
    val size: Int?,
    val current: Int?,
    val pages: Int?
)
