/*
 * Holds a fixed list of videos and the selected index. Each row is a code-built TextView whose
 * colour depends on whether its position equals selectedIndex. A tap reads the holder's current
 * adapter position, moves the highlight through setSelectedIndex and only then calls onSelected,
 * so both rows are already marked for redraw when the caller hears of the tap.
 */
package adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.bean.VideoInfo

/**
 * Episode list of the course player: one row per video title, the current one highlighted; a tap
 * selects the row and reports its position.
 */
class VideoSelectionAdapter(
    private val videoList: List<VideoInfo>,
    private var selectedIndex: Int,
    private val onSelected: (Int) -> Unit
) : RecyclerView.Adapter<VideoSelectionAdapter.SelectionHolder>() {

    class SelectionHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    /** Moves the highlight to index. */
    fun setSelectedIndex(index: Int) {
        /**
         * Only the old and new rows are refreshed. An index outside the list, such as -1 for no
         * selection, is stored but not redrawn; moving from 2 to 5 redraws rows 2 and 5 and
         * nothing else.
         */
        val previous = selectedIndex
        selectedIndex = index
        if (previous in videoList.indices) notifyItemChanged(previous)
        if (index in videoList.indices) notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionHolder {
        val density = parent.resources.displayMetrics.density
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = (PADDING_DP * density + 0.5f).toInt()
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
            // Titles longer than two lines are cut off, so every row stays at most two lines tall.
            maxLines = 2
        }
        return SelectionHolder(textView)
    }

    override fun onBindViewHolder(holder: SelectionHolder, position: Int) {
        holder.titleView.text = videoList[position].title
        holder.titleView.setTextColor(if (position == selectedIndex) SELECTED_COLOR else NORMAL_COLOR)
        // The listener is set again on every bind, replacing the one from the row's previous item.
        holder.titleView.setOnClickListener {
            // The position is read at click time, not captured at bind time, because rows can
            // shift after binding; NO_POSITION, as during a removal, makes the tap do nothing.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            setSelectedIndex(current)
            onSelected(current)
        }
    }

    override fun getItemCount(): Int = videoList.size

    companion object {
        const val PADDING_DP = 12f
        const val TEXT_SIZE_SP = 14f
        val SELECTED_COLOR = Color.parseColor("#FF1577FF")
        const val NORMAL_COLOR = Color.WHITE
    }
}
