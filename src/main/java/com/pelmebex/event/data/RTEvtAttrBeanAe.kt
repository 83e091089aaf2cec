/*
 * Adds a nullable duration to ReportTrackEvtAttrBean, kept as a String and defaulting to null.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAe(
    var duration: String? = null
) : ReportTrackEvtAttrBean()
