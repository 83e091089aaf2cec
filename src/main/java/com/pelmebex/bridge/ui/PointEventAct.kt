/*
 * Shows a scanned code passed in the key_scan extra. On the start button it hands the code on,
 * routes to the main activity and closes. Loading stops early, leaving the button without a
 * listener, when no user serial number is stored or when the extra is missing or empty.
 */
package com.pelmebex.bridge.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.R
import com.pelmebex.event.RealTimeReporter
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.PointEventBinding

@AndroidEntryPoint
class PointEventAct : Hilt_PointEventAct<PointEventBinding>() {

    override fun setLayoutId(): Int {
        return R.layout.bd_act_point_event
    }

    override fun setTopView(): LinearLayoutCompat {
        return mDataBind.includedTitle.toolbarContainer
    }

    override fun loadData(savedInstanceState: Bundle?) {
        mDataBind.includedTitle.leftContainer.setOnClickListener { this.onBackPressed() }
        mDataBind.includedTitle.centerText.text = getString(R.string.bd_act_point_event)
        // The user check runs before the extra is read, so without a user serial number the code
        // is never bound or shown.
        if (TextUtils.isEmpty(UserConfig.getUserSn())) {
            tip(getString(R.string.base_no_user_msg))
            return
        }
        val code = intent.getStringExtra("key_scan")
        if (code.isNullOrEmpty()) {
            tip(R.string.bd_act_point_event_code)
            return
        }
        mDataBind.code = code
        mDataBind.startButton.setOnClickListener {
            // 带?entranceType=dataVerification后缀的code，去掉后缀后交给实时上报
            if (code.contains("?entranceType=dataVerification")) {
                RealTimeReporter.realTimeReportCode =
                    code.substring(0, code.length - "?entranceType=dataVerification".length)
            } else {
                onCodeScanned(code)
            }
            // Navigation and finish run after either branch.
            TheRouter.build("/model/MainActivity").navigation()
            finish()
        }
    }

    fun onCodeScanned(code: String) {
        //todo 正常业务处理
    }

}
