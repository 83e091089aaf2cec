/*
 * Shows a title bar above ModifyPhoneScreen, which is driven by the activity's LoginVm. The
 * screen's completion callback ends the session: it clears stored user data, opens the login entry
 * route, posts a global exit event and closes other activities. SetupSystemUI makes the status and
 * navigation bars transparent with dark icons while the page is composed. A result for request
 * code 1147 with RESULT_OK writes into the same LoginVm that the screen receives.
 */
package com.ixrirel.model.renteza.account

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import bus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ixrirel.model.renteza.LoginVm
import com.ixrirel.model.renteza.R
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.iprovider.IActivityService
import com.pelmebex.compose.widgets.TitleBar
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import router.NavigationRouter

@AndroidEntryPoint
class ModifyPhoneActivity : Hilt_ModifyPhoneActivity() {
    /**
     * Scoped to this activity, so the screen and onActivityResult work on the same instance, and
     * it is kept across recompositions.
     */
    private val loginVm: LoginVm by viewModels()

    @Composable
    override fun ContentPage() {
        SetupSystemUI()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.base_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleBar(
                title = stringResource(id = R.string.lg_bind_phone_number),
                showBack = true,
                onBackClick = { finish() }
            )
            // Stored user data is cleared before the login route opens. The global event is posted
            // next, and the other activities are closed last, keeping only the login activity when
            // it can be found.
            ModifyPhoneScreen(loginVm) { phone ->
                //注销，并返回登录页
                UserConfig.clearUserData()
                NavigationRouter.UI.build("/login/LoginPreActivity")
                    .navigate()
                EventBus.getDefault()
                    .with("global_login_exit_or_expired", CommonEvent::class.java)
                    .post(CommonEvent())
                // The service or its login activity may be absent, and then nothing is closed.
                // ActivityUtils.finishOtherActivities is used here as it stands.
                TheRouter.get(IActivityService::class.java)?.loginActivity?.let {
                    ActivityUtils.finishOtherActivities(it)
                }
            }
        }
    }

    @Composable
    private fun SetupSystemUI() {
        // Remembered system UI controller
        val systemUiController = rememberSystemUiController()

        // Make the status bar and navigation bar transparent
        DisposableEffect(systemUiController) {
            // The effect is keyed on the controller, so these colors are applied once per
            // controller instance rather than on every recomposition.
            systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
            systemUiController.setNavigationBarColor(Color.Transparent, darkIcons = true)

            // On dispose only the status bar is reset, to the same transparent color with dark
            // icons. The navigation bar keeps whatever color it had.
            object : DisposableEffectResult {
                override fun dispose() {
                    systemUiController.setStatusBarColor(
                        color = Color.Transparent,
                        darkIcons = true,
                    )
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and a cancelled result for 1147, leave mSendCode unchanged.
        if (requestCode == 1147) {
            if (resultCode == RESULT_OK) {
                // Assigns a fresh LoadingDataBean(true), so anything reading mSendCode from this
                // LoginVm gets a new value even if it held true before.
                loginVm.mSendCode.value = LoadingDataBean(true)
            }
        }
    }
}
