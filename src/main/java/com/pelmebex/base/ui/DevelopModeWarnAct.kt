/*
 * Gates developer mode behind a password screen. A match with BaseApplication.MANGO stores the
 * input under "key_develop_pwd" and finishes with RESULT_OK. Tapping the title, pressing back, or
 * using the device-debug link finishes with RESULT_CANCELED, so the caller sees a cancel unless
 * the password matched.
 */
package com.pelmebex.base.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.pelmebex.base.R
import com.pelmebex.base.base.BaseActWithCutOut
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.glide.GlideImageLoader
import com.therouter.TheRouter
import app.util.isNotNullOrEmpty
import prefs.SpHelper
import app.binding.DevelopModeWarnBinding

/**
 * 描述：开发者模式-密码提示
 */
class DevelopModeWarnAct : BaseActWithCutOut<DevelopModeWarnBinding>() {
    override fun setTopView(): TextView {
        return mDataBind.titleText
    }

    override fun loadData(savedInstanceState: Bundle?) {

        SpHelper.getString("key_develop_pwd").isNotNullOrEmpty()

        // The hint image is loaded without disk caching, so a changed remote image is fetched
        // again.
        GlideImageLoader.get().loadUriNoDiskCache(
            this,
            Uri.parse("https://cdn.example/image/base/bd_img_develop_mode_hint.png"),
            mDataBind.hintImage
        )

        mDataBind.titleText.setOnClickListener {
            onBackPressed()
        }
        mDataBind.okButton.setOnClickListener {
            val pwd = mDataBind.passwordInput.text.toString()
            // A wrong password does nothing. The screen stays open with no message.
            if (TextUtils.equals(pwd, BaseApplication.MANGO)) {
                SpHelper.putString("key_develop_pwd", pwd)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        mDataBind.deviceDebugText.setOnClickListener {
            // After the route is started, this screen closes with RESULT_CANCELED, the same as
            // pressing back.
            TheRouter.build("/device/device_login").navigation()
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }


    override fun setLayoutId(): Int {
        return R.layout.base_act_develop_mode_warn
    }
}
