/*
 * Adds nullable loginMethod, isSuccess and failReason to ReportTrackEvtAttrBean, with isSuccess
 * held as an Int.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAl(
    var loginMethod: String? = null,
    var isSuccess: Int? = null,
    var failReason: String? = null
) : ReportTrackEvtAttrBean()
