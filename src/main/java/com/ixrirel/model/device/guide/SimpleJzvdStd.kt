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
     * Once true it stays true; every callback and delayed restart checks it, so nothing restarts
     * after release.
     */
    private var released = false  // 标记是否已释放
    
    override fun init(context: Context) {
        super.init(context)
        // init may run again on a reused view, so the flag is cleared here.
        released = false

        // 隐藏部分控件
        s.setVisibility(View.GONE)
        r.setVisibility(View.GONE)
        l.setVisibility(View.GONE)

        // 点击时仅在状态为 0 时开始播放
        setOnClickListener {
            // A click starts playback only when a is 0, so taps in other states do nothing.
            if (a == 0 && !released) {
                b0()
            }
        }
    }

    override fun setUp(url: String?, title: String?) {
        super.setUp(url, title)
        // 设置封面图并隐藏 n 控件
        post {
            // Posted so it runs after super.setUp has finished changing the views.
            R2.setImageResource(R.mipmap.device_ic_video_cover)
            n.setVisibility(View.INVISIBLE)
        }
    }
    
    // 重写错误回调
    override fun u(what: Int, extra: Int) {
        Logger.error("SimpleJzvdStd 播放错误: what=$what, extra=$extra")
        if (!released) {
            super.u(what, extra)
        }
    }
    
    // 重写准备完成
    override fun w() {
        Logger.info("SimpleJzvdStd onPrepared")
        if (!released) {
            super.w()
        }
    }
    
    // 重写播放完成（用于循环）
    override fun z() {
        if (!released) {
            Logger.info("SimpleJzvdStd 播放完成，开始循环")
            // The 100 ms delay lets the completion callback return first; the flag is checked
            // again because release may happen in between.
            postDelayed({
                if (!released) {
                    // 重新开始播放
                    b0()
                }
            }, 100L)
        }
    }
    
    override fun onDetachedFromWindow() {
        Logger.info("SimpleJzvdStd onDetachedFromWindow")
        // Released before super so the flag is already set when detach teardown runs.
        releasePlayer()
        super.onDetachedFromWindow()
    }
    
    fun releasePlayer() {
        Logger.info("SimpleJzvdStd releasePlayer")
        // Set before B() so callbacks are ignored even if B() throws.
        released = true
        try {
            B()
        } catch (e: Exception) {
            Logger.error("SimpleJzvdStd releasePlayer异常: ${e.message}")
        }
    }

    fun autoPlay() {
        if (!released) {
            Logger.info("SimpleJzvdStd 自动开始播放")

            when (a) {
                -1, 0 -> {
                    // 直接开始播放
                    b0()
                }
                // In state 7, B() runs first and the restart waits 100 ms; -1 and 0 start at once.
                7 -> {
                    B()
                    // 延迟后重新开始播放
                    postDelayed({
                        if (!released) {
                            b0()
                        }
                    }, 100L)
                }
                else -> {
                    Logger.info("SimpleJzvdStd 当前状态不适合自动播放: $a")
                }
            }
        }
    }
}
