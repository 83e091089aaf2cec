/*
 * Builds and shows an AlertDialog straight from onCreate, taking the printer's address from the
 * key_device_mac extra. Every way out ends the activity: confirming routes onward and then
 * finishes, while the cancel button and a back-press or outside cancel only finish.
 */
package com.ixrirel.model.device.add

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.ixrirel.model.device.R
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Transparent dialog screen that offers to set up the Wi-Fi of a bound printer again. Confirming
 * opens the add flow (`/device/add_act`) with the printer's Bluetooth address and the reset-Wi-Fi
 * flag, which connects to that printer directly and only writes the new network.
 */
@AndroidEntryPoint
class DeviceResetDialogAct : Hilt_DeviceResetDialogAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which is passed to the route unchanged.
        val mac = intent.getStringExtra("key_device_mac")
        AlertDialog.Builder(this)
            .setTitle(R.string.device_connect_wifi_title)
            .setMessage(R.string.device_connect_wifi_tip)
            .setPositiveButton(R.string.device_connect_wifi_confirm) { _, _ ->
                TheRouter.build("/device/add_act")
                    .withString("key_device_mac", mac)
                    .withBoolean("key_device_reset_wifi", true)
                    .navigation(this)
                // Finishing after navigating removes this screen, so backing out of the add flow
                // does not return to the dialog.
                finish()
            }
            .setNegativeButton(R.string.device_material_dialog_cancel) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }
}
