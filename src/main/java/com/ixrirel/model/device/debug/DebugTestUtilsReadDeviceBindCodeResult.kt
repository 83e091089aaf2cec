/*
 * Checks every 100 ms, with no timeout, until the bind-code read ends, then returns bindCode.
 */
package com.ixrirel.model.device.debug

import kotlinx.coroutines.delay

/** 直接返回绑定码结果 */
internal suspend fun DebugTestUtils.readDeviceBindCodeResult(): String? {
    while (readingBindCode) {
        delay(100)
    }
    return bindCode
}
