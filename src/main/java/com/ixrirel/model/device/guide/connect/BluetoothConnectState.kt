/*
 * Selects the Bluetooth content. DeviceConnectVm starts in SEARCHING and switches to another value
 * when a scan cannot start.
 */
package com.ixrirel.model.device.guide.connect

/**
 * What the Bluetooth screens show: the device search and its list (SEARCHING), the hint to switch
 * Bluetooth on (FOUND: an adapter was found but it is off), or the hint to switch on location
 * services, which a BLE scan needs (GPS_REQUIRED).
 */
enum class BluetoothConnectState {
    SEARCHING,
    FOUND,
    GPS_REQUIRED
}
