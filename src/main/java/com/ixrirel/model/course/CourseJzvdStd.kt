/*
 * Extends the JzvdStd player with a playback-speed panel, an episode list and a casting panel, all
 * drawn from one custom layout. init wires the buttons: the speed button opens a radio panel that
 * passes the chosen rate to the media interface, the selections button toggles a right-side list
 * fed by setVideoList, and the TV button loads a fragment by reflection into the right panel. The
 * list and the casting fragment share the right panel, so any other click on the player closes
 * both first. The changeUi overrides show or hide the speed button along with the control overlay,
 * and state callbacks report currentVideoIndex to the host's listeners.
 */
package com.ixrirel.model.course

import adapter.VideoSelectionAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.pelmebex.bean.VideoInfo
import com.pelmebex.bridge.extension.setGone as hide
import com.pelmebex.bridge.extension.setVisible as show
import log.Logger
import reflect.ReflectHelper
import app.util.isHttpUrl

class CourseJzvdStd : JzvdStd {
    companion object {
        const val TAG = "--CourseJzvdStd--"
        /**
         * Points at SPEEDS[2], which is 1.0f, normal speed.
         */
        const val DEFAULT_SPEED_INDEX = 2
        /**
         * Array positions 0 to 6 match the radio-button order used in showSpeedPanel, and
         * speedIndex always indexes into this array.
         */
        @JvmField
        val SPEEDS = arrayOf(
            0.5f,
            0.75f,
            1.0f,
            1.25f,
            1.5f,
            2.0f,
            3.0f
        )
    }

    /**
     * Set by openProjection and removed from the activity by closeProjection; the reference is
     * kept after removal.
     */
    private var landFragment: Fragment? = null

    var tvSpeed: TextView? = null
    var flSpeedContent: FrameLayout? = null
    private var rvSelectionsList: RecyclerView? = null
    private var flRightContent: FrameLayout? = null
    private var ivCancel: ImageView? = null
    private var tvSelections: TextView? = null
    private var selectionAdapter: VideoSelectionAdapter? = null
    /**
     * Neither setVideoList nor selectVideo changes this, so the chosen rate stays in place when
     * the host switches videos.
     */
    private var speedIndex = DEFAULT_SPEED_INDEX
    private var videoList: List<VideoInfo>? = null
    /**
     * Changed only through setVideoList or selectVideo; picking an item in the list just notifies
     * the listener, so the host must call selectVideo itself.
     */
    var currentVideoIndex = 0
        private set
    /**
     * Lets onClick tell whether the open right panel holds the casting fragment and not only the
     * list.
     */
    private var projectionShown = false
    private var onVideoSelectionListener: ((Int) -> Unit)? = null
    private var onVideoPlayListener: ((Int) -> Unit)? = null
    private var onVideoPlayCompleteListener: ((Int) -> Unit)? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.course_layout_jzvd_std
    }

    private fun closeProjection() {
        try {
            if (context is AppCompatActivity) {
                val activity = context as AppCompatActivity
                // Committing a transaction on a finishing or destroyed activity can throw, so
                // these cases return before touching the fragment manager and leave the panel
                // state as it is.
                if (landFragment == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                activity.supportFragmentManager.beginTransaction()
                    .remove(landFragment!!)
                    .commit()
                ivCancel?.hide()
                flRightContent?.hide()
                projectionShown = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getSpeedForIndex(index: Int): Float =
        when (index) {
            0 -> 0.5f
            1 -> 0.75f
            2 -> 1.0f
            3 -> 1.25f
            4 -> 1.5f
            5 -> 1.75f
            6 -> 2.0f
            else -> 0.0f
        }

    private fun hideRightContent() {
        flRightContent?.hide()
        rvSelectionsList?.hide()
    }

    override fun init(context: Context?) {
        // super.init inflates the layout from getLayoutId, so every lookup below must come after
        // it.
        super.init(context)
        tvSpeed = findViewById(R.id.tv_speed)
        tvSpeed?.setOnClickListener {
            showSpeedPanel()
        }


        tvSelections = findViewById(R.id.tv_selections)
        flSpeedContent = findViewById(R.id.fl_speed_content)
        rvSelectionsList = findViewById(R.id.rv_selections_list)
        flRightContent = findViewById(R.id.fl_right_content)
        ivCancel = findViewById(R.id.iv_cancel)
        rvSelectionsList?.layoutManager = LinearLayoutManager(context)
        tvSelections?.setOnClickListener {
            toggleSelections()
        }
        ivCancel?.setOnClickListener {
            closeProjection()
        }

        findViewById<ImageView>(R.id.iv_tv)?.setOnClickListener {
            openProjection()
        }
    }

    private fun isRightContentVisible(): Boolean =
        flRightContent?.visibility == View.VISIBLE

    /**
     * The selections button is handled here and never reaches super. Any other click while the
     * right panel is open first closes the casting fragment (if shown) and the list, then falls
     * through to the normal player handling.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        Logger.e("onClick $id, state: $state")
        if (v?.id == R.id.tv_selections) {
            toggleSelections()
            return
        }
        if (isRightContentVisible()) {
            if (projectionShown) {
                closeProjection()
            }
            hideRightContent()
        }
        super.onClick(v)
    }

    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
    }

    /**
     * In the complete and the two clear states the overlay is hidden, so the speed button and an
     * open speed panel go with it.
     */
    override fun changeUiToComplete() {
        super.changeUiToComplete()
        tvSpeed?.visibility = View.GONE
        flSpeedContent?.hide()
    }

    override fun changeUiToPauseClear() {
        super.changeUiToPauseClear()
        tvSpeed?.visibility = View.GONE
        flSpeedContent?.hide()
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
        tvSpeed?.visibility = View.GONE
        flSpeedContent?.hide()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        tvSpeed?.visibility = View.VISIBLE
    }

    /**
     * The label is refreshed only here, so a rate picked while paused shows on the button once
     * playback resumes with controls visible.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        tvSpeed?.visibility = View.VISIBLE
        updateSpeedLabel()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        onVideoPlayListener?.invoke(currentVideoIndex)
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        onVideoPlayCompleteListener?.invoke(currentVideoIndex)
        // Shows the selections button again at the end of a video, but only when there is more
        // than one video to pick from.
        if ((videoList?.size ?: 0) > 1) {
            tvSelections?.visibility = View.VISIBLE
        }
    }

    // Loads the projection fragment reflectively and shows it in the right panel
    private fun openProjection() {
        val url = jzDataSource.currentUrl.toString()
        // Casting is offered only for http URLs and only when the view sits in an
        // AppCompatActivity that can host the fragment.
        if (context is AppCompatActivity && url.isHttpUrl()) {
            try {
                val fragClass = ReflectHelper.get().loadClass("com.pelmebex.projection.FragInit", javaClass.classLoader)
                val fragGetLandMethod =
                    ReflectHelper.get().getMethod(fragClass, "getLand", String::class.java, String::class.java)
                // getLand is called as a static method (null receiver) with the URL and title; any
                // lookup or invocation failure lands in the catch below.
                val res = fragGetLandMethod?.invoke(
                    null,
                    url,
                    jzDataSource.title.toString()
                )
                // A null or non-Fragment result leaves the panel closed and projectionShown false.
                if (res is Fragment) {
                    landFragment = res
                    (context as AppCompatActivity)
                        .supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_right_content_projection, landFragment!!)
                        .commit()
                    projectionShown = true
                    ivCancel?.show()
                    flRightContent?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only moves the highlight in the list and the stored index; it does not start playback or
     * call the selection listener.
     */
    fun selectVideo(index: Int) {
        currentVideoIndex = index
        selectionAdapter?.setSelectedIndex(index)
    }

    fun setOnVideoSelectionListener(listener: (Int) -> Unit) {
        onVideoSelectionListener = listener
    }

    /** Told the index of the video each time it starts playing. */
    fun setOnVideoPlayListener(listener: (Int) -> Unit) {
        onVideoPlayListener = listener
    }

    /** Told the index of the video each time it has played to its end. */
    fun setOnVideoPlayCompleteListener(listener: (Int) -> Unit) {
        onVideoPlayCompleteListener = listener
    }

    /** Hides the casting (TV) button. */
    fun hideTvButton() {
        findViewById<ImageView>(R.id.iv_tv)?.hide()
    }

    fun setVideoList(list: List<VideoInfo>?, currentIndex: Int = 0) {
        videoList = list
        currentVideoIndex = currentIndex
        // With null, empty or single-item lists the selections button is hidden and any earlier
        // adapter stays on the RecyclerView.
        if (list != null && list.size > 1) {
            tvSelections?.visibility = View.VISIBLE
            // Tapping an item forwards its index to the selection listener and closes the list
            // panel.
            selectionAdapter = VideoSelectionAdapter(list, currentIndex) { index ->
                onVideoSelectionListener?.invoke(index)
                hideRightContent()
            }
            rvSelectionsList?.adapter = selectionAdapter
        } else {
            tvSelections?.visibility = View.GONE
        }
    }

    private fun showRightContent() {
        flRightContent?.show()
        rvSelectionsList?.show()
    }

    /**
     * Assumes init found fl_speed_content and that it holds rg_speed and iv_close; otherwise the
     * !! calls throw.
     */
    private fun showSpeedPanel() {
        val rgSpeed = flSpeedContent!!.findViewById<RadioGroup>(R.id.rg_speed)!!
        val ivClose = flSpeedContent!!.findViewById<ImageView>(R.id.iv_close)!!

        ivClose.setOnClickListener { flSpeedContent?.hide() }

        // Pre-checks the button for the current rate, e.g. speedIndex 4 gives 1.5f and checks
        // rb_speed_1_5.
        val currentSpeed = SPEEDS[speedIndex]
        when (currentSpeed) {
            0.5f -> rgSpeed.check(R.id.rb_speed_0_5)
            0.75f -> rgSpeed.check(R.id.rb_speed_0_75)
            1.0f -> rgSpeed.check(R.id.rb_speed_1_0)
            1.25f -> rgSpeed.check(R.id.rb_speed_1_25)
            1.5f -> rgSpeed.check(R.id.rb_speed_1_5)
            2.0f -> rgSpeed.check(R.id.rb_speed_2_0)
            3.0f -> rgSpeed.check(R.id.rb_speed_3_0)
        }

        // The local speedIndex shadows the field, so the field is reached through this.speedIndex.
        // Picking rb_speed_1_5 gives 4, and SPEEDS[4] = 1.5f goes to setSpeed; re-picking the
        // current rate only hides the panel.
        rgSpeed.setOnCheckedChangeListener { _, checkedId ->
            val speedIndex = when (checkedId) {
                R.id.rb_speed_0_5 -> 0
                R.id.rb_speed_0_75 -> 1
                R.id.rb_speed_1_0 -> 2
                R.id.rb_speed_1_25 -> 3
                R.id.rb_speed_1_5 -> 4
                R.id.rb_speed_2_0 -> 5
                R.id.rb_speed_3_0 -> 6
                else -> 2
            }
            if (speedIndex != this.speedIndex) {
                this.speedIndex = speedIndex
                mediaInterface.setSpeed(SPEEDS[speedIndex])
            }
            flSpeedContent?.hide()
        }

        // Comes after the check call above, so if a listener from an earlier opening fired and hid
        // the panel, it is shown again here.
        flSpeedContent?.show()
    }

    /**
     * The shared panel is shown together with the list, so the toggle opens the list even when
     * casting was using the panel.
     */
    private fun toggleSelections() {
        if (isRightContentVisible()) {
            hideRightContent()
        } else {
            showRightContent()
        }
    }

    private fun updateSpeedLabel() {
        val speed = SPEEDS[speedIndex]
        // At normal speed the button shows fixed text; any other rate shows the number with an X,
        // e.g. 1.25f gives "1.25X".
        tvSpeed?.text = if (speed == 1.0f) "倍速" else "${speed}X"
    }
}
