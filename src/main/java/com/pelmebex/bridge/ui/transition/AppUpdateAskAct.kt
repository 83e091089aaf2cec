/*
 * Shows a loading overlay, asks UpdateAppVm to check for an update for the app's channel, then
 * either shows an error tip or routes to the update screen with the result, and in both cases
 * closes itself after a short delay.
 */
package com.pelmebex.bridge.ui.transition

import android.os.Bundle
import androidx.activity.viewModels
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.base.BaseTransparentActivity
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.bridge.R
import com.pelmebex.bridge.ui.update.UpdateAppVm
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppUpdateAskAct : Hilt_AppUpdateAskAct() {

    private val updateAppVm by viewModels<UpdateAppVm>()
    override fun loadViewModels(): ArrayList<out BaseViewModel> = arrayListOf(updateAppVm)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        processMain {
            showLoading()
            setLoadingText(R.string.bd_update_loading)
            // The "key_tip" extra becomes the error message, and a null or empty extra falls back
            // to the bd_update_loading_error string.
            val tip = intent.getStringExtra("key_tip").run {
                if (isNullOrEmpty()) {
                    getString(R.string.bd_update_loading_error)
                } else {
                    this
                }
            }
            updateAppVm.checkUpdate(BaseApplication.getChannel()) {
                hideLoading()
                val res = updateAppVm.res
                // A null res once the check's callback runs is treated as a failed check.
                if (res == null) {
                    showError(msg = tip)
                    finishDelayed(200)
                    return@checkUpdate
                }
                // Passes the check result as a serializable extra and marks this entry as not
                // coming from main.
                TheRouter.build("/bd/AppUpdateTransAct")
                    .withBoolean("key_from_main_enter", false)
                    .withSerializable("key_serializable_bean", updateAppVm.res)
                    .navigation()
                finishDelayed(200)
            }
        }

        // Cancelling the loading also closes this screen, after the same delay.
        updateAppVm.loadingCancelListener = {
            finishDelayed(200)
        }

    }
}
