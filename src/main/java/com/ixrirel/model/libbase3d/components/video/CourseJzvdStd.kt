/*
 * Extends the JzvdStd video player with a playback speed panel, a side list of episodes to choose
 * from, and a projection panel whose fragment is loaded through reflection. The host calls
 * setVideoList and selectVideo to supply episodes. It reads the chosen position through
 * onVideoSelectionListener and hears of playback start and completion through the other two
 * listeners. The selection list and the projection fragment share flRightContent, and whether that
 * view is visible is the only record of whether the right panel is open. Once setCompactLayout
 * sets controlsLocked, every changeUiTo override stops at its early return and leaves the speed
 * controls hidden.
 */
package com.ixrirel.model.libbase3d.components.video

import adapter.VideoSelectionAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.ConvertUtils
import com.ixrirel.model.libbase3d.R
import com.pelmebex.bean.VideoInfo
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import log.Logger
import reflection.ReflectionHelper
import app.util.isNotNullOrEmpty

/**
 * 课程视频播放器：支持倍速、选集与投屏面板
 */
class CourseJzvdStd : JzvdStd {

    /**
     * Shared container for the selection list and the projection panel, so hiding it for one hides
     * both.
     */
    private var flRightContent: FrameLayout? = null
    private var rvSelectionsList: RecyclerView? = null
    private var tvSelections: TextView? = null
    private var ivCancel: ImageView? = null
    var ivTv: ImageView? = null

    private var videoList: List<VideoInfo>? = null
    /**
     * Changed only by setVideoList and selectVideo, and passed to the play and completion
     * listeners.
     */
    var currentVideoIndex = 0
        private set
    private var selectionAdapter: VideoSelectionAdapter? = null

    var tvSpeed: TextView? = null
    var flSpeedContent: FrameLayout? = null
    /**
     * Index into SPEEDS, starting at 2, which is 1.0f.
     */
    private var speedIndex = DEFAULT_SPEED_INDEX

    private var projectionFragment: Fragment? = null
    /**
     * Set to true only after the projection fragment transaction is committed, and reset only by a
     * successful hideProjection.
     */
    private var projectionShowing = false
    /**
     * Set by setCompactLayout and never cleared in this class.
     */
    private var controlsLocked = false

    private var onVideoSelectionListener: ((Int) -> Unit)? = null
    var onVideoPlayListener: ((Int) -> Unit)? = null
    var onVideoPlayCompleteListener: ((Int) -> Unit)? = null

    fun setOnVideoSelectionListener(listener: (Int) -> Unit) {
        onVideoSelectionListener = listener
    }

    /**
     * Tapping an item invokes the listener and closes the panels but leaves currentVideoIndex
     * alone, so the host must call selectVideo to move the highlight and the index. With a null or
     * single-item list, the previous adapter stays attached.
     */
    fun setVideoList(videoList: List<VideoInfo>?, currentIndex: Int = 0) {
        this.videoList = videoList
        this.currentVideoIndex = currentIndex

        // 如果视频列表只有1个，隐藏选集按钮，否则显示
        if (videoList != null && videoList.size > 1) {
            tvSelections?.visibility = VISIBLE
            // 初始化选集适配器
            selectionAdapter =
                VideoSelectionAdapter(videoList, currentIndex) { position ->
                    onVideoSelectionListener?.invoke(position)
                    hidePanels()
                }
            rvSelectionsList?.adapter = selectionAdapter
        } else {
            tvSelections?.visibility = GONE
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The views are looked up after super.init so the layout from getLayoutId is in place, and
     * each lookup may return null if that layout lacks the id.
     */
    override fun init(context: Context?) {
        super.init(context)
        tvSpeed = findViewById(R.id.tv_speed)
        tvSpeed?.setOnClickListener { showSpeedPanel() }

        tvSelections = findViewById(R.id.tv_selections)
        flSpeedContent = findViewById(R.id.fl_speed_content)
        rvSelectionsList = findViewById(R.id.rv_selections_list)
        flRightContent = findViewById(R.id.fl_right_content)
        ivCancel = findViewById(R.id.iv_cancel)
        ivTv = findViewById(R.id.iv_tv)

        rvSelectionsList?.layoutManager = LinearLayoutManager(context)
        tvSelections?.setOnClickListener { togglePanels() }
        ivCancel?.setOnClickListener { hideProjection() }
        ivTv?.setOnClickListener { showProjection() }
    }

    /**
     * Example: with speedIndex 4, the label is shown again with the text "1.5X".
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        // When compact layout is active, tvSpeed stays hidden after super.changeUiToPlayingShow().
        if (controlsLocked) {
            return
        }
        tvSpeed?.visibility = VISIBLE
        updateSpeedText()
    }

    /**
     * controlsLocked is set before the views are hidden so that later UI state changes cannot show
     * them again. The top container becomes 79dp tall with 10dp side padding and 31dp top padding.
     */
    fun setCompactLayout() {
        controlsLocked = true
        ivTv?.setGone()
        tvSpeed?.setGone()
        tvSelections?.setGone()

        // This cast requires topContainer's parent to be a ConstraintLayout. Any other parent throws
        // ClassCastException.
        val bottomLayoutParams = topContainer.layoutParams as ConstraintLayout.LayoutParams
        // 紧凑布局：调整高度与内边距
        bottomLayoutParams.height = ConvertUtils.dp2px(79F)
        topContainer.layoutParams = bottomLayoutParams
        val progressPadding = ConvertUtils.dp2px(10F)
        val progressPaddingTop = ConvertUtils.dp2px(31F)
        topContainer.setPadding(progressPadding, progressPaddingTop, progressPadding, 0)
    }

    /**
     * The selection button only toggles the panel. Any other click first closes an open right
     * panel, projection included, and then goes to JzvdStd's normal handling.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        Logger.e("onClick $id, state: ${state}")
        // 专门处理选集按钮点击
        if (v?.id == R.id.tv_selections) {
            togglePanels()
            return
        }
        // 如果右侧面板正在显示，先隐藏面板
        if (isRightPanelShowing()) {
            if (projectionShowing) {
                // Also removes the fragment and clears projectionShowing, which hidePanels alone
                // would leave set.
                hideProjection()
            }
            hidePanels()
        }
        super.onClick(v)
    }

    /**
     * 播放逻辑
     */
    override fun onStatePlaying() {
        super.onStatePlaying()
        // This is invoked after super.onStatePlaying(), using the index last set through setVideoList or
        // selectVideo.
        onVideoPlayListener?.invoke(currentVideoIndex)
    }

    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
    }

    /**
     * 播放结束
     */
    override fun onStateAutoComplete() {
        // Example: when the episode at index 2 ends, the selection button is shown again if there
        // are at least two episodes, and the completion listener receives 2.
        super.onStateAutoComplete()
        // 视频列表多于1个时显示选集按钮
        if (videoList != null && (videoList?.size ?: 0) > 1) {
            tvSelections?.visibility = VISIBLE
        }
        onVideoPlayCompleteListener?.invoke(currentVideoIndex)
    }

    private fun showSpeedPanel() {
        // The !! throws if the layout has no fl_speed_content. The radio state and click handlers
        // are set up again on every opening before the panel is made visible.
        val rgSpeed = flSpeedContent!!.findViewById<RadioGroup>(R.id.rg_speed)
        val ivClose = flSpeedContent!!.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener { flSpeedContent?.setGone() }
        // 设置当前倍速选中状态
        when (SPEEDS[speedIndex]) {
            0.5f -> rgSpeed.check(R.id.rb_speed_0_5)
            0.75f -> rgSpeed.check(R.id.rb_speed_0_75)
            1.0f -> rgSpeed.check(R.id.rb_speed_1_0)
            1.25f -> rgSpeed.check(R.id.rb_speed_1_25)
            1.5f -> rgSpeed.check(R.id.rb_speed_1_5)
            2.0f -> rgSpeed.check(R.id.rb_speed_2_0)
            3.0f -> rgSpeed.check(R.id.rb_speed_3_0)
        }
        rgSpeed.setOnCheckedChangeListener { _, checkedId ->
            val newSpeedIndex = when (checkedId) {
                // These positions must stay aligned with the SPEEDS order; an unknown id falls
                // back to 1.0f.
                R.id.rb_speed_0_5 -> 0
                R.id.rb_speed_0_75 -> 1
                R.id.rb_speed_1_0 -> 2
                R.id.rb_speed_1_25 -> 3
                R.id.rb_speed_1_5 -> 4
                R.id.rb_speed_2_0 -> 5
                R.id.rb_speed_3_0 -> 6
                else -> 2
            }
            // Picking the current speed again only closes the panel. The label is not refreshed
            // here; that waits for the next changeUiToPlayingShow.
            if (newSpeedIndex != speedIndex) {
                speedIndex = newSpeedIndex
                mediaInterface.setSpeed(SPEEDS[speedIndex])
            }
            flSpeedContent?.setGone()
        }
        flSpeedContent?.setVisible()
    }

    private fun getSpeedByIndex(index: Int): Float {
        return when (index) {
            0 -> 0.5f
            1 -> 0.75f
            2 -> 1.0f
            3 -> 1.25f
            4 -> 1.5f
            5 -> 1.75f
            6 -> 2.0f
            else -> 0f
        }
    }

    private fun updateSpeedText() {
        val currentSpeed = SPEEDS[speedIndex]
        // 1.0f shows the "倍速" label, and 2.0f shows "2.0X" because Kotlin prints the float with
        // its decimal.
        val text = if (currentSpeed == 1.0f) "倍速" else "${currentSpeed}X"
        tvSpeed?.text = text
    }

    /**
     * 切换右侧面板显示状态
     */
    private fun togglePanels() {
        // Because the check reads flRightContent, an open projection panel also counts as showing,
        // and a toggle then hides it.
        if (isRightPanelShowing()) {
            hidePanels()
        } else {
            showPanels()
        }
    }

    /**
     * 显示选集面板
     */
    private fun showPanels() {
        flRightContent?.setVisible()
        rvSelectionsList?.setVisible()
    }

    /**
     * 隐藏选集面板
     */
    private fun hidePanels() {
        flRightContent?.setGone()
        rvSelectionsList?.setGone()
    }

    private fun showProjection() {
        // Nothing happens unless the context itself is an AppCompatActivity; a wrapped context
        // fails the check.
        val url = jzDataSource.getCurrentUrl().toString()
        if (context is AppCompatActivity && url.isNotNullOrEmpty()) {
            try {
                // 使用反射获取FragInit类
                val fragInitClass = ReflectionHelper.get()
                    .loadClass("com.pelmebex.projection.FragInit", javaClass.classLoader)

                // 使用反射获取getLand方法，两个参数：url和path
                val getLandMethod = ReflectionHelper.get()
                    .getMethod(fragInitClass, "getLand", String::class.java, String::class.java)

                // The data source title is passed as the second argument, path.
                val path = jzDataSource.title.toString()
                // 调用getLand方法，传入url和path参数
                val fragment = getLandMethod?.invoke(
                    null,
                    url,
                    path
                )

                // A result that is not a Fragment is ignored silently.
                if (fragment is Fragment) {
                    projectionFragment = fragment
                    (context as AppCompatActivity).supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.fl_right_content_projection,
                            projectionFragment!!
                        )
                        .commit()

                    projectionShowing = true
                    ivCancel?.setVisible()
                    flRightContent?.setVisible()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun hideProjection() {
        try {
            // If the activity is finishing or destroyed, nothing is removed and projectionShowing
            // stays true.
            if (context is AppCompatActivity && projectionFragment != null) {
                val activity = context as AppCompatActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.supportFragmentManager
                        .beginTransaction()
                        .remove(projectionFragment!!)
                        .commit()

                    ivCancel?.setGone()
                    flRightContent?.setGone()
                    projectionShowing = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取当前右侧面板状态
     *
     * @return true表示面板正在显示，false表示面板已隐藏
     */
    fun isRightPanelShowing(): Boolean {
        return flRightContent?.visibility == VISIBLE
    }

    /**
     * 设置当前选中的视频
     *
     * @param index 视频索引
     */
    fun selectVideo(index: Int) {
        // Updates only the index and the list highlight; playback is not started here.
        currentVideoIndex = index
        selectionAdapter?.setSelectedIndex(index)
    }

    override fun getLayoutId(): Int {
        // This layout must contain every id looked up in init and showSpeedPanel.
        return R.layout.course_layout_jzvd_std
    }

    /**
     * In the cleared and complete states, the speed label and the panel are hidden together with
     * the library's own controls.
     */
    override fun changeUiToComplete() {
        super.changeUiToComplete()
        if (controlsLocked) {
            return
        }
        // 同步隐藏倍速显示控制
        tvSpeed?.visibility = GONE
        flSpeedContent?.setGone()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()

        if (controlsLocked) {
            return
        }
        // 同步隐藏倍速显示控制
        tvSpeed?.visibility = GONE
        flSpeedContent?.setGone()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (controlsLocked) {
            return
        }
        // Unlike changeUiToPlayingShow, this does not refresh the label text.
        tvSpeed?.visibility = VISIBLE
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        if (controlsLocked) {
            return
        }
        // 同步隐藏倍速显示控制
        tvSpeed?.visibility = GONE
        flSpeedContent?.setGone()
    }

    override fun getCurrentPositionWhenPlaying(): Long {

        return super.getCurrentPositionWhenPlaying()
    }

    companion object {
        private const val TAG = "--CourseJzvdStd--"

        // 倍速设置
        private const val DEFAULT_SPEED_INDEX = 2 // 默认1.0倍速
        /**
         * The order defines the meaning of speedIndex, and it must match the radio id mapping in
         * showSpeedPanel.
         */
        private val SPEEDS =
            arrayOf(
                0.5f,
                0.75f,
                1.0f,
                1.25f,
                1.5f,
                2.0f,
                3.0f
            )
    }
}
