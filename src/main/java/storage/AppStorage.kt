/*
 * One lazily made instance serves all callers. The folder getters read the application context
 * from AppContextHolder, so it must be set first. The file helpers never throw for an IO failure;
 * they answer false or null instead.
 */
package storage

import android.graphics.Bitmap
import android.os.Environment
import app.context.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

/**
 * The app's storage: its private external folder (files, cache) and file helpers. Falls back to the
 * internal folders when no external storage is mounted.
 */
class AppStorage private constructor() {

    /** The app's private external files folder (internal files folder without external storage). */
    fun getExternalStoragePrivate(): String {
        val context = AppContextHolder.getConfig().applicationContext
        // getExternalFilesDir can answer null even while storage is mounted; the elvis then falls
        // back to the internal folder too.
        val dir = (if (isExternalStorageMounted()) context.getExternalFilesDir(null) else null) ?: context.filesDir
        return dir.absolutePath
    }

    /** The app's private external cache folder (internal cache folder without external storage). */
    fun getExternalStoragePrivateCache(): String {
        val context = AppContextHolder.getConfig().applicationContext
        // Same fallback as the files folder: no mounted storage or a null external cache both give
        // the internal cache folder.
        val dir = (if (isExternalStorageMounted()) context.externalCacheDir else null) ?: context.cacheDir
        return dir.absolutePath
    }

    /** Copies [srcPath] to [destPath] (folders made as needed); false when it fails. */
    fun copyFile(srcPath: String?, destPath: String?): Boolean {
        // Null or empty paths fail at once, before any File is made.
        if (srcPath.isNullOrEmpty() || destPath.isNullOrEmpty()) return false
        val src = File(srcPath)
        // The source must be an existing regular file; a folder or a missing path gives false.
        if (!src.isFile) return false
        // Copying a file onto its own absolute path counts as done without touching it.
        if (src.absolutePath == File(destPath).absolutePath) return true
        return try {
            val dest = File(destPath)
            // The mkdirs result is ignored; when the folder can't be made, copyTo throws and the
            // copy answers false.
            dest.parentFile?.mkdirs()
            src.copyTo(dest, overwrite = true)
            true
        } catch (e: IOException) {
            false
        }
    }

    /** A new empty file in [parent] named [prefix], the current time, [suffix]; null when it can't be made. */
    fun createFile(parent: File, prefix: String, suffix: String): File? = try {
        if (!parent.exists()) parent.mkdirs()
        // A name already taken gets "_1", "_2" and so on added after a fresh time, e.g.
        // img_1000.jpg then img_1001_1.jpg.
        var file = File(parent, prefix + System.currentTimeMillis() + suffix)
        var n = 1
        while (file.exists()) file = File(parent, prefix + System.currentTimeMillis() + "_" + n++ + suffix)
        // createNewFile answers false when the name appears between the check and the create,
        // which gives null.
        if (file.createNewFile()) file else null
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }

    /** Writes [content] to [fileName] in [dir] (appends when [append]); false when it fails. */
    fun writeToFile(content: String?, dir: File, fileName: String, append: Boolean): Boolean = try {
        if (!dir.exists()) dir.mkdirs()
        // Null content writes nothing, so with append false the file ends up empty; use closes the
        // writer even on failure.
        FileWriter(File(dir, fileName), append).use { it.write(content.orEmpty()) }
        true
    } catch (e: IOException) {
        false
    }

    /** Saves [bitmap] as [fileName] in [dir] (JPEG, or PNG for a .png name); false when it fails. */
    fun saveBitmap(dir: File, fileName: String, bitmap: Bitmap?): Boolean = saveBitmap(File(dir, fileName).absolutePath, bitmap)

    /** Saves [bitmap] to [path] (JPEG, or PNG for a .png path); false when it fails. */
    fun saveBitmap(path: String, bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            // The extension test ignores case, so ".PNG" is PNG too; any other name, such as
            // ".webp", is saved as JPEG.
            val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            // The answer is compress's own result, so an encoder failure also gives false.
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: IOException) {
            false
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so threads racing on first use share one
         * instance.
         */
        private val INSTANCE by lazy { AppStorage() }

        @JvmStatic
        fun getInstance(): AppStorage = INSTANCE

        /**
         * The JVM name keeps this getter from clashing with getInstance(), so Java sees it as
         * instance().
         */
        @get:JvmName("instance")
        @JvmStatic
        val instance: AppStorage
            get() = INSTANCE

        /** True when external storage is mounted (readable and writable). */
        @JvmStatic
        fun isExternalStorageMounted(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

        /** Same as [isExternalStorageMounted]. */
        @JvmStatic
        fun isExternalStorageAvailable(): Boolean = isExternalStorageMounted()

        /** True when the app has a writable folder (external, or internal as a fallback). */
        @JvmStatic
        fun isStorageAvailable(): Boolean = try {
            // True when the folder already exists or can be made; any exception on the way answers
            // false.
            File(getInstance().getExternalStoragePrivate()).let { it.exists() || it.mkdirs() }
        } catch (e: Exception) {
            false
        }
    }
}
