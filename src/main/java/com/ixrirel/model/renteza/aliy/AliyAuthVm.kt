/*
 * Runs sign-in by carrier number and by WeChat for the login screens, and reports the outcome
 * through aliAuthState and loadingState. initSdk registers tokenListener with the SDK and starts
 * an environment check. requestLoginToken then opens the page and asks for a token; the listener's
 * token-success code leads to loginOneKey, which exchanges that token with the server. A failure
 * while a token is wanted, an empty token and a server error all end in switchToPhoneLogin. WeChat
 * login runs apart from this: postLoginEvent sends the authorisation request, and loginWithWxCode
 * later turns the returned code into a server answer kept in wxLoginResp.
 */
package com.ixrirel.model.renteza.aliy

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.core.WxShareSender
import com.ixrirel.model.renteza.LoginRepository
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.OneKeyLoginReq
import com.pelmebex.base.bean.PhoneLoginResp
import com.pelmebex.base.bean.WxLoginReq
import com.pelmebex.base.bean.WxLoginResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import log.Logger
import org.json.JSONObject

/**
 * One-click (carrier number) login and WeChat login for the login screens.
 *
 * aliAuthState drives the login navigation: 1 means signed in (the token is saved), 2 means the
 * user goes on with the phone and SMS code screen (one-click login unavailable, failed or switched
 * away from, or a WeChat account that still needs a phone number bound).
 */
@HiltViewModel
class AliyAuthVm @Inject constructor(
    private val application: Application,
    private val repository: LoginRepository
) : BaseViewModel(application) {

    companion object {
        const val TAG = "--AliyAuthVm--"

        /** Service type of the number-authentication SDK for login. */
        const val SERVICE_TYPE_LOGIN = 2
        /**
         * These codes are compared with the "code" field of a success result from the SDK;
         * tokenListener ignores any other code.
         */
        const val CODE_ENV_AVAILABLE = "600024"
        const val CODE_PAGE_SHOWN = "600001"
        const val CODE_TOKEN_SUCCESS = "600000"
    }

    /**
     * Starts at 0, meaning no outcome yet. The same state object is handed to the page layout in
     * requestLoginToken, so that layout can set it too.
     */
    val aliAuthState = mutableIntStateOf(0)
    /**
     * LoadingDataBean(true) shows loading and the default bean clears it. It is set when a token
     * is requested, and cleared when the SDK reports the page shown or when the user is switched
     * to phone login.
     */
    val loadingState = mutableStateOf(LoadingDataBean())

    /**
     * The WeChat login answer while its account has no phone number yet; the phone screen then
     * binds the number to it.
     */
    var wxLoginResp: WxLoginResp? = null

    private var authHelper: PhoneNumberAuthHelper? = null
    private var envAvailable = false
    /**
     * True only from requestLoginToken until the next token result. Failures of the environment
     * check also arrive at onTokenFailed, and this flag keeps them from closing the page or
     * switching screens.
     */
    private var tokenRequested = false
    /**
     * Run once on the first failure after a request, then cleared so that a later failure cannot
     * run it again.
     */
    private var onTokenFailed: (() -> Unit)? = null

    private val tokenListener = object : TokenResultListener {
        override fun onTokenSuccess(result: String) {
            val code = readCode(result)
            Logger.e("$TAG onTokenSuccess code=$code")
            when (code) {
                CODE_ENV_AVAILABLE -> envAvailable = true
                CODE_PAGE_SHOWN -> loadingState.value = LoadingDataBean()
                CODE_TOKEN_SUCCESS -> {
                    tokenRequested = false
                    // A result that is not JSON gives null, and one without "token" gives an empty
                    // string. Either sends the user to phone login without calling the server.
                    val token = runCatching { JSONObject(result).optString("token") }.getOrNull()
                    if (token.isNullOrEmpty()) {
                        switchToPhoneLogin()
                    } else {
                        loginOneKey(token)
                    }
                }
            }
        }

        override fun onTokenFailed(result: String) {
            Logger.e("$TAG onTokenFailed $result")
            envAvailable = false
            // Example: a failed checkEnvAvailable before any request only clears envAvailable. The
            // same failure after requestLoginToken also closes the page, runs onFailed and sets
            // state 2.
            if (tokenRequested) {
                tokenRequested = false
                authHelper?.quitLoginPage()
                onTokenFailed?.invoke()
                onTokenFailed = null
                switchToPhoneLogin()
            }
        }
    }

    /**
     * Sets up the one-click login SDK and checks whether it can run here.
     */
    fun initSdk(activity: Activity, canBack: Boolean) {
        // The listener given here receives every later SDK result, from the environment check as
        // well as from getLoginToken.
        val helper = PhoneNumberAuthHelper.getInstance(activity, tokenListener)
        // The SDK takes the key as it is stored.
        helper.setAuthSDKInfo(AliyConstants.encodedBlob)
        authHelper = helper
        Logger.e("$TAG initSdk canBack=$canBack")
        // The answer comes back through tokenListener, either as CODE_ENV_AVAILABLE or as a
        // failure.
        helper.checkEnvAvailable(SERVICE_TYPE_LOGIN)
    }

    /**
     * Opens the one-click login page and asks for the login token; when none can be had the user
     * goes on to the phone and code screen (state 2), after onFailed.
     */
    fun requestLoginToken(canBack: Boolean, onFailed: (() -> Unit)?, activity: Activity, timeout: Int) {
        // Sets up the SDK on the first request. If it is already set up, the existing helper is
        // kept.
        if (authHelper == null) {
            initSdk(activity, canBack)
        }
        val helper = authHelper ?: return
        loadingState.value = LoadingDataBean(true)
        // The flag and callback are set before getLoginToken, so a failure reported for this call
        // is handled as a request failure.
        tokenRequested = true
        onTokenFailed = onFailed
        FullPortLoginPage(activity, helper, canBack, aliAuthState).setAgreementChecked(canBack)
        helper.getLoginToken(activity, timeout)
    }

    /**
     * Starts WeChat login: WeChat answers with a code, which the login screen receives as the
     * "we_chat_action_login" broadcast and passes to loginWithWxCode.
     */
    fun postLoginEvent() {
        val sender = WxShareSender.getDefault()
        sender.getApi(application)
        sender.buildAuthRequest().sendAuthRequest(application)
    }

    /**
     * Signs in with the code from WeChat. The answer is kept for binding a phone number when it
     * carries no token; null is passed on when the request failed.
     */
    fun loginWithWxCode(code: String, onResult: (WxLoginResp?) -> Unit) {
        launchRequest(block = {
            when (val data = repository.wxAppLogin(WxLoginReq(code))) {
                is KFBResponse.REST -> {
                    // A REST answer whose res is not a WxLoginResp gives null. That null both
                    // replaces wxLoginResp and is passed on.
                    val resp = data.res as? WxLoginResp
                    wxLoginResp = resp
                    onResult(resp)
                }

                is KFBResponse.ERROR -> {
                    Logger.e("$TAG wxAppLogin error:${data.error}")
                    // Errors with code 1111 are logged and passed on as null, but show no toast.
                    if (data.code != 1111) {
                        ToastHelper.getHelper().showText(data.error)
                    }
                    onResult(null)
                }

                else -> onResult(null)
            }
        })
    }

    private fun loginOneKey(accessToken: String) {
        loadingState.value = LoadingDataBean(true, "登录中...")
        launchRequest(block = {
            when (val data = repository.loginOneKey(OneKeyLoginReq(accessToken))) {
                is KFBResponse.REST -> {
                    val resp = data.res as? PhoneLoginResp
                    // The page is closed on REST and ERROR answers before the state changes.
                    authHelper?.quitLoginPage()
                    if (resp?.token.isNullOrEmpty()) {
                        switchToPhoneLogin()
                    } else {
                        // Token and user number are saved before state 1 is set, so whatever
                        // reacts to 1 already finds them in UserConfig.
                        UserConfig.authToken = resp?.token ?: ""
                        UserConfig.userSn = resp?.userSn ?: ""
                        aliAuthState.intValue = 1
                    }
                }

                is KFBResponse.ERROR -> {
                    Logger.e("$TAG loginOneKey error:${data.error}")
                    authHelper?.quitLoginPage()
                    if (data.code != 1111) {
                        ToastHelper.getHelper().showText(data.error)
                    }
                    switchToPhoneLogin()
                }

                else -> switchToPhoneLogin()
            }
        })
    }

    /**
     * Several failure paths call this. Running it again for the same attempt only writes the same
     * values.
     */
    private fun switchToPhoneLogin() {
        loadingState.value = LoadingDataBean()
        aliAuthState.intValue = 2
    }

    /**
     * A null or non-JSON result makes JSONObject throw, which gives null; JSON without "code"
     * gives an empty string. Neither matches a known code.
     */
    private fun readCode(result: String?): String? =
        runCatching { JSONObject(result ?: "").optString("code") }.getOrNull()
}
