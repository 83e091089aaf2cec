/*
 * Shows the account cancellation page: a title bar with a back button above AccountCancelScreen,
 * which is handed this activity's LoginVm. When the screen reports completion, the activity clears
 * stored user data, routes to the login page, posts a global exit event and, if an
 * IActivityService is registered, starts the login activity it returns. A result for request 1147
 * feeds back into the same view model.
 */
package com.ixrirel.model.renteza.account

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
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
import bus.EventBus
import router.NavigationRouter

@AndroidEntryPoint
class AccountCancelActivity : Hilt_AccountCancelActivity() {
    /**
     * Scoped to this activity, so the screen and onActivityResult work on the same LoginVm
     * instance.
     */
    private val loginVm by viewModels<LoginVm>()

    @Composable
    override fun ContentPage() {
        // Called first in the content so the bar colours are set alongside the page's white
        // background.
        SetupSystemUI()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.base_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleBar(
                title = stringResource(R.string.lg_account_cancel),
                showBack = true,
                onBackClick = { this@AccountCancelActivity.finish() }
            )
            // After the account is cancelled: clear user data, open the login page and notify listeners
            AccountCancelScreen(loginVm = loginVm) {
                // Cleared first, before any login page is opened or the exit event is posted.
                UserConfig.clearUserData()
                NavigationRouter.build("/login/LoginPreActivity").navigate()
                // Any subscriber to this key receives a new, empty CommonEvent.
                EventBus.getDefault().with("global_login_exit_or_expired", CommonEvent::class.java)
                    .post(CommonEvent())
                // Runs only when the router finds an IActivityService and it returns a login
                // activity; otherwise the route above is the only page opened.
                TheRouter.get(IActivityService::class.java)?.getLoginActivity()?.let {
                    ActivityUtils.startActivity(it)
                }
            }
        }
    }

    @Composable
    private fun SetupSystemUI() {
        val systemUiController = rememberSystemUiController()
        // Transparent system bars while shown; the status bar is set again on dispose
        DisposableEffect(systemUiController) {
            systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
            systemUiController.setNavigationBarColor(Color.Transparent, darkIcons = true)
            onDispose {
                systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request 1147 updates the send-code state
        if (requestCode == 1147 && resultCode == Activity.RESULT_OK) {
            // Set on the activity's LoginVm, the same instance passed to AccountCancelScreen.
            loginVm.mSendCode.value = LoadingDataBean(true)
        }
    }
}
