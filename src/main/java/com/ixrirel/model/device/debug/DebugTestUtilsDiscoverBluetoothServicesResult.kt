package com.ixrirel.model.device.debug

import kotlinx.coroutines.delay

/** 直接返回发现服务结果 */
internal suspend fun DebugTestUtils.discoverBluetoothServicesResult(): Boolean {
    // Polls every 100 ms with no timeout, so it suspends until discovery is flagged.
    while (!servicesDiscovered) {
        delay(100)
    }
    return true
}
