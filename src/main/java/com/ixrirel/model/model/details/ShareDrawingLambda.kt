/*
 * Decodes a base64 payload on Dispatchers.IO and writes it as an .stl file in the current user's
 * model storage. It then shares the file through FileOpener, or shows a failure toast if nothing
 * was saved.
 */
package com.ixrirel.model.model.details

import android.util.Base64
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import app.util3.FileOpener
import app.core.StorageDirs
import java.io.File
import java.io.FileOutputStream

internal suspend fun ShareDrawingLambda(
    base64: String,
    filename: String,
    logTag: String
) {
    val savedFile = withContext(Dispatchers.IO) {
        try {
            val base64Data = if (base64.contains(",")) {
                base64.substring(base64.indexOf(",") + 1)
            } else {
                base64
            }
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)

            // name strips any directory part, so "a/b/part" becomes "part.stl", while "part.STL"
            // is kept as is because the suffix check ignores case.
            val baseName = File(filename).name
            val finalFilename = if (!baseName.endsWith(".stl", ignoreCase = true)) {
                "$baseName.stl"
            } else {
                baseName
            }

            val targetFile = StorageDirs.getModelFile(UserConfig.getUserSn(), finalFilename)

            // use closes the stream even when write throws; the catch below then yields null.
            FileOutputStream(targetFile).use { out ->
                out.write(bytes)
                out.flush()
            }

            Logger.info("$logTag shareDrawingFile 文件已保存: ${targetFile.absolutePath}, 大小: ${targetFile.length()} bytes")
            targetFile
        } catch (e: Exception) {
            Logger.error("$logTag shareDrawingFile error: ${e.message}")
            null
        }
    }

    // Existence is checked again on the caller's thread before the file is shared.
    if (savedFile != null && savedFile.exists()) {
        FileOpener.INSTANCE.shareFile(savedFile)
    } else {
        ToastHelper.getHelper().showText("文件保存失败")
    }
}
