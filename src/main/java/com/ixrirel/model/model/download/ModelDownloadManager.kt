/*
 * Runs one model-file download at a time through the library's DownloadManager and publishes its
 * state, percent progress, file info and error text as LiveData. startDownload derives a key from
 * the URL, picks a local file, builds a DownloadInfo, attaches a listener and submits it, keeping
 * the task, file and key in shared mutable fields. Each listener callback compares its captured
 * key with currentFileKey before changing state, so only the newest task can change the published
 * values. Pause, resume, cancel and the status queries act on whatever task those fields hold, and
 * syncStateToUi re-attaches a listener to that task. Callbacks use postValue, so they may run off
 * the main thread, while resetState sets values directly.
 */
package com.ixrirel.model.model.download

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.StorageDirs
import app.util.isNotNullOrEmpty
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.extension.logStackTrace
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import log.Logger

/**
 * One shared instance holds the application context, so the current-task fields and every LiveData
 * below are shared by all callers.
 */
@Singleton
@SuppressLint("WrongConstant")
class ModelDownloadManager @Inject constructor(@dagger.hilt.android.qualifiers.ApplicationContext private val context: Context) {

    /**
     * fileSize is kept as the caller's string, unformatted; resetState replaces both fields with
     * empty strings.
     */
    data class DownloadFileInfo(val fileName: String, val fileSize: String)

    companion object {
        const val TAG = "--ModelDownloadManager--"

        // 下载状态常量定义
        const val STATE_NONE = 0
        /**
         * STATE_STARTED is also the initial value of the state LiveData and what resetState and
         * the no-task branch of cancelDownload return to, rather than STATE_NONE.
         */
        const val STATE_STARTED = 1
        const val STATE_DOWNLOADING = 2
        const val STATE_WAITING = 3
        const val STATE_PAUSED = 4
        const val STATE_COMPLETED = 5
        const val STATE_FAILED = 6
        const val STATE_REMOVED = 7
    }

    // 下载管理器实例
    val downloadManager: DownloadManager = DownloadService.getDownloadManager(context)

    // 当前下载状态
    private val mutableDownloadState = MutableLiveData<Int>(STATE_STARTED)
    /**
     * Read-only view for observers; only this class writes it, mostly through postValue from
     * download callbacks.
     */
    val downloadState: LiveData<Int> = mutableDownloadState

    // 当前下载进度
    private val mutableDownloadProgress = MutableLiveData<Int>(0)
    /**
     * Whole percent from 0 to 100, computed in onDownloading; set to 100 on success and to 0 on
     * start, removal, the no-task cancel branch or reset.
     */
    val downloadProgress: LiveData<Int> = mutableDownloadProgress

    // 当前文件信息
    private val mutableDownloadFileInfo = MutableLiveData<DownloadFileInfo>()
    val downloadFileInfo: LiveData<DownloadFileInfo> = mutableDownloadFileInfo

    // 当前错误信息
    private val mutableDownloadError = MutableLiveData<String>()
    /**
     * Only written on failure and never cleared by startDownload or resetState, so it keeps the
     * last error message.
     */
    val downloadError: LiveData<String> = mutableDownloadError

    // 当前下载信息（包含下载任务和关联的文件）
    var currentDownloadInfo: DownloadInfo? = null
    /**
     * File the current task writes to; set by startDownload and deleted on a current-task failure
     * or on cancel. Nothing in this class sets it back to null.
     */
    var currentModelFile: File? = null

    // 当前下载的文件标识
    var currentFileKey: String? = null

    /**
     * 绑定下载状态监听器
     */
    fun bindDownloadListener(info: DownloadInfo, fileKey: String, fileName: String = "") {
        // Attaches a listener bound to fileKey; each callback logs every time but touches shared
        // state only while fileKey still equals currentFileKey, so a superseded task cannot
        // overwrite the newest task's values.
        info.setDownloadListener(object : DownloadListener {
            override fun onStart() {
                Logger.info("$TAG DownloadListener.onStart")
                // 更新下载状态 - 只有当fileKey匹配当前任务时
                if (currentFileKey == fileKey) {
                    mutableDownloadState.postValue(STATE_STARTED)
                }
                "onStart".logStackTrace(10)
            }

            override fun onWaited() {
                Logger.info("$TAG DownloadListener.onWaited")
                // 更新下载状态 - 只有当fileKey匹配当前任务时
                if (currentFileKey == fileKey) {
                    mutableDownloadState.postValue(STATE_WAITING)
                }
                "onWaited".logStackTrace(10)
            }
            override fun onDownloading(downloaded: Long, total: Long) {
                // Integer percent from Long arithmetic: 512 of 2048 bytes gives 51200 / 2048 = 25.
                // A zero or unknown total gives 0 instead of dividing by zero.
                val progress = if (total > 0) {
                    (downloaded * 100 / total).toInt()
                } else {
                    0
                }
                Logger.debug("$TAG DownloadListener.onDownloading: $downloaded/$total ($progress%)")
                // 更新下载状态和进度 - 只有当fileKey匹配当前任务时
                if (currentFileKey == fileKey) {
                    // Every progress tick re-posts STATE_DOWNLOADING along with the percent.
                    mutableDownloadState.postValue(STATE_DOWNLOADING)
                    mutableDownloadProgress.postValue(progress)
                }
            }

            override fun onPaused() {
                Logger.info("$TAG DownloadListener.onPaused")
                // 更新下载状态 - 只有当fileKey匹配当前任务时
                if (currentFileKey == fileKey) {
                    mutableDownloadState.postValue(STATE_PAUSED)
                }
                "onPaused".logStackTrace(10)
            }

            override fun onDownloadSuccess() {
                Logger.info("$TAG DownloadListener.onDownloadSuccess")
                // 更新下载状态 - 只有当fileKey匹配当前任务时
                if (currentFileKey == fileKey) {
                    mutableDownloadState.postValue(STATE_COMPLETED)
                    // Progress is pinned to 100 here regardless of the last value onDownloading
                    // reported.
                    mutableDownloadProgress.postValue(100)
                    Logger.info("$TAG 下载完成，已清空当前任务引用")
                }
            }

            override fun onDownloadFailed(e: DownloadException) {
                Logger.error("$TAG DownloadListener.onDownloadFailed: ${e.message}")
                // 更新下载状态 - 只有当fileKey匹配当前任务时
                if (currentFileKey == fileKey) {
                    mutableDownloadState.postValue(STATE_FAILED)
                    // Falls back to a fixed message when the exception has none; the partial file
                    // is removed only when this listener belongs to the current task.
                    mutableDownloadError.postValue(e.message ?: "下载失败")
                    Logger.info("$TAG 下载失败，已清空当前任务引用")
                    // 删除部分下载的文件
                    currentModelFile?.let { file ->
                        if (file.exists()) {
                            file.delete()
                            Logger.info("$TAG 删除下载失败的文件: ${file.absolutePath}")
                        }
                    }
                }
                "下载失败: ${e.message}".logStackTrace(10)
            }

            override fun onRemoved() {
                Logger.info("$TAG DownloadListener.onRemoved")
                // 清理下载状态 - 只有当fileKey匹配当前任务时
                if (currentFileKey == fileKey) {
                    // Clearing the task and key makes later pause, resume and status queries do
                    // nothing, and every listener still bound to this key stops passing the check.
                    mutableDownloadState.postValue(STATE_REMOVED)
                    mutableDownloadProgress.postValue(0)
                    // 清空当前任务引用
                    currentDownloadInfo = null

                    currentFileKey = null
                }
                "onRemoved".logStackTrace(10)
            }
        })
    }

    /**
     * 开始下载模型文件
     * @param url 下载地址
     * @param fileName 文件名
     * @param fileNameMd5 文件名MD5，作为文件存储前缀
     * @param fileSize 文件大小
     * @param tag 标识
     */
    suspend fun startDownload(
        url: String,
        fileName: String,
        fileNameMd5: String,
        fileSize: String = "",
        tag: String?
    ) {
        // currentFileKey is set first, before binding and submitting, so the new listener's
        // callbacks pass the key check at once and older listeners are ignored from here on. The
        // same URL always yields the same key.
        Logger.info("$TAG 开始下载: url=$url, fileName=$fileName, fileNameMd5=$fileNameMd5")

        // 生成文件标识（使用url的哈希值）
       val  fileKey = url.hashCode().toString()
        currentFileKey = fileKey

        // 重置状态
        mutableDownloadState.postValue(STATE_STARTED)
        // State is reset before the task exists, so observers see a fresh start even if submission
        // later fails.
        mutableDownloadProgress.postValue(0)
        mutableDownloadFileInfo.postValue(DownloadFileInfo(
            fileName = fileName,
            fileSize = fileSize
        ))

        // 确定文件扩展名
        val fileType = if (url.isNotNullOrEmpty())
            // Takes the text after the last '.' in the last path segment of the URL. A missing
            // path, a segment without a dot, or a null or empty URL falls back to "stl".
            Uri.parse(url).lastPathSegment?.substringAfterLast('.', "")
                ?.takeIf { it.isNotEmpty() } ?: "stl"
        else "stl"

        // 使用StorageDirs创建模型文件
        val modelFile = StorageDirs.getModelFile(
            UserConfig.userSn,
            "$fileNameMd5.$fileType"
        ).also { currentModelFile = it }

        // 如果文件已存在，先删除
        if (modelFile.exists()) {
            // The stored name is the MD5 prefix plus the derived extension, e.g. abc123 with a
            // last segment part.3mf gives abc123.3mf; an existing file at that path is removed so
            // the download starts with none there.
            modelFile.delete()
            Logger.info("$TAG 删除已存在的文件: ${modelFile.absolutePath}")
        }

        // 创建父目录
        modelFile.parentFile?.mkdirs()

        Logger.info("$TAG 创建下载任务: $url -> ${modelFile.absolutePath}")

        // 创建下载任务
        val downloadInfo = DownloadInfo.Builder()
            .setUrl(url)
            .setPath(modelFile.absolutePath)
            .build()

        // 绑定监听器
        bindDownloadListener(downloadInfo, fileKey, fileName)

        // 保存当前下载信息
        currentDownloadInfo = downloadInfo

        // 提交下载任务
        try {
            // The listener is attached and currentDownloadInfo saved before submission, so early
            // callbacks are observed and pause or cancel can reach the task at once. A throw here
            // is reported only if no newer download has taken over the key.
            downloadManager.download(downloadInfo)
            Logger.info("$TAG 下载任务已提交成功")
        } catch (e: Exception) {
            Logger.error("$TAG 提交下载任务失败: ${e.message}")

            // 更新状态为失败 - 只有当fileKey匹配当前任务时
            if (currentFileKey == fileKey) {
                mutableDownloadState.postValue(STATE_FAILED)
                mutableDownloadError.postValue("启动下载失败: ${e.message}")
            }
        }
    }

    /**
     * 暂停当前关联的下载任务
     */
    fun pauseDownload() {
        // Acts only on the task held in currentDownloadInfo; with none it does nothing, and
        // failures are only logged, so state changes arrive solely through the listener.
        currentDownloadInfo?.let {
            try {
                downloadManager.pause(it)
                Logger.info("$TAG 暂停当前关联的下载任务成功，文件标识: $currentFileKey")
            } catch (e: Exception) {
                Logger.error("$TAG 暂停下载失败: ${e.message}")
            }
        }
    }

    /**
     * 继续当前关联的下载任务
     */
    fun resumeDownload() {
        // Same pattern as pauseDownload: no task means no call, errors are only logged, and state
        // updates come from the listener.
        currentDownloadInfo?.let {
            try {
                downloadManager.resume(it)
                Logger.info("$TAG 继续当前关联的下载任务成功，文件标识: $currentFileKey")
            } catch (e: Exception) {
                Logger.error("$TAG 继续下载失败: ${e.message}")
            }
        }
    }

    /**
     * 取消当前关联的下载任务
     */
    fun cancelDownload() {
        // 检查当前关联的下载任务
        currentDownloadInfo?.let {
            // Task and key are cleared only after remove succeeds and the file is deleted; if
            // remove throws, both stay set, so the task can still be paused, resumed or cancelled
            // again.
            try {
                downloadManager.remove(it)
                Logger.info("$TAG 取消当前关联的下载任务成功，文件标识: $currentFileKey")

                // 删除当前关联的文件
                currentModelFile?.let { file ->
                    if (file.exists()) {
                        file.delete()
                        Logger.info("$TAG 删除下载文件: ${file.absolutePath}")
                    }
                }

                // 清空当前任务引用
                currentDownloadInfo = null
                currentFileKey = null
            } catch (e: Exception) {
                Logger.error("$TAG 取消下载失败: ${e.message}")
            }
        } ?: run {
            // With no task, state and progress return to their start values and the key is
            // cleared, so any listener still attached to an earlier task is ignored.
            Logger.info("$TAG 没有当前关联的下载任务")
            // 即使没有任务，也重置状态
            mutableDownloadState.postValue(STATE_STARTED)
            mutableDownloadProgress.postValue(0)
            // 清空当前文件标识
            currentFileKey = null
        }
    }

    /**
     * 重置状态
     */
    fun resetState() {
        // Uses setValue, which LiveData allows only on the main thread, unlike the postValue calls
        // elsewhere; the task, key, file and error are left as they are.
        mutableDownloadState.value = STATE_STARTED
        mutableDownloadProgress.value = 0
        mutableDownloadFileInfo.value = DownloadFileInfo("", "")
    }

    /**
     * 格式化文件大小
     */
    fun formatFileSize(size: Long): String {
        // Binary units with one decimal: 1536 gives 1.5 KB, 5 * 1024^3 gives 5.0 GB, 1023 gives
        // 1023 B. String.format uses the default locale, so the decimal separator may be a comma.
        return when {
            size >= 1024 * 1024 * 1024 -> {
                val gb = size.toFloat() / (1024 * 1024 * 1024)
                "%.1f GB".format(gb)
            }
            size >= 1024 * 1024 -> {
                val mb = size.toFloat() / (1024 * 1024)
                "%.1f MB".format(mb)
            }
            size >= 1024 -> {
                val kb = size.toFloat() / 1024
                "%.1f KB".format(kb)
            }
            else -> "$size B"
        }
    }

    /**
     * 判断当前下载任务是否存活
     */
    fun isDownloadActive(): Boolean {
        // Reads the live status from the library's task object, not the downloadState LiveData;
        // true only for raw status codes 1, 2 and 3, and false when either the task or the key is
        // missing.
        currentDownloadInfo?.let { downloadInfo ->
            currentFileKey?.let { fileKey ->
                // 判断当前下载任务的存活性
                return when (downloadInfo.status) {
                    2,
                    3,
                    1
                        -> true
                    else -> false
                }
            }
        }
        return false
    }

    /**
     * 判断当前下载任务是否可继续
     */
    fun isDownloadResumable(): Boolean {
        // Same checks as isDownloadActive, but here the raw status codes 4, 0 and 6 count as
        // resumable.
        currentDownloadInfo?.let { downloadInfo ->
            currentFileKey?.let { fileKey ->
                // 判断当前下载任务的可继续性
                return when (downloadInfo.status) {
                    4,
                    0,
                    6
                        -> true
                    else -> false
                }
            }
        }
        return false
    }

    /**
     * 同步当前下载状态到UI界面
     */
    fun syncStateToUi() {
        // Re-attaches a listener to the held task and maps only status 5, to completed with 100
        // percent; other statuses leave the LiveData as it was. If currentFileKey is null the
        // listener gets an empty string, which never equals null, so its callbacks change nothing.
        currentDownloadInfo?.let { downloadInfo ->
            Logger.info("$TAG 同步当前下载状态到UI，文件标识: $currentFileKey")

            try {
                val fileName = mutableDownloadFileInfo.value?.fileName ?: ""
                // 重新绑定监听器，以便接收后续状态更新
                // 传递当前的currentFileKey
                bindDownloadListener(downloadInfo, currentFileKey ?: "", fileName)

                val downloadStatus = downloadInfo.status

                // 基于当前下载状态更新UI
                when (downloadStatus) {
                    5 -> {
                        // 下载已完成，更新UI为完成状态
                        mutableDownloadState.postValue(STATE_COMPLETED)
                        mutableDownloadProgress.postValue(100)
                    }


                }
            } catch (e: Exception) {
                // Any exception while rebinding or reading the status falls back to showing
                // STATE_DOWNLOADING.
                Logger.error("$TAG 同步下载状态失败: ${e.message}")
                // 出错时，保守起见显示为下载中状态
                mutableDownloadState.postValue(STATE_DOWNLOADING)
            }
        } ?: run {
            Logger.info("$TAG 没有当前关联的下载任务，无法同步状态")
        }
    }
}
