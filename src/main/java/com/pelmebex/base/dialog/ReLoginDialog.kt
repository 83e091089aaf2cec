/*
 * Shows a dialog with one button whose text and action depend on the dns flag: a host-error
 * message, or a login-expired message whose button opens the login screen. The dialog cannot be
 * closed by touching outside it. The constructor inflates the layout, sizes the window, then wires
 * the views.
 */
package com.pelmebex.base.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.pelmebex.base.R
import com.therouter.TheRouter
import app.device.DisplayUtils

class ReLoginDialog(val context: Activity, val dns: Boolean) :
    Dialog(context) {
    /**
     * Runs on every button tap, after the dialog's own handling. In the dns mode it is the only
     * action, because the dialog does not dismiss itself then.
     */
    var onBtnClickListener: (() -> Unit)? = null
    private fun initView(mView: View) {
        val content: TextView = mView.findViewById(R.id.base_relogin_dialog_content)
        val tvBtnKnow: AppCompatTextView = mView.findViewById(R.id.base_relogin_dialog_know)
        if (dns) {
            content.text = context.getString(R.string.base_host_error)
            tvBtnKnow.setText(R.string.base_talk_service)
        } else {
            content.text = context.getString(R.string.base_token_out)
            tvBtnKnow.setText(R.string.base_token_out_go)
        }
        tvBtnKnow.setOnClickListener {
            // Only the login-expired mode dismisses the dialog and routes to the login screen with
            // need_login set to true.
            if (!dns) {
                dismiss()
                TheRouter.build("/login/LoginPreActivity")
                    .withBoolean("need_login", true)
                        .navigation(context, 1610612735)
            }
            onBtnClickListener?.invoke()
        }
    }

    private fun initWindow() {
        val window = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        // Width is 80 percent of the screen, e.g. a 1080 px wide screen gives 864 px. The height
        // is left as it was.
        params?.width = (DisplayUtils.getScreenWidth(context) * 0.8).toInt()
        params?.gravity = Gravity.CENTER
        window?.attributes = params
    }

    init {
        val view = View.inflate(context, R.layout.base_dialog_relogin, null)
        setContentView(view) // 加载视图到窗体
        setCanceledOnTouchOutside(false)
        initWindow()
        initView(view)
    }
}
