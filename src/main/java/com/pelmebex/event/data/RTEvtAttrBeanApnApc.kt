/*
 * Carries only a function-use attribute, which stays null unless a caller sets it.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanApnApc(
    var functionUse: String? = null //功能使用
) : ReportTrackEvtAttrBean()
