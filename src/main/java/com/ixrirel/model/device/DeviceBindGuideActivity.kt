/*
 * Hosts the device-binding guide screen. Its Compose content is handed to DeviceNavHost with the
 * blind-box and connect view models, while the activity handles launch results, back presses and
 * video cleanup. On load it reads a login flag from the intent, requests install parameters while
 * a stored preference reads false, and refreshes user details when opened from login. Result code
 * 4096 starts printing and then either shows an update dialog or forwards the device info. Result
 * code 4097 parses scanned JSON and binds the device. One lazily built dialog is reused by every
 * showMaterialDialog call.
 */
package com.ixrirel.model.device

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.GsonUtils
import com.ixrirel.model.device.add.DeviceBlindBoxViewModel
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.ixrirel.model.libbase3d.common.CommonVm
import com.pelmebex.base.bean.DeviceFlashForgeData
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.base.init.ShareApi
import com.pelmebex.beauty.Toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import device.add.navigation.DeviceNavHost
import prefs.SpHelper
import app.util.getStringRes
import app.util.isNotNullOrEmpty

@AndroidEntryPoint
class DeviceBindGuideActivity : Hilt_DeviceBindGuideActivity() {

    private val viewBlindModel: DeviceBlindBoxViewModel by viewModels()
    private val viewConnectModel: DeviceConnectVm by viewModels()
    private val commonVm: CommonVm by viewModels()

    /**
     * Set from the key_from_login intent extra in loadData, and false when the extra is absent.
     */
    private var fromLogin = false

    @Inject
    lateinit var umengShareLinkTool: ShareApi

    @Composable
    override fun ContentPage() {
        DeviceNavHost(viewBlindModel, viewConnectModel)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)
        fromLogin = intent.getBooleanExtra("key_from_login", false)
        //安装后第一次启动分享相关
        val installParamsSet = SpHelper.getBoolean("key_preference_get_install_params")
        // This activity only reads the flag and never writes it, so the request repeats on every
        // load until something else stores true.
        if (!installParamsSet) {
            umengShareLinkTool.requestInstallParams(this@DeviceBindGuideActivity)
        }
        if (fromLogin) {
            commonVm.queryUsersDetail { }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4096 && resultCode == RESULT_OK) {
            // The callback gets the device info and a needUpdate flag. When an update is needed,
            // the info is not forwarded to Flutter and only the dialog appears.
            viewBlindModel.startPrint { deviceInfo, needUpdate ->
                //处理固件升级弹窗
                if (needUpdate) {
                    showMaterialDialog(
                        title = getStringRes(R.string.base_wait_device_update),
                        tipText = getStringRes(R.string.base_wait_device_update_retry),
                        positiveText = getStringRes(R.string.base_text_i_know),
                        negativeText = "",
                        showClose = true
                    )
                } else {
                    viewBlindModel.sendDeviceInfoToFlutter(deviceInfo)
                }
            }
        }
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            val deviceInfo = data?.getStringExtra("key_scan")
            // A null parse result, from a missing key_scan extra for example, hits the !! and
            // throws. A parse exception does the same. Both land in onFailure and show the QR-code
            // error toast, so only a non-null DeviceFlashForgeData reaches bindFlashForgeDevice.
            kotlin.runCatching {
                GsonUtils.fromJson(
                    deviceInfo, DeviceFlashForgeData::class.java
                )!!
            }.onSuccess {
                viewConnectModel.bindFlashForgeDevice(it) {}
            }.onFailure {
                Toast.ToastHelper.getHelper()
                    .showText(getStringRes(R.string.device_qrcode_error))
            }
        }
    }


    override fun onBackPressed() {
        // If Jzvd.backPress() reports it consumed the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }

        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Jzvd.releaseAllVideos() runs on both pause and destroy so playback does not outlive the visible screen.
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }


    /**
     * Built on first use and shared by all calls, so each showMaterialDialog call overwrites the
     * listeners and button texts left by the one before.
     */
    private val materialDialog by lazy { generateMaterialDialog() }

    /**
     * 生成Material Dialog
     */
    private fun generateMaterialDialog(): CommonAskDialog {
        return CommonAskDialog().apply {
            setContentLayout(R.layout.base_dialog_text_tip)
        }
    }

    fun showMaterialDialog(
        title: String,
        tipText: String,
        positiveText: String,
        negativeText: String? = null,
        showClose: Boolean = false,
        extraOption: Boolean = false,
    ) {
        // Title and tip text are applied only when isNotNullOrEmpty passes. Otherwise the shared
        // dialog keeps whatever an earlier call set.
        if (title.isNotNullOrEmpty()) materialDialog.setTitleStr(title)
        materialDialog.showCloseIcon(showClose)
        // The listener receives the dialog's content view, and bindDialogText looks up the tip
        // TextView in it.
        if (tipText.isNotNullOrEmpty()) materialDialog.setGetViewListener { view ->
            bindDialogText(tipText, view)
        }
        // A click on either bottom button dismisses the dialog.
        materialDialog.setOnBottomClickListener { findBtn ->
            dismissMaterialDialog(findBtn)
        }
        materialDialog.setPositiveStr(positiveText)
        if (negativeText.isNotNullOrEmpty()) {
            materialDialog.setNegativeStr(negativeText)
        } //不需要显示否定按钮
        else materialDialog.hideNegative()

        materialDialog.show(supportFragmentManager, "materialDialog")

    }

    private fun dismissMaterialDialog(buttonTag: Boolean) {
        materialDialog.dismiss()
    }

    private fun bindDialogText(
        tipText: String,
        view: View,
    ) {
        // The !! throws if the inflated view has no base_tipdialog_content.
        val tipView: TextView = view.findViewById(R.id.base_tipdialog_content)!!
        tipView.setTextColor(Color.parseColor("#F0412E"))
        tipView.text = tipText
    }
}
