/*
 * Extends ReportTrackEvtAttrBean with functionUse, exportFormat and exportMode strings, all
 * nullable and defaulting to null.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAex(
    var functionUse: String? = null,
    var exportFormat: String? = null,
    var exportMode: String? = null
) : ReportTrackEvtAttrBean()
