/*
 * Extension functions that copy an InputStream into an OutputStream through one buffer until read
 * returns -1. Neither function closes either stream.
 */
package com.pelmebex.base.vm

import java.io.InputStream
import java.io.OutputStream

/**
 * @param bufferSize 默认值为 [DEFAULT_BUFFER_SIZE]
 */
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
    var bytesRead: Int
    val buffer = ByteArray(bufferSize)
    bytesRead = read(buffer)
    while (bytesRead >= 0) {
        out.write(buffer, 0, bytesRead)
        bytesRead = read(buffer)
    }
}

fun InputStream.copyWithProgress(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE,
    progress: (progress: Long) -> Unit
) {
    var bytesRead: Int
    val buffer = ByteArray(bufferSize)
    bytesRead = read(buffer)
    var total = 0L
    while (bytesRead >= 0) {
        out.write(buffer, 0, bytesRead)
        total += bytesRead
        bytesRead = read(buffer)
        // Receives the running total after each write, for example 8192, then 16384.
        progress(total)
    }
}
