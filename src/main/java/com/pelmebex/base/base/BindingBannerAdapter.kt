/*
 * Shows a list as banner pages built from data-binding layouts. onCreateHolder inflates the
 * binding for the layout id that getLayoutId returns and wraps it in the inner holder. onBindView
 * passes that holder and a non-null item to the subclass's bindItem. Setting data refreshes every
 * page.
 */
package com.pelmebex.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

abstract class BindingBannerAdapter<T, D : ViewDataBinding>(
    datas: List<T>
) : BannerAdapter<T, RecyclerView.ViewHolder>(datas) {

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: T?,
        position: Int,
        pageSize: Int
    ) {
        // A throw from bindItem is printed and swallowed, so that one page stays unbound and the
        // banner keeps running.
        try {
            (holder as? BindingBannerAdapter<T, D>.BindingViewHolder)?.let {
                data?.apply {
                    bindItem(it, this, position, pageSize)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<D>(
            LayoutInflater.from(parent.context),
            getLayoutId(viewType), parent, false)
        return BindingViewHolder(binding)
    }

    abstract fun getLayoutId(viewType: Int): Int

    public abstract fun bindItem(holder: BindingViewHolder, data: T, position: Int, pageSize: Int)

    inner class BindingViewHolder(var bind: D) : RecyclerView.ViewHolder(bind.root)

    var data: MutableList<T>
        get() = mDatas
        set(newData) {
            // The copy comes first so that assigning the getter's own list survives the clear
            // below.
            val copied = newData.toList()
            mDatas.clear()
            mDatas.addAll(copied)
            notifyDataSetChanged()
        }

    open fun updateItem(position: Int) {
        // A position at or past the end of the list is ignored.
        if (position >= mDatas.size) return
        notifyItemChanged(position)
    }
}
