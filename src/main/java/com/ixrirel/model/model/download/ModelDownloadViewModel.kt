/*
 * Bridges a model-download manager and the UI. It observes the manager's state, progress, file
 * info and error LiveData and folds them into one combined downloadBean, and it drives the server
 * side of a download through the details repository. startDownload resets state, shows simulated
 * progress climbing toward 99 over six seconds, asks the server to add a task, and polls every
 * three seconds while the status is still pending. downloadFile takes such a response and either
 * syncs an existing task, resumes it, or starts a fresh transfer. modelSn, retryCount and
 * downloadFinished are shared across these calls, and only startDownload sets modelSn.
 */
package com.ixrirel.model.model.download

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core.StorageDirs
import app.util.getStringRes
import app.util.isNotNullOrEmpty
import com.ixrirel.model.model.R
import com.ixrirel.model.model.details.ModelDetailsRepository
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.DownloadModelDropReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.ModelDownloadAddReq
import com.pelmebex.base.bean.ModelDownloadAddResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast
import dagger.hilt.android.lifecycle.HiltViewModel
import log.Logger
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class ModelDownloadViewModel @Inject constructor(
    application: Application,
    val downloadManager: ModelDownloadManager,
    rep: ModelDetailsRepository
) : BaseViewModel(application) {

    companion object {
        private const val TAG = "--ModelDownloadViewModel--"
        
        /**
         * With a 3000 ms delay and a limit of 20, pending-status polling gives up after about
         * twenty info requests, roughly a minute plus request time.
         */
        private const val RETRY_DELAY_MS = 3000L
        private const val MAX_RETRY_COUNT = 20
        
        /**
         * Simulated progress rises linearly, for example 3000 ms elapsed gives 3000 / 6000 * 99 =
         * 49.5, truncated to 49, and it is capped at 99 so it never reads 100; it is recomputed
         * every 100 ms.
         */
        private const val FAKE_PROGRESS_DURATION_MS = 6000L
        private const val MAX_FAKE_PROGRESS = 99
        private const val PROGRESS_TICK_MS = 100L
    }

    private val detailsRepository: ModelDetailsRepository = rep

    /**
     * Server serial of the task, taken from the add response; dropModel and modelDownloadInfo both
     * send it, and it stays empty until an add succeeds.
     */
    private var modelSn = ""

    /**
     * Counts info requests since the last startDownload; compared with MAX_RETRY_COUNT before each
     * further poll.
     */
    private var retryCount = 0
    private var fakeProgressJob: Job? = null
    /**
     * Stops the simulated-progress loop; set true by the first state-2 event or by downloadFile,
     * and set back to false only in startFakeProgress.
     */
    private var downloadFinished = false

    /**
     * The manager's LiveData are passed through unchanged; this view model also observes them
     * itself to rebuild downloadBean.
     */
    val downloadState: LiveData<Int> = downloadManager.downloadState
    val downloadProgress: LiveData<Int> = downloadManager.downloadProgress
    val downloadFileInfo: LiveData<ModelDownloadManager.DownloadFileInfo> = downloadManager.downloadFileInfo
    val downloadError: LiveData<String> = downloadManager.downloadError

    /**
     * Single combined snapshot for the UI, rebuilt by updateBean from whichever source changed
     * last.
     */
    private val mutableDownloadBean = MutableLiveData<ModelDownloadBean?>()
    val downloadBean: LiveData<ModelDownloadBean?> = mutableDownloadBean

    // 保存观察者，以便在onCleared中移除
    private val stateObserver = Observer<Int?> { onStateChanged(it) }
    private val progressObserver = Observer<Int?> { onProgressChanged(it) }
    private val fileInfoObserver = Observer<ModelDownloadManager.DownloadFileInfo> { onFileInfoChanged(it) }
    private val errorObserver = Observer<String?> { onErrorChanged(it) }

    init {
        // Seeds the bean with state 1, progress 0 and blank name and size so observers have a
        // value before any event; it must be set before the observers attach, since updateBean
        // reads the current bean.
        mutableDownloadBean.value = ModelDownloadBean.create(application.applicationContext, 1, 0, "", "")
        
        // observeForever has no lifecycle owner, so these stay attached until onCleared removes
        // them; a source that already holds a value delivers it at once, calling updateBean during
        // init.
        downloadState.observeForever(stateObserver)
        downloadProgress.observeForever(progressObserver)
        downloadFileInfo.observeForever(fileInfoObserver)
        downloadError.observeForever(errorObserver)
    }

    // 状态变为2时结束假进度，并用新状态更新downloadBean。
    private fun onStateChanged(state: Int?) {
        Logger.info("${TAG} 下载状态变化: $state")
        // The flag makes only the first state-2 event cancel the simulation, while the bean is
        // still updated for every state.
        if (state == 2 && !downloadFinished) {
            downloadFinished = true
            cancelFakeProgress()
        }
        // Blank name and size tell updateBean to keep the previous ones; progress comes from the
        // manager, defaulting to 0.
        updateBean(states = state!!, progress = downloadProgress.value ?: 0, fileName = "", fileSize = "")  // 状态变化时更新progress和state
    }

    private fun onProgressChanged(progress: Int?) {
        Logger.debug("${TAG} 下载进度变化: $progress")
        // A missing state defaults to 1, the same value the bean is seeded with.
        val state = downloadState.value ?: 1
        updateBean(states = state, progress = progress!!, fileName = "", fileSize = "")
    }

    private fun onFileInfoChanged(fileInfo: ModelDownloadManager.DownloadFileInfo) {
        Logger.info("${TAG} 文件信息变化: ${fileInfo.fileName}, ${fileInfo.fileSize}")
        val state = downloadState.value ?: 1
        val progress = downloadProgress.value ?: 0
        updateBean(states = state, progress = progress, fileName = fileInfo.fileName, fileSize = fileInfo.fileSize)
    }

    private fun onErrorChanged(error: String?) {
        // An empty message is skipped, so only non-empty errors are logged and shown as a toast.
        if (error!!.length > 0) {
            Logger.error("${TAG} 下载错误: $error")
            Toast.ToastHelper.getHelper().showText(error)

        }
    }

    /**
     * 取消下载；有模型sn时请求删除该模型下载，否则直接回调null。
     */
    fun dropModel(callback: (Any?) -> Unit) {
        // Simulated progress and the local transfer stop before the server is contacted, so the UI
        // stops moving whatever the drop request returns.
        cancelFakeProgress()
        downloadManager.cancelDownload()
        if (isNotNullOrEmpty(modelSn)) {
            modelDownloadDrop(DownloadModelDropReq(listOf(modelSn))) {
                callback(it)
            }
        } else {
            callback(null)
        }
    }

    /**
     * 根据接口返回的下载地址，同步已有的下载任务状态，或启动新的模型文件下载。
     */
    fun downloadFile(resp: ModelDownloadAddResp, fileNameMd5: String) {
        launchRequest {
            // Setting the flag as well as cancelling makes any loop iteration still running exit
            // at its next check.
            downloadFinished = true
            cancelFakeProgress()
            
            val urlString: String = resp.url ?: ""
            // The key is the URL's hash code as text, so the same URL always maps to the same key.
            val fileKey = urlString.hashCode().toString()
            val fileExt = if (isNotNullOrEmpty(urlString)) {
                // The extension is the text after the last dot of the last path segment, ignoring
                // query and fragment; with no such extension, or with no URL, it defaults to "stl".
                Uri.parse(urlString).lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "stl"
            } else {
                "stl"
            }
            // Looks up an existing task using the URL as its id; the result decides which branch
            // below runs.
            downloadManager.currentDownloadInfo = downloadManager.downloadManager.getDownloadById(urlString)
            downloadManager.currentFileKey = fileKey
            val fileInfo = downloadManager.downloadFileInfo.value
            // When the manager already has file info, the bean gets the server's name and size,
            // falling back to the stored ones where the response has none.
            if (fileInfo != null) {
                val state = downloadManager.downloadState.value ?: 1
                val progress = downloadManager.downloadProgress.value ?: 0
                val fileName = resp.modelName ?: fileInfo.fileName
                val fileSize = resp.fileSizeStr ?: fileInfo.fileSize
                updateBean(states = state,
                    progress = progress,
                    fileName = fileName,
                    fileSize = fileSize)
            }
            val currentDownloadInfo = downloadManager.currentDownloadInfo
            val path = currentDownloadInfo?.path
            // 状态5表示下载已完成
            if (currentDownloadInfo != null &&
                (currentDownloadInfo.status == 5
                        && isNotNullOrEmpty(path))
                        && File(path!!).exists()
                        && File(path).length() > 0) {
                // A finished task whose file exists and is non-empty only needs its state pushed
                // to the UI and its file reference set.
                downloadManager.syncStateToUi()
                if (isNotNullOrEmpty(downloadManager.currentDownloadInfo?.path)) {
                    downloadManager.currentModelFile = File(downloadManager.currentDownloadInfo!!.path)
                }
                Logger.info("${TAG} 已调用syncCurrentDownloadState()同步真实下载状态")
            } else if (downloadManager.isDownloadActive()) {
                // An active task is likewise only synced, so no second transfer is started for the
                // same URL.
                downloadManager.syncStateToUi()
                if (isNotNullOrEmpty(downloadManager.currentDownloadInfo?.path)) {
                    downloadManager.currentModelFile = File(downloadManager.currentDownloadInfo!!.path)
                }
                Logger.info("${TAG} 已调用syncCurrentDownloadState()同步真实下载状态")
            } else if (downloadManager.isDownloadResumable()) {
                // A resumable task continues through the manager instead of starting over, then
                // its state is synced.
                downloadManager.resumeDownload()
                downloadManager.syncStateToUi()
                if (isNotNullOrEmpty(downloadManager.currentDownloadInfo?.path)) {
                    downloadManager.currentModelFile = File(downloadManager.currentDownloadInfo!!.path)
                }
                Logger.info("${TAG} 没有活跃下载任务，恢复下载")
            } else {
                Logger.info("${TAG} 没有活跃下载任务，无法同步真实下载状态")
                // A fresh file named by the MD5 name plus extension goes under the user's model
                // directory, for example abc.stl when the URL has no extension.
                downloadManager.currentModelFile = StorageDirs.getModelFile(UserConfig.userSn, fileNameMd5 + "." + fileExt)
                downloadManager.currentFileKey = fileKey
                downloadManager.startDownload(
                    url = resp.url ?: "",
                    fileName = resp.modelName ?: "",
                    fileNameMd5 = fileNameMd5,
                    fileSize = resp.fileSizeStr ?: "",
                    tag = resp.sn
                )
            }
        }

    }

    /**
     * A success passes the response body on; an error with a code other than 1111 passes null and
     * shows a toast; code 1111 or any other outcome invokes no callback.
     */
    fun modelDownloadDrop(body: DownloadModelDropReq, callback: (Any?) -> Unit){
        launchRequest {
            val srep = detailsRepository.modelDownloadDrop(body)
            if (srep is KFBResponse.REST) {
                callback(srep.res)
            } else if (srep is KFBResponse.ERROR) {
                if (srep.code != 1111) {
                    val msg = srep.error
                    callback(null)
                    Toast.ToastHelper.getHelper().showText(msg)
                    Logger.info("--ModelDetailsVm-- modelDownloadDrop doError error:" + msg)
                }
            }
        }
    }

    // 轮询模型下载信息，仍在处理中时延迟后重试。
    fun modelDownloadInfo(onSuccess: (ModelDownloadAddResp?) -> Unit) {
        // The counter rises before the request is launched, so every poll counts, the first
        // included.
        retryCount++
        launchRequest {
            val srep = detailsRepository.modelDownloadInfo(modelSn)
            if (srep is KFBResponse.REST) {
                val result: ModelDownloadAddResp? = srep.res as ModelDownloadAddResp?
                Logger.info("${TAG} modelDownloadInfo status: ${result?.status}")

                // Both processing and packageerr count as still pending; any other status, or a
                // null result, goes straight to onSuccess.
                if (result?.status == "processing" || result?.status == "packageerr") {
                    if (retryCount >= MAX_RETRY_COUNT) {
                        Toast.ToastHelper.getHelper().showText(getStringRes(R.string.model_download_failed_overtime))
                        cancelFakeProgress()
                        onSuccess(null)
                        return@launchRequest
                    }
                    delay(RETRY_DELAY_MS)
                    // Each retry starts a new request after the delay, and the counter check above
                    // ends the chain.
                    modelDownloadInfo(onSuccess)
                } else {
                    onSuccess(result)
                }
                
            } else if (srep is KFBResponse.ERROR) {
                // Code 1111 is passed over silently, so neither the callback nor the cancel runs
                // for it.
                if (srep.code != 1111) {
                    val msg = srep.error
                    cancelFakeProgress()
                    onSuccess(null)
                    Logger.info("${TAG} modelDownloadInfo error:" + msg)
                    Toast.ToastHelper.getHelper().showText(msg)
                }
            }
        }
    }

    fun pauseDownload() {
        downloadManager.pauseDownload()
    }

    fun resumeDownload() {
        downloadManager.resumeDownload()
    }

    override fun onCleared() {
        super.onCleared()
        Logger.info("${TAG} onCleared")

        // viewModelScope is cancelled by the base class as well; the job field is also cleared
        // here.
        cancelFakeProgress()
        
        try {
            // Without removal, the manager's LiveData would keep holding this view model through
            // these observers.
            downloadState.removeObserver(stateObserver)
            downloadProgress.removeObserver(progressObserver)
            downloadFileInfo.removeObserver(fileInfoObserver)
            downloadError.removeObserver(errorObserver)
        } catch (e: Exception) {
            Logger.error("${TAG} 移除观察者异常: ${e.message}")
        }
    }

    // 启动下载的第一步：重置状态并请求添加下载任务。
    fun startDownload(addReq: ModelDownloadAddReq, onSuccess: (ModelDownloadAddResp?) -> Unit) {
        // State and progress are reset before the add request; name and size stay from the
        // previous bean because updateBean treats blanks as unchanged.
        downloadManager.resetState()

        retryCount = 0
        updateBean(states = 1, progress = 0, fileName = "", fileSize = "")  // 重置progress和state
        startFakeProgress()

        launchRequest {
            val srep = detailsRepository.modelDownloadAdd(addReq)
            if (srep is KFBResponse.REST) {
                val result: ModelDownloadAddResp? = srep.res as ModelDownloadAddResp?
                modelSn = result?.sn ?: ""
                
                // Same pending check as polling; with the counter just reset, the first pending
                // answer normally hands off to modelDownloadInfo after one delay.
                if (result?.status == "processing" || result?.status == "packageerr") {
                    if (retryCount >= MAX_RETRY_COUNT) {
                        Toast.ToastHelper.getHelper().showText(getStringRes(R.string.model_download_failed_overtime))
                        cancelFakeProgress()
                        onSuccess(null)
                        return@launchRequest
                    }
                    delay(RETRY_DELAY_MS)
                    modelDownloadInfo(onSuccess)
                } else {

                    onSuccess(result)
                }
            } else if (srep is KFBResponse.ERROR) {
                if (srep.code != 1111) {
                    val msg = srep.error
                    cancelFakeProgress()
                    onSuccess(null)
                    Toast.ToastHelper.getHelper().showText(msg)
                    Logger.info("${TAG} startDownload doError error:" + msg)
                }
            }
        }
    }

    private fun startFakeProgress() {
        // Cancelling first keeps at most one simulation loop running.
        cancelFakeProgress()
        downloadFinished = false
        fakeProgressJob = viewModelScope.launch {
            try {
                val startTime = System.currentTimeMillis()

                while (isActive && !downloadFinished) {
                    val elapsed = System.currentTimeMillis() - startTime
                    // For example, 100 ms elapsed gives 100 / 6000 * 99 = 1.65, truncated to 1.
                    val progressPercentage = (elapsed.toFloat() / FAKE_PROGRESS_DURATION_MS * MAX_FAKE_PROGRESS).toInt()

                    val simulatedProgress = minOf(progressPercentage, MAX_FAKE_PROGRESS)

                    // Reports state 1 on every tick, replacing whatever state the bean held.
                    updateBean(states = 1, progress = simulatedProgress, fileName = "", fileSize = "")  // 假进度时更新progress和state

                    // Exits once 99 is reached, so the bean rests at 99 until a real state or
                    // progress event arrives.
                    if (simulatedProgress >= MAX_FAKE_PROGRESS || downloadFinished) {
                        break
                    }

                    delay(PROGRESS_TICK_MS)
                }
            } catch (e: Exception) {
                Logger.error("${TAG} 假进度任务异常: ${e.message}")
            }
        }
    }

    /**
     * With no job running it only sets the field to null again.
     */
    fun cancelFakeProgress() {
        fakeProgressJob?.cancel()
        fakeProgressJob = null
    }

    /**
     * 更新下载任务状态数据：进度、状态、文件名、文件大小等信息。
     * 文件名、文件大小为空时保持原有值。
     * 注意：更新后的下载bean会通过downloadBean LiveData对外提供。
     * @param states 下载状态
     * @param progress 下载模型的进度
     * @param fileName 下载模型的文件名，为空则使用原有值
     * @param fileSize 下载模型的文件大小，为空则使用原有值
     */
    private fun updateBean(
        states: Int,
        progress: Int,
        fileName: String,
        fileSize: String
    ) {
        // 获取当前值作为默认值
        val currentBean = mutableDownloadBean.value

        val finalStates = states
        val finalProgress = progress
        // For example, a progress event after file info keeps the earlier name and size, because
        // it passes blanks.
        val finalFileName = if (fileName.isEmpty()) currentBean?.fileName ?: "" else fileName
        val finalFileSize = if (fileSize.isEmpty()) currentBean?.fileSize ?: "" else fileSize
        
        // A new bean is built each time instead of being changed in place; setValue must run on
        // the main thread, so every caller of updateBean has to be on it.
        mutableDownloadBean.value = ModelDownloadBean.create(
            context = getApplication(),
            downloadState = finalStates,
            progress = finalProgress,
            fileName = finalFileName,
            fileSize = finalFileSize
        )
        
        Logger.debug("${TAG} 更新下载Bean: state=$finalStates, progress=$finalProgress, fileName=$finalFileName, fileSize=$finalFileSize")
    }

    /**
     * Only writes a log line; nothing is sent.
     */
    fun uploadDownloadStatus() {
        Logger.info("${TAG} uploadDownloadStatus")
    }

}
