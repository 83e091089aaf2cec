/*
 * Extends RecyclerView so that item-exposure tracking starts after the first layout and runs again
 * on every later layout. On attach it waits for one global layout pass. It then binds
 * ExposeExecute to this view with the current expose listener and unregisters itself. Each layout
 * replays an idle scroll state. That state is forwarded to a mirrored list of scroll listeners,
 * because RecyclerView only notifies them of real state changes.
 */
package com.pelmebex.event.expose

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.expose.ExposeExecute
import app.expose.ExposeTracker
import app.expose.RecyclerScrollListener

class ExposeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Defaults to an ExposeTracker; it is handed to ExposeExecute on the first global layout and
     * can be replaced with setOnItemExposeListener.
     */
    private var onItemExposeListener: RecyclerScrollListener? = ExposeTracker()

    /**
     * Mirror of the listeners registered with RecyclerView, kept so replayed idle states can be
     * delivered to them directly.
     */
    private val scrollListeners = mutableListOf<OnScrollListener>()
    /**
     * True only while replayIdle runs; the try/finally resets it even if a listener throws, so
     * later real callbacks are not forwarded a second time.
     */
    private var replayingIdle = false
    /**
     * Created on first access, whether that comes from triggerExpose, the first global layout or
     * setOnItemExposeListener.
     */
    private val exposeExecute: ExposeExecute by lazy { ExposeExecute() }

    /**
     * Reports the currently visible items on demand instead of waiting for a layout or scroll.
     */
    fun triggerExpose() {
        exposeExecute.exposeVisibleItems()
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        // The mirror keeps a single entry per listener even if it is added twice, so a replay
        // calls it once.
        if (listener !in scrollListeners) {
            scrollListeners.add(listener)
        }
        super.addOnScrollListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Calls onStart on the expose listener when the view leaves its window.
        onItemExposeListener?.onStart()
    }

    override fun onGlobalLayout() {
        exposeExecute.bind(this, onItemExposeListener)
        // Removed after the first callback, so binding happens once per attach.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        replayIdle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Every layout pass replays an idle state to the mirrored listeners, even when nothing
        // scrolled.
        replayIdle()
    }

    private fun replayIdle() {
        replayingIdle = true
        try {
            onScrollStateChanged(SCROLL_STATE_IDLE)
        } finally {
            replayingIdle = false
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Listeners receive this callback directly only for replayed idle states; RecyclerView
        // dispatches real ones to them itself.
        if (replayingIdle) {
            scrollListeners.forEach { scrollListener ->
                scrollListener.onScrollStateChanged(this, state)
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Forwarded only during a replay; outside one, RecyclerView dispatches onScrolled to its
        // listeners itself.
        if (replayingIdle) {
            scrollListeners.forEach { scrollListener ->
                scrollListener.onScrolled(this, dx, dy)
            }
        }
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        scrollListeners.remove(listener)
        super.removeOnScrollListener(listener)
    }

    fun setOnItemExposeListener(listener: RecyclerScrollListener?) {
        onItemExposeListener = listener
        // Also updates the ExposeExecute instance, which may already have been bound with the
        // previous listener.
        exposeExecute.onItemExposeListener = listener
    }

    override fun setOnScrollListener(listener: OnScrollListener?) {
        // Afterwards the mirror holds only this listener, or nothing when it is null.
        scrollListeners.clear()
        if (listener != null) {
            scrollListeners.add(listener)
        }
        super.setOnScrollListener(listener)
    }
}
