/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Each move step rotates the
 * item within the adapter's own list, tells the adapter, and then tells the callbacks. A selection
 * change puts the callbacks' drawable over the dragged row, and clearView removes it. Adapters
 * other than the two known list adapters are never reordered.
 */
package app.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseAdapter
import app.list.BindingListAdapter
import java.util.Collections

/**
 * Drag-to-reorder for a list (long press, then drag in any direction; no swipe): moves the item in
 * the adapter's data (BindingListAdapter or BaseAdapter) and shows [callbacks]' mask over the row
 * while it is dragged.
 */
class DragSwipeCallback(private val callbacks: DragCallbacks?) : ItemTouchHelper.Callback() {

    /**
     * The swipe flags are 0, so onSwiped is never triggered.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // NO_POSITION means a holder is not bound to a row, for example while it is being removed,
        // so the step is refused.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        val adapter = recyclerView.adapter ?: return false
        // Both adapters expose their live backing list, so rotating it changes the rows that are
        // shown.
        val data: MutableList<*> = when (adapter) {
            is BindingListAdapter<*> -> adapter.data
            is BaseAdapter<*, *> -> adapter.data
            else -> return false
        }
        if (from >= data.size || to >= data.size) return false
        // Rotating the range moves one item and shifts the rest by one. Moving from 1 to 3 turns
        // [a,b,c] at positions 1..3 into [b,c,a]; moving from 3 to 1 turns it into [c,a,b].
        if (from < to) Collections.rotate(data.subList(from, to + 1), -1) else Collections.rotate(data.subList(to, from + 1), 1)
        // Matches the data change, so the rows animate instead of all being rebound.
        adapter.notifyItemMoved(from, to)
        callbacks?.onItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Null callbacks or a null drawable leave the row with no foreground.
            viewHolder.itemView.foreground = callbacks?.getDragMaskDrawable()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs after a drop or a cancel, so the mask does not stay on the row afterwards.
        viewHolder.itemView.foreground = null
    }
}
