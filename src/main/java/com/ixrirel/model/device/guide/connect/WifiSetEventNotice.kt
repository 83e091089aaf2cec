/*
 * Toasts a Wi-Fi save failure when isSaveFailed is true, otherwise a device-info read error.
 */
package com.ixrirel.model.device.guide.connect

import com.pelmebex.beauty.Toast.ToastHelper

fun showWifiSetEventResult(isSaveFailed: Boolean) {
    if (isSaveFailed) {
        ToastHelper.helper.showText("wifi信息保存失败，请重试")
    } else {
        ToastHelper.helper.showText("设备信息读取异常")
    }
}
