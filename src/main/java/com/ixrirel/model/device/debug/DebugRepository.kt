/*
 * Wraps four calls on the injected print API in requestRest2, each with its own label, and returns
 * its KFBResponse. Every call passes the same fixed partner string. The three device calls also
 * strip colons from the MAC and pass UserTokenStore.USER_TOKEN.
 */
package com.ixrirel.model.device.debug

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.DeviceInfoReq
import com.pelmebex.base.bean.DeviceStatusResp
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoginReq
import com.pelmebex.base.bean.LoginResp
import com.pelmebex.base.bean.SendCmdReq
import javax.inject.Inject

class DebugRepository @Inject constructor(
    application: Application, private val restApi: PrintApiService
) : BaseRepository(application) {
    suspend fun checkLogin(param: LoginReq): KFBResponse<LoginResp> = requestRest2("checkLogin") {
        restApi.checkLogin(param, "ZXBPartner")
    }

    suspend fun deviceAdd(param: DeviceInfoReq): KFBResponse<Any> = requestRest2("deviceAdd") {
        // This writes the caller's request object, so the caller's mac changes too. A null mac
        // becomes an empty string, and "AA:BB" becomes "AABB".
        param.mac = param.mac?.replace(":", "") ?: ""
        restApi.deviceAdd(param, UserTokenStore.USER_TOKEN, "ZXBPartner")
    }

    suspend fun deviceStatus(mac: String): KFBResponse<DeviceStatusResp> = requestRest2("deviceStatus") {
        // The same colon stripping applies here, on a non-null string.
        restApi.deviceStatus(mac.replace(":", ""), UserTokenStore.USER_TOKEN, "ZXBPartner")
    }

    suspend fun sendCmd(param: SendCmdReq): KFBResponse<Any> = requestRest2("sendCmd") {
        param.mac = param.mac?.replace(":", "") ?: ""
        restApi.sendCmd(param, UserTokenStore.USER_TOKEN, "ZXBPartner")
    }
}
