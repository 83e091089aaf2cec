/*
 * Unlike its sibling beans, both arguments must be passed, and keywordId cannot be reassigned.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanHotData(
    var keyword: String?,
    val keywordId: String?,
) : ReportTrackEvtAttrBean()
