/*
 * Hosts the device login Compose screen backed by a Hilt-provided DeviceLoginVm. Back closes the
 * activity. A successful login closes it and opens FactorySettingsActivity in its place.
 */
package com.ixrirel.model.device.debug

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceLoginActivity : Hilt_DeviceLoginActivity() {
    private val mDeviceLoginVm by viewModels<DeviceLoginVm>()

    @Composable
    override fun ContentPage() {
        DeviceLoginScreen(
            vm = mDeviceLoginVm,
            onBack = {
                finish()
            },
            onLoginSuccess = {
                finish()
                startActivity(
                    Intent(mActivity, FactorySettingsActivity::class.java)
                )
            }
        )
    }
}
