/*
 * Checks device login credentials through DebugRepository and exposes the result to Compose
 * through two mutable states. login rejects empty fields locally, then runs checkLogin inside
 * launchSafely. On success it stores the token, saves or clears the remembered credentials, and
 * then sets loginSuccess. On failure it shows the error as a toast. The remember flag, username
 * and password live in the default SPUtils store. saveCredentials writes all three and
 * clearSavedCredentials removes all three, so they change together.
 */
package com.ixrirel.model.device.debug

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.blankj.utilcode.util.SPUtils
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.LoginReq
import com.pelmebex.base.bean.doFailure
import com.pelmebex.base.bean.doSuccess
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import log.Logger

@HiltViewModel
class DeviceLoginVm @Inject constructor(
    application: Application,
    private val rep: DebugRepository
) : BaseViewModel(application) {

    companion object {
        const val TAG = "--DeviceLoginVm--"
        private const val SAVED_USER_NAME = "saved_user_name"
        private const val SAVED_USER_PASSWORD = "saved_user_password"
        private const val REMEMBER_ME = "remember_me"

        const val DEFAULT_USERNAME = "admin"
        const val DEFAULT_PASSWORD = "PLACEHOLDER_PASSWORD"
    }

    val loadingData = mutableStateOf(LoadingDataBean())
    val loginSuccess = mutableStateOf(false)

    fun login(username: String, password: String, rememberMe: Boolean) {
        // Only truly empty strings are rejected; whitespace-only input still reaches the
        // repository. The toast asks for both fields.
        if (username.isEmpty() || password.isEmpty()) {
            ToastHelper.helper.showText("请输入用户名和密码")
            return
        }
        launchSafely {
            val loginReq = LoginReq(
                username,
                password
            )
            val result = rep.checkLogin(loginReq)
            result.doSuccess { loginResult ->
                loadingData.value = LoadingDataBean(false)
                if (rememberMe) {
                    saveCredentials(username, password)
                } else {
                    clearSavedCredentials()
                }
                // A null result or null token is stored as an empty string rather than null.
                UserTokenStore.USER_TOKEN = loginResult?.token ?: ""
                // Set last, so the token and credentials are already stored when the screen
                // reacts.
                loginSuccess.value = true
                Logger.e("$TAG 用户 $username 登录成功")
            }
            result.doFailure { error, _ ->
                loadingData.value = LoadingDataBean(false)
                ToastHelper.helper.showText(error)
            }
        }
    }

    fun isRememberMe(): Boolean {
        // Returns false when nothing has been saved or after clearSavedCredentials.
        return SPUtils.getInstance().getBoolean(REMEMBER_ME)
    }

    fun getSavedUsername(): String {
        // Returns an empty string when no username has been saved.
        return SPUtils.getInstance().getString(SAVED_USER_NAME)
    }

    fun getSavedUserPassword(): String {
        return SPUtils.getInstance().getString(SAVED_USER_PASSWORD)
    }

    fun clearSavedCredentials() {
        SPUtils.getInstance().remove(SAVED_USER_NAME)
        SPUtils.getInstance().remove(SAVED_USER_PASSWORD)
        SPUtils.getInstance().remove(REMEMBER_ME)
    }

    fun saveCredentials(userName: String, password: String) {
        SPUtils.getInstance().put(SAVED_USER_NAME, userName)
        SPUtils.getInstance().put(SAVED_USER_PASSWORD, password)
        SPUtils.getInstance().put(REMEMBER_ME, true)
    }
}
