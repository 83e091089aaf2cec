/*
 * Carries keyword, existResult and functionUse, each nullable with a null default.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAse(
    var keyword: String? = null,
    var existResult: Int? = null,
    var functionUse: String? = null,
) : ReportTrackEvtAttrBean()
