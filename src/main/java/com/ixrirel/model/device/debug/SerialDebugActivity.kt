/*
 * Hosts the serial debug screen: ContentPage draws SerialDebugScreen with the view model and
 * finishes the activity on request, while loadData hands the intent's mac extra to that view
 * model.
 */
package com.ixrirel.model.device.debug

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SerialDebugActivity : Hilt_SerialDebugActivity() {

    private val mSerialDebugVm by viewModels<SerialDebugVm>()

    @Composable
    override fun ContentPage() {
        SerialDebugScreen(
            mSerialDebugVm,
            onFinish = {
                finish()
            }
        )
    }

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)

        // A missing extra becomes an empty string rather than null.
        val mac = intent.getStringExtra("mac") ?:""
        mSerialDebugVm.mac = mac
    }

}
