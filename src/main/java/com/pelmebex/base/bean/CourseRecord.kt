/*
 * Holds one course record as a data class whose fields are all nullable, so callers must handle
 * absence. Nested summary items and combos use their own bean types.
 */
package com.pelmebex.base.bean

/**
 * chapters, models and modelNames are typed Any?, so reading them needs casts, and equality
 * compares them by their own equals.
 */
data class CourseRecord(
	val id: Long?,
	val sn: String?,
	val title: String?,
	val keyPoints: String?,
	val difficulty: Double?,
	val img: String?,
	val subImg: List<String?>?,
	val shardWord: String?,
	val description: String?,
	val preparation: String?,
	val recReason: List<String?>?,
	val summary: List<SummaryItem?>?,
	val isFree: Int?,
	val hasLock: Boolean?,
	val parentHandbook: String?,
	val correlation: String?,
	val goals: String?,
	val flow: String?,
	val ageStr: String?,
	val activity: String?,
	val extension: String?,
	val sort: Int?,
	val state: Int?,
	val isDelete: Boolean?,
	val createdAt: String?,
	val chapters: Any?,
	val models: Any?,
	val combos: ComboItem?,
	val modelNames: Any?
)
