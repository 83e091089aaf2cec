package com.pelmebex.event.data

import java.util.ArrayList

// 事件信息
data class ReportTrackEvtBean(

    var type: String? = null,

    var eventName: String? = null,

    var time: String? = null,

    var extAttr: ReportTrackEvtAttrBean? = null,

    var conts: ArrayList<ReportTrackEvtContBean>? = null

)
