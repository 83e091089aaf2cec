/*
 * Gates the QR scan page behind the camera permission. Once the activity is created, it either
 * routes straight to the scan route or shows a confirm dialog first, then relays the scan page's
 * result back to its own caller. Extras for unlock, tab refresh, course serial number and device
 * binding are copied onto the route. A confirm press routes to the scan page and a cancel press
 * just finishes. The dialog is kept as a field so onDestroy can dismiss it if it is still showing.
 */
package com.pelmebex.bridge.ui.transition

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.pelmebex.base.R
import com.pelmebex.base.dialog.CommonAskDialog
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppPermissionRequestDialogAct : Hilt_AppPermissionRequestDialogAct() {

    companion object {
        const val TAG = "--AppPermissionRequestDialogAct--"
    }

    private val permissionDialog = CommonAskDialog()

    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)

        // This runs in a lifecycle coroutine so that the dialog's fragment transaction happens
        // only once the activity has reached the created state.
        lifecycleScope.launchWhenCreated {
            showPermissionDialog()
        }
    }

    fun showPermissionDialog() {
        permissionDialog.setTitle(R.string.base_permission_tip)
        permissionDialog.setShowIcon(true)
        permissionDialog.setContentLayout(R.layout.base_dialog_text_tip)
        permissionDialog.setGetViewListener(PermissionTipListener())
        permissionDialog.setNegativeStringId(R.string.base_cancle)
        permissionDialog.setPositiveStringId(R.string.base_sure)
        permissionDialog.setOnBottomClickListener(object : CommonAskDialog.OnBottomClickListener {
            override fun onBottomClick(isPositiveBtnOrSingleBtnClick: Boolean) {
                if (isPositiveBtnOrSingleBtnClick) {
                    navigateToScanPage()
                } else {
                    finish()
                }
            }
        })
        // When the permission is already granted, no dialog appears and routing happens at once.
        // The click listener set above only matters when the dialog is shown.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            navigateToScanPage()
        } else {
            permissionDialog.show(supportFragmentManager, "loadImage")
        }
    }

    fun navigateToScanPage() {
        // Each boolean extra defaults to false when absent, and key_course_sn may be null and is
        // passed on as it is. Request code 404 is not compared in onActivityResult.
        TheRouter.build("/course/scan_qr_code")
            .withBoolean(
                "key_course_scan_unlock",
                intent.getBooleanExtra("key_course_scan_unlock", false)
            )
            .withBoolean(
                "key_course_refresh_tab",
                intent.getBooleanExtra("key_course_refresh_tab", false)
            )
            .withString(
                "key_course_sn",
                intent.getStringExtra("key_course_sn")
            )
            .withBoolean(
                "key_device_bind",
                intent.getBooleanExtra("key_device_bind", false)
            )
            .navigation(this, 404)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked. Codes other than OK and CANCELED leave this activity
        // open.
        when (resultCode) {
            Activity.RESULT_OK -> {
                //data可能为空，判空避免崩溃
                val scanResult = data?.getBooleanExtra("key_scan_execute_result", false)
                val scanData = data?.getStringExtra("key_scan")
                Intent().apply {
                    putExtra("key_scan_execute_result", scanResult)
                    putExtra("key_scan", scanData)
                    setResult(RESULT_OK, this)
                }
                finish()
            }

            Activity.RESULT_CANCELED -> {
                finish()
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (permissionDialog.dialog?.isShowing == true) {
            permissionDialog.dismiss()
        }
    }
}
