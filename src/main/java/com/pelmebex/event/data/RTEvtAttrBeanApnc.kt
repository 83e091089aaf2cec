/*
 * Holds three mutable, nullable event attributes, each defaulting to null, as a
 * ReportTrackEvtAttrBean.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanApnc(
    var pageType: String? = null,
    var orderType: Int? = null,
    var functionUse: String? = null,
) : ReportTrackEvtAttrBean()
