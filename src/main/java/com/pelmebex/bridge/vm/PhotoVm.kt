/*
 * Turns the first picked image into a compressed bitmap off the main thread, and opens the capture
 * screen once camera permission is held. Decoding tries the shared loader first and falls back to
 * a plain decode. The storage model picks URI or file path for both, then the result is compressed
 * and, when asked, a landscape result is rotated.
 */
package com.pelmebex.bridge.vm

import android.app.Application
import android.graphics.Bitmap

import androidx.appcompat.app.AppCompatActivity

import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.config.PermissionHelper
import com.pelmebex.bridge.R
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.imagepicker.bean.ImageItem
import com.therouter.TheRouter

import dagger.hilt.android.lifecycle.HiltViewModel

import permission.PermissionListener
import permission.PermissionRequestBuilder

import app.bitmap.BitmapLoader
import app.bitmap.BitmapUtils
import app.sysinfo.BrandChecker
import log.Logger

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Desc: 唤起相机<br/>
 */
@HiltViewModel
class PhotoVm @Inject constructor(application: Application) :
    BaseViewModel(application) {

    var failMag: String = ""

    /**
     * Returns null for an empty list or when decoding or compression fails, so nothing is thrown
     * to the caller.
     */
    suspend fun getChooseBitmap(list: ArrayList<ImageItem>, maxSize: Float? = null, minSize: Float? = null): Bitmap? {
        // The resolver is fetched before switching to the IO dispatcher and is used only by the
        // fallback stream decode.
        val resolver = requireApp().contentResolver
        return withContext(Dispatchers.IO) {
            val item = try {
                list[0]
            } catch (t: Exception) {
                return@withContext null
            }
            try {
                val b = try {
                    if (BrandChecker.usesScopedStorage()) {
                        BitmapLoader.getDefault().decodeUriSampled(item.uri, 1)
                    } else {
                        BitmapLoader.getDefault().decodeFileSampled(item.path, 1)
                    }
                } catch (t: Exception) {
                    // If the loader throws, the same source is decoded again with BitmapUtils,
                    // still at sample size 1.
                    if (BrandChecker.usesScopedStorage()) {
                        BitmapUtils.decodeStreamSampled(resolver.openInputStream(item.uri) , 1)
                    } else {
                        BitmapUtils.decodeFileSampled(item.path, 1)
                    }
                }
                var ret = AppData2Set.compressBitmap(b)
                // A non-null maxSize only enables rotation: a landscape bitmap such as 4000×3000
                // is turned by -90 degrees, while a square or portrait one is left as it is.
                if (maxSize != null) {
                    if (ret.width > ret.height) {
                        ret = BitmapUtils.rotate(ret, -90f)
                    }
                }
                Logger.e("PhotoVm 压缩后的尺寸 Width ${ret.width},Height ${ret.height}")
                ret
            } catch (t: Exception) {
                null
            }
        }
    }

    private fun openCamera(activity: AppCompatActivity?, limit: Int) {
        val builder = TheRouter.build("/camera/NormalCaptureAct").withInt("key_photo_limit", limit)
        // Request code 120 marks the result that the calling activity receives back.
        builder.navigation(activity, 120)
    }

    /**
     * When the permission is already held the camera opens at once; otherwise the shared request
     * builder is reset before asking and released in both callbacks, and the camera opens only on
     * grant.
     */
    fun openCameraWithPermission(activity: AppCompatActivity?, limit: Int = 1) {
        if (PermissionHelper.hasAllPermissions(activity, *PermissionHelper.CAMERA_PERMISSIONS)) {
            openCamera(activity, limit)
            return
        }
        PermissionRequestBuilder.get().reset()
            .setShowTip(true)
            .setTipMessage(getStringRes(R.string.ip_str_no_camera_permission))
            .setPermissions(*PermissionHelper.CAMERA_PERMISSIONS)
            .request(object : PermissionListener {
                override fun onDenied(denied: MutableMap<String, Boolean>) {
                    PermissionRequestBuilder.get().release()
                }

                override fun onGranted(vararg permission: String) {
                    PermissionRequestBuilder.get().release()
                    openCamera(activity, limit)
                }
            })
    }


}
