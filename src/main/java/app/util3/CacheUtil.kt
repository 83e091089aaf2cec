/*
 * Measures, formats and deletes the app's internal cache directory and, when external storage is
 * mounted and a cache directory is reported, the external one too. getTotalCacheSize sums
 * getDirSize over both roots and passes the byte count to formatSize, while clearAllCache walks
 * the same roots through deleteRecursively. Both walks recurse into subdirectories and print,
 * rather than rethrow, any exception.
 */
package app.util3

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 缓存工具类
 * 提供清除应用缓存和获取缓存大小的功能
 */
object CacheUtil {

    /**
     * 清除所有缓存
     * @param context 上下文
     */
    fun clearAllCache(context: Context) {
        // 清除应用缓存
        deleteRecursively(context.cacheDir)
        
        // 清除外部存储缓存
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCacheDir = context.externalCacheDir
            if (externalCacheDir != null) {
                deleteRecursively(externalCacheDir)
            }
        }
    }

    /**
     * 递归删除目录
     * @param fileOrDirectory 要删除的目录
     * @return 删除是否成功，不是已存在的目录时返回 false
     */
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        // Plain files, missing paths and null all return false without deleting anything, so a
        // single file passed here is left in place.
        if (fileOrDirectory == null || !fileOrDirectory.exists() || !fileOrDirectory.isDirectory) {
            return false
        }

        // The result is that of deleting the directory itself, which fails if any child could not
        // be removed; child results are not checked. A cache root passed in is therefore removed
        // as well.
        return try {
            // 递归删除目录中的所有文件和子目录
            val children = fileOrDirectory.listFiles()
            if (children != null) {
                for (child in children) {
                    if (child.isDirectory) {
                        deleteRecursively(child)
                    } else {
                        child.delete()
                    }
                }
            }
            // 删除空目录
            fileOrDirectory.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取目录大小（字节）
     * @param dir 目录
     * @return 目录大小（字节）
     */
    fun getDirSize(dir: File?): Long {
        // Null, a missing path or a plain file yields 0, since listFiles returns null for anything
        // that is not a listable directory; an exception keeps the sum gathered so far.
        var size = 0L
        if (dir == null) {
            return size
        }
        try {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    size += if (file.isDirectory) {
                        // 如果是目录，递归计算大小
                        getDirSize(file)
                    } else {
                        // 如果是文件，累加文件大小
                        file.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化文件大小
     * @param size 文件大小（字节）
     * @return 格式化后的文件大小
     */
    fun formatSize(size: Long): String {
        var fileSize = size.toDouble()
        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024
        val tb = gb * 1024

        return when {
            // Any size below 1024 bytes, negative input included, is shown as 0KB rather than in
            // bytes.
            fileSize < kb -> {
                "0KB"  // 小于1KB时，显示为0KB
            }
            fileSize < mb -> {
                fileSize /= kb
                // The Double goes through its string form so the two-decimal HALF_UP rounding
                // works on the printed value, e.g. 1536 bytes gives 1.5, then 1.50KB.
                BigDecimal(fileSize.toString())
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "KB"
            }
            fileSize < gb -> {
                fileSize /= mb
                BigDecimal(fileSize.toString())
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "MB"
            }
            fileSize < tb -> {
                fileSize /= gb
                BigDecimal(fileSize.toString())
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "GB"
            }
            else -> {
                // Values of 1024 TB and above stay in TB, so the number can exceed four digits.
                fileSize /= tb
                BigDecimal(fileSize.toString())
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString() + "TB"
            }
        }
    }

    /**
     * 获取缓存总大小
     * @param context 上下文
     * @return 格式化后的缓存大小
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getDirSize(context.cacheDir)
        
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCacheDir = context.externalCacheDir
            if (externalCacheDir != null) {
                cacheSize += getDirSize(externalCacheDir)
            }
        }
        
        return formatSize(cacheSize)
    }
}
