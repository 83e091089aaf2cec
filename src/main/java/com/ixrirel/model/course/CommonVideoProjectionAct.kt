/*
 * Plays one video full-screen from the RouteArgsBean passed under "key_args_bean" and, whenever
 * playback completes, reports the guidance item as done through CourseViewModel. loadData sets
 * immersive mode and then reads the arguments, because initVideoPlayer reads routeArgs to get the
 * URL and, later, the serial. A successful report sets RESULT_OK with the serial and a completion
 * flag, which the caller receives once the activity finishes. Back presses go to the player first,
 * and leaving the foreground releases every player.
 */
package com.ixrirel.model.course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.jzvd.Jzvd
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.extension.setVisible
import dagger.hilt.android.AndroidEntryPoint
import databinding.CommonVideoProjectionActBinding
import cn.jzvd.JZMediaSystem as MediaEngine
import log.Logger
import app.util.getStringRes

@AndroidEntryPoint
class CommonVideoProjectionAct : Hilt_CommonVideoProjectionAct<CommonVideoProjectionActBinding>() {
    private val courseViewModel: CourseViewModel by viewModels()

    private var routeArgs: RouteArgsBean? = null

    companion object{
        const val TAG = "--CommonVideoProjectionAct--"
        const val EXTRA_VIDEO_DATA = "videoData"
        const val EXTRA_GUIDANCE_SN = "guidance_sn"
        const val EXTRA_IS_COMPLETED = "is_completed"
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Immersive sticky hides the status and navigation bars, and bars swiped back into view
        // hide again on their own.
        window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                )

        // 接收数据
        loadRouteArgs()

        // 初始化视频播放器
        initVideoPlayer()
    }

    /**
     * 加载路由参数
     */
    private fun loadRouteArgs() {
        // If the extra is absent, routeArgs stays null and initVideoPlayer shows the invalid-URL
        // toast.
        routeArgs = intent.getParcelableExtra("key_args_bean")
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoPlayer() {
        val url=routeArgs?.videoUrl
        // The player is set up and gets its back button and completion listener only when a URL
        // exists.
        if (url != null) {
            setEngineAndPlay(url)
            mDataBind.videoPlayer.backButton.setVisible()
            mDataBind.videoPlayer.backButton.setOnClickListener{onBackPressed()}

            // The report is sent on every completion, so replaying the video sends it again.
            mDataBind.videoPlayer.setOnVideoPlayCompleteListener { position ->
                submitGuidanceComplete()
            }
        }else {
            ToastHelper.getHelper().showText(getStringRes(R.string.course_hint_url_invalid))
        }
        // This runs in both branches, so the TV button is hidden even when no video loaded.
        mDataBind.videoPlayer.hideTvButton()

    }

    fun submitGuidanceComplete() {
        // videoSn may be null, and it is passed on as null.
        val guiderSn = routeArgs?.videoSn
        courseViewModel.markGuidanceComplete(guiderSn) { success ->
            if (success) {
                Logger.info("$TAG 指导完成上报成功")

                // 通知调用方：该项已完成
                val resultIntent = Intent().apply {
                    putExtra(EXTRA_GUIDANCE_SN, guiderSn)
                    putExtra(EXTRA_IS_COMPLETED, true)
                }
                // If the report fails, no result is set, so the caller gets Android's default
                // RESULT_CANCELED.
                setResult(Activity.RESULT_OK, resultIntent)
            } else {
                Logger.error("$TAG 指导完成上报失败")
            }
        }
    }



    override fun onBackPressed() {
        // When the player consumes back (e.g. leaving its fullscreen), Jzvd.backPress() returns true and
        // the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }


    fun setEngineAndPlay(videoUrl :String) {
        // Releasing every Jzvd player first keeps only this one active.
        Jzvd.releaseAllVideos()
        // The title is empty and the engine is JZMediaSystem, imported as MediaEngine.
        mDataBind.videoPlayer.setUp(videoUrl,"",0, MediaEngine::class.java)
        mDataBind.videoPlayer.startVideo()
    }

    override fun setLayoutId(): Int = R.layout.course_act_common_video_projection

}
