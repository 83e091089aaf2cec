/*
 * Hosts the login screen: it shows a Compose navigation host with transparent system bars and,
 * between onResume and onStop, listens on the local broadcast manager for WeChat login broadcasts.
 * A received code goes to loginAliVm.loginWithWxCode. A returned token is saved in UserConfig,
 * then commonVm.queryCurDevice picks the route to the main screen or the new-device guide, and the
 * activity finishes. The receiver and its filter are created together in onResume and cleared
 * together by unregisterWeChatReceiver.
 */
package com.ixrirel.model.renteza

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ixrirel.model.libbase3d.common.CommonVm
import com.ixrirel.model.renteza.aliy.AliyAuthVm
import com.ixrirel.model.renteza.navigation.LoginNavHost
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.bean.WxLoginResp
import com.pelmebex.base.config.UserConfig
import app.init.AppInitializer as LoginInit
import com.pelmebex.compose.BaseComposeAct
import dagger.hilt.android.AndroidEntryPoint
import router.NavigationRouter
import javax.inject.Inject
import log.Logger

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    @Inject
    lateinit var loginInit: LoginInit
    /**
     * These view models come from viewModels(), so each lives as long as the activity. The inner
     * receiver uses loginAliVm and commonVm, and onActivityResult writes into loginVm.
     */
    private val loginAliVm: AliyAuthVm by viewModels()
    private val loginVm: LoginVm by viewModels()
    private val commonVm: CommonVm by viewModels()

    /**
     * Non-null only from onResume until the next onStop or onResume.
     */
    var weChatReceiver: WeChatReceiver? = null
    var weChatFilter: IntentFilter? = null

    companion object {
        const val TAG = "--LoginActivity--"
    }

    @Composable
    override fun ContentPage() {
        val systemUiController = rememberSystemUiController()
        // SideEffect applies the transparent bar colour with dark icons again after every
        // successful recomposition.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = true
            )
        }
        LoginNavHost(loginInit)
    }

    override fun loadData(bungle: Bundle?) {
        super.loadData(bungle)
        // Runs the base loading first, then asks commonVm for the web page data.
        commonVm.queryWebPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1147 sets mSendCode to a loading-true bean;
        // other results are ignored.
        if (requestCode == 1147 && resultCode == Activity.RESULT_OK) {
            loginVm.mSendCode.value = LoadingDataBean(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.e("$TAG onResume")
        // Unregistering first keeps only one receiver registered, even if onResume runs twice
        // without an onStop between.
        unregisterWeChatReceiver()
        weChatReceiver = WeChatReceiver()
        weChatFilter = IntentFilter()
        weChatFilter?.addAction("we_chat_action_login")
        weChatFilter?.addAction("we_chat_action_login_cancel")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(weChatReceiver!!, weChatFilter!!)
    }


    override fun onStop() {
        super.onStop()
        Logger.e("$TAG onStop chatReceiver=${weChatReceiver}")
        // Once stopped, the activity has no receiver, so WeChat broadcasts sent while it is
        // stopped are not handled.
        unregisterWeChatReceiver()
    }

    private fun unregisterWeChatReceiver(){
        weChatReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            // Flagging the old instance makes any later onReceive on it return at once.
            it.destory = true
        }
        weChatReceiver = null
        weChatFilter = null
    }

    inner class WeChatReceiver : BroadcastReceiver() {
        var destory = false

        override fun onReceive(context: Context?, intent: Intent?) {
            if (destory) return

            // Only the login action is acted on; the cancel action passes the filter but has no
            // effect here.
            if (TextUtils.equals("we_chat_action_login", intent?.action)) {
                handleWeChatLogin(intent)
            }
        }

        private fun handleWeChatLogin(intent: Intent?) {
            // A null intent or a missing extra becomes an empty string, which takes the error
            // branch.
            val code = intent?.getStringExtra("we_chat_code") ?: ""
            if (TextUtils.isEmpty(code)) {
                hideLoading()
                tipSad(R.string.lg_loginact_loginerror_wechat, false)
            } else {
                showLoading()
                Logger.e("$TAG WeChatReceiver")
                loginAliVm.loginWithWxCode(code) { loginResp ->
                    handleLoginResult(loginResp)
                }
            }
        }

        private fun handleLoginResult(loginResp: WxLoginResp?) {
            if (loginResp == null) {
                hideLoading()
                return
            }
            // A response without a token hides loading and sets aliAuthState to 2 without saving
            // any credentials.
            if (loginResp.token.isNullOrEmpty()) {
                hideLoading()
                loginAliVm.aliAuthState.intValue = 2
                return
            }
            // Token and user serial number are saved before the device query, with null fields
            // stored as empty strings.
            UserConfig.needUploadInfo = true
            UserConfig.authToken = loginResp.token ?: ""
            UserConfig.setUserSn(loginResp.userSn ?: "")
            // Success leads to navigateAfterLogin and failure to navigateAfterDeviceCheck with no
            // device, so both paths end in finish().
            commonVm.queryCurDevice(
                showToast = true,
                success = { navigateAfterLogin() },
                onError = { navigateAfterDeviceCheck(null) }
            )
        }

        private fun navigateAfterLogin() {
            hideLoading()
            // With newUserGuide true the user goes to the main screen; otherwise they go to the
            // guide, flagged as coming from login.
            if (UserConfig.newUserGuide) {
                NavigationRouter.build("/model/MainActivity").navigation()
            } else {
                NavigationRouter.build("/device/new_guide")
                    .withBoolean("key_from_login", true).navigation()
            }
            finish()
        }

        private fun navigateAfterDeviceCheck(printerDeviceResp: PrinterDeviceResp?) {
            hideLoading()
            when {
                // Unlike navigateAfterLogin, an invite status also leads to the main screen, and
                // it is checked before newUserGuide.
                UserConfig.isInvite() -> {
                    NavigationRouter.build("/model/MainActivity").navigation()
                }
                UserConfig.newUserGuide -> {
                    NavigationRouter.build("/model/MainActivity").navigation()
                }
                else -> {
                    NavigationRouter.build("/device/new_guide")
                        .withBoolean("key_from_login", true).navigation()
                }
            }
            finish()
        }
    }
}
