/*
 * Holds card tracking attributes; all are optional, mutable and null by default, and clicktype is
 * numeric.
 */
package com.pelmebex.event.data

data class RTAttrTrackCardData(
    var cardcontent: String? = null,
    var cardtype: String? = null,
    var clicktype: Int? = null,
    var cardData: String? = null
) : ReportTrackEvtAttrBean()
