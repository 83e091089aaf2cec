package com.ixrirel.model.libbase3d.common

import android.app.Application
import androidx.annotation.RequiresPermission
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.AddShardDeviceReq
import com.pelmebex.base.bean.CheckAIAuthReq
import com.pelmebex.base.bean.JgPushReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.ModelsProcessResp
import com.pelmebex.base.bean.PersonalInfoBean
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.model.AppUpdateInfo
import com.pelmebex.bridge.net.BridgeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import json.JsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import log.Logger
import prefs.SpHelper
import javax.inject.Inject

@HiltViewModel
class CommonVm @Inject constructor(
    application: Application,
    private val rep: CommonRepository,
    private val apiRep: BridgeRepository,
) : BaseViewModel(application) {
    var mModelsProcessResp: ModelsProcessResp? = null
    var res: AppUpdateInfo? = null

    var mCurrentRetryCount: Int = 0 // 当前重试次数
    var mCurrentDeviceRetryCount: Int = 0 // 当前重试次数
    var mRequestMessageCount: Boolean = false
    var mRequestGuidanceStatus: Boolean = false
    var mRequestFeedbackCount: Boolean = false
    var mNeedPolling: Boolean = true //是否需要轮询接口
    var mNeedPollingDevice: Boolean = true //是否需要轮询接口


    val showStatus = listOf(
        "waiting",    // 排队中
        "processing", // 执行中
        "pending"     // 用户处理中
    )
    val showCompleteStatus = listOf(
        "waiting",        // 排队中
        "processing",     // 执行中
        "pending",        // 用户处理中
        "complete"     // 结束
    )
    val completeStatus = "complete"     // 结束

    //请求成功回调返回结果，请求出错回调null
    fun gotoBuy(success: (String?) -> Unit) = processMain {
        when (val response = rep.gotoBuy()) {
            is KFBResponse.REST -> success(response.res)
            is KFBResponse.ERROR -> {
                if (response.code != 1111) {
                    val error = response.error
                    success(null)
                    ToastHelper.getHelper().showText(error)
                    Logger.error("$TAG queryWebPage doError：$error")
                }
            }
        }
    }

    fun bindJgPush(id: String) = processMain {
        when (val response = rep.bindJgPush(JgPushReq(authType = "jpush", authId = id))) {
            is KFBResponse.REST -> {}
            is KFBResponse.ERROR -> {
                if (response.code != 1111) {
                    val error = response.error
                    Logger.error("$TAG bindJgPush doError：$error")
                }
            }
        }
    }

    fun addShardDevice(
        req: AddShardDeviceReq,
        success: (Boolean) -> Unit
    ) = processMain {
        when (val response = rep.addShardDevice(req)) {
            is KFBResponse.REST -> success(response.res == true)
            is KFBResponse.ERROR -> {
                if (response.code != 1111) {
                    val error = response.error
                    Logger.error("$TAG addShardDevice doError：$error")
                    success(false)
                    ToastHelper.getHelper().showText(error)
                }
            }
        }
    }

    fun queryWebPage() = processMain {
        when (val response = rep.queryWebPage()) {
            is KFBResponse.REST -> {
                response.res?.let {
                    it.webPageUrl?.let { webPageUrl ->
                        UserConfig.LINK_WEB_DOMAIN_DYNAMIC = webPageUrl
                    }
                    it.modelPageUrl?.let { modelPageUrl ->
                        UserConfig.LINK_WEB_DOMAIN_DYNAMIC_MODEL = modelPageUrl
                    }
                    it.graffitiPageUrl?.let { modelPageUrl ->
                        UserConfig.LINK_WEB_DOMAIN_DYNAMIC_GRAFFITI = modelPageUrl
                    }
                }
                UserConfig.printerYouzanMiniApp = response.res?.printerYouzanMiniApp
            }
            is KFBResponse.ERROR -> {
                if (response.code != 1111) {
                    val error = response.error
                    Logger.error("$TAG queryWebPage doError：$error")
                }
            }
        }
    }

    fun queryCourseIntroduce(
    ) = processMain {
        when (val response = rep.queryCourseIntroduce()) {
            is KFBResponse.REST -> {
                UserConfig.introduceH5Url = response.res?.introduceH5Url
                UserConfig.showIntroduce = response.res?.isShowIntroduce
                UserConfig.youzanMiniApp = response.res?.youzanMiniApp
            }
            is KFBResponse.ERROR -> {
                if (response.code != 1111) {
                    val error = response.error
                    Logger.error("$TAG loadWebPage doError：$error")
                }
            }
        }
    }

    fun queryModelsProcess(success: (ModelsProcessResp?) -> Unit) = processMain {
        when (val response = rep.queryModelsProcess()) {
            is KFBResponse.REST -> {
                mModelsProcessResp = response.res
                UserConfig.mModelsProcessResp = response.res
                success(response.res)
                mNeedPolling =
                    response.res?.text?.status in showStatus || response.res?.image?.status in showStatus
                delay(RETRY_DELAY_MS)
                mCurrentRetryCount = 0
            }

            is KFBResponse.ERROR -> {
                if (response.code != 1111) {
                    val error = response.error
                    Logger.error("$TAG queryModelsProcess doError：$error")
                    success(null)
                    mModelsProcessResp = null
                    UserConfig.mModelsProcessResp = null
                }
            }
        }
    }

    //轮询查询模型处理进度，连续出错超过最大重试次数后停止轮询
    fun queryPollingModelsProcess(success: (ModelsProcessResp?) -> Unit) = processMain {
        while (isActive) { // 仅在协程处于活动状态时运行
            if (mNeedPolling) {
                when (val response = rep.queryModelsProcess()) {
                    is KFBResponse.REST -> {
                        mModelsProcessResp = response.res
                        UserConfig.mModelsProcessResp = response.res
                        success(response.res)
                        mNeedPolling =
                            response.res?.text?.status in showStatus || response.res?.image?.status in showStatus
                        delay(RETRY_DELAY_MS)
                        mCurrentRetryCount = 0
                    }

                    is KFBResponse.ERROR -> {
                        if (response.code != 1111) {
                            val error = response.error
                            Logger.error("$TAG queryModelsProcess doError：$error")

                            if (mCurrentRetryCount < MAX_RETRY_COUNT) {
                                mCurrentRetryCount++
                                // 进行重试
                            } else {
                                // 达到最大重试次数后，更新状态
                                mNeedPolling = false
                                mModelsProcessResp = null
                                UserConfig.mModelsProcessResp = null
                            }
                            success(null)
                        }
                        delay(RETRY_DELAY_MS)
                    }
                }

            } else {
                // 如果不需要轮询，则延迟后继续检查
                delay(RETRY_DELAY_MS)
            }
        }
    }

    fun queryUnreadCount(success: (Int) -> Unit) =
        if (mRequestMessageCount) {
            //正请求未完成，不重复请求
        } else {
            mRequestMessageCount = true
            processMain {
                when (val response = rep.queryUnreadCount()) {
                    is KFBResponse.REST -> {
                        mRequestMessageCount = false
                        success(response.res ?: 0)
                    }

                    is KFBResponse.ERROR -> {
                        if (response.code != 1111) {
                            mRequestMessageCount = false
                            val error = response.error
                            Logger.error("$TAG queryUnreadCount doError：$error")
                        }
                    }
                }
            }
        }

    //问题反馈，回复未读数量查询
    fun getFeedbackUnreadCount(success: (Int) -> Unit) {
        if (mRequestFeedbackCount) return
        mRequestFeedbackCount = true
        processMain {
            when (val response = rep.getFeedbackUnreadCount()) {
                is KFBResponse.REST -> {
                    mRequestFeedbackCount = false
                    success(response.res ?: 0)
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        val error = response.error
                        mRequestFeedbackCount = false
                        Logger.error("$TAG bindJgPush doError：$error")
                    }
                }
            }
        }
    }

    fun queryGuidanceStatus(success: (Boolean) -> Unit) =
        if (mRequestGuidanceStatus) {
            //正请求未完成，不重复请求
        } else {
            mRequestGuidanceStatus = true
            processMain {
                when (val response = rep.queryGuidanceStatus()) {
                    is KFBResponse.REST -> {
                        mRequestGuidanceStatus = false
                        UserConfig.guidanceStatus = response.res == true
                        success(response.res == true)
                    }

                    is KFBResponse.ERROR -> {
                        if (response.code != 1111) {
                            mRequestGuidanceStatus = false
                            val error = response.error
                            Logger.error("$TAG queryUnreadCount doError：$error")
                        }
                    }
                }
            }
        }

    fun queryPrintDevice(
        sn: String?,
        showToast: Boolean = false,
        onError: (() -> Unit)? = null,
        success: (PrinterDeviceResp?) -> Unit
    ) =
        processMain {
            when (val response = rep.queryPrintDevice(sn)) {
                is KFBResponse.REST -> {
                    //判断返回的sn与缓存的sn是否一致，不一致舍弃数据，
                    if (UserConfig.printerDevice?.sn == response.res?.sn) {
                        UserConfig.printerDevice = response.res
                    }
                    success.invoke(response.res)
                    mNeedPollingDevice = response.res != null
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        val error = response.error
                        if (showToast) {
                            onError?.invoke()
                            ToastHelper.getHelper().showText(error)
                        }
                        Logger.error("$TAG queryCurDevice doError：$error")
                    }
                }
            }
        }

    fun queryCurDevice(
        showToast: Boolean = false,
        onError: (() -> Unit)? = null,
        success: (PrinterDeviceResp?) -> Unit
    ) =
        processMain {
            when (val response = rep.queryCurDevice()) {
                is KFBResponse.REST -> {
                    UserConfig.printerDevice = response.res
                    success.invoke(response.res)
                    mNeedPollingDevice = response.res != null
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        val error = response.error
                        if (showToast) {
                            onError?.invoke()
                            ToastHelper.getHelper().showText(error)
                        }
                        Logger.error("$TAG queryCurDevice doError：$error")
                    }
                }
            }
        }

    fun pollingQueryDeviceInfo(
        success: (PrinterDeviceResp?) -> Unit
    ) = processMain {
        while (isActive) { // 仅在协程处于活动状态时运行
            if (mNeedPollingDevice) {
                when (val response = rep.queryCurDevice()) {
                    is KFBResponse.REST -> {
                        mNeedPollingDevice = response.res != null
                        UserConfig.printerDevice = response.res
                        success.invoke(response.res)
                        delay(POLL_DELAY_MS)
                    }

                    is KFBResponse.ERROR -> {
                        if (response.code != 1111) {
                            val error = response.error
                            if (mCurrentDeviceRetryCount < MAX_DEVICE_RETRY_COUNT) {
                                mCurrentDeviceRetryCount++
                            } else {
                                mNeedPollingDevice =
                                    false //达到最大轮询次数后，不在进行设备轮询，如需轮询，重新触发设置参数即可
                            }
                            Logger.error("$TAG queryCurDevice doError：$error")
                        }
                        delay(POLL_DELAY_MS)
                    }
                }

            } else {
                delay(POLL_DELAY_MS)
            }
        }
    }

    fun isIntervalElapsed(): Boolean {
        val lastExecuteTime = SpHelper.getLong("last_execute_time")
        val currentTime = System.currentTimeMillis()
        // 计算间隔天数，首次执行时视为已超过间隔
        val days =
            if (lastExecuteTime == 0L) Long.MAX_VALUE else (currentTime - lastExecuteTime) / (24 * 60 * 60 * 1000)
        if (days >= 5) {//最小间隔天数检测
            SpHelper.putLong("last_execute_time", currentTime)
            return true
        }
        return false
    }

    fun getNewToken() {
        if (!isIntervalElapsed()) return
        processMain {
            when (val response = rep.getNewToken()) {
                is KFBResponse.REST -> {
                    val newToken = response.res?.token
                    UserConfig.authToken = newToken ?: ""
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        val error = response.error
                        Logger.error("$TAG getNewToken doError：$error")
                    }
                }
            }
        }
    }

    fun checkAIAuth(onResult: ((Boolean) -> Unit)? = null) = processMain {
       val req =  CheckAIAuthReq().apply {
           channel = BaseApplication.getChannel()
       }
        when (val response = rep.checkAIAuth(req)) {
            is KFBResponse.REST -> {
                UserConfig.aiAuth = response.res?.aiAuth == true
                UserConfig.shopAuth = response.res?.shopAuth == true
                onResult?.invoke(response.res?.aiAuth == true)
            }
            is KFBResponse.ERROR -> {
                if (response.code != 1111) {
                    val error = response.error
                    Logger.error("$TAG checkAIAuth doError：$error")
                    // 请求出错时，非受限模式下临时开放AI权限
                    if (!UserConfig.isLimitedMode()) {
                        UserConfig.aiAuth = true
                    }
                    onResult?.invoke(false)
                }
            }
        }
    }

    fun realCheckUpdate(
        channel: String,
        onSuccess: (() -> Unit)? = null
    ) = processMain {
        when (val response = apiRep.checkUpdate(channel)) {
            is KFBResponse.REST -> {
                res = response.res
                try {
                    res?.let { SpHelper.putInt("key_app_version", it.version) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onSuccess?.invoke()
            }

            is KFBResponse.ERROR -> {
                if (response.code != 1111) {
                    val error = response.error
                    res = null
                    Logger.error("$TAG realCheckUpdate doError：$error")
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // 重置请求标志
        mRequestMessageCount = false
        mRequestGuidanceStatus = false
        mRequestFeedbackCount = false
    }

    @RequiresPermission("android.permission.INTERNET")
    fun queryUsersDetail(success: (PersonalInfoBean?) -> Unit) {

        var ipValue: String? = null
        var deviceInfoValue: String? = null
        if (UserConfig.needUploadInfo) {
            ipValue = NetworkUtils.getIPAddress(true)
            deviceInfoValue =
                DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        }
        processMain {
            when (val response = rep.queryUsersDetail(ipValue, deviceInfoValue)) {
                is KFBResponse.REST -> {
                    UserConfig.needUploadInfo = false
                    UserConfig.personalInfo = response.res
                    success(response.res)
                }

                is KFBResponse.ERROR -> {
                    if (response.code != 1111) {
                        val error = response.error
                        Logger.error("$TAG queryUsersDetail doError：$error")
                    }
                }
            }
        }
    }

    fun isModelImgCompleted() = completeStatus == mModelsProcessResp?.image?.status
    fun isModelTextCompleted() = completeStatus == mModelsProcessResp?.text?.status
    fun getModelImgParams(): String {
        val requestParams = mutableMapOf<String, String?>().also { array ->
            array["modelingType"] = "imageModeling"
            array["sn"] = mModelsProcessResp?.image?.sn
        }
        val json = JsonUtils.toJson(requestParams)
        Logger.debug("$TAG getModelImgParams：$json")
        return json!!
    }

    fun getModelTextParams(): String {
        val requestParams = mutableMapOf<String, String?>().also { array ->
            array["modelingType"] = "textModeling"
            array["sn"] = mModelsProcessResp?.text?.sn
        }
        val json = JsonUtils.toJson(requestParams)
        Logger.debug("$TAG getModelTextParams：$json")
        return json!!
    }

    fun getModelImgStatus(): Boolean = !showStatus.contains(mModelsProcessResp?.image?.status)
    fun getModelTextStatus(): Boolean = !showStatus.contains(mModelsProcessResp?.text?.status)


    companion object {
        const val TAG = "--CommonVm--"
        const val MAX_RETRY_COUNT: Int = 3 // 最大重试次数
        const val MAX_DEVICE_RETRY_COUNT: Int = 10 // 最大重试次数
        const val RETRY_DELAY_MS: Long = 3000 // 延迟时间，单位毫秒
        const val POLL_DELAY_MS: Long = 15000
    }
}
