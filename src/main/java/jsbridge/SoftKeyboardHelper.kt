/*
 * attach installs one global-layout listener on the root's view tree that re-measures the visible
 * window frame on every layout pass and keeps the last verdict in shown. detach removes that
 * listener and resets the verdict, so both calls must get the same root for the removal to find
 * the listener.
 */
package jsbridge

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches a root view for the soft keyboard: when the visible part of the window shrinks by more
 * than a quarter of the root's height the keyboard counts as shown (with that height), and when it
 * grows back as hidden. Each change is reported once.
 */
class SoftKeyboardHelper {

    interface Listener {
        fun onShow(height: Int)
        fun onHide()
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var shown = false

    fun attach(root: View, listener: Listener) {
        // Dropping any earlier listener first keeps a second attach from leaving two listeners
        // that both report.
        detach(root)
        val rect = Rect()
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            root.getWindowVisibleDisplayFrame(rect)
            val rootHeight = root.rootView.height
            // A 2000 px root whose visible frame ends at 1200 gives 800, more than 2000 / 4 = 500,
            // so the keyboard counts as shown with height 800.
            val keyboardHeight = rootHeight - rect.bottom
            // A root height of 0 means the view isn't laid out yet, which always counts as hidden.
            val isShown = rootHeight > 0 && keyboardHeight > rootHeight / 4
            if (isShown != shown) {
                shown = isShown
                if (isShown) listener.onShow(keyboardHeight) else listener.onHide()
            }
        }
        layoutListener = globalLayoutListener
        root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun detach(root: View) {
        layoutListener?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        shown = false
    }
}
