/*
 * Groups Android permission names into arrays by feature and offers two ways to use them:
 * synchronous grant checks through ContextCompat.checkSelfPermission, and prompt-driven requests
 * through the shared object returned by PermissionRequestBuilder.get(). Every request method runs
 * the same chain of newRequest, hintText, showHint(true), permissions and request. Its listener
 * calls dismiss on that shared object before handing true or false to the optional callback. Only
 * requestPermissionWithContext runs a check first and skips the prompt when it passes; the other
 * two always start a request.
 */
package com.pelmebex.base.config

import android.content.Context
import android.content.pm.PackageManager
import app.context.AppContextHolder
import androidx.core.content.ContextCompat
import permission.PermissionListener
import permission.PermissionRequestBuilder

/**
 * 权限请求辅助类
 */
object PermissionHelper {

    // ==================== 权限集合定义 ====================

    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(
        "android.permission.CAMERA"
    )

    /**
     * Both storage request methods spread this array, so adding or removing an entry changes what
     * both of them ask for.
     */
    @JvmField
    val STORAGE_PHONE_BOOT_PERMISSIONS = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.READ_PHONE_STATE",
        "android.permission.RECEIVE_BOOT_COMPLETED"
    )

    /** 存储 + 网络 */
    @JvmField
    val STORAGE_INTERNET_PERMISSIONS = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.INTERNET"
    )

    /** 蓝牙基础权限 */
    @JvmField
    val BLUETOOTH_PERMISSIONS = arrayOf(
        "android.permission.BLUETOOTH",
        "android.permission.BLUETOOTH_ADMIN",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    /** 蓝牙扫描与连接权限 */
    @JvmField
    val BLUETOOTH_SCAN_CONNECT_PERMISSIONS = arrayOf(
        "android.permission.BLUETOOTH_SCAN",
        "android.permission.BLUETOOTH_CONNECT"
    )

    /** 位置权限 */
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )

    /** 电话状态权限 */
    val READ_PHONE_STATE_PERMISSION = arrayOf(
        "android.permission.READ_PHONE_STATE"
    )

    /** 网络相关权限 */
    val NETWORK_PERMISSION = arrayOf(
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.CHANGE_WIFI_STATE",
        "android.permission.CHANGE_NETWORK_STATE"
    )

    /** 前台服务权限 */
    val FOREGROUND_SERVICE = arrayOf(
        "android.permission.FOREGROUND_SERVICE"
    )

    /**
     * 检查是否已获得存储权限（同步，不弹框）
     */
    @JvmStatic
    fun hasStoragePermission(context: android.content.Context?): Boolean {
        // A null context yields false instead of throwing, which in requestPermissionWithContext
        // means the prompt is shown.
        if (context == null) return false
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查是否已获得所有权限（同步，不弹框）
     */
    @JvmStatic
    fun hasAllPermissions(context: android.content.Context?, vararg permission: String): Boolean {
        if (context == null) return false
        // all stops at the first permission not reported as PERMISSION_GRANTED; with no
        // permissions passed it returns true for any non-null context.
        return permission.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * 直接弹窗申请存储等权限（不预先检查是否已授予）
     * @param hintText 权限说明文案
     * @param callback 成功或失败的回调
     */
    @JvmStatic
    fun requestPermission(
        hintText: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // No grant check happens here, so the prompt appears even when everything in
        // STORAGE_PHONE_BOOT_PERMISSIONS is already granted.
        PermissionRequestBuilder.get()
            .newRequest()
            .hintText(hintText)
            .showHint(true)
            .permissions(*STORAGE_PHONE_BOOT_PERMISSIONS)
            .request(object : PermissionListener {
                override fun onGranted(vararg permission: String) {
                    // dismiss goes to the same shared builder before the callback runs, so any
                    // work started inside the callback comes after the dismiss.
                    PermissionRequestBuilder.get().dismiss()
                    callback?.invoke(true)
                }

                // The denied map is not inspected; any call here reports false.
                override fun onDenied(denied: MutableMap<String, Boolean>) {
                    PermissionRequestBuilder.get().dismiss()
                    callback?.invoke(false)
                }
            })
    }

    /**
     * 申请存储等权限
     * 已授予时直接回调 true，否则弹窗申请。
     * @param context 用于检查已授予权限，为空时使用应用 Context
     * @param hintText 权限说明文案
     * @param callback 成功或失败的回调
     */
    @JvmStatic
    fun requestPermissionWithContext(
        context: android.content.Context? = null,
        hintText: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // If both the argument and the application context are null, hasStoragePermission returns
        // false and the request below still runs.
        val x = context ?: AppContextHolder.config.applicationContext
        // The shortcut checks WRITE_EXTERNAL_STORAGE alone, not the phone-state or boot entries of
        // the set requested below.
        if (hasStoragePermission(x)) {
            // Called synchronously before returning, and without dismiss since no request was
            // made.
            callback?.invoke(true)
            return
        }

        PermissionRequestBuilder.get()
            .newRequest()
            .hintText(hintText)
            .showHint(true)
            .permissions(*STORAGE_PHONE_BOOT_PERMISSIONS)
            .request(object : PermissionListener {
                override fun onGranted(vararg permission: String) {
                    PermissionRequestBuilder.get().dismiss()
                    callback?.invoke(true)
                }

                override fun onDenied(denied: MutableMap<String, Boolean>) {
                    PermissionRequestBuilder.get().dismiss()
                    callback?.invoke(false)
                }
            })
    }

    /**
     * 申请指定权限
     * @param permission 权限列表
     * @param hintText 权限说明文案
     * @param callback 成功或失败的回调
     */
    fun requestPermissions(
        permission: Array<String>,
        hintText: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Without @JvmStatic or @JvmOverloads, Java callers reach this through
        // PermissionHelper.INSTANCE and must pass all three arguments.
        PermissionRequestBuilder.get()
            .newRequest()
            .hintText(hintText)
            .showHint(true)
            .permissions(*permission)
            .request(object : PermissionListener {
                // This vararg shadows the outer permission array inside the listener; the outer
                // array is not read here.
                override fun onGranted(vararg permission: String) {
                    PermissionRequestBuilder.get().dismiss()
                    callback?.invoke(true)
                }

                // Forwards false whatever the denied map holds, after the same dismiss as
                // onGranted.
                override fun onDenied(denied: MutableMap<String, Boolean>) {
                    PermissionRequestBuilder.get().dismiss()
                    callback?.invoke(false)
                }
            })
    }
}
