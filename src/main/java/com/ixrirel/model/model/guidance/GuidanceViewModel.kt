/*
 * Fetches guidance data through GuidanceRepository inside launchSafely and reports the results.
 * The list is published through LiveData together with a loading flag, while detail and completion
 * results go to callbacks passed in by the caller. Each handled response is either REST with a
 * payload or ERROR with a code and a message. An ERROR whose code is 1111 is dropped, with no
 * state change, log, toast or callback.
 */
package com.ixrirel.model.model.guidance

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.GuidanceDetailResp
import com.pelmebex.base.bean.GuidanceListResp
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import log.Logger

/**
 * 教程模块 ViewModel
 * 使用 Repository 进行数据访问，BaseViewModel 处理通用逻辑
 */
@HiltViewModel
class GuidanceViewModel @Inject constructor(
    application: Application,
    private val repository: GuidanceRepository
) : BaseViewModel(application) {

    private val loadingState = MutableLiveData<LoadingDataBean>()
    val loading: LiveData<LoadingDataBean> = loadingState

    private val guidanceListState = MutableLiveData<List<GuidanceListResp>>()
    val guidanceList: LiveData<List<GuidanceListResp>> = guidanceListState

    companion object {
        const val TAG = "--GuidanceViewModel--"
    }

    /**
     * 加载教程列表
     */
    fun loadGuidanceList() {
        // The loading flag is set true before the request and set false on success or on an error
        // other than code 1111. For code 1111 it is left unchanged.
        loadingState.value = LoadingDataBean(true)
        launchSafely {
            when (val response = repository.getGuidanceList()) {
                is KFBResponse.REST -> {
                    val data = response.res
                    loadingState.value = LoadingDataBean(false)
                    // The payload may be null. On a handled error, observers also receive null,
                    // after the loading flag is cleared.
                    guidanceListState.value = data
                    Logger.logI("$TAG loadGuidanceList success: ${data?.size} categories")
                }
                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        loadingState.value = LoadingDataBean(false)
                        guidanceListState.value = null
                        Logger.logE("$TAG loadGuidanceList error: ${response.error}")
                        ToastHelper.getHelper().showText(response.error)
                    }
                }
            }
        }
    }

    /**
     * 获取教程详情
     */
    fun getGuidanceDetail(guidanceId: String?, callback: (GuidanceDetailResp?, Boolean) -> Unit) {
        launchSafely {
            when (val response = repository.getGuidanceDetail(guidanceId)) {
                is KFBResponse.REST -> {
                    val data = response.res
                    Logger.logI("$TAG getGuidanceDetail success: ${data?.name}")
                    // The Boolean reports the outcome: true with the payload, or false with null
                    // after an error toast.
                    callback(data, true)
                }
                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        Logger.logE("$TAG getGuidanceDetail error: ${response.error}")
                        ToastHelper.getHelper().showText(response.error)
                        callback(null, false)
                    }
                }
            }
        }
    }

    /**
     * 标记教程完成
     */
    fun markGuidanceComplete(guidanceId: String?, callback: (Boolean) -> Unit) {
        launchSafely {
            when (val response = repository.markGuidanceComplete(guidanceId)) {
                is KFBResponse.REST -> {
                    // The payload is only logged, and the callback gets true whatever its value.
                    val isFinish = response.res
                    Logger.logI("$TAG markGuidanceComplete success: $isFinish")
                    callback(true)
                }
                is KFBResponse.ERROR -> {
                    // Unlike the other two requests, this error path logs and calls back with
                    // false but shows no toast.
                    if (response.code != 1111) {
                        Logger.logE("$TAG markGuidanceComplete error: ${response.error}")
                        callback(false)
                    }
                }
            }
        }
    }
}
