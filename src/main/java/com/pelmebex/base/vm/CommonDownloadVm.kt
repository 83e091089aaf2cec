/*
 * Downloads a URL into a local file on the IO dispatcher and reports the outcome through
 * progressData as DownloadEvent values. Each method builds a flow of DownloadState items, deletes
 * the file if that flow throws, and collects the states in the caller's context. Each collected
 * state is written into one reused DownloadEvent. download reports percentage progress, while
 * downloadOnly copies without progress and reports only done or error. Because getEventValue
 * mutates the current LiveData value, fields set by an earlier event stay set unless they are
 * overwritten.
 */
package com.pelmebex.base.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.print3d.api.RestApi
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.work.AppLogTask
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import log.Logger
import okhttp3.ResponseBody

@HiltViewModel
class CommonDownloadVm @Inject constructor(
    application: Application,
    val restApi: RestApi
) : BaseViewModel(application) {
    companion object {
        /**
         * Copies the whole response body into file. The nested use blocks close the output and
         * input streams even if copying throws.
         */
        fun writeToFile(
            response: ResponseBody,
            file: File
        ) {
            val output = file.outputStream()
            output.use {
                response.byteStream().use {
                    it.copyTo(output)
                }
            }
        }

        /**
         * Codes stored in DownloadEvent.event so observers can tell progress, completion and
         * failure apart.
         */
        const val EVENT_PROGRESS = 1000
        const val EVENT_DONE = 1001
        const val EVENT_ERROR = 1002
    }

    val progressData: MutableLiveData<DownloadEvent> = MutableLiveData()

    /**
     * Returns the event currently held by progressData for reuse, or a fresh one if nothing has
     * been posted yet. Callers mutate it and assign it back, so observers receive the same object
     * each time.
     */
    private fun getEventValue(): DownloadEvent {
        var ret = progressData.value
        if (null == ret) ret = DownloadEvent()
        return ret
    }

    suspend fun download(url: String, file: File) {
        flow<DownloadState> {
            val response = restApi.downloadFile(url, "download-value")

            if (null == response) {
                emit(DownloadState.Error(IOException("response is null")))
                return@flow
            }

            // Converted to Double so the ratio below keeps its fraction; for example, 4096 of 8192
            // bytes gives 50.
            val totalLength = response.contentLength().toDouble()
            val fos = file.outputStream()

            fos.use {
                response.byteStream().use {
                    var bytesCopied: Long = 0
                    var bytesRead: Int
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE) // 8*1024
                    bytesRead = it.read(buffer)

                    // read returns -1 at the end of the stream. After each written chunk, progress
                    // is computed from the bytes written so far.
                    while (bytesRead >= 0) {
                        fos.write(buffer, 0, bytesRead)
                        bytesCopied += bytesRead
                        bytesRead = it.read(buffer)
                        // For example, 16384 bytes copied of 65536 total gives 25.0, which is
                        // emitted as 25.
                        val process = 100 * (bytesCopied / totalLength)
                        Logger.e("CommonDownloadVm process=$process")
                        emit(DownloadState.Progress(process.toInt()))
                    }
                }
            }

            emit(DownloadState.Done(file))
        }.catch {
            file.delete()
            emit(DownloadState.Error(it))
        }.flowOn(Dispatchers.IO).collect {
            when (it) {
                is DownloadState.Progress -> {
                    val event = getEventValue()
                    event.event = EVENT_PROGRESS
                    event.progress = it.progress
                    progressData.value = event
                }
                is DownloadState.Done -> {
                    val event = getEventValue()
                    event.event = EVENT_DONE
                    // Done always reports 100, whatever the last Progress value was.
                    event.progress = 100
                    event.file = it.file
                    progressData.value = event
                }
                is DownloadState.Error -> {
                    val event = getEventValue()
                    event.event = EVENT_ERROR
                    event.t = it.t
                    // Here the error event also records the target file, which downloadOnly's
                    // error branch does not.
                    event.file = file
                    progressData.value = event
                }
            }
        }
    }

    // 下载文件，不计算下载进度直接下载
    suspend fun downloadOnly(url: String, file: File) {
        flow<DownloadState> {
            val responseBody = restApi.downloadFile(url, "download-value")
            if (null != responseBody) {
                AppLogTask.get().pushEventLog(
                    "CommonDownloadVm",
                    "downloadOnly, body=${responseBody.contentLength()}"
                )
                val output = file.outputStream()
                output.use {
                    responseBody.byteStream().use { input: InputStream ->
                        input.copyTo(output)
                    }
                }

                emit(DownloadState.Done(file))
            } else {
                AppLogTask.get().pushEventLog("CommonDownloadVm", "downloadOnly, response is null")
                emit(DownloadState.Error(IOException("response is null")))
            }
        }.catch {
            file.delete()
            emit(DownloadState.Error(it))
        }.flowOn(Dispatchers.IO).collect {
            when (it) {
                is DownloadState.Done -> {
                    val event = getEventValue()
                    // progress is not set here, so it keeps whatever value an earlier download
                    // left in the reused event.
                    event.event = EVENT_DONE
                    event.file = it.file
                    progressData.value = event
                }
                is DownloadState.Error -> {
                    val event = getEventValue()
                    event.event = EVENT_ERROR
                    event.t = it.t
                    progressData.value = event
                }
                else -> {}
            }
        }
    }
}
