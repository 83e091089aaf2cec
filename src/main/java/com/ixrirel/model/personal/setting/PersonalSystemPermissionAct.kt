/*
 * Builds a screen that shows whether storage, camera, location and Bluetooth permissions are
 * granted, plus a switch for personalized recommendation. loadData wires the items once: each
 * permission item sends the user to this app's system details page, and the switch saves its state
 * to SPUtils. onResume then reads every grant again and writes granted or denied text on each
 * item, so changes made in system settings show up on return.
 */
package com.ixrirel.model.personal.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.personal.databinding.SystemPermissionBinding as PersonalActSystemPermissionBinding
import com.blankj.utilcode.util.SPUtils
import com.ixrirel.model.personal.R
import com.ixrirel.model.personal.widgets.PersonalMenuItemView
import com.pelmebex.bridge.extension.setThrottledClick as clickNoRepeat
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.PermissionChecker

/**
 * 【个人】-【设置】-【系统设置】相关窗口，
 * 用户 系统权限管理
 */
@AndroidEntryPoint
class PersonalSystemPermissionAct : Hilt_PersonalSystemPermissionAct<PersonalActSystemPermissionBinding>() {

    override fun setLayoutId(): Int = R.layout.personal_act_system_permission
    override fun setTopView(): View? = null

    override fun loadData(bundle: Bundle?) {
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Re-read the grants each time, as the user may have changed them in system settings.
        refreshPermissionStates()
    }

    /**
     * 存储权限，按系统版本区分
     */
    private val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On Android 13 and above, storage access is checked through the images permission, and
        // the choice is made once when the activity is created.
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    private fun initView() {

        // Defaults to true when the key has never been stored.
        var personalizedRecommendation = SPUtils.getInstance().getBoolean("key_personalized_recommendation", true)

        // None of the permission items asks for a permission in the app; each one only opens the
        // system details page.
        getMDataBind().itemStoragePermission.clickNoRepeat { openAppSettings() }
        getMDataBind().itemCameraPermission.clickNoRepeat { openAppSettings() }
        getMDataBind().itemLocationPermission.clickNoRepeat { openAppSettings() }
        getMDataBind().itemBluetoothPermission.clickNoRepeat { openAppSettings() }
        getMDataBind().itemPersonalizedRecommendation.setRightSwitch(personalizedRecommendation)
        getMDataBind().itemPersonalizedRecommendation.setArrowVisible(false) // 不显示箭头
        // Each toggle writes at once to the same key that sets the switch's starting state.
        getMDataBind().itemPersonalizedRecommendation.setOnCheckedChangeListener { vc, isChecked ->
            personalizedRecommendation = isChecked
            SPUtils.getInstance().put("key_personalized_recommendation", isChecked)
        }

    }

    private fun isPermissionGranted(permission: String): Boolean {
        // Only a result of 0 counts as granted, and every other result from PermissionChecker is
        // treated as denied.
        return PermissionChecker.checkSelfPermission(this, permission) == 0
    }

    /**
     * Picks the granted or denied string for the item's right-hand text.
     */
    private fun updatePermissionText(item: PersonalMenuItemView, granted: Boolean) {
        if (granted) {
            item.setRightText(getString(R.string.personal_permission_granted))
        } else {
            item.setRightText(getString(R.string.personal_permission_denied))
        }
    }

    private fun openAppSettings() {
        // This settings action with a package: URI built from this app's package name opens its
        // app info page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun refreshPermissionStates() {
        val storageGranted = isPermissionGranted(storagePermission)
        val cameraGranted = isPermissionGranted(Manifest.permission.CAMERA)
        val locationGranted = isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        // BLUETOOTH_SCAN is a runtime permission only from Android 12, so older versions always
        // show Bluetooth as granted.
        val bluetoothGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN)
        } else {
            true
        }

        updatePermissionText(getMDataBind().itemStoragePermission, storageGranted)
        updatePermissionText(getMDataBind().itemCameraPermission, cameraGranted)
        updatePermissionText(getMDataBind().itemLocationPermission, locationGranted)
        updatePermissionText(getMDataBind().itemBluetoothPermission, bluetoothGranted)
    }
}
