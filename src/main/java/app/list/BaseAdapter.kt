/*
 * Generic RecyclerView adapter over data-binding rows. onCreateViewHolder inflates the layout the
 * subclass names for a view type. onBindViewHolder hands the row's holder and item to the
 * subclass's bindItem, then flushes the binding.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of [T], each row bound from the data-binding layout ([VB]) that
 * [getLayoutId] names for the row's view type.
 */
abstract class BaseAdapter<T, VB : ViewDataBinding> : RecyclerView.Adapter<BaseAdapter.ViewHolder<VB>>() {

    /**
     * The live list the rows come from; code that edits it directly must notify the adapter
     * itself.
     */
    val data: MutableList<T> = ArrayList()

    /** A row and its binding. */
    class ViewHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindItem(holder: ViewHolder<*>, item: T, position: Int)

    /** Shows [list] (nothing for null) instead of the items shown. */
    open fun setData(list: Collection<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /**
     * The row is not attached here; RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        bindItem(holder, data[position], position)
        // Applies the bound values now instead of on the next frame, so the row is measured with
        // its content.
        holder.binding.executePendingBindings()
    }
}
