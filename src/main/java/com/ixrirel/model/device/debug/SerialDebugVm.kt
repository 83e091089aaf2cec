/*
 * Sends a command string for the device named by mac through DebugRepository, and exposes progress
 * to Compose through loadingState. The activity must set mac before sendCmd is called, because
 * each request copies mac at call time. sendCmd turns loading on before launching the request.
 * After a success or a handled error it turns loading off and shows a toast.
 */
package com.ixrirel.model.device.debug

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.SendCmdReq
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import log.Logger

@HiltViewModel
class SerialDebugVm @Inject constructor(
    application: Application,
    private val rep: DebugRepository
) : BaseViewModel(application) {


    var mac: String = ""
    // 加载状态
    val loadingState: MutableState<LoadingDataBean> = mutableStateOf(LoadingDataBean())

    fun sendCmd(param: String){

        loadingState.value = LoadingDataBean(true)
        val req = SendCmdReq().apply {
            // Inside apply, a bare mac would mean the request's own field, so the qualified this
            // picks the view model's value.
            this.mac = this@SerialDebugVm.mac
            this.param = param
        }
        launch {
            val response = rep.sendCmd(req)
            if (response is KFBResponse.REST<*>) {
                ToastHelper.getHelper().showText("发送成功")
                loadingState.value = LoadingDataBean(false)
            }
            // Errors with code 1111 are not logged, shown in a toast or reset here, and other
            // response types fall through both checks.
            if (response is KFBResponse.ERROR && response.code != 1111) {
                val error = response.error
                loadingState.value = LoadingDataBean(false)
                Logger.e("${TAG} sendCmd error:${error}")
                ToastHelper.getHelper().showText(error)
            }
        }
    }

    companion object {
        const val TAG = "--SerialDebugVm--"
    }
}
