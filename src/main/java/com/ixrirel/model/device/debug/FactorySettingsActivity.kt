/*
 * Hosts the factory-mode entry screen, whose two buttons start the same camera-gated QR scan and
 * differ only in request code. Each scan launches ScanCodeAct for a result, and onActivityResult
 * reads the text under "key_scan" and passes it through decodeScanResult. It then forwards the
 * decoded text as "decodeExtra" to the warehouse route or the factory test route. The request
 * codes in the companion object are the only link between the button pressed and the page opened.
 */
package com.ixrirel.model.device.debug

import android.content.Intent
import androidx.compose.runtime.Composable
import app.util.decodeBase64Text
import com.pelmebex.base.config.PermissionHelper
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import log.Logger

//产测入口页
@AndroidEntryPoint
class FactorySettingsActivity : Hilt_FactorySettingsActivity() {
    @Composable
    override fun ContentPage() {
        FactorySelectionScreen(
            onTitleAction = { closePage(this@FactorySettingsActivity) },
            onWarehouseClick = { scanWarehouseCode(this@FactorySettingsActivity) },
            onFactoryTestClick = { scanFactoryTestCode(this@FactorySettingsActivity) },
        )
    }

    private fun scanForWarehouse() {
        // With camera permission already held the scanner opens at once; otherwise a rationale
        // prompt is shown, and the scanner opens only if the callback reports a grant, so a denial
        // leaves the page unchanged.
        if (PermissionHelper.hasAllPermissions(this@FactorySettingsActivity, *PermissionHelper.CAMERA_PERMISSIONS)) {
            startActivityForResult(Intent(this@FactorySettingsActivity, ScanCodeAct::class.java), REQUEST_SCAN_WAREHOUSE)
        } else {
            PermissionHelper.requestPermissions(
                PermissionHelper.CAMERA_PERMISSIONS, "请求使用相机权限，以便于您能够拍照"
            ) { isGranted ->
                if (isGranted) {
                    startActivityForResult(Intent(this@FactorySettingsActivity, ScanCodeAct::class.java), REQUEST_SCAN_WAREHOUSE)
                }
            }
        }
    }

    /**
     * This is the same flow as scanForWarehouse; only the request code differs, and that code
     * decides which route onActivityResult opens.
     */
    private fun scanForFactoryTest() {
        if (PermissionHelper.hasAllPermissions(this@FactorySettingsActivity, *PermissionHelper.CAMERA_PERMISSIONS)) {
            startActivityForResult(Intent(this@FactorySettingsActivity, ScanCodeAct::class.java), REQUEST_SCAN_FACTORY_TEST)
        } else {
            PermissionHelper.requestPermissions(
                PermissionHelper.CAMERA_PERMISSIONS, "请求使用相机权限，以便于您能够拍照"
            ) { isGranted ->
                if (isGranted) {
                    startActivityForResult(Intent(this@FactorySettingsActivity, ScanCodeAct::class.java), REQUEST_SCAN_FACTORY_TEST)
                }
            }
        }
    }

    /**
     * Drops the first four characters, Base64-decodes the rest as UTF-8 and returns the text.
     * Every failure yields "": empty input returns early, input shorter than four characters makes
     * substring throw, and a null decode makes the !! throw, and the catch handles both throws.
     */
    fun decodeScanResult(encodedString: String): String {
        return try {
            if (encodedString.isEmpty()) return ""
            val trimmed = encodedString.substring(4)
            val decoded = trimmed.decodeBase64Text(Charsets.UTF_8)
            Logger.e("$TAG decode result: $decoded")
            decoded!!
        } catch (e: Throwable) {
            ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans are ignored; a missing intent or extra becomes "", which
        // decodeScanResult returns unchanged as "".
        if (resultCode == RESULT_OK) {
            val scanResult = data?.getStringExtra("key_scan") ?: ""
            Logger.e("$TAG scan result: $scanResult")
            // Navigation still happens when decoding produced "", so the target page can receive
            // an empty decodeExtra.
            if (requestCode == REQUEST_SCAN_WAREHOUSE) {
                val decoded = decodeScanResult(scanResult)
                TheRouter.build("/device/device_warehouse")
                    .withString("decodeExtra", decoded).navigation()
            }
            if (requestCode == REQUEST_SCAN_FACTORY_TEST) {
                val decoded = decodeScanResult(scanResult)
                TheRouter.build("/device/factory_test")
                    .withString("decodeExtra", decoded).navigation()
            }
        }
    }

    //关闭页面
    private fun closePage(activity: FactorySettingsActivity) {
        activity.finish()
    }

    //扫描入库码
    private fun scanWarehouseCode(activity: FactorySettingsActivity) {
        activity.scanForWarehouse()
    }

    //扫描产测码
    private fun scanFactoryTestCode(activity: FactorySettingsActivity) {
        activity.scanForFactoryTest()
    }

    /**
     * The two request codes must stay distinct, because onActivityResult uses them alone to choose
     * the route.
     */
    companion object {
        const val TAG = "--FactorySettingsActivity--"
        const val REQUEST_SCAN_WAREHOUSE = 1
        const val REQUEST_SCAN_FACTORY_TEST = 2
    }
}
