/*
 * A minimal update dialog that inflates bd_dialog_update_app_v3; its hide image only dismisses it.
 */
package com.pelmebex.bridge.ui.update

import android.view.View
import app.ui.UpdateAppV3Binding
import com.pelmebex.bridge.R
import com.pelmebex.bridge.dialog.CenterDialogImpl
import javax.inject.Inject

/**
 * The third style of the app-update dialog (layout bd_dialog_update_app_v3); its hide button
 * closes it.
 */
class UpdateAppV3Dialog @Inject constructor() : CenterDialogImpl<UpdateAppV3Binding>() {

    override fun setLayoutId(): Int = R.layout.bd_dialog_update_app_v3

    override fun initView(view: View?) {
        // No other view gets a listener, so the dialog has no update action of its own.
        mDataBind.hideImage.setOnClickListener { dismiss() }
    }
}
