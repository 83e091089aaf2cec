package com.pelmebex.event.data

// 设备信息
data class ReportTrackDeviceBean(

    var deviceType: String? = null,

    var deviceModel: String? = null,

    var deviceSn: String? = null,

    var deviceBrand: String? = null,

    var deviceRegistTime: String? = null,

    var isNewDevice: Int? = null,

    var wifiSsid: String? = null

)
