/*
 * Runs the personal-account screens' server calls as fire-and-forget methods. Each method starts a
 * coroutine through BaseViewModel's launch, awaits one PersonalRepository call and unwraps the
 * KFBResponse. A REST result goes to the caller's callback. An ERROR result is split on its code:
 * 1111 is dropped with no callback, log or toast, while any other code shows the server message as
 * a toast and, depending on the method, logs it and reports null or false. Only bindWx keeps
 * state, caching its last result in wxLoginResp.
 */
package com.ixrirel.model.personal

import android.app.Application
import app.core.WxShareSender
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.DownloadModelDropReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.MessageConfigResp
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.bean.ProvinceBean
import com.pelmebex.base.bean.QueryDownloadReq
import com.pelmebex.base.bean.QueryDownloadResp
import com.pelmebex.base.bean.UpdateInfoResp
import com.pelmebex.base.bean.WxLoginReq
import com.pelmebex.base.bean.WxLoginResp
import com.pelmebex.beauty.Toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import log.Logger

@HiltViewModel
class PersonalVm @Inject constructor(application: Application, private val rep: PersonalRepository) : BaseViewModel(application) {

    /**
     * Holds the last bindWx outcome: it is set to the server result on REST, cleared to null on a
     * non-1111 error, and left unchanged when the error code is 1111.
     */
    var wxLoginResp: WxLoginResp? = null

    /**
     * onSuccess receives the bind result, or null after a reported error, so callers must
     * null-check rather than treat every invocation as success; for code 1111 it is not invoked at
     * all.
     */
    fun bindWx(code: String, onSuccess: (WxLoginResp?) -> Unit) {
        launch {
            val wxCodeReq = WxLoginReq(code)
            when (val _resp = rep.bindWx(wxCodeReq)) {
                is KFBResponse.REST ->  {
                    wxLoginResp = _resp.res
                    onSuccess.invoke(_resp.res)
                }

                is KFBResponse.ERROR -> when (val _errCode = _resp.code) {//错误处理
                    // Code 1111 falls through with nothing done, so the callback never fires and
                    // wxLoginResp keeps whatever value it had before.
                    1111 -> {
                    }
                    else -> {
                        val _msg = _resp.error
                        wxLoginResp = null
                        onSuccess.invoke(null)
                        Logger.e("$TAG phoneLogin error:$_msg")
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * success takes no arguments and fires only on REST; on any error the caller gets no callback,
     * so a waiting UI is not released by this method.
     */
    fun checkCode(req: PhoneLoginReq, success: () -> Unit) {
        launch {
            when (val _bathResp = rep.checkCode(req)) {
                is KFBResponse.REST -> {
                    _bathResp.res
                    success.invoke()
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        Logger.e("$TAG sendSms error:$_msg")
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * The province, city and area lookups share one shape: success gets the REST list or null
     * after a shown error, and none of the three logs its failures.
     */
    fun getAreas(cityCode: String, success: (List<ProvinceBean>?) -> Unit) {
        launch {
            when (val _bathResp = rep.getAreas(cityCode)) {
                is KFBResponse.REST -> {
                    success.invoke(_bathResp.res)
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        success.invoke(null)
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * A null list can arrive from a REST body or from a non-1111 error, and the callback alone
     * does not tell the two apart.
     */
    fun getCities(provinceCode: String, success: (List<ProvinceBean>?) -> Unit) {
        launch {
            when (val _bathResp = rep.getCities(provinceCode)) {
                is KFBResponse.REST -> {
                    success.invoke(_bathResp.res)
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        success.invoke(null)
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * Unlike getCities and getAreas it takes no code; its error path matches theirs, with 1111
     * leaving success uncalled.
     */
    fun getProvinces(success: (List<ProvinceBean>?) -> Unit) {
        launch {
            when (val _bathResp = rep.getProvinces()) {
                is KFBResponse.REST -> {
                    success.invoke(_bathResp.res)
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        success.invoke(null)
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * callback gets true on REST and null, not false, on a reported error; the REST body itself is
     * not inspected.
     */
    fun modelDownloadDrop(body: DownloadModelDropReq, callback: (Boolean?) -> Unit) {
        launch {
            when (val resp = rep.modelDownloadDrop(body)) {
                is KFBResponse.REST -> {
                    resp.res
                    callback.invoke(true)
                }

                is KFBResponse.ERROR -> when (val _errCode = resp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        // The callback runs before the toast and log, so the caller's handling
                        // happens first.
                        callback.invoke(null)
                        val _msg = resp.error
                        Toast.helper.showText(_msg)
                        Logger.e("$TAG modelDownloadDrop doError error:$_msg")
                    }
                }
            }
        }
    }

    /**
     * success receives the query response or null after a non-1111 error, which is also toasted
     * and logged.
     */
    fun queryModelDownloads(req: QueryDownloadReq, success: (QueryDownloadResp?) -> Unit) {
        launch {
            when (val _bathResp = rep.queryModelDownloads(req)) {
                is KFBResponse.REST -> {
                    success.invoke(_bathResp.res)
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        success.invoke(null)
                        Logger.e("$TAG sendSms error:$_msg")
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * The MessageConfigResp returned here is the same type that saveMsgConfig sends back to the
     * server.
     */
    fun queryMsgConfig(success: (MessageConfigResp?) -> Unit) {
        launch {
            when (val _bathResp = rep.queryMsgConfig()) {
                is KFBResponse.REST -> {
                    success.invoke(_bathResp.res)
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        success.invoke(null)
                        Logger.e("$TAG queryMsgConfig error:$_msg")
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    fun queryUsersDetail() {
        launch {
            when (val _result = rep.queryUsersDetail()) {
                is KFBResponse.REST -> {
                    _result.res?.let {

                    }

                }

                is KFBResponse.ERROR -> {
                    // As elsewhere, 1111 is ignored; any other code is logged and toasted.
                    when (_result.code) {
                        1111 -> {

                        }

                        else -> {
                            val _msg = _result.error
                            Logger.e("$TAG queryCurDevice error:$_msg")
                            Toast.helper.showText(_msg)
                        }
                    }
                }

            }
        }

    }

    /**
     * No callback is taken, so the caller learns of a failure only through the toast.
     */
    fun saveMsgConfig(req: MessageConfigResp) {
        launch {
            when (val _bathResp = rep.saveMsgConfig(req)) {
                is KFBResponse.REST -> {
                    _bathResp.res
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        Logger.e("$TAG saveMsgConfig error:$_msg")
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * success runs before the fixed confirmation toast and only on REST; errors show the server's
     * message instead.
     */
    fun sendSms(phone: String, success: () -> Unit) {
        launch {
            when (val _bathResp = rep.sendSms(phone)) {
                is KFBResponse.REST -> {
                    _bathResp.res
                    success.invoke()
                    Toast.helper.showText("验证码已发送")
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        Logger.e("$TAG sendSms error:$_msg")
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * Reports true on REST and false on a non-1111 error; for 1111 success is never called, so a
     * caller cannot count on getting either value.
     */
    fun updateInfo(req: UpdateInfoResp, success: (Boolean) -> Unit) {
        launch {
            when (val _bathResp = rep.updateInfo(req)) {
                is KFBResponse.REST -> {
                    _bathResp.res
                    success.invoke(true)
                }

                is KFBResponse.ERROR -> when (val _errCode = _bathResp.code) {//错误处理
                    1111 -> {
                    }
                    else -> {
                        val _msg = _bathResp.error
                        success.invoke(false)
                        Logger.e("$TAG updateInfo error:$_msg")
                        Toast.helper.showText(_msg)
                    }
                }
            }
        }
    }

    /**
     * Starts WeChat authorisation with the application context: WeChat answers with a code, which
     * the account security screen receives as the "we_chat_action_login" broadcast and binds.
     */
    fun postEvent() {
        // requireApp() comes from BaseViewModel, and the same application context is passed to
        // both getApi and sendAuthRequest.
        val sender = WxShareSender.getDefault()
        sender.getApi(requireApp())
        sender.buildAuthRequest().sendAuthRequest(requireApp())
    }

    companion object {
        /**
         * Prefix placed before each Logger.e message so log lines from this view model can be
         * picked out.
         */
        const val TAG = "--PersonalVm--"
    }
}
