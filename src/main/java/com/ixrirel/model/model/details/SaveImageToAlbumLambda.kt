/*
 * Decodes a base64 image, which may start with a prefix ending in a comma, into a Bitmap on
 * Dispatchers.IO. It saves the bitmap with coverBtm2Album, then shows a success or failure toast
 * on the caller's context.
 */
package com.ixrirel.model.model.details

import android.graphics.BitmapFactory
import android.util.Base64
import com.pelmebex.base.work.coverBtm2Album
import com.pelmebex.beauty.Toast.ToastHelper
import app.util.getStringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger

internal suspend fun SaveImageToAlbumLambda(
    base64: String,
    activity: ModelWebCommonActivity,
    logTag: String
) {
    val success = withContext(Dispatchers.IO) {
        try {
            // 解码 Base64
            // 移除可能的 data:image/png;base64, 前缀
            val base64Data = if (base64.contains(",")) {
                base64.substring(base64.indexOf(",") + 1)
            } else {
                base64
            }
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)

            // 将字节数组转换为 Bitmap
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

            // Bytes that do not form an image give a null bitmap, which counts as a failure.
            if (bitmap != null) {
                // 调用保存图片到相册的方法
                val saveResult = coverBtm2Album(bitmap, activity)

                // 回收 Bitmap
                bitmap.recycle()

                saveResult
            } else {
                false
            }
        } catch (e: Exception) {
            // Any exception, including invalid base64, gives false and the failure toast.
            Logger.error("$logTag saveImage2Album error: ${e.message}")
            false
        }
    }

    if (success) {
        ToastHelper.getHelper()
            .showText(getStringRes(com.pelmebex.base.R.string.base_save_success))
    } else {
        ToastHelper.getHelper()
            .showText(getStringRes(com.pelmebex.base.R.string.base_save_fail))
    }
}
