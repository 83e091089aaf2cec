/*
 * Mutable event holder with type, name, time, extra attributes and a list of contents, all
 * defaulting to null.
 */
package com.pelmebex.event.data

import java.util.ArrayList

data class ReportTrackContEvtBean(
  var type: String? = null,
  var eventName: String? = null,
  var time: String? = null,
  var extAttr:RTAttrTrackData? =  null,
  var conts: ArrayList<RTEvtContBean>? = null,
)
