/*
 * Configures the full-screen portrait one-tap phone-number login page of the gateway auth SDK.
 * setAgreementChecked installs a click listener, replaces any custom views with a single switch
 * view, and builds an AuthUIConfig that it hands to the PhoneNumberAuthHelper. SDK click events
 * arrive at handleUIClick as a code plus a JSON string. The page reacts by quitting the login
 * page, setting the shared aliAuthState to 2, warning about an unticked agreement, or opening an
 * agreement link. authHelper and aliAuthState are passed to AuthPage, so a write to aliAuthState
 * here reaches whatever observes that MutableIntState.
 */
package com.ixrirel.model.renteza.aliy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import androidx.compose.runtime.MutableIntState
import com.blankj.utilcode.util.ResourceUtils
import com.ixrirel.model.renteza.R
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.beauty.Toast
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import androidx.core.content.ContextCompat
import log.Logger
import org.json.JSONException
import org.json.JSONObject
import app.device.DisplayUtils
import app.util.getColorRes
import app.util.getColorValue

class FullPortLoginPage(
    activity: Activity,
    authHelper: PhoneNumberAuthHelper,
    canBack: Boolean,
    aliAuthState: MutableIntState,
) :
    AuthPage(activity, authHelper, canBack, aliAuthState) {

    companion object {
        const val LOG_TAG = "--FullPortConfig--"
        /**
         * 事件回调设置
         */
        private fun handleUIClick(
            self: FullPortLoginPage,
            code: String?,
            context: Context?,
            jsonObj: String?
        ) {
            // Empty, null or malformed JSON leaves clickData as an empty object, so optBoolean
            // reads false and optString reads an empty string instead of failing. For example,
            // code 700002 with no payload still shows the unticked-agreement toast.
            var clickData: JSONObject? = null
            try {
                if (!TextUtils.isEmpty(jsonObj)) {
                    clickData = JSONObject(jsonObj)
                }
            } catch (e: JSONException) {
            }
            if (clickData == null) {
                clickData = JSONObject()
            }
            // Codes not listed here do nothing. 700000 closes the page, while 700001 only sets
            // aliAuthState to 2 and leaves the page open.
            when (code) {
                "700000" -> {
                    Logger.e("$LOG_TAG configAuthPage 点击了授权页默认返回按钮")
                    self.authHelper.quitLoginPage()
                }

                "700001" -> {
                    Logger.e("$LOG_TAG configAuthPage 点击了授权页默认切换其他登录方式")
                    self.aliAuthState.intValue = 2
                }

                "700002" -> if (!clickData.optBoolean("isChecked")) {
                    Toast.ToastHelper.getHelper().showText("您还未勾选协议，请勾选协议")
                }

                "700003" -> {
                    Logger.e(
                        "$LOG_TAG configAuthPage checkbox状态变为" + clickData.optBoolean(
                            "isChecked"
                        )
                    )
                }

                "700004" -> {
                    Logger.e(
                        "$LOG_TAG configAuthPage 点击协议，name: " + clickData.optString("name") +
                                " url: " + clickData.optString("url")
                    )
                    // runCatching swallows any exception thrown while opening the link, so it
                    // cannot escape the SDK callback. Names containing the fixed app-name
                    // substring use the one-argument openWebPage; other names are passed along
                    // with the URL.
                    runCatching {
                        val name = clickData.optString("name")
                        val url = clickData.optString("url")
                        if (name.contains("示例应用")) {
                            AppData2Set.openWebPage(url)
                        } else {
                            AppData2Set.openWebPage(url, name)
                        }
                    }
                }
            }
        }

        /**
         * Sets aliAuthState to 2 only when the callback's context is an Activity, but quits the
         * login page in every case.
         */
        private fun handleBackClick(self: FullPortLoginPage, context: Context?) {
            if (context is Activity) {
                self.aliAuthState.intValue = 2
            }
            self.authHelper.quitLoginPage()
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setAgreementChecked(canBack: Boolean) {


        // The listener is installed on each call and routes every SDK click code to handleUIClick
        // together with this page.
        authHelper.setUIClickListener { code, context, jsonObj: String? ->
            handleUIClick(this, code, context, jsonObj)
        }

        // Both custom-view registries are cleared before switch_msg is added, so calling this
        // method again does not stack duplicate views.
        authHelper.removeAuthRegisterXmlConfig()

        authHelper.removeAuthRegisterViewConfig()

        // The custom view is built with 350 and !canBack, and a tap on it goes to handleBackClick.
        authHelper.addAuthRegistViewConfig(
            "switch_msg", AuthRegisterViewConfig.Builder().setView(
                createSwitchView(350, !canBack)
            ).setRootViewId(0).setCustomInterface { context: Context? ->
                handleBackClick(this, context)
            }.build()
        )
        // Only API level 26 gets SCREEN_ORIENTATION_BEHIND; every other level gets sensor
        // portrait. The value is applied through setScreenOrientation at the end of the second
        // builder chain.
        val layeType =
            if (Build.VERSION.SDK_INT == 26) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT


        val iconDrawable = ContextCompat.getDrawable(context, R.mipmap.lg_ic_arrow_back_black)

        // The checkbox starts unticked, which is why a login press can produce code 700002 and the
        // toast in handleUIClick. The two app agreements take their URLs from WebLinkConfig.
        val configBuilder = AuthUIConfig.Builder()
            .setAppPrivacyOne("《示例应用用户协议》", WebLinkConfig.LINK_WEB_USER_PROTOCOL)
            .setAppPrivacyTwo("《示例应用隐私条款》", WebLinkConfig.LINK_WEB_PRIVACY_POLICY)
            .setAppPrivacyColor(
                context.getColorValue(R.color.base_dark_66), context.getColorValue(
                    R.color.base_blue_34
                )
            )
            //复选框默认状态
            .setPrivacyState(false)
            .setNavReturnImgDrawable(iconDrawable)
            .setNavReturnImgPath("base_icon_arrow_left")
            .setSwitchAccHidden(true)
            .setLogBtnToastHidden(true)
            .setNavText("")
            .setNavHidden(false)
            .setNavColor(Color.WHITE)
            .setNumberSizeDp(25)
            .setNumberColor(context.getColorValue(R.color.base_dark_36))
            .setWebNavTextColor(context.getColorValue(R.color.base_dark_36))
            .setStatusBarColor(Color.WHITE)
            .setWebNavColor(Color.WHITE)
            .setWebViewStatusBarColor(Color.WHITE)
            .setWebNavReturnImgPath("base_icon_arrow_left")
            .setLightColor(true)
            .setCheckedImgDrawable(context.getDrawable(R.mipmap.lg_ic_checked_blue))
            .setWebNavTextSizeDp(20)
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")


        // The switch offset divides the dp_310 pixel size by DisplayUtils.density(1) and
        // truncates; a pixel size of 930 and a density value of 3.0 give 310. The login button
        // text is the phone-login string when canBack is true and the bind-phone string otherwise.
        configBuilder.setPageBackgroundDrawable(ResourceUtils.getDrawable(R.color.base_white))
            .setPageBackgroundPath("lg_bg_login_white")
            .setLogoImgPath("lg_ic_login")
            .setLogoWidth(59)
            .setLogoHeight(67)
            .setLogoOffsetY(100)
            .setNumFieldOffsetY(190)
            .setNumberColor(R.color.base_black_2d.getColorRes())
            .setSloganOffsetY(230)
            .setSloganTextSizeDp(14)
            .setSloganTextColor(R.color.base_gray_99.getColorRes())
            .setLogBtnBackgroundPath("base_shape_btn_blue_24")
            .setLogBtnTextColor(context.getColorValue(R.color.base_white))
            .setLogBtnOffsetY(280)
            .setLogBtnHeight(38)
            .setLogBtnTextSizeDp(15)
            .setLogBtnText(
                context.getString(if (canBack) R.string.lg_login_act_phone_login else R.string.lg_login_bind_phone)
            )
            .setSwitchOffsetY((context.resources.getDimensionPixelSize(R.dimen.dp_310) / DisplayUtils.density(1)).toInt())
            .setScreenOrientation(layeType)
            .setProtocolGravity(Gravity.START)
        // The finished config reaches the helper only here, so every builder setting above must
        // come before this call.
        authHelper.setAuthUIConfig(configBuilder.create())
    }


}
