/*
 * Rebuilds the activity's base context for the locale held in BaseApplication.mLocale before it is
 * attached, and stretches a view supplied by the subclass by the top cutout or status bar height.
 * setSystemBar runs the parent setup first, then posts the resize so it runs after the top view
 * has been measured. Subclasses choose the stretched view through setTopView.
 */
package com.pelmebex.bridge.web.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import app.device.DisplayUtils
import com.pelmebex.base.base.BaseApplication
import java.util.Locale

abstract class WebViewWithCutout : AbstractWebViewAct() {

    /**
     * When BaseApplication.mLocale is null, the system context is attached unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = BaseApplication.mLocale
        if (language == null) {
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(wrapContextWithLocale(newBase, language))
        }
    }

    /**
     * On N and later this returns a new configuration context. Below N it changes the given
     * context's resources in place and returns the same context.
     */
    private fun wrapContextWithLocale(context: Context, language: Locale): Context {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration: Configuration = context.resources.configuration
            configuration.setLocale(language)
            return context.createConfigurationContext(configuration)
        }else{
            val resource = context.resources
            val configuration: Configuration = resource.configuration
            configuration.locale = language
            resource.updateConfiguration(configuration, resource.displayMetrics)
            return context
        }
    }

    /**
     * Below P this returns the status bar height. On P and later it uses the cutout's safe top
     * inset, and falls back to 30 dp in pixels when the insets or the cutout are null.
     */
    open fun getCutOutTopHeight(): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return DisplayUtils.getStatusBarHeight(this)
        }
        var result: Int
        val windowInsets : WindowInsets ? = window.decorView.rootWindowInsets
        val displayCutout: DisplayCutout? = windowInsets?.displayCutout
        if (displayCutout != null) {
            result = displayCutout.safeInsetTop
        } else {
            result = DisplayUtils.dp2px(30f).toInt()
        }
        return result
    }

    override fun setSystemBar() {
        super.setSystemBar()
        val topView: View? = setTopView();
        // Posting defers the resize until after layout, so topView.height is already measured. For
        // example, a 48 px bar with an 80 px inset becomes 128 px.
        topView?.post {
            // 通过CutOut的高度来撑开View
            val params = topView.layoutParams
            params.height = topView.height + getCutOutTopHeight()
            topView.layoutParams = params
        }
    }

    /**
     * Return null to skip the resize.
     */
    abstract fun setTopView(): View?

}
