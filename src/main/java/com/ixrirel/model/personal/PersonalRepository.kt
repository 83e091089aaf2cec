/*
 * Wraps the print service's account, phone and WeChat binding, region lookup, message settings and
 * model download history calls as suspend functions. Each function sends one call on the injected
 * restApi through requestRest2 from BaseRepository and returns that call's KFBResponse. The label
 * passed to requestRest2 is the function's own name. The class keeps no state of its own, and no
 * function calls another, so callers may use them in any order from a coroutine.
 */
package com.ixrirel.model.personal

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.DownloadModelDropReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.MessageConfigResp
import com.pelmebex.base.bean.PersonalInfoBean
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.bean.ProvinceBean
import com.pelmebex.base.bean.QueryDownloadReq
import com.pelmebex.base.bean.QueryDownloadResp
import com.pelmebex.base.bean.UpdateInfoResp
import com.pelmebex.base.bean.WxLoginReq
import com.pelmebex.base.bean.WxLoginResp
import javax.inject.Inject

/**
 * Built by dependency injection: the Application goes only to BaseRepository, and restApi is the
 * only collaborator the methods use.
 */
class PersonalRepository @Inject constructor(
    application: Application,
    private val restApi: PrintApiService
) : BaseRepository(application) {

    /**
     * The same fixed "1" is also passed by checkCode and sendSms.
     */
    suspend fun bindWx(bindWxReq: WxLoginReq): KFBResponse<WxLoginResp> = requestRest2("bindWx") {
        restApi.bindWx(bindWxReq, "1")
    }

    suspend fun checkCode(checkCodeReq: PhoneLoginReq): KFBResponse<Any> = requestRest2("checkCode") {
        restApi.checkCode(checkCodeReq, "1")
    }

    suspend fun getAreas(cityId: String): KFBResponse<List<ProvinceBean>> = requestRest2("getAreas") {
        restApi.getAreas(cityId)
    }

    suspend fun getCities(provinceId: String): KFBResponse<List<ProvinceBean>> = requestRest2("getCities") {
        restApi.getCities(provinceId)
    }

    suspend fun getProvinces(): KFBResponse<List<ProvinceBean>> = requestRest2("getProvinces") {
        restApi.getProvinces()
    }

    suspend fun queryMsgConfig(): KFBResponse<MessageConfigResp> = requestRest2("queryMsgConfig") {
        restApi.getMessageConfig()
    }

    suspend fun queryUsersDetail(): KFBResponse<PersonalInfoBean> = requestRest2("queryUsersDetail") {
        // Both arguments are always null, so nothing from the caller goes into this request.
        restApi.queryUsersDetail(null, null)
    }

    suspend fun sendSms(phone: String): KFBResponse<Any> = requestRest2("sendSms") {
        restApi.sendSms(phone, "1")
    }

    suspend fun updateInfo(updateInfoResp: UpdateInfoResp): KFBResponse<Any> =
        requestRest2("updateInfo") { restApi.updateUserInfo(updateInfoResp) }

    suspend fun queryModelDownloads(queryDownloadReq: QueryDownloadReq): KFBResponse<QueryDownloadResp> =
        requestRest2("queryModelDownloads") { restApi.queryModelDownloadPage(queryDownloadReq) }

    suspend fun modelDownloadDrop(downloadModelDropReq: DownloadModelDropReq): KFBResponse<Any> =
        requestRest2("modelDownloadDrop") { restApi.dropModelDownloads(downloadModelDropReq) }

    /**
     * Takes the same MessageConfigResp type that queryMsgConfig returns, so a fetched config can
     * be changed and sent back.
     */
    suspend fun saveMsgConfig(messageConfigResp: MessageConfigResp): KFBResponse<Any> =
        requestRest2("saveMsgConfig") { restApi.saveMessageConfig(messageConfigResp) }

}
