/*
 * Binds a Bluetooth-discovered device as an online device through the view model's repository and
 * reflects the result in its state. Success clears loading, shows a success toast and marks setup
 * complete. Other errors clear loading, then toast and log the server message; code 1111 leaves
 * every state untouched.
 */
package com.ixrirel.model.device.guide.connect

import com.ixrirel.model.device.R
import com.pelmebex.base.bean.BluetoothBean
import com.pelmebex.base.bean.DeviceCreateReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.beauty.Toast.ToastHelper
import log.Logger
import app.util.getStringRes

suspend fun bindOnlineDeviceRequest(it: BluetoothBean,vm: DeviceConnectVm) {
    // Colons are stripped from the MAC, so "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF"; a null
    // address or name is sent as an empty string.
    val req = DeviceCreateReq(mac = it.device.address?.replace(":", "") ?: "",
        name = it.device.name ?: "", authCode = null)
    when (val resp = vm.deviceRepository.bindOnlineDevice(req)) {
        is KFBResponse.REST<*> -> {
            //成功
            vm.loadingState.value = LoadingDataBean(false)
            ToastHelper.helper.showText(getStringRes(R.string.device_printer_bind_success))
            vm.setupCompleteState.value = true
        }

        is KFBResponse.ERROR -> {
            //请求异常
            when (resp.code) {
                // 错误码1111不做处理
                1111 -> {
                }

                else -> {
                    val msg = resp.error
                    val code = resp.code
                    vm.loadingState.value = LoadingDataBean(false)
                    ToastHelper.helper.showText(msg)
                    Logger.e("--DeviceConnectVm-- bindOnlineDevice error:$msg code:$code")
                }
            }
        }
    }
}
