/*
 * Asks the server whether a scanned device is online and picks the view model's next step from the
 * answer: online devices are bound, others connected directly. Other errors clear loading, then
 * toast and log the message; code 1111 does nothing.
 */
package com.ixrirel.model.device.guide.connect

import com.pelmebex.base.bean.BluetoothBean
import com.pelmebex.base.bean.DeviceStatusResp
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.beauty.Toast.ToastHelper
import log.Logger

suspend fun queryDeviceStatusRequest(it: BluetoothBean,
    vm: DeviceConnectVm) {
    // The colon-free MAC is the printer id; a null address passes null.
    val sn = (it.device.address)?.replace(":", "")
    when (val resp = vm.deviceRepository.queryDeviceStatus(printId = sn)) {
        is KFBResponse.REST<*> -> {
            //成功
            val data = resp.res as DeviceStatusResp?
            if (data?.iotState == true) {//在联网在线
                vm.bindOnlineDevice(it)
            } else {//未接入或者离线
                // A null body or an iotState of false or null also lands here.
                vm.connectDevice(it)
            }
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
                    Logger.e("--DeviceConnectVm-- queryDeviceStatus error:$msg code:$code")
                }
            }
        }
    }
}
