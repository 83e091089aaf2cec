/*
 * Uploads local photo files to object storage, using a signed token fetched for each file, and
 * reports the outcome. The bean-list uploadPhoto skips entries that already have a URL or whose
 * file is missing, reporting each one on sharedFlow. It then uploads the rest one at a time,
 * writing each new URL back into its bean. uploadFile and the sizeType uploadPhoto upload plain
 * paths concurrently on the IO dispatcher through uploadSingle and return a path-to-URL map. Every
 * upload path requests a token, posts a multipart form to cdn, and retries against host if that
 * fails; counters and maps are updated under the shared mutex.
 */
package com.pelmebex.bridge.photo

import android.app.Application
import app.util.isHttpUrl
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.OssTokenResponse
import com.pelmebex.base.bean.PicPrintBean
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.network.util.RequestUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listutil.splitList
import okhttp3.RequestBody

@HiltViewModel
class PhotoUploadVm @Inject constructor(
    application: Application,
    private val uploadRepository: PhotoUploadRepository
) : BaseViewModel(application) {
    /**
     * replay = 10 means a collector that subscribes late still receives the last ten results; emit
     * suspends only when the replay and extra buffers are both full for a slow collector.
     */
    var sharedFlow = MutableSharedFlow<PhotoUploadResult>(replay = 10, extraBufferCapacity = 5)
    /**
     * Holds the whole list from the last non-empty bean upload, isAdd entries included; the beans
     * in it get their URLs set in place.
     */
    var photoData: List<PicPrintBean>? = null
    /**
     * Counts items finished in the current run, whatever the outcome, and becomes the first count
     * in each emitted result.
     */
    private var processedCount = 0
    /**
     * Counts only toUpload items that finished, failures included; emitItemProgress compares it
     * with toUpload.size.
     */
    private var uploadedCount = 0
    private val mutex = Mutex()
    /**
     * Cleared and returned by the sizeType uploadPhoto, so a map returned earlier is emptied by
     * the next call.
     */
    private val urlMap = HashMap<String, String>()

    /**
     * When isSource is true the code reads sourceUrl and sourceClonePath and writes sourceUrl;
     * otherwise it uses printUrl and editedPath.
     */
    fun uploadPhoto(data: List<PicPrintBean>?, isSource: Boolean = false) {
        this.processedCount = 0
        this.uploadedCount = 0
        processMain {
            if (data.isNullOrEmpty()) {
                // A null or empty list yields a single DONE_FAILED with zero counts and leaves
                // photoData unchanged.
                sharedFlow.emit(PhotoUploadResult(0, 0, PhotoUploadStatus.DONE_FAILED, null))
                return@processMain
            }
            photoData = data
            // isAdd entries are left out of both the work and the total; for example, five beans
            // with one isAdd give a total of 4 in every result.
            val realData = data.filter { !it.isAdd }

            // 过滤已有URL/实际不存在的路径
            val needUpload = realData.filter { bean ->
                val hasUrl = if (isSource) !bean.sourceUrl.isNullOrEmpty() else bean.printUrl.isNotEmpty()
                // An item that already has a URL counts as processed and is reported as
                // ITEM_UPLOADED without being uploaded again.
                if (hasUrl) {
                    processedCount += 1
                    sharedFlow.emit(PhotoUploadResult(processedCount, realData.size, PhotoUploadStatus.ITEM_UPLOADED, bean))
                }
                !hasUrl
            }
            // In this second pass, an item whose local file is missing is reported as
            // ITEM_NOT_FOUND and dropped.
            val toUpload = needUpload.filter { bean ->
                val file = if (isSource) File(bean.sourceClonePath) else File(bean.editedPath)
                if (file.exists()) {
                    true
                } else {
                    processedCount += 1
                    sharedFlow.emit(PhotoUploadResult(processedCount, realData.size, PhotoUploadStatus.ITEM_NOT_FOUND, bean))
                    false
                }
            }

            // Items upload one after another in list order; the pre-check results above were
            // already emitted by this point.
            launch {
                var filePath: String? = null
                toUpload.forEach { photo ->
                    val file = if (isSource) File(photo.sourceClonePath) else File(photo.editedPath)
                    filePath = file.name
                    AppLogTask.get().pushEventLog("PhotoUploadVm", "filePath=$filePath")
                    // The extension comes from the bean's fileName, not from the path of the file
                    // being sent.
                    val ext = photoExtension(photo.fileName)
                    val res: OssTokenResponse? = uploadRepository.getOssToken(ext, photo.sizeType)
                    if (res == null) {
                        AppLogTask.get().pushEventLog("PhotoUploadVm", "res == null. filePath=$filePath, sizeType=${photo.sizeType}")
                        // On a missing token this item is skipped, and later items in toUpload
                        // are still attempted in this call.
                        mutex.withLock {
                            processedCount++
                            uploadedCount++
                            sharedFlow.emit(PhotoUploadResult(processedCount, realData.size, PhotoUploadStatus.ITEM_FAILED, photo))
                            emitItemProgress(toUpload, realData.size)
                            return@forEach
                        }
                    }
                    // These form fields carry the token's key, policy, signature and access id.
                    // success_action_status asks the storage service to answer with 200.
                    val param = HashMap<String, RequestBody>(16)
                    param["key"] = RequestUtil.convertTextRequestBody(res.key ?: "")
                    param["policy"] = RequestUtil.convertTextRequestBody(res.policy ?: "")
                    param["signature"] = RequestUtil.convertTextRequestBody(res.signature ?: "")
                    param["AccessKeyId"] = RequestUtil.convertTextRequestBody(res.accessid ?: "")
                    param["success_action_status"] = RequestUtil.convertTextRequestBody("200")
                    val filePart = RequestUtil.file2MultipartBody(file)
                    val host = res.cdn ?: ""
                    // The file is posted to the cdn address first; the same fields and file part
                    // are then tried against host.
                    var result = uploadRepository.uploadFile(host, param, filePart!!)
                    if (!result) {
                        // fallback to host if cdn upload fails
                        result = uploadRepository.uploadFile(res.host ?: "", param, filePart!!)
                    }
                    if (!result) {
                        AppLogTask.get().pushEventLog("PhotoUploadVm", "result == false. uploadFile file filePath=$filePath")
                        mutex.withLock {
                            processedCount++
                            uploadedCount++
                            sharedFlow.emit(PhotoUploadResult(processedCount, realData.size, PhotoUploadStatus.ITEM_FAILED, photo))
                            emitItemProgress(toUpload, realData.size)
                            return@forEach
                        }
                    }
                    // A trailing slash is removed so the key is joined with exactly one slash; a
                    // cdn of base/ and a key of a.jpg give base/a.jpg.
                    val cdnBase = res.cdn?.let { if (it.endsWith("/")) it.substring(0, it.length - 1) else it }
                    val url = cdnBase + "/" + res.key
                    if (isSource) {
                        photo.sourceUrl = url
                    } else {
                        photo.printUrl = url
                    }
                    // This one-element list is used only in the log line below.
                    val urlList = arrayListOf(if (isSource) photo.sourceUrl else photo.printUrl)
                    mutex.withLock {
                        AppLogTask.get().pushEventLog("PhotoUploadVm", "upload success filePath=$filePath url=$urlList")
                        processedCount++
                        uploadedCount++
                        sharedFlow.emit(PhotoUploadResult(processedCount, realData.size, PhotoUploadStatus.ITEM_UPLOADED, photo))
                        emitItemProgress(toUpload, realData.size)
                    }
                }

                // If every real item was already uploaded or missing, no upload step calls
                // emitItemProgress, so DONE is emitted here. An all-isAdd list gives DONE with
                // counts of 0 and 0.
                if (toUpload.isEmpty()) {
                    sharedFlow.emit(PhotoUploadResult(realData.size, realData.size, PhotoUploadStatus.DONE, null))
                }
            }
        }
    }

    /**
     * The check and the emit run while the caller holds the mutex, so DONE comes from the
     * completion that brings uploadedCount up to photos.size. With three items to upload, the
     * third completion emits DONE with totalPhotos as both counts.
     */
    private suspend fun emitItemProgress(photos: List<PicPrintBean>, totalPhotos: Int) {
        if (photos.size != uploadedCount) return
        sharedFlow.emit(PhotoUploadResult(totalPhotos, totalPhotos, PhotoUploadStatus.DONE, null))
    }

    /**
     * Returns the text after the last dot when the name ends in jpg or png, otherwise "jpg". For
     * example, "a.b.png" gives "png".
     */
    private fun photoExtension(name: String): String =
        if (name.endsWith("jpg", ignoreCase = true) || name.endsWith("png", ignoreCase = true)) {
            name.substring(name.lastIndexOf(".") + 1)
        } else {
            "jpg"
        }

    /**
     * 多文件并发上传
     */
    suspend fun uploadFile(fileList: List<String>): UploadResult? {
        // Every input path gets a map entry: http URLs map to themselves, and local paths start as
        // "" and end as the uploaded URL or "". The status is DONE when nothing needed uploading
        // or at least one upload succeeded, and DONE_FAILED when all failed.
        return withContext(Dispatchers.IO) {
            processedCount = 0
            val uploadUrlMap = HashMap<String, String>()
            val uploadList = ArrayList<String>()
            fileList.forEach { filePath ->
                val isHttpUrl = filePath.isHttpUrl()
                if (!isHttpUrl) {
                    uploadUrlMap[filePath] = ""
                } else {
                    uploadUrlMap[filePath] = filePath
                }
                if (!isHttpUrl) {
                    uploadList.add(filePath)
                }
            }
            if (uploadList.isEmpty()) {
                return@withContext UploadResult(PhotoUploadStatus.DONE, uploadUrlMap)
            }
            // The async blocks are children of this withContext scope, so all uploads run at once.
            // Awaiting them in list order only collects their results.
            val deferredList = uploadList.indices.map { index ->
                async {
                    val filePath = uploadList[index]
                    // This takes the text after the last dot in the whole path. A path with no
                    // dot gives the whole path, because lastIndexOf returns -1.
                    val extensions = filePath.substring(filePath.lastIndexOf(".") + 1)
                    // An empty sizeType is passed to the token request here.
                    uploadSingle(filePath, extensions, "", uploadUrlMap)
                }
            }
            val getUrlList = ArrayList<String>()
            deferredList.forEach { deferred ->
                val url = deferred.await()
                if (url.isNotEmpty()) {
                    getUrlList.add(url)
                }
            }
            when {
                getUrlList.isEmpty() -> UploadResult(PhotoUploadStatus.DONE_FAILED, uploadUrlMap)
                else -> UploadResult(PhotoUploadStatus.DONE, uploadUrlMap)
            }
        }
    }

    /**
     * Local paths get their map entries only from uploadSingle, and the extension comes from
     * photoExtension; for example, dir/a.PNG gives PNG and dir/a.heic gives jpg.
     */
    suspend fun uploadPhoto(fileList: List<String>, sizeType: String): UploadResult? {
        return withContext(Dispatchers.IO) {
            processedCount = 0
            urlMap.clear()
            val uploadList = ArrayList<String>()
            fileList.forEach { filePath ->
                val isHttpUrl = filePath.isHttpUrl()
                if (isHttpUrl) {
                    urlMap[filePath] = filePath
                }
                if (!isHttpUrl) {
                    uploadList.add(filePath)
                }
            }
            if (uploadList.isEmpty()) {
                return@withContext UploadResult(PhotoUploadStatus.DONE, urlMap)
            }
            val deferredList = uploadList.indices.map { index ->
                async {
                    val filePath = uploadList[index]
                    val extensions = photoExtension(filePath)
                    uploadSingle(filePath, extensions, sizeType, urlMap)
                }
            }
            val getUrlList = ArrayList<String>()
            deferredList.forEach { deferred ->
                val url = deferred.await()
                if (url.isNotEmpty()) {
                    getUrlList.add(url)
                }
            }
            when {
                getUrlList.isEmpty() -> UploadResult(PhotoUploadStatus.DONE_FAILED, urlMap)
                else -> {
                    val chunkList = splitList(getUrlList, 5)
                    chunkList.forEachIndexed { index, value ->

                    }
                    UploadResult(PhotoUploadStatus.DONE, urlMap)
                }
            }
        }
    }

    /**
     * Every exit writes an entry for filePath and bumps processedCount under the mutex, then
     * returns the URL, or "" so the caller counts a failure. It emits nothing on sharedFlow.
     */
    private suspend fun uploadSingle(
        filePath: String,
        extensions: String,
        sizeType: String,
        urlMap: HashMap<String, String>
    ): String {
        val file = File(filePath)
        // A missing file fails before any token is requested.
        if (!file.exists()) {
            mutex.withLock {
                processedCount++
                urlMap[filePath] = ""
            }
            return ""
        }
        val res: OssTokenResponse? = uploadRepository.getOssToken(extensions, sizeType)
        if (res == null) {
            mutex.withLock {
                processedCount++
                urlMap[filePath] = ""
            }
            return ""
        }
        val param = HashMap<String, RequestBody>(16)
        param["key"] = RequestUtil.convertTextRequestBody(res.key ?: "")
        param["policy"] = RequestUtil.convertTextRequestBody(res.policy ?: "")
        param["signature"] = RequestUtil.convertTextRequestBody(res.signature ?: "")
        param["AccessKeyId"] = RequestUtil.convertTextRequestBody(res.accessid ?: "")
        param["success_action_status"] = RequestUtil.convertTextRequestBody("200")
        val filePart = RequestUtil.file2MultipartBody(file)
        val host = res.cdn ?: ""
        var result = uploadRepository.uploadFile(host, param, filePart!!)
        if (!result) {
            // fallback to host if cdn upload fails
            result = uploadRepository.uploadFile(res.host ?: "", param, filePart!!)
        }
        // On success the URL is built the same way as in the bean upload: the cdn base without a
        // trailing slash, then a slash and the key.
        result.let {
            if (it) {
                val cdnBase = res.cdn?.let { if (it.endsWith("/")) it.substring(0, it.length - 1) else it }
                val url = cdnBase + "/" + res.key
                mutex.withLock {
                    processedCount++
                    urlMap[filePath] = url
                }
                return url
            } else {
                mutex.withLock {
                    processedCount++
                    urlMap[filePath] = ""
                }
                return ""
            }
        }
    }
}
