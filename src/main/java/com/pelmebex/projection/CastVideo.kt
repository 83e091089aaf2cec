/*
 * Wraps a pushed video's address, id, name, size and bitrate as a MediaInfo.VideoItem, with each
 * getter returning its constructor value unchanged.
 */
package com.pelmebex.projection

import app.media.MediaInfo

/**
 * 投屏推送的视频信息
 */
data class CastVideo(private val url: String, private val id: String, private val name: String, private val size: Long = 0, private val bitrate: Long = 0) : MediaInfo.VideoItem {

    override fun getUri(): String {
        return url
    }

    override fun getId(): String {
        return id
    }

    override fun getName(): String {
        return name
    }

    override fun getSize(): Long {
        return size
    }

    override fun getBitrate(): Long {
        return bitrate
    }

    /**
     * Not a constructor parameter, so it stays 0 until assigned after creation and is left out of
     * the data-class equals, hashCode and copy.
     */
    var duration: Long = 0
        get() = field

    override fun getDurationMillSeconds(): Long {
        return duration
    }

}
