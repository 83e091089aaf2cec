/*
 * Groups a name, type and icon string, all non-null and mutable.
 */
package com.pelmebex.base.bean

data class DeviceChooseData(
    var deviceName: String,
    var deviceType: String,
    var deviceIcon: String
)
