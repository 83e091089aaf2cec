package com.pelmebex.event.data

// 额外数据、AB版本号、abFeature、abClient、来源
data class ReportTrackOperationBean(

    var extraData: String? = null,

    var abVersion: String? = null,

    var abFeature: String? = null,

    var abClient: String? = null,

    var sourceFrom: String? = null

)
