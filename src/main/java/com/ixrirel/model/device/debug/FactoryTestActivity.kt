/*
 * Shows the factory test screen for the device whose JSON description arrives as "decodeExtra". It
 * keeps the parsed DeviceInfo on FactoryTestVm, where the screen and the serial-debug navigation
 * both read it.
 */
package com.ixrirel.model.device.debug

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.GsonUtils
import com.pelmebex.base.bean.DeviceInfo
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

//产测
@AndroidEntryPoint
class FactoryTestActivity : Hilt_FactoryTestActivity() {
    private val mFactoryTestVm by viewModels<FactoryTestVm>()

    @Composable
    override fun ContentPage() {
        FactoryTestScreen(
            vm = mFactoryTestVm,
            onConnectClick = { closePage() },
            onSuccessClick = { openSerialDebug() },
        )
    }

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)
        //接收设备信息
        val decodeStr = intent.getStringExtra("decodeExtra")
        // Any parse failure, including a missing extra, leaves deviceInfo null instead of
        // throwing.
        mFactoryTestVm.deviceInfo = runCatching { GsonUtils.fromJson(decodeStr, DeviceInfo::class.java) }.getOrNull()
        //格式化一下mac
        mFactoryTestVm.deviceInfo?.apply {
            mac = formatMac(mFactoryTestVm.deviceInfo?.mac ?: "")
        }
    }

    private fun closePage() {
        finish()
    }

    private fun openSerialDebug() {
        // When deviceInfo is null the "mac" extra is passed as null.
        TheRouter.build("/device/serial_debug")
            .withString("mac", mFactoryTestVm.deviceInfo?.mac)
            .navigation()
    }
}
