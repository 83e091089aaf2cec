/*
 * Read-only, nullable device id, enable state, status code and IoT flag.
 */
package com.pelmebex.base.bean

data class DeviceStatusResp(
    val deviceId:String?,
    val enableState: Int?,
    val status: Int?,
    val iotState: Boolean?,
)
