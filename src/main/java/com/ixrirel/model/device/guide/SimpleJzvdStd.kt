/*
 * Wraps JzvdStd as a looping video view with no controls. init hides the bars and start button and
 * lets a tap start playback from state 0. setUp posts a cover image, and onStateAutoComplete
 * restarts the video after 100 ms. A released flag is cleared in init and set by releasePlayer,
 * which detaching calls; once set, callbacks, taps and delayed restarts skip their work.
 */
package com.ixrirel.model.device.guide

import android.content.Context
import android.view.View
import cn.jzvd.JzvdStd
import com.ixrirel.model.device.R
import log.Logger

/**
 * 简单的视频播放器，适用于引导页场景
 */
class SimpleJzvdStd(context: Context) : JzvdStd(context) {
    
    /**
     * Read by every playback start and forwarded callback below; only init sets it back to false.
     */
    private var released = false  // 标记是否已释放
    
    override fun init(context: Context) {
        super.init(context)
        released = false

        // 隐藏部分控件
        bottomContainer.setVisibility(View.GONE)
        topContainer.setVisibility(View.GONE)
        startButton.setVisibility(View.GONE)

        // 点击时仅在状态为 0 时开始播放
        setOnClickListener {
            // A click starts playback only when state is 0, so taps in other states do nothing.
            if (state == 0 && !released) {
                startVideo()
            }
        }
    }

    override fun setUp(url: String?, title: String?) {
        super.setUp(url, title)
        // 设置封面图并隐藏 fullscreenButton 控件
        post {
            // Posted, so it runs on a later UI-thread pass after super.setUp has returned.
            posterImageView.setImageResource(R.mipmap.device_ic_video_cover)
            fullscreenButton.setVisibility(View.INVISIBLE)
        }
    }
    
    // 重写错误回调
    override fun onError(what: Int, extra: Int) {
        // Errors are logged even after release; only the forwarding to JzvdStd is skipped.
        Logger.error("SimpleJzvdStd 播放错误: what=$what, extra=$extra")
        if (!released) {
            super.onError(what, extra)
        }
    }
    
    // 重写准备完成
    override fun onPrepared() {
        Logger.info("SimpleJzvdStd onPrepared")
        if (!released) {
            super.onPrepared()
        }
    }
    
    // 重写播放完成（用于循环）
    override fun onStateAutoComplete() {
        if (!released) {
            Logger.info("SimpleJzvdStd 播放完成，开始循环")
            // The second released check drops the restart if the player is released during the 100
            // ms wait.
            postDelayed({
                if (!released) {
                    // 重新开始播放
                    startVideo()
                }
            }, 100L)
        }
    }
    
    override fun onDetachedFromWindow() {
        Logger.info("SimpleJzvdStd onDetachedFromWindow")
        // Released before super runs, so restarts already posted find released true and do
        // nothing.
        releasePlayer()
        super.onDetachedFromWindow()
    }
    
    fun releasePlayer() {
        Logger.info("SimpleJzvdStd releasePlayer")
        // Set before onStateNormal() so callbacks are ignored even if onStateNormal() throws.
        released = true
        try {
            // A failure here is only logged, so onDetachedFromWindow still goes on to call super.
            onStateNormal()
        } catch (e: Exception) {
            Logger.error("SimpleJzvdStd releasePlayer异常: ${e.message}")
        }
    }

    fun autoPlay() {
        if (!released) {
            Logger.info("SimpleJzvdStd 自动开始播放")

            // Any other state, for example 5, only logs and leaves playback as it is.
            when (state) {
                -1, 0 -> {
                    // 直接开始播放
                    startVideo()
                }
                // In state 7, onStateNormal() runs first and the restart waits 100 ms; -1 and 0 start at once.
                7 -> {
                    onStateNormal()
                    // 延迟后重新开始播放
                    postDelayed({
                        if (!released) {
                            startVideo()
                        }
                    }, 100L)
                }
                else -> {
                    Logger.info("SimpleJzvdStd 当前状态不适合自动播放: $state")
                }
            }
        }
    }
}
