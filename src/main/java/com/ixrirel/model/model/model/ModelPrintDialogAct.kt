/*
 * Runs a short print flow for a model. It parses the launch intent into ModelDetailsVm, asks
 * CommonVm for the current device and branches on that device's status. A missing, offline,
 * printing, upgrading, error or initializing device gets a CommonAskDialog whose dismissal ends
 * the activity. A device with no loaded material gets a prompt that can upload the material and
 * continue. Otherwise a ModelPrintConfirmDialog is shown when the stored print time is zero or at
 * least seven whole days back, or the print is submitted directly, and a returned print serial
 * opens a Flutter work page before the activity closes.
 */
package com.ixrirel.model.model.model

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.ixrirel.model.libbase3d.common.CommonVm
import com.ixrirel.model.libbase3d.common.ModelPrintConfirmDialog
import com.ixrirel.model.model.details.ModelDetailsVm
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.DevicePrintInfoBean
import com.pelmebex.base.config.UserConfig as AppConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.platform.FlutterRoute
import dagger.hilt.android.AndroidEntryPoint
import router.NavigationRouter as AppRouter
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class ModelPrintDialogAct : Hilt_ModelPrintDialogAct() {
    companion object {
        const val TAG = "--ModelPrintDialogAct--"
    }

    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null
    /**
     * Created in loadData before checkPrinterStatus runs, and that order must hold because
     * showPrintDialog and onRequestSuccessCallback both read it.
     */
    private lateinit var printDialog: ModelPrintConfirmDialog

    private val commonVm by viewModels<CommonVm>()
    private val modelDetailsVm by viewModels<ModelDetailsVm>()
    /**
     * Set by showPrintDialog so that onRequestSuccessCallback knows how to close: by dismissing
     * the shown confirm dialog, or by finishing directly.
     */
    private var dialogShown = false
    /**
     * One lazily built dialog is reused for every status and material prompt, so
     * showDeviceStatusDialog sets its buttons, title and click handler again on each show.
     */
    private val commonDialog by lazy {
        CommonAskDialog().apply {
            setTitle(R.string.dlg_tip_title)
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.base_ok)
            // Dismissal of the status dialog closes this activity as well, except when the material recheck continues.
            setOnDismissListener {
                finish()
            }
        }
    }

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)
        // Runs the steps in order: parse the intent, create the confirm dialog, then query the
        // device, which drives the rest of the flow.
        lifecycleScope.launchWhenCreated {
            modelDetailsVm.parseIntent(intent)
            printDialog = ModelPrintConfirmDialog()
            checkPrinterStatus()
        }
    }

    // 数据正常的情况下，才调用显示
    private fun showPrintDialog() {
        if (isPrintConfirmNeeded()) {
            printDialog.onDismissListener = {
                finishDelayed(200L)
            }
            printDialog.mConfirmListener = { // 事件传递出来了，肯定是确认状态
                requestPrintInfo()
            }
            dialogShown = true
            printDialog.show(supportFragmentManager, "modelLoadDialog")
        } else {
            dialogShown = false
            requestPrintInfo()
        }
    }

    private fun checkPrinterStatus() {
        showLoading()
        // The first callback only hides loading and finishes; the second inspects the response.
        commonVm.queryCurDevice(true, {
            hideLoading()
            finish()
        }, { resp ->
            hideLoading()
            // 获取打印机信息,，没有就进入页面
            val status = resp?.devicePrintInfo?.deviceStatus
            // Through the safe calls, a null response or missing print info also ends here and
            // leads to the add-device prompt.
            if (status == null) {
                showDeviceStatusDialog(R.string.base3d_printer_add_device, true, false)
            } else {
                // Both sides are upper-cased, so the match ignores case: "offline" hits the
                // OFFLINE branch. Any other status, unknown ones included, goes on to the material
                // check.
                when (status.uppercase()) {
                    "OFFLINE".uppercase() -> {
                        showDeviceStatusDialog(R.string.base3d_status_offline_device, false, false)
                    }

                    "PRINTING".uppercase() -> {
                        showDeviceStatusDialog(R.string.base3d_status_printing_device, false, false)
                    }

                    "UPGRADING".uppercase() -> {
                        showDeviceStatusDialog(R.string.base3d_status_update_device, false, false)
                    }

                    "ERROR".uppercase() -> {
                        showDeviceStatusDialog(R.string.base3d_status_error_device_hint, false, false)
                    }

                    "INITIALIZING".uppercase() -> {
                        showDeviceStatusDialog(R.string.base3d_status_init_device_hint, false, false)
                    }

                    else -> {
                        checkLoadMaterial(resp?.devicePrintInfo)
                    }
                }
            }

        })
    }


    private fun isPrintConfirmNeeded(): Boolean {
        val lastTime = AppConfig.printLongTime
        if (lastTime == 0L) {
            return true
        }
        val curTime = Calendar.getInstance().timeInMillis
        // Integer division counts whole days: 6 days 23 hours gives 6, so no confirm is needed,
        // while exactly 7 days gives 7 and the confirm is shown.
        return (curTime - lastTime) / (24 * 60 * 60 * 1000) >= 7
    }


    private fun showDeviceStatusDialog(@StringRes stringId: Int, isAdd: Boolean, isMaterial: Boolean) {
        // The material case wins over isAdd. In the plain case the negative button is hidden and
        // only the acknowledgement button remains.
        commonDialog.apply {
            if (isMaterial) {
                setNegativeStringId(R.string.base3d_unload_material)
                setPositiveStringId(R.string.base3d_had_load_material)
                showNegative()
            } else if (isAdd) {
                setPositiveStringId(R.string.model_goto_add_device)
                showNegative()
            } else {
                setPositiveStringId(R.string.dlg_i_know)
                hideNegative()
            }
            setOnBottomClickListener { click ->
                onDialogBottomClick(this, isMaterial, isAdd, click)
            }
            setTitle(stringId)
        }.show(supportFragmentManager, "deviceStatusDialog")
    }

    private fun onDialogBottomClick(dialog: CommonAskDialog, isMaterial: Boolean, isAdd: Boolean, click: Boolean) {
        // Bottom clicks dismiss first; every path except the material recheck also finishes,
        // and navigation below still runs because finish only schedules the close.
        if (isMaterial && click) {
            // The empty listener stays on the reused dialog after this, so later dismissals of it
            // no longer finish the activity.
            dialog.setOnDismissListener { }
        }
        dialog.dismiss()
        if (!(isMaterial && click)) {
            finish()
        }
        if (isMaterial) {
            if (click) {
                requestPrintRecheck()
            }
        } else {
            // Navigation happens only on a positive click in the add-device prompt; cancel just
            // closes.
            if (click && isAdd) {
                //进入添加设备界面
                AppRouter.build("/device/add_act").navigation(this)
            }
        }
    }

    private fun checkLoadMaterial(bean: DevicePrintInfoBean?) {
        // Only an explicit false prompts for material; a null bean or null flag goes straight to
        // showPrintDialog.
        if (bean?.loadMaterialFlag == false) {  // 可打印但没有装载耗材，就提醒
            showDeviceStatusDialog(R.string.base3d_status_load_material_device, false, true)
        } else {
            showPrintDialog()
        }
    }

    private fun requestPrintInfo() {
        showLoading()
        // The callback receives the print serial, or null, and handles closing either way.
        modelDetailsVm.submit3DPrint(result = ::onRequestSuccessCallback)
    }

    private fun requestPrintRecheck() {
        showLoading()
        modelDetailsVm.uploadMaterial(::onLoadResult)
    }

    /**
     * The result value is not consulted: true, false or null all go on to showPrintDialog, which
     * either confirms or submits.
     */
    private fun onLoadResult(success: Boolean?) {
        hideLoading()
        showPrintDialog()
    }

    private fun onRequestSuccessCallback(sn: String?) {
        hideLoading()
        // A null serial skips the Flutter page, but the activity is still closed below.
        if (sn != null) {
            val map = mapOf(
                "deviceSn" to (AppConfig.printerDevice?.sn ?: ""),
                "printSn" to sn,
            )
            flutterApi?.goFlutterMain(this, FlutterRoute.deviceWorkInfo.path, GsonUtils.toJson(map))
        }

        // Both branches end the activity, because dismissing triggers the finishDelayed(200L)
        // listener set in showPrintDialog.
        if (dialogShown) {
            printDialog.dismiss()
        } else {
            finish()
        }
    }

}
