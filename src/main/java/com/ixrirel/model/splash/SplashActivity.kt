/*
 * Decides, once per activity instance, where the app goes after launch, and then closes itself.
 * onCreate reads the stored privacy consent. ContentPage shows the agreement dialog until consent
 * is given; after that, a LaunchedEffect calls goNext. goNext asks the share tool for install
 * parameters, routes by sign-in status and, for a signed-in user, opens a pushed route after the
 * main screen. Share links that arrive in onCreate or onNewIntent go to the link tool.
 */
package com.ixrirel.model.splash

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.init.ShareApi
import com.pelmebex.bridge.config.RouteParseConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import log.Logger
import prefs.SpHelper
import renteza.dialogs.PrivacyAgreementDialog
import router.NavigationRouter

/**
 * Launcher screen (route /app/SplashActivity). On a first run the privacy agreement blocks until
 * it is accepted ("show_privacy"); then a signed-out user goes to sign-in, a signed-in user to the
 * main screen (sign-in decides the new-user guide). A push hands the page to open afterwards in
 * "key_path".
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    companion object {
        const val TAG = "--SplashActivity--"
        const val KEY_PATH = "key_path"
    }

    @Inject
    lateinit var umengShareLinkTool: ShareApi

    /**
     * Compose state, so accepting the agreement recomposes ContentPage and replaces the dialog
     * with the navigation effect.
     */
    private var privacyAccepted by mutableStateOf(false)

    /**
     * A plain field, so goNext navigates at most once per activity instance, even if the effect is
     * launched again.
     */
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        privacyAccepted = SpHelper.getBoolean("show_privacy")
        super.onCreate(savedInstanceState)
        handleLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent, such as KEY_PATH in goNext, see the newest intent.
        setIntent(intent)
        handleLink(intent)
    }

    /** A share link that opened the app is handed to the link tool, which fills ShareLinkConfig. */
    private fun handleLink(intent: Intent?) {
        // Only intents that carry a data URI are passed on.
        if (intent?.data != null) {
            umengShareLinkTool.handleLinkIntent(this, intent)
        }
    }

    @Composable
    override fun ContentPage() {
        Box(modifier = Modifier.fillMaxSize().background(Color.White))
        if (!privacyAccepted) {
            // Accepting stores the flag, so the dialog is not shown on later launches. Refusing
            // closes the activity without navigating.
            PrivacyAgreementDialog(
                onAgree = {
                    SpHelper.putBoolean("show_privacy", true)
                    privacyAccepted = true
                },
                onDisagree = { finish() }
            )
        } else {
            LaunchedEffect(Unit) { goNext() }
        }
    }

    private fun goNext() {
        // isFinishing stops navigation once the activity is already finishing.
        if (started || isFinishing) return
        started = true
        // Requested on every launch that gets past the agreement, whether the user is signed in or
        // not.
        umengShareLinkTool.requestInstallParams(this)
        if (!UserConfig.isLoggedIn()) {
            Logger.e("$TAG signed out, to sign-in")
            NavigationRouter.build("/login/LoginPreActivity").navigate(this)
        } else {
            NavigationRouter.build("/model/MainActivity").navigate(this)
            val path = intent.getStringExtra(KEY_PATH)
            if (!path.isNullOrEmpty()) {
                // Requested after the main screen, so the pushed page is opened on top of it.
                RouteParseConfig.navigateToRoute(this, RouteParseConfig.parseRoute(path))
            }
        }
        // The splash closes in every branch.
        finish()
    }
}
