package app.drag

import android.graphics.drawable.Drawable

/** What a list's drag-to-reorder (DragSwipeCallback) asks of its screen. */
interface DragCallbacks {
    /** Drawn over the row while it is dragged (null: nothing). */
    fun getDragMaskDrawable(): Drawable?

    /** A row was moved from [from] to [to]. */
    fun onItemMoved(from: Int, to: Int) {}
}
