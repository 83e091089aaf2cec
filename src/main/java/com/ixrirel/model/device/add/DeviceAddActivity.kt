/*
 * Runs the device-add flow in a Compose nav host whose first screen depends on whether the launch
 * intent carried a Bluetooth MAC. loadData normalizes that MAC and, after the permission check,
 * has the shared DeviceConnectVm connect to it. A returned scan result is parsed and bound through
 * the same view model, and a successful bind broadcasts a device-change event and opens the
 * bind-success screen.
 */
package com.ixrirel.model.device.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import bus.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.ixrirel.model.device.guide.connect.BluetoothConnectState
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.DeviceFlashForgeData
import com.pelmebex.beauty.Toast.ToastHelper as ToastUtils
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import device.add.navigation.DeviceAddNavHost
import app.util.getStringRes
import app.util.isNotNullOrEmpty

/**
 * @desc 设备添加页面
 */
@AndroidEntryPoint
class DeviceAddActivity : Hilt_DeviceAddActivity() {

    private val devConnectVm: DeviceConnectVm by viewModels()

    var mDeviceMac: String? = null

    @Composable
    override fun ContentPage() {
        // With a MAC the flow skips device choice and opens the Bluetooth screen; mDeviceMac is
        // read when the content composes.
        val startRoute = if (mDeviceMac.isNotNullOrEmpty()) {
            "print_bluetooth_operate"
        } else {
            "device_choose_bind"
        }
        DeviceAddNavHost(startDestination = startRoute, devConnectVm = devConnectVm)
    }

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)
        mDeviceMac = intent.getStringExtra("key_device_mac")
        val resetPairNet = intent.getBooleanExtra("key_device_reset_wifi", false)
        if (mDeviceMac.isNotNullOrEmpty()) {
            //处理一下蓝牙地址(replace(":", ""))
            if (!mDeviceMac!!.contains(":")) {
                mDeviceMac = mDeviceMac?.replace(":", "")?.chunked(2)
                    ?.joinToString(":") //适配一下截取到的蓝牙地址是没有":"的情况
            }
            devConnectVm.resetPariNet = resetPairNet
            // The SEARCHING state is set and the connection started only inside the callback given
            // to the permission check.
            devConnectVm.checkBluetoothPermission {
                devConnectVm.bluetoothState.value = BluetoothConnectState.SEARCHING
                //连接指定的蓝牙
                devConnectVm.connectByAddress(mDeviceMac!!)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK) {
            val scanRes = data?.getStringExtra("key_scan")
            // !! turns a null parse result into an exception, so empty or malformed scan data
            // shows the QR-code error toast instead of binding.
            runCatching { GsonUtils.fromJson(scanRes, DeviceFlashForgeData::class.java)!! }.onSuccess {
                devConnectVm.bindFlashForgeDevice(it) {
                    EventBus.getDefault().with("device_info_change_event", CommonEvent::class.java)
                        .post(CommonEvent())
                    // Closes whichever activity is on top, then routes from this activity to the
                    // success page.
                    ActivityUtils.getTopActivity().finish()
                    TheRouter.build("/device/bind_success").navigation(this)
                }
            }.onFailure {
                ToastUtils.getHelper()
                    .showText(getStringRes(com.ixrirel.model.device.R.string.device_qrcode_error))
            }
        }
    }
}
