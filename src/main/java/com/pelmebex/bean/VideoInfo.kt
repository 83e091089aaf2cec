/*
 * Describes one video (title, image, address, id, raw and formatted duration) as a Parcelable that
 * can travel between Android components, with optional extra content data attached; the companion
 * builds a minimal instance.
 */
package com.pelmebex.bean

import android.os.Parcelable

import com.pelmebex.base.bean.ContentDataBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoInfo(val title: String,
                     val img: String,
                     val video: String,
                     val id: Long,
                     val duration: String,
                     val durationFormat: String,
                     var contentData: ContentDataBean?= null) : Parcelable {

    companion object {
        // 只有标题和视频地址的简单视频信息
        fun getSimpleVide(title: String, video: String): VideoInfo {
            // Image and both durations become empty strings, the id becomes 0 and contentData
            // stays null.
            return VideoInfo(title, "", video, 0L, "", "")
        }
    }

}
