/*
 * Checks every 100 ms, with no timeout, until writing ends or writeResult is set, then returns it.
 */
package com.ixrirel.model.device.debug

import kotlinx.coroutines.delay

/** 直接返回 Write 配网结果 */
internal suspend fun DebugTestUtils.setDeviceWifiWriteResult(): Boolean? {
    while (writingWifiData && writeResult == null) {
        delay(100)
    }
    return writeResult
}
