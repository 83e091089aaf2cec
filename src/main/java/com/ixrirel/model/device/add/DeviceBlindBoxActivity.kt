/*
 * Hosts the blind-box print page in Compose. ContentPage draws a title bar over
 * DeviceBlindBoxContent, and both work from the same view model. Printing continues in
 * onActivityResult: when the dialog returns OK, startPrint runs and calls back with the printer
 * serial and whether the device needs an update. If it does, a retry-after-update toast is shown;
 * otherwise the serial goes to sendDeviceInfoToFlutter.
 */
package com.ixrirel.model.device.add

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.util.getStringRes
import com.ixrirel.model.device.R
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.compose.widgets.TitleBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * `/device/blind_box`: picks one of the blind-box models (`model/blindBox`) and prints it on the
 * current printer (`printJob/print`), opened from the bind-success page.
 */
@AndroidEntryPoint
class DeviceBlindBoxActivity : Hilt_DeviceBlindBoxActivity() {

    /**
     * viewModels() scopes this to the activity, so the Compose content and the result handler
     * share one instance and its current selection.
     */
    private val viewBlindModel: DeviceBlindBoxViewModel by viewModels()

    @Composable
    override fun ContentPage() {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.bd_gray_f5))
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            TitleBar(
                title = stringResource(R.string.device_print_title),
                bgColor = Color.Transparent,
                onBackClick = { finish() }
            )
            DeviceBlindBoxContent(viewBlindModel)
        }
    }

    /**
     * Any other request code, or a result other than OK, falls through and prints nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The print dialog (request 4096) confirmed the print settings: print the selected model.
        if (requestCode == 4096 && resultCode == RESULT_OK) {
            viewBlindModel.startPrint { printSn, needUpdate ->
                if (needUpdate) {
                    ToastHelper.getHelper()
                        .showText(getStringRes(R.string.base_wait_device_update_retry))
                } else {
                    viewBlindModel.sendDeviceInfoToFlutter(printSn)
                }
            }
        }
    }
}
