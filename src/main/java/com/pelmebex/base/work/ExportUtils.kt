/*
 * Gets bitmaps either by downloading http(s) URLs through the Glide loader or by decoding local
 * files. It then writes them as files in the temporary photo folder or inserts them into the
 * shared MediaStore image collection. Each batch function maps its items one by one in a Flow that
 * runs on Dispatchers.IO. If an item throws, `catch` logs the error and ends the flow, so the
 * result holds only the items finished before that point. The string extensions at the end choose
 * the file suffix and compress format by plain substring matching.
 */
package com.pelmebex.base.work

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.bitmap.BitmapLoader
import app.core.StorageDirs
import log.Logger
import storage.AppStorage
import app.sysinfo.BrandChecker
import app.util.isHttpUrl
import app.util.downloadBitmapSync as loadBitmap
import app.util4.NumberUtils
import com.pelmebex.base.glide.GlideImageLoader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.toSet

/**
 * 图片下载并保存本地
 * @param activity Activity 存储图片
 * @param urlList ArrayList<String> 图片路径
 * @return List<String> 图片保存后的路径，保存失败的为空字符串
 */
suspend fun batchDownloadAndSaveToLocal(activity: FragmentActivity?, urlList: ArrayList<String>?): List<String>? {
    // A null activity or a null or empty list gives null, not an empty list.
    if (urlList.isNullOrEmpty() || activity == null) {
        return null
    }
    return urlList
            .asFlow()
            .map {
                // Entries that are not http URLs are passed through unchanged, so the result mixes
                // downloaded paths and the caller's own strings, in input order.
                if (it.isHttpUrl()) {
                    val b = GlideImageLoader.get().loadBitmap(activity, it)
                    if (b != null) {
                        // The suffix comes from the URL, so "a.png?x=1" becomes ".png" and
                        // anything else becomes ".jpg". A failed download or failed write leaves
                        // "" in that position.
                        coverBitmap2Local(b, it.getImageSuffix()) ?: ""
                    } else {
                        ""
                    }
                } else {
                    it
                }
            }
            .flowOn(Dispatchers.IO)
            .catch {
                Logger.error("下载图片并保存到本地发生了异常:" + it.message)
            }
            .toList()
}

/**
 * 图片下载并保存到相册
 * @param activity Activity 存储图片
 * @param urlList ArrayList<String> 图片路径
 * @return Boolean? 全部保存成功为true，结果不一致为false，否则为null
 */
suspend fun batchDownloadAndSaveToAlbum(activity: FragmentActivity?, urlList: ArrayList<String>?): Boolean? {
    // Unlike the other album batch, a missing activity or an empty list returns false here rather
    // than null.
    if (activity == null || urlList.isNullOrEmpty()) return false
    val resultList = urlList
            .asFlow()
            .map {
                if (it.isHttpUrl()) {
                    val b = GlideImageLoader.get().loadBitmap(activity, it)
                    if (b != null) {
                        coverBtm2Album(b, activity)
                    } else {
                        false
                    }
                } else {
                    // A non-http entry is never saved and counts as a failure.
                    false
                }
            }
            .flowOn(Dispatchers.IO)
            .catch {
                Logger.error("下载图片并保存到相册发生了异常:" + it.message)
            }
            .toSet()
    // The per-item booleans are reduced to a set. [true, true] gives {true}, which returns true.
    // [true, false] gives {true, false}, which returns false. All false, or an exception on the
    // first item, gives {false} or {}, which returns null.
    return when {
        (resultList.size == 1 && resultList.contains(true)) -> {
            true
        }
        resultList.size > 1 -> {
            false
        }
        else -> {
            null
        }
    }
}

/**
 * bitmap转换到本地
 * @param localUrlList List<Bitmap>
 * @param picUrl String 用于确定图片后缀
 * @param desFileName String?
 */
suspend fun batchSaveBitmap2Local(
        localUrlList: List<Bitmap>,
        picUrl: String,
        desFileName: String? = null
): ArrayList<String> {
    val saveList = localUrlList
            .asFlow()
            .map {
                // Every bitmap uses the same picUrl and desFileName. A failed write adds ""
                // instead of a path.
                coverBitmap2Local(it, picUrl, desFileName)
            }
            .flowOn(Dispatchers.IO)
            .catch {
                Logger.error("下载图片并保存到本地发生了异常:" + it.message)
            }
            .toList() as ArrayList<String>

    return saveList
}

/**
 * 批量将图片保存到相册
 * @param activity FragmentActivity
 * @param localUrlList ArrayList<String> 图片路径
 * @return Boolean? 全部保存成功为true，结果不一致为false，否则为null
 */
suspend fun batchSaveToAlbum(activity: FragmentActivity?, localUrlList: ArrayList<String>?): Boolean? {
    if (activity == null || localUrlList.isNullOrEmpty()) return null
    val resultList = localUrlList
            .asFlow()
            .map {
                // A file that cannot be decoded counts as a failed export; later paths are still
                // exported.
                val bitmap = BitmapLoader.getDefault().decodeFile(it)
                // The local path is passed as desFileName, so the suffix, compress format and
                // display name all come from it. "/sdcard/a.png" is saved as PNG, with the whole
                // path as its display name.
                if (bitmap != null) coverBtm2Album(bitmap, activity, it) else false
            }
            .flowOn(Dispatchers.IO)
            .catch {
                Logger.error("导出图片到相册发生了异常:" + it.message)
            }
            .toSet()
    // This uses the same set reduction as the download-to-album batch, so a mix of successes and
    // failures gives false.
    return when {
        (resultList.size == 1 && resultList.contains(true)) -> {
            true
        }
        resultList.size > 1 -> {
            false
        }
        else -> {
            null
        }
    }
}

/**
 * 校验图片是否为jpg，不是则转换为jpg
 * @param path String
 * @return File
 */
fun checkAndConvertImageToJpg(path: String): File {
    // The match ignores case but only checks for "jpg", so ".jpeg" and ".JPEG" files are also
    // re-encoded.
    return if (path.endsWith("jpg", true)) {
        File(path)
    } else {
        // The returned number becomes the temporary file's base name.
        val randomIfMultipleOfTen = NumberUtils.randomIfMultipleOfTen(100000)
        val file = File(StorageDirs.getPhotoTempParent(), "$randomIfMultipleOfTen.jpg")
        AppStorage.instance.saveBitmap(file.absolutePath, BitmapLoader.getDefault().decodeFile(path))
        return file
    }
}

/**
 * 将图片保存在本地
 * 将Bitmap格式的图片保存在本地
 * @param bitmap Bitmap
 * @return String 保存成功返回保存的路径，失败返回空字符串
 */
fun coverBitmap2Local(bitmap: Bitmap, picUrl: String = "jpg", desFileName: String? = null): String {
    val destDir = StorageDirs.getPhotoTempParent()
    // With no name given, the file is named "mmexport" plus the current millis plus a suffix. The
    // default picUrl "jpg" gives ".jpg".
    val fileName = if (desFileName.isNullOrEmpty()) {
        "mmexport${System.currentTimeMillis()}${picUrl.getImageSuffix()}"
    } else {
        desFileName
    }
    val file = File(destDir, fileName)
    // A file with the same name is removed first, so the new one replaces it.
    if (file.exists()) {
        file.delete()
    }
    return try {
        file.createNewFile()
        val fos = FileOutputStream(file)
        // The format is chosen from the final file name at quality 100. A desFileName without
        // "jpg" or "jpeg" in it is written as PNG.
        bitmap.compress(fileName.getCompressType(), 100, fos)
        fos.flush()
        fos.close()
        file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 将Bitmap 图片保存到相册
 * @param bitmap Bitmap
 * @param context Context
 * @param desFileName String?
 * @return Boolean
 */
@SuppressLint("InlinedApi")
fun coverBtm2Album(bitmap: Bitmap, context: Context, desFileName: String? = null): Boolean {
    // With no name, a bitmap with alpha becomes png and one without becomes jpeg. With a name, the
    // suffix is used with "jpg" turned into "jpeg", so "x.jpg" gives "image/jpeg".
    val fileType = if (desFileName.isNullOrEmpty()) {
        if (bitmap.hasAlpha()) {
            "png"
        } else {
            "jpeg"
        }
    } else {
        desFileName.getImageSuffix().removePrefix(".").replace("jpg", "jpeg")
    }
    val mimeType = "image/$fileType"
    val compressType = if (desFileName.isNullOrEmpty()) {
        if (bitmap.hasAlpha()) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
    } else {
        desFileName.getCompressType()
    }
    // The given name is used only if its trimmed form has a dot after the first character. ".png"
    // or "photo" gets a generated name instead.
    val displayName = if (desFileName.isNullOrEmpty() || desFileName.trim().indexOf(".") <= 0) {
        "mmexport${System.currentTimeMillis()}.$fileType"
    } else {
        desFileName
    }
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.TITLE, displayName)
        put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        put(MediaStore.Images.Media.DESCRIPTION, "this is sample3d`s image")
        // A relative folder under Pictures is set only for the brand BrandChecker targets.
        // Elsewhere the MediaStore default location applies.
        if (BrandChecker.isTargetBrand) {
            put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/SampleAlbum")
        }
        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
    }
    // A null insert result skips the write entirely, and the function returns false.
    var imageUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    var desPath: String? = null
    var os: OutputStream? = null
    // Any exception during the write is swallowed. desPath stays null, so the function reports
    // failure.
    try {
        if (imageUri != null) {
            os = context.contentResolver.openOutputStream(imageUri)
            bitmap.compress(compressType, 100, os!!)
            // desPath is set only after compress returns, so a true result means the stream write
            // finished.
            desPath = imageUri.path
        }
    } catch (e: Exception) {
    } finally {
        os?.flush()
        os?.close()
    }

    // The scan runs whenever a URI was inserted, even if the write into it failed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        imageUri?.let {
            sendBroadcastToAlbum(context, it)
        }
    }

    return !desPath.isNullOrEmpty()
}

fun String?.getCompressType(): Bitmap.CompressFormat {
    // The match is case-sensitive, so "photo.JPG" is saved as PNG.
    return if (this != null && (this.contains("jpg") || this.contains("jpeg"))) {
        Bitmap.CompressFormat.JPEG
    } else {
        Bitmap.CompressFormat.PNG
    }
}

fun String?.getImageSuffix(): String {
    // Any "png" substring gives ".png", and everything else, including null, gives ".jpg".
    if (this != null && this.contains("png")) {
        return ".png"
    } else {
        return ".jpg"
    }
}

fun String?.getMimeType(): String {
    // The subtype is returned in upper case, for example "image/JPEG".
    return if (this != null && (this.contains("jpg") || this.contains("jpeg"))) {
        "image/JPEG"
    } else {
        "image/PNG"
    }
}

/**
 * 通知媒体库扫描图片
 * @param context Context
 * @param imageUri Uri
 */
fun sendBroadcastToAlbum(context: Context, imageUri: Uri) {
    // This asks for the file-path column of the inserted row so the scanner gets a filesystem
    // path.
    val cursor = context.contentResolver.query(imageUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
    val paths = arrayOfNulls<String>(1)
    if (cursor != null) {
        cursor.moveToFirst()
        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        val imgPath = cursor.getString(columnIndex)
        // If the column is null, the URI's own path is used as a fallback.
        paths[0] = imgPath ?: imageUri.path
        cursor.close()
    } else {
        paths[0] = imageUri.path
    }
    // One path is scanned, with no MIME types and no completion callback.
    MediaScannerConnection.scanFile(context, paths, null, null)
}
