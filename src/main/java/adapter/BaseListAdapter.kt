/*
 * Keeps its items in its own list and uses each position's layout id as the view type, so
 * onCreateViewHolder receives that id and inflates it with DataBindingUtil. Subclasses supply
 * getLayoutId and convert, and each bind flushes the binding right after convert fills it.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items, each bound through the data-binding layout that
 * [getLayoutId] names for its position.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<BaseListAdapter.ViewHolder>() {

    /**
     * setList replaces the contents rather than the reference, so this val stays the same list for
     * the adapter's lifetime.
     */
    val data: MutableList<T> = ArrayList()

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun getLayoutId(position: Int): Int

    abstract fun convert(holder: ViewHolder, data: T, position: Int)

    /** Replaces the items and redraws the list. */
    fun setList(list: Collection<T>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Because the layout id doubles as the view type, rows that share a layout share recycled
     * holders.
     */
    override fun getItemViewType(position: Int): Int = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        convert(holder, data[position], position)
        // Applies the values convert set now instead of on the next frame, so the row is measured
        // with its content.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = data.size
}
