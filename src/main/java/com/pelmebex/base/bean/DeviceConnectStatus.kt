package com.pelmebex.base.bean

/**
 * Both flags start false when not given.
 */
data class DeviceConnectStatus(var scanBluetoothState: Boolean = false, var wifiSetState: Boolean = false) {
    // Keeps only the bluetooth state; the wifi state starts over as false.
    fun shallowCopy(): DeviceConnectStatus {
        return DeviceConnectStatus(scanBluetoothState)
    }
}
