/*
 * Four nullable attributes defaulting to null, of which listClick is the only Int.
 */
package com.pelmebex.event.data

data class RTEvtAttrBeanAsr(
    var keyword: String? = null,
    var tabClick: String? = null,
    var listClick: Int? = null,
    var resultMatch: String? = null,

    ) : ReportTrackEvtAttrBean()
