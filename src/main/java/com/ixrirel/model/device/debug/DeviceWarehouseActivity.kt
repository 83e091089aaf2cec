package com.ixrirel.model.device.debug

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.GsonUtils
import com.pelmebex.base.bean.DeviceInfo
import dagger.hilt.android.AndroidEntryPoint

/**
 * 设备入库：
 *
 */
@AndroidEntryPoint
class DeviceWarehouseActivity: ComposeBaseActivity() {

    private val mDeviceWarehouseVm: DeviceWarehouseVm by viewModels()

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)
        // Holds the decoded scan payload routed here under "decodeExtra"; it is kept raw so it can
        // be forwarded unchanged to the next screen.
        val extra= intent.getStringExtra("decodeExtra")
        mDeviceWarehouseVm.extra = extra
        // Parses the same JSON into DeviceInfo; a missing extra leaves deviceInfo without usable
        // data.
        mDeviceWarehouseVm.deviceInfo = GsonUtils.fromJson(extra,DeviceInfo::class.java)
    }

    @Composable
    override fun ContentPage() {
        DeviceWarehouseScreen(
            vm = mDeviceWarehouseVm,
            onBack = { closeActivity(this) },
            onNext = { openFactoryReSettings(this) }
        )
    }

    companion object {
        private fun closeActivity(activity: DeviceWarehouseActivity) {
            activity.finish()
        }
        private fun openFactoryReSettings(activity: DeviceWarehouseActivity) {
            // This screen finishes before the next one starts, so going back from
            // FactoryReSettingsActivity does not return here.
            activity.finish()
            val intent = Intent(activity.mActivity, FactoryReSettingsActivity::class.java)
            // Passed on as "extra", the key FactoryReSettingsActivity reads in loadData.
            intent.putExtra("extra",activity.mDeviceWarehouseVm.extra)
            activity.startActivity(intent)
        }
    }
}
