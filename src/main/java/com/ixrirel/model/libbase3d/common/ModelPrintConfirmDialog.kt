/*
 * Shows a centred confirmation dialog with two numbered steps, whose images depend on deviceType,
 * and passes the confirm tap to a caller-supplied callback. A confirm tap first records the
 * current time in UserConfig.printLongTime if the checkbox is ticked. It then reports a click
 * event and invokes mConfirmListener. Dismissal runs onDismissListener before the base class
 * handles it.
 */
package com.ixrirel.model.libbase3d.common

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import coil.load
import com.blankj.utilcode.util.SpanUtils
import com.ixrirel.model.libbase3d.R
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.extension.setThrottledClick as setDebouncedClick
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import dagger.hilt.android.AndroidEntryPoint
import app.device.DisplayUtils
import layoutbinding.DialogPrintSettingBinding
import app.util.getColorRes
import app.util.getDimensionPixel
import app.util.getStringRes

/**
 * 模型打印确认弹窗
 */
@AndroidEntryPoint
class ModelPrintConfirmDialog :
    Hilt_ModelPrintConfirmDialog<DialogPrintSettingBinding>() {

    var mConfirmListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    /**
     * Read only when initView runs, so set it before the view is initialised; null or empty
     * selects the same images as an Ep3 device.
     */
    var deviceType: String? = null

    override fun initView(view: View?) {
        mDataBind?.run {
            SpanUtils.with(tvStep1)
                .append("1.")
                .setForegroundColor(getColorRes(R.color.base_blue_157))
                .append(getStringRes(R.string.base3d_print_confirm_step_1))
                .create()
            SpanUtils.with(tvStep2)
                .append("2.")
                .setForegroundColor(getColorRes(R.color.base_blue_157))
                .append(getStringRes(R.string.base3d_print_confirm_step_2))
                .create()
            if (UserConfig.isEp3Device(deviceType) || deviceType.isNullOrEmpty()) {
                ivStep1.load(R.mipmap.base_3d_confirm_clear_new)
                ivStep2.load(R.mipmap.base_3d_confirm_install_new)
            } else {
                ivStep1.load(R.mipmap.base_3d_confirm_clear_sz)
                ivStep2.load(R.mipmap.base_3d_confirm_install_new_sz)
            }

            // The timestamp is stored before the report and the callback, so a listener that reads
            // UserConfig.printLongTime sees the new value; an unticked box leaves the stored time
            // unchanged.
            tvPrintConfirm.setDebouncedClick {
                //勾选不提醒时记录当前时间
                if (cbReminders7Days.isChecked) UserConfig.printLongTime =
                    System.currentTimeMillis()
                reportClickEvent(RTEvtTypeFirstPage.CPrintpopupwindow, RTEvtAecName.ConfirmPrint)
                mConfirmListener?.invoke()
            }

            // Programmatic setChecked calls also fire this listener, which is why isPressed is
            // checked; the report is sent whether the box becomes checked or unchecked.
            cbReminders7Days.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // 仅在用户手动点击时上报
                    reportClickEvent(
                        RTEvtTypeFirstPage.CPrintpopupwindow,
                        RTEvtAecName.CancelReminder
                    )
                }
            }
        }
    }

    /**
     * The dismiss callback runs before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun setLayoutId(): Int = R.layout.base3d_model_dialog_print_setting

    /**
     * The transparent drawable replaces the window's default background. Width example: on a 1080
     * px screen where dp_30 resolves to 90 px, the dialog is 1080 - 2 × 90 = 900 px wide.
     */
    override fun setParams() {
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = DisplayUtils.getScreenWidth(context) -
                    getDimensionPixel(R.dimen.dp_30) * 2
            it.attributes = params
        }
    }

}
