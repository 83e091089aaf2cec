/*
 * Every callback argument is nullable, so implementers must handle a null info, file or error.
 */
package download

import com.ixuea.android.downloader.domain.DownloadInfo
import java.io.File

/**
 * Callbacks of one file download: started, progressing, finished with the saved file, or failed.
 */
interface DownloadListener {

    fun onStart(info: DownloadInfo?)

    fun onProgress(info: DownloadInfo?)

    fun onComplete(file: File?)

    fun onError(e: Throwable?)
}
