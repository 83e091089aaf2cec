package com.ixrirel.model.device.debug

import kotlinx.coroutines.delay

/** 直接返回发现服务结果 */
internal suspend fun DebugTestUtils.discoverBluetoothServicesResult(): Boolean {
    // Polls every 100 ms with no timeout; ends once discovery succeeds, fails or the link drops.
    while (discoveringServices && !servicesDiscovered) {
        delay(100)
    }
    return servicesDiscovered
}
