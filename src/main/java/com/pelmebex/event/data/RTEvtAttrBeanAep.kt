/*
 * Extends ReportTrackEvtAttrBean with page, pageTitle and duration strings, all nullable and null
 * by default.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAep(
    var page: String? = null,
    var pageTitle: String? = null,
    var duration: String? = null
) : ReportTrackEvtAttrBean()
