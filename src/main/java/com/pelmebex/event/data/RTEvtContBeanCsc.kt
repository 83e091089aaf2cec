/*
 * Carries one optional integer score as event content for reporting.
 */
package com.pelmebex.event.data

/**
 * Score defaults to null when not set.
 */
data class RTEvtContBeanCsc(
    var score: Int? = null
)
    :ReportTrackEvtContBean()
