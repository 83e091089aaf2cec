/*
 * Sends a scanned device's MAC, SN and secret to DebugRepository.deviceAdd and exposes the outcome
 * as Compose state. The activity fills extra and deviceInfo. The screen observes loadingState and
 * processSuccess, and submitDeviceInfo is the only method here that changes them.
 */
package com.ixrirel.model.device.debug

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.DeviceInfo
import com.pelmebex.base.bean.DeviceInfoReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeviceWarehouseVm @Inject constructor(
    application: Application,
    private val rep: DebugRepository,
) : BaseViewModel(application) {

    companion object {
        const val TAG = "--DeviceWarehouseVm--"
    }

    /**
     * Undecoded JSON from the intent; this class only stores it for the activity to read back.
     */
    var extra:String?=null
    var deviceInfo:DeviceInfo?=null
    val loadingState = mutableStateOf(LoadingDataBean())
    /**
     * Starts false; this class only ever sets it to true and never resets it.
     */
    val processSuccess = mutableStateOf(false)

    fun submitDeviceInfo(mac: String, sn: String,secret: String) {
        launchTask {
            loadingState.value = LoadingDataBean(true, "正在提交设备信息...")
            val deviceInfoReq = DeviceInfoReq(mac, sn,secret)
            val deviceAddResponse = rep.deviceAdd(deviceInfoReq)

            // Any REST response counts as success, whatever its body holds.
            if (deviceAddResponse is KFBResponse.REST<*>) {
                val result = deviceAddResponse.res
                // 成功，设置状态并显示Toast
                loadingState.value = LoadingDataBean(false)
                processSuccess.value = true
                ToastHelper.helper.showText("设备入库成功")
            }

            if (deviceAddResponse is KFBResponse.ERROR) {
                // Error code 1111 skips both the toast and the loading reset, as does a response
                // that is neither REST nor ERROR. In those cases the loading dialog stays until it
                // is dismissed.
                if (deviceAddResponse.code != 1111) {
                    val errorMessage = deviceAddResponse.error
                    val errorCode = deviceAddResponse.code

                    loadingState.value = LoadingDataBean(false)
                    // 错误，显示错误信息
                    ToastHelper.helper.showText(errorMessage)
                }
            }
        }
    }
}
