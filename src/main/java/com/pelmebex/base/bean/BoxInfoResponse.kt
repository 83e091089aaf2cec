package com.pelmebex.base.bean

import java.io.Serializable

/**
 * 盒子信息对应app的model
 */
data class BoxInfoResponse(
    val Version: Int?,//固件版本号
    val DeviceID: String?,//设备编号
    val DeviceModel: String?,
    val BindCode: String?
) : Serializable
