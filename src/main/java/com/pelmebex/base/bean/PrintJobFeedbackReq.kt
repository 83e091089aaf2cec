/*
 * Pairs a list of nullable strings with a required non-null printSn.
 */
package com.pelmebex.base.bean

data class PrintJobFeedbackReq(val content: List<String?>, val printSn: String)
