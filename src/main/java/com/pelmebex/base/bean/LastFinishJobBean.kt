/*
 * Carries a job record's identifiers, model file links, timing, filament and progress figures as
 * read-only values, and any of them may be null.
 */
package com.pelmebex.base.bean

/**
 * As a data class, its equality, hashCode and copy cover all eighteen properties.
 */
data class LastFinishJobBean  (
    val sn : String?,
    val userSn: String?,
    val status: String?,
    val deviceSn: String?,
    val modelSn: String?,
    val downloadFrom: String?,
    val modelFrom: String?,
    val modelName: String?,
    val modelImg: String?,
    val stlUrl: String?,
    val gcodeUrl: String?,
    val gcodeGzUrl: String?,
    val printingTime: String?,
    val filamentUsed: Double?,
    val progress: Double?,
    val createdAtFormat: String?,
    val printFinishAtFormat: String?,
    val satisfied: Boolean?,
)
