/*
 * Backs a list-style sheet with plain TextViews built in code. Rows come from setItemList, and
 * getView reuses a TextView handed back as convertView or builds a new one, converting its dp
 * sizes to pixels through the display density.
 */
package adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelmebex.dialog.bean.SheetItem

/**
 * Rows of an option sheet: each SheetItem's name in its own colour, centred unless the item
 * names a gravity.
 */
class OptionSheetAdapter(private val context: Context) : BaseAdapter() {

    private val items = mutableListOf<SheetItem>()

    /** Replaces the rows. */
    fun setItemList(list: List<SheetItem>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): SheetItem = items[position]

    /**
     * Ids are just positions, so after setItemList the same id can name a different item.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val density = context.resources.displayMetrics.density
        val textView = convertView as? TextView ?: TextView(context).apply {
            // dp becomes px by adding 0.5 and truncating: at density 2.75, 50 dp is 137.5 + 0.5,
            // giving 138 px, and 16 dp padding is 44 + 0.5, giving 44 px.
            minHeight = (ROW_HEIGHT_DP * density + 0.5f).toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
            val padding = (PADDING_DP * density + 0.5f).toInt()
            setPadding(padding, 0, padding, 0)
        }
        val item = getItem(position)
        textView.text = item.itemName
        // A colorId of 0 sets no colour here; any other value is read as a colour resource id.
        if (item.colorId != 0) {
            textView.setTextColor(ContextCompat.getColor(context, item.colorId))
        }
        // Gravity 0 falls back to CENTER, and CENTER_VERTICAL is always added: an item with
        // Gravity.START ends up START or CENTER_VERTICAL combined.
        textView.gravity = (if (item.gravity != 0) item.gravity else Gravity.CENTER) or Gravity.CENTER_VERTICAL
        return textView
    }

    companion object {
        const val ROW_HEIGHT_DP = 50f
        const val PADDING_DP = 16f
        const val TEXT_SIZE_SP = 16f
    }
}
