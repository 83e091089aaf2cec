/*
 * Handles the WebView data lock file on API levels above P. Both entry points scan the app data
 * directory for the first non-empty subdirectory whose name contains "webview", then act on its
 * webview_data.lock. deleteWebViewLock deletes the lock outright. cleanWebViewData first tries to
 * take a file lock, and deletes and recreates the file only when another holder keeps it locked or
 * when locking throws. ensureFileExists performs the recreate step and swallows I/O errors.
 */
package app.webview2

import android.app.Application
import android.content.Context
import android.os.Build
import java.io.File
import java.io.RandomAccessFile
import log.Logger

object WebViewCacheCleaner {
    @JvmStatic
    fun deleteWebViewLock(app: Context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            app.dataDir?.listFiles()?.takeIf { it.isNotEmpty() }?.forEach { file ->
                if (file.name.contains("webview", ignoreCase = true)) {
                    File(file.absolutePath).listFiles()?.takeIf { files -> files.isNotEmpty() }?.let {
                        Logger.e("PrintApp delWebViewFile file=${file.name}")
                        val lockFile = File(file.absolutePath, "webview_data.lock")
                        Logger.e("PrintApp delWebViewFile lockFile=${lockFile.exists()}")
                        if (lockFile.exists()) lockFile.delete()
                        // Returns after the first non-empty matching directory, so later webview
                        // directories are never visited, even when this one had no lock file.
                        return
                    }
                }
            }
        }
    }

    fun ensureFileExists(file: File, create: Boolean) {
        try {
            // With create false, for example after a failed delete, nothing is done and any
            // existing file stays as it is.
            if (create && !file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cleanWebViewData(app: Application) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            app.dataDir?.listFiles()?.takeIf { it.isNotEmpty() }?.forEach { file ->
                if (file.name.contains("webview", ignoreCase = true)) {
                    File(file.absolutePath).listFiles()?.takeIf { files -> files.isNotEmpty() }?.let {
                        Logger.e("PrintApp real file=${file.name}")
                        val lockFile = File(file.absolutePath, "webview_data.lock")
                        Logger.e("PrintApp real lockFile=${lockFile.exists()}")
                        if (lockFile.exists()) {
                            try {
                                val lock = RandomAccessFile(lockFile, "rw").channel.tryLock()
                                Logger.e("PrintApp real tryLock=$lock")
                                // A non-null lock means no other holder has the file; the lock is
                                // released at once and the file is kept.
                                if (lock != null) {
                                    lock.close()
                                } else {
                                    // The lock is held elsewhere: remove the file and recreate it empty
                                    val del = lockFile.delete()
                                    ensureFileExists(lockFile, del)
                                    return
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // After a locking error, the file is recreated only if it existed
                                // and the delete succeeded; a missing file stays missing.
                                val del = if (lockFile.exists()) {
                                    lockFile.delete()
                                } else {
                                    false
                                }
                                ensureFileExists(lockFile, del)
                                return
                            }
                        }
                        // Same rule as deleteWebViewLock: only the first non-empty webview
                        // directory is handled, whatever its lock state.
                        return
                    }
                }
            }
        }
    }
}
