/*
 * Lets the user start a camera scan or open a factory test, and routes decoded scan content
 * onward. requestScanPermission checks or requests camera permission, then starts ScanCodeAct for
 * a result. onActivityResult reads "key_scan", decodes it with decodeContent and sends it to a
 * TheRouter path chosen by the request code. The factory-test button instead forwards the extra
 * received in loadData.
 */
package com.ixrirel.model.device.debug

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.pelmebex.base.config.PermissionHelper
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.util.decodeBase64Text
import log.Logger

/**
 * 出厂设置选择：
 *
 */
@AndroidEntryPoint
class FactoryReSettingsActivity: Hilt_FactoryReSettingsActivity() {

    companion object {

        const val TAG = "--FactorySettingsActivity--"

        /**
         * Request codes given to startActivityForResult and matched in onActivityResult to pick
         * the route.
         */
        const val REQUEST_SCAN_WAREHOUSE = 0x01
        const val REQUEST_SCAN_FACTORY_TEST = 0x02

        private fun closeActivity(activity: FactoryReSettingsActivity) {
            activity.finish()
        }

        private fun onScanClick(activity: FactoryReSettingsActivity) {
            activity.requestScanPermission()
        }

        private fun onFactoryTestClick(activity: FactoryReSettingsActivity) {
            activity.navigateToFactoryTest()
        }

        /**
         * 相机权限申请
         */
        private fun onCameraPermissionResult(activity: FactoryReSettingsActivity, isGranted: Boolean) {
            // A denied permission does nothing: no scan starts and no message is shown here.
            if (!isGranted) return
            activity.startActivityForResult(
                Intent(activity, ScanCodeAct::class.java),
                REQUEST_SCAN_WAREHOUSE
            )
        }
    }

    @Composable
    override fun ContentPage() {
        FactoryReSelectionScreen(
            onBackClick = { closeActivity(this) },
            onScanNextClick = {onScanClick(this)},
            onFactoryTestClick = {onFactoryTestClick(this)}
        )
    }

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)
        // Holds the JSON string DeviceWarehouseActivity sends after a successful submit; null when
        // the intent has none.
        extra= intent.getStringExtra("extra")
    }
    var extra:String?=null
    // 在Activity中处理扫码结果
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled scans are ignored. A missing "key_scan" becomes "", which decodeContent also
        // returns as "".
        if (resultCode == android.app.Activity.RESULT_OK) {
            val scanResult = data?.getStringExtra("key_scan") ?: ""
            Logger.e("$TAG scan result: $scanResult")
            if (requestCode == REQUEST_SCAN_WAREHOUSE) {
                //解析scanResult获取到SN码 MAC码
                val decodedString = decodeContent(scanResult)
                TheRouter.build("/device/device_warehouse")
                    .withString("decodeExtra", decodedString)
                    .navigation()
            }

            if(requestCode == REQUEST_SCAN_FACTORY_TEST){
                //解析scanResult获取到SN码 MAC码
                val decodedString = decodeContent(scanResult)
                TheRouter.build("/device/factory_test").withString("decodeExtra", decodedString).navigation()
            }
        }
    }
    /**
     * 申请相机权限
     */
    fun requestScanPermission() {
        val scanPermission = PermissionHelper.CAMERA_PERMISSIONS
        // If permission is already held the scan opens at once. Otherwise onCameraPermissionResult
        // starts the same scan once permission is granted.
        if (PermissionHelper.hasAllPermissions(this, *scanPermission)) {
            startActivityForResult(
                Intent(this, ScanCodeAct::class.java),
                REQUEST_SCAN_WAREHOUSE
            )
        } else {
            PermissionHelper.requestPermissions(
                scanPermission,
                "请求使用相机权限，以便于您能够拍照"
            ) { isGranted -> onCameraPermissionResult(this, isGranted) }
        }
    }

    fun decodeContent(encodedString: String): String {
        return kotlin.runCatching {
            // This return leaves decodeContent itself, because runCatching is inline.
            if (encodedString.isEmpty()) return ""
            // Drops the first four characters before decoding. Input shorter than four, such as
            // "abc", throws here and yields "".
            val content = encodedString.substring(4)
            val decodedText = content.decodeBase64Text(Charsets.UTF_8)
            Logger.e("$TAG decode result: $decodedText")
            // A null decode result throws on !! and getOrDefault turns it into "".
            decodedText!!
        }.getOrDefault("")
    }

    fun navigateToFactoryTest() {
        // If extra is null, the route receives a null "decodeExtra".
        TheRouter.build("/device/factory_test").withString("decodeExtra", extra).navigation()
    }
}
