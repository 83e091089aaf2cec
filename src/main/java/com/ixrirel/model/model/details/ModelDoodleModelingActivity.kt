/*
 * This is the full-screen doodle modeling page, hosted in a web view. onCreate lets content draw
 * behind the system bars and hides them. The superclass hooks are overridden to skip the top view
 * and system bar setup, and to supply the layout, the editor address and the cutout inset.
 */
package com.ixrirel.model.model.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ixrirel.model.model.R
import com.pelmebex.base.config.UserConfig
import dagger.hilt.android.AndroidEntryPoint
import app.util.isNotNullOrEmpty

/**
 * 涂鸦造模页
 *
 */
@AndroidEntryPoint
class ModelDoodleModelingActivity : Hilt_ModelDoodleModelingActivity() {
    lateinit var insetsController: WindowInsetsControllerCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        insetsController = WindowInsetsControllerCompat(this.window, this.window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.statusBars())
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        // With this behavior, the hidden bars reappear briefly on a swipe from the edge and then
        // hide again.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Both flags are false, so any transiently shown bar uses light icons, suited to a dark
        // background.
        insetsController.isAppearanceLightNavigationBars=false
        insetsController.isAppearanceLightStatusBars=false
    }

    override fun setSystemBar() {
    }

    override fun setTopView(): View? {
        return null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebView(view: WebView?, url: String?) {
        super.configureWebView(view, url)
    }

    /**
     * When recordSn is non-empty it is appended as a query, so recordSn "42" yields
     * "editor?recordSn=42" after the base; without it the bare editor address is used. The boolean
     * is true in both cases.
     */
    override fun getEditUrlPair(): Pair<String,Boolean> {
        val recordSn = mModelDetailsVm.argsBean?.recordSn
        val baseUrl = UserConfig.LINK_WEB_DOMAIN_DYNAMIC_GRAFFITI
        return if (recordSn != null && recordSn.isNotNullOrEmpty()) {
            Pair("${baseUrl}editor?recordSn=$recordSn", true)
        } else {
            Pair("${baseUrl}editor", true)
        }
    }

    override fun getCutOutTopHeight(): Int {
        // The root insets are null until the decor view is attached, and the cutout is null on
        // screens without one.
        val displayCutout = ViewCompat.getRootWindowInsets(window.decorView)?.displayCutout
        val insetLeft = displayCutout?.safeInsetLeft ?: 0
        displayCutout?.safeInsetTop
        // The result is the cutout's left safe inset, or 0 when there are no insets or no cutout.
        return insetLeft
    }

    override fun setLayoutId(): Int {
        return R.layout.model_web_doodle_modeling_activity
    }
}
