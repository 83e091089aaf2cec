/*
 * Immutable pair of a nullable title and content.
 */
package com.pelmebex.base.bean

data class SummaryItem(val title: String?, val content: String?)
