/*
 * Mutable, nullable model name, name and serial number of one device.
 */
package com.pelmebex.base.bean

data class DeviceFlashForgeData(
    var modelName: String?,
    var name: String?,
    var sn: String?,
)
