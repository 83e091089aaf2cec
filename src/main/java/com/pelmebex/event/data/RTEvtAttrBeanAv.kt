/*
 * Four nullable String attributes, settable after construction, extending ReportTrackEvtAttrBean.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAv(
    var page: String? = null,
    var pageTitle: String? = null,
    var pagePre: String? = null,
    var functionUse: String? = null,
) : ReportTrackEvtAttrBean()
