/*
 * Holds one upload progress snapshot: progress out of total, a status, and the uploaded picture
 * when there is one.
 */
package com.pelmebex.bridge.photo

import com.pelmebex.base.bean.PicPrintBean

data class PhotoUploadResult(
    var progress: Int, // 当前上传进度
    var total: Int, // 总共上传进度
    var status: PhotoUploadStatus, // 上传状态
    var pic: PicPrintBean?, // 上传的图片
) {
    override fun toString(): String =
        "PhotoUploadResult(progress=" + progress + ", total=" + total + ", status=" + status + "" + pic + ")"
}
