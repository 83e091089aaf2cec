/*
 * Routes all seven callbacks of the download library's listener to the single abstract onChanged
 * and drops the progress values and the exception. onChanged therefore learns only that something
 * changed, not which event it was or how far the download got.
 */
package personal.download

import com.ixuea.android.downloader.exception.DownloadException
import java.lang.ref.SoftReference

/**
 * Download callbacks of one row: every change of the task's state ends in onChanged. The row is
 * reached through userTag only, so the download manager keeps no recycled row alive.
 */
abstract class DownloadListener(val userTag: SoftReference<Any>?) :
    com.ixuea.android.downloader.callback.DownloadListener {

    abstract fun onChanged()

    override fun onStart() = onChanged()

    override fun onWaited() = onChanged()

    override fun onPaused() = onChanged()

    override fun onDownloading(progress: Long, size: Long) = onChanged()

    override fun onRemoved() = onChanged()

    override fun onDownloadSuccess() = onChanged()

    override fun onDownloadFailed(e: DownloadException?) = onChanged()
}
