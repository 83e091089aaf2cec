/*
 * OkHttp request body that streams a file as application/octet-stream and reports upload progress
 * as a whole percentage. writeTo copies the file into the sink's buffer in 8192-byte reads and
 * flushes after each one. The callback fires only when the percentage changes.
 */
package com.ixrirel.model.model.details

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ProgressRequestBody(private val file: File, private val progressCallback: (Int) -> Unit): RequestBody() {

    /**
     * Reads the file size at call time; writeTo reads it again for its own progress math.
     */
    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? = "application/octet-stream".toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        // Starting below any real percentage makes the first computed value, even 0, always reach
        // the callback.
        var lastProgress = -1 // 记录上一次的进度，默认为 -1
        val fileLength = file.length() // 文件总长度
        file.inputStream().use { input ->
            input.source().use { source -> // 获取输入流的 Source
                var totalBytesRead = 0L
                while (true) {
                    // 读取文件内容到 Sink
                    val readCount = source.read(sink.buffer, 8192).toLong()
                    if (readCount == -1L) break // 到达文件末尾时退出循环
                    totalBytesRead += readCount
                    // Multiplying before dividing in Long keeps precision. For example, a
                    // 20000-byte file read as 8192, 8192 and 3616 bytes gives 819200/20000 = 40,
                    // then 81, then 100. An empty file reads -1 at once, so the callback never
                    // runs.
                    val progress = if (fileLength > 0) {
                        (100 * totalBytesRead / fileLength).toInt() // 计算当前进度
                    } else 0

                    // 仅在进度发生变化时调用回调
                    if (progress != lastProgress) {
                        // The callback runs on whatever thread calls writeTo, once per change in
                        // percentage.
                        progressCallback(progress)
                        lastProgress = progress // 更新上一次的进度
                    }
                    // Flushing after every chunk hands the bytes to the sink before the next read,
                    // so each reported percentage follows data actually passed on.
                    sink.flush() // 刷新 Sink 缓冲区
                }
            }
        }
    }
}
