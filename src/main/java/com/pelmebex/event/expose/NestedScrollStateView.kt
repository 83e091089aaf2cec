/*
 * Works out a scroll state from two signals. Touch events set a touching flag, and each scroll
 * change picks TOUCH_SCROLL or FLING from that flag and restarts the idle timer. The timer's
 * runnable moves to IDLE only when no finger is down. Listeners get every scroll offset, but only
 * real state changes.
 */
package com.pelmebex.event.expose

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that tells its listeners when it scrolls and when its scroll state changes:
 * TOUCH_SCROLL while a finger moves it, FLING while it moves on by itself, and IDLE once it has not
 * moved for [IDLE_DELAY_MS].
 */
class NestedScrollStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    enum class ScrollState {
        IDLE,
        TOUCH_SCROLL,
        FLING
    }

    interface ScrollListener {
        fun onScrolling(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
        fun onScrollStateChanged(newState: ScrollState)
    }

    companion object {
        const val IDLE_DELAY_MS = 100L
    }

    private val listeners = mutableListOf<ScrollListener>()
    private var state = ScrollState.IDLE
    private var touching = false
    /**
     * If a finger is still down when this fires, the state stays as it is; the next lift posts the
     * check again.
     */
    private val idleCheck = Runnable { if (!touching) setState(ScrollState.IDLE) }

    fun addScrollStateListener(listener: ScrollListener) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    fun removeScrollStateListener(listener: ScrollListener) {
        listeners.remove(listener)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Only down, up and cancel are tracked here; moves are handled through
            // onScrollChanged.
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                removeCallbacks(idleCheck)
                // Posting on lift covers a touch that ends without further scrolling: a drag that
                // stops and then lifts turns IDLE 100 ms after the lift.
                postDelayed(idleCheck, IDLE_DELAY_MS)
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Any scroll while no finger is down counts as FLING, including one set from code by
        // scrollTo.
        setState(if (touching) ScrollState.TOUCH_SCROLL else ScrollState.FLING)
        // A copy is iterated, so a listener may add or remove listeners from inside its callback.
        listeners.toList().forEach { it.onScrolling(l, t, oldl, oldt) }
        // Each scroll pushes the check back, so IDLE comes 100 ms after the last movement.
        removeCallbacks(idleCheck)
        postDelayed(idleCheck, IDLE_DELAY_MS)
    }

    private fun setState(newState: ScrollState) {
        // Repeats are dropped, so listeners see TOUCH_SCROLL once per drag rather than once per
        // frame.
        if (state == newState) return
        state = newState
        listeners.toList().forEach { it.onScrollStateChanged(newState) }
    }

    override fun onDetachedFromWindow() {
        // Drops a pending check so it cannot change state after the view is detached.
        removeCallbacks(idleCheck)
        super.onDetachedFromWindow()
    }
}
