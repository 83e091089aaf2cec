package com.pelmebex.event.data

/**
 * @deviceBrand: 设备品牌
 * @deviceModel: 设备型号
 * @deviceRegistTime: 设备注册的时间
 * @deviceSn: 设备唯一标识
 * @deviceType: 设备类型
 * @isNewDevice: 是否新设备
 * @wifiSsid: 链接的wifi名字
 */
data class RealTimePointDevice(
    val deviceBrand: String?,
    val deviceModel: String?,
    val deviceRegistTime: String?,
    val deviceSn: String?,
    val deviceType: String?,
    val isNewDevice: Int?,
    val wifiSsid: String?
)
