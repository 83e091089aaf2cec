/*
 * Enumerates the connect guide's screens in the order the flow visits them; DeviceConnectVm starts
 * and resets at GUIDE.
 */
package com.ixrirel.model.device.guide

/**
 * Steps of the guide's connect screen (ConnectGuideScreen): power-on instructions, Bluetooth
 * search and connection, Wi-Fi setup, then the success page.
 */
enum class ConnectStep {
    GUIDE,
    BLUETOOTH,
    WIFI,
    CONNECT_SUCCESS
}
