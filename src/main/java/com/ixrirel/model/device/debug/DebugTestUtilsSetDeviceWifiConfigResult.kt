/*
 * Checks every 100 ms until waiting ends or configResult is set. It also stops 30 seconds after
 * configStartTime. A timeout returns null.
 */
package com.ixrirel.model.device.debug

import kotlinx.coroutines.delay
import log.Logger

/** 直接返回 Config 配网结果 */
internal suspend fun DebugTestUtils.setDeviceWifiConfigResult(): Boolean? {
    while (waitingConfigResult && configResult == null) {
        if (System.currentTimeMillis() - configStartTime > 30_000L) {
            Logger.w("--DebugTestUtils-- WiFi配网超时（30秒）")
            break
        }
        delay(100)
    }
    return configResult
}
