/*
 * Base for layouts of the one-click login page. A subclass receives the activity, the SDK helper,
 * the back flag and the login state, and applies its layout in setAgreementChecked; this class
 * supplies a shared switch-link view and dp conversion. The state is the same MutableIntState that
 * the view model reads, so a layout can move the login screens on through it.
 */
package com.ixrirel.model.renteza.aliy

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.MutableIntState
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * One layout of the one-click login page: holds the SDK helper and the shared login state, and
 * sets up the page in setAgreementChecked.
 */
abstract class AuthPage(
    activity: Activity,
    val authHelper: PhoneNumberAuthHelper,
    val canBack: Boolean,
    val aliAuthState: MutableIntState,
) {
    /**
     * The activity, typed as Context, used to build views and to read display metrics.
     */
    val context: Context = activity

    abstract fun setAgreementChecked(canBack: Boolean)

    /**
     * The "other way to sign in" link placed under the login button, offsetY dp from the top.
     */
    fun createSwitchView(offsetY: Int, hidden: Boolean): View {
        val switchView = TextView(context)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the top margin is set. For example, offsetY 300 on a density-3 screen gives 900 px.
        params.setMargins(0, dpToPx(offsetY), 0, 0)
        switchView.layoutParams = params
        switchView.text = "其他登录方式"
        switchView.setTextColor(Color.parseColor("#999999"))
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        switchView.gravity = Gravity.CENTER_HORIZONTAL
        // GONE rather than INVISIBLE, so a hidden link takes no space.
        switchView.visibility = if (hidden) View.GONE else View.VISIBLE
        return switchView
    }

    /**
     * The result is truncated: at density 2.625, 10 dp is 26.25, which becomes 26 px.
     */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
