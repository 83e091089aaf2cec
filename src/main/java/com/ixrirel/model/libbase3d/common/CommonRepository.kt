/*
 * Exposes suspend functions that each run one call on the injected print REST service or the app
 * middle API through the inherited requestRest2, tagging it with a string equal to the function's
 * name. The class holds only the two injected services. A few calls read the shared UserConfig, so
 * their requests depend on which printer device and user info are stored when they run.
 */
package com.ixrirel.model.libbase3d.common

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.AddShardDeviceReq
import com.pelmebex.base.bean.CheckAIAuthReq
import com.pelmebex.base.bean.JgPushReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.net.AppApi
import javax.inject.Inject

/*公共数据*/
class CommonRepository @Inject constructor(
    application: Application,
    private val restApi: PrintApiService,
    private val middleApi: AppApi
) : BaseRepository(application) {
    suspend fun queryWebPage() = requestRest2("queryWebPage") {
        restApi.getWebPage()
    }

    /** 查询生成中的3D模型 */
    suspend fun queryModelsProcess() = requestRest2("queryModelsProcess") {
        restApi.getProcessingModels()
    }


    /** 查询打印机信息 */
    suspend fun queryCurDevice() = requestRest2("queryCurDevice") {
        restApi.getHpDevice()
    }

    /**获取打印机型号信息*/
    suspend fun queryPrintDevice(deviceId: String?) = requestRest2("queryPrintDevice") {
        // The nullable deviceId is forwarded unchanged.
        restApi.getDeviceInfo(deviceId)
    }

    suspend fun queryUnreadCount() = requestRest2("queryUnreadCount") {
        restApi.getUnreadMessageCount()
    }

    suspend fun queryGuidanceStatus() = requestRest2("queryGuidanceStatus") {
        // The device type is read inside the block; with no stored printerDevice the safe-call
        // passes null instead of throwing.
        restApi.getGuidanceFinishMark(UserConfig.printerDevice?.deviceType)
    }

    /**
     * Both identifiers default to null, so callers can supply either, both or neither, and any
     * missing one is forwarded as null.
     */
    suspend fun queryUsersDetail(userId: String? = null, userSn: String? = null) =
        requestRest2("queryUsersDetail") {
            restApi.queryUsersDetail(userId, userSn)
        }


    suspend fun gotoBuy() = requestRest2("gotoBuy") {
        restApi.getBuyUrl()
    }

    /** 查询课程主页 */
    suspend fun queryCourseIntroduce() = requestRest2("queryCourseIntroduce") {
        restApi.getCourseIntroduce()
    }


    /**更新token*/
    suspend fun getNewToken() = requestRest2("getNewToken") { restApi.getNewToken() }

    suspend fun checkAIAuth(req: CheckAIAuthReq) =
        requestRest2("checkAIAuth") { restApi.checkAppAuth(req) }

    suspend fun addShardDevice(req: AddShardDeviceReq) =
        requestRest2("addShardDevice") { restApi.addShardDevice(req) }

    suspend fun bindJgPush(req: JgPushReq) =
        requestRest2("bindJgPush") { middleApi.uploadPushTags(req) }

    /** 获取未读意见反馈消息数量 */
    suspend fun getFeedbackUnreadCount() =
        requestRest2("getFeedbackUnreadCount") {
            // The channel name and userSn are both resolved inside the block handed to
            // requestRest2, so they reflect state whenever that block runs; with no personal info
            // the userSn sent is null.
            val subChannel = AppData2Set.getChannelName(application)
            middleApi.getUnreadFeedbackCount(
                subChannel,
                UserConfig.getPersonalInfo()?.userSn
            )
        }
}
