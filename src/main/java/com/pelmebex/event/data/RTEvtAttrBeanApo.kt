/*
 * Two nullable, mutable attributes; the generated equality compares only these, not inherited
 * state.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanApo(
    var printOrderSn: String? = null,
    var featureKey: String? = null,
) : ReportTrackEvtAttrBean()
