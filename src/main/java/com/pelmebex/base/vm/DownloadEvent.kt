/*
 * A mutable event holder that CommonDownloadVm reuses and republishes through progressData.
 */
package com.pelmebex.base.vm

import java.io.File

data class DownloadEvent(
    var event: Int = 0,
    var progress: Int = 0,
    var file: File? = null,
    var t: Throwable? = null
)
