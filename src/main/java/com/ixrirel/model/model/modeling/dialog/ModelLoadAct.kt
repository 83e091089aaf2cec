/*
 * Hosts ModelLoadDialog inside an activity. After router injection it creates the dialog and shows
 * it once the lifecycle is at least CREATED. The activity's finish is tied to the dialog's
 * dismissal.
 */
package com.ixrirel.model.model.modeling.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModelLoadAct : Hilt_ModelLoadAct() {

    private lateinit var loadDialog: ModelLoadDialog

    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)
        TheRouter.inject(this)
        loadDialog = ModelLoadDialog.newInstance()
        lifecycleScope.launchWhenCreated {
            loadDialog.apply {
                // Set before show, so even an early dismissal reaches the listener and calls
                // finishDelayed with a 200 ms delay.
                onDismissListener = { finishDelayed(200L) }
                show(supportFragmentManager, "modelLoadDialog")
            }
        }
    }

    companion object {
        const val TAG = "--ModelLoadAct--"
    }
}
