/*
 * Data class adding one nullable string, xxxx, null by default, to ReportTrackEvtAttrBean.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAdv(
    var xxxx: String? = null
) : ReportTrackEvtAttrBean()
