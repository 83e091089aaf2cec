/*
 * Plays a list of course videos full-screen, starting at the index given in the RouteArgsBean read
 * from "key_args_bean". currentIndex is the shared state: playNext, playPrevious and choices from
 * the on-screen list all go through playVideoAt. playVideoAt releases the players, moves the index
 * and runs setupVideoPlayer again to load the new video. Analytics use each video's
 * ContentDataBean: a play event is sent 500 ms after playback starts, and a destroy event with
 * duration and position is sent on back.
 */
package com.ixrirel.model.course

import android.os.Bundle
import android.view.View
import cn.jzvd.Jzvd
import com.pelmebex.base.base.BaseActivity
import com.pelmebex.base.bean.ContentDataBean
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.bean.VideoInfo
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.event.data.RTEvtContBean
import com.pelmebex.event.data.reportContentAvDestroyEvent
import com.pelmebex.event.data.reportContentAvPlayEvent
import databinding.CourseVideoProjectionActBinding

class CourseVideoProjectionAct : BaseActivity<CourseVideoProjectionActBinding>() {

    private var routeArgs: RouteArgsBean? = null
    private var currentIndex = 0

    /**
     * This is recomputed on each read, so it follows currentIndex and is null when the index is
     * out of range.
     */
    private val currentVideo: VideoInfo?
        get() = routeArgs?.videos?.getOrNull(currentIndex)

    companion object {
        const val EXTRA_VIDEO_DATA = "videoData"
    }


    /**
     * Copies six fields into the event bean and turns CourseID into a string.
     */
    private fun ContentDataBean.toRtEvtContBean(): RTEvtContBean {
        return RTEvtContBean().apply {
            resourceType = this@toRtEvtContBean.ResourceType
            courseID =this@toRtEvtContBean.CourseID.toString()
            courseName = this@toRtEvtContBean.CourseName
            unlockCourseStatus = this@toRtEvtContBean.UnlockCourseStatus
            chargingModel = this@toRtEvtContBean.ChargingModel
            exposurePage = this@toRtEvtContBean.ExposurePage
        }
    }


    fun playNext() {
        // With three videos, index 1 moves to 2, and index 2 does nothing. With no list the bound
        // is -1, so nothing plays.
        if (currentIndex < (routeArgs?.videos?.size ?: 0) - 1) {
            playVideoAt(currentIndex + 1)
        }
    }

    fun playPrevious() {
        // Index 0 is the first video, so there is nothing before it.
        if (currentIndex > 0) {
            playVideoAt(currentIndex - 1)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) //一旦隐藏状态栏之后再滑动出现的状态栏会在几秒钟之后自动隐藏
                )

        // 接收数据
        loadRouteArgs()

        // 初始化视频播放器
        setupVideoPlayer()
    }

    /**
     * 加载路由参数
     */
    fun loadRouteArgs() {
        routeArgs = intent.getParcelableExtra("key_args_bean")
        // An out-of-range stored index makes getOrNull return null, so setupVideoPlayer sets
        // nothing up.
        currentIndex = routeArgs?.currentIndex ?: 0
    }

    /**
     * 设置视频播放器
     */
    fun setupVideoPlayer() {
        // This local hides the property. The play listener captures it, so events describe the
        // video that was set up when the listener was registered.
        val currentVideo = routeArgs?.videos?.getOrNull(currentIndex)
        currentVideo?.let { video ->
            // 设置视频数据
            mDataBind.videoPlayer.setUp(video.video, video.title)

            mDataBind.videoPlayer.backButton.setVisible()

            // 是否隐藏切换
            if(routeArgs?.hideTv == true){
                mDataBind.videoPlayer.hideTvButton()
            }

            // 设置回调
            mDataBind.videoPlayer.backButton.setOnClickListener { onBackPressed() }

            // 设置播放列表
            setupPlaylist()

            // 开始播放视频
            mDataBind.videoPlayer.startVideo()

            // 设置视频播放开始监听器
            mDataBind.videoPlayer.setOnVideoPlayListener { position ->
                processDelay(500L) {
                    // The duration is read when the delayed block runs, 500 ms after the play
                    // callback.
                    currentVideo?.contentData?.let { contentData ->
                        val rtBean = contentData.toRtEvtContBean()
                        reportContentAvPlayEvent(rtBean, mDataBind.videoPlayer.duration.toString())
                    }
                }
            }

        }
    }

    /**
     * 设置播放列表
     */
    fun setupPlaylist() {
        // A null or empty list leaves the player with no playlist and no selection listener.
        routeArgs?.videos?.let { videos ->
            if (videos.isNotEmpty()) {
                // 设置播放列表
                mDataBind.videoPlayer.setVideoList(videos, currentIndex)

                // 设置播放列表选择监听器
                mDataBind.videoPlayer.setOnVideoSelectionListener { index ->
                    playVideoAt(index)
                }
            }
        }
    }

    /**
     * 播放指定索引的视频
     */
    fun playVideoAt(index: Int) {
        // Bounds check: with three videos, index 3 or -1 is ignored and the current video keeps
        // playing.
        routeArgs?.let { args ->
            if (index >= 0 && index < (args.videos?.size ?: 0)) {
                // 先释放当前播放器资源
                Jzvd.releaseAllVideos()

                // 更新当前索引
                currentIndex = index

                // 重新设置播放器并更新列表选中项
                setupVideoPlayer()
                // This runs after setupVideoPlayer has rebuilt the list with the new currentIndex.
                mDataBind.videoPlayer.selectVideo(index)
            }
        }
    }

    override fun onBackPressed() {
        // This event is sent before the back check, so it also fires when the player consumes the
        // press and the activity stays open.
        currentVideo?.contentData?.let { contentData ->
            val rtBean = contentData.toRtEvtContBean()
            reportContentAvDestroyEvent(this, rtBean, mDataBind.videoPlayer.duration.toString(), mDataBind.videoPlayer.currentPositionWhenPlaying.toString())
        }
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
        // Hides the speed panel, if present, so it is not left showing after the player is
        // released.
        mDataBind.videoPlayer.flSpeedContent?.setGone()
    }

    override fun setLayoutId(): Int = R.layout.course_act_course_video_projection

}
