/*
 * Asks the middle-platform API whether an app update exists, sending the installed version code,
 * channel, OS and device model inside safeRequest2. Any reply that does not offer a newer Android
 * build is replaced with an empty response with code 30001.
 */
package com.pelmebex.bridge.net

import android.app.Application
import android.os.Build
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.model.AppUpdateInfo
import com.pelmebex.network.bean.BaseResponse
import app.sysinfo.getVersionCode
import javax.inject.Inject

class BridgeRepository @Inject constructor(
    var middleApi: AppApi,
    application: Application
) : BaseRepository(application) {

    /**
     * 检查更新
     */
    suspend fun checkUpdate(versionName: String) = safeRequest2("checkUpdate") {
        val versionCode = getVersionCode(application).toInt()
        val channelName = AppData2Set.getChannelName(application)
        // Spaces become hyphens, e.g. "Pixel 7" is sent as "Pixel-7".
        val model = Build.MODEL.replace(" ", "-")
        val response =
            middleApi.getAppUpdate(channelName, "android", versionCode, versionName, model)
        // The server reply passes only with a non-empty URL, mobileOs exactly "android", and a
        // higher version; a missing version counts as 0, so it never wins.
        return@safeRequest2 if (!response.data?.url.isNullOrEmpty() && "android".equals(response.data?.mobileOs) && versionCode < (response.data?.version
                ?: 0)
        ) {
            response
        } else {
            BaseResponse<AppUpdateInfo>().apply {
                code = 30001
            }
        }
    }
}
