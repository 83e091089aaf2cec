/*
 * The results a download flow emits: a percentage of progress, the finished file, or the failure.
 */
package com.pelmebex.base.vm

import java.io.File

sealed class DownloadState {
    data class Progress(val progress: Int) : DownloadState()
    data class Done(val file: File) : DownloadState()
    data class Error(val t: Throwable) : DownloadState()
}
