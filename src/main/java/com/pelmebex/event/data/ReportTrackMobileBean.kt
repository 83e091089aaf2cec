package com.pelmebex.event.data

/**
 * Track 上报的手机信息
 */
data class ReportTrackMobileBean(

    var imei: String? = null,

    var os: String? = null,

    var osver: String? = null,

    var brand: String? = null,

    var model: String? = null,

    var resolution: String? = null,

    var dpi: String? = null,

    var memory: String? = null,

    var storage: String? = null

)
