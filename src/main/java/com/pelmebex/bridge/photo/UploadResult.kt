/*
 * Pairs an upload status with a string-to-string result map.
 */
package com.pelmebex.bridge.photo

import java.util.HashMap

data class UploadResult(
    var status: PhotoUploadStatus,
    val result: HashMap<String, String>
)
