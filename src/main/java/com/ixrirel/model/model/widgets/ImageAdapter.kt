/*
 * Renders a list of strings in which each entry is either the ADD_TYPE marker, drawn as an add
 * tile, or an image location that Glide loads into a tile with a delete button. Clicks on the add
 * and delete views go to two lambda fields, but the routing is set up only in
 * setOnAddClickListener, so that method must be called for either callback to fire.
 */
package com.ixrirel.model.model.widgets

import android.view.View
import adapter.BaseVbAdapter
import app.model.databinding.ModelItemWishImageBinding
import com.ixrirel.model.model.R
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.base.recycleview.VBViewHolder

/**

 * 心愿单图片列表适配器
 */
class ImageAdapter : BaseVbAdapter<String, ModelItemWishImageBinding>() {

    /**
     * 添加按钮点击监听器
     */
    var addClickListener: (() -> Unit)? = null

    /**
     * 删除按钮点击监听器，参数为删除项的位置
     */
    var deleteClickListener: ((position: Int) -> Unit)? = null

    /**
     * Registering both ids is what makes the base adapter report their clicks to the child click
     * listener set below.
     */
    init {
        // 添加子项点击事件
        addChildClickViewIds(R.id.iv_delete, R.id.iv_add)
    }

    companion object {
        /**
         * 添加类型标识
         */
        const val ADD_TYPE = "add"

        /**
         * 最大图片数量
         */
        const val MAX_COUNT = 3
    }

    override fun convert(holder: VBViewHolder<ModelItemWishImageBinding>, item: String) {
        val vb = holder.vb
        
        // Only an entry equal to "add" becomes the add tile, so an image path must never be
        // exactly that string.
        if (item == ADD_TYPE) {
            // 显示添加按钮
            vb.wishImage.setVisibility(View.GONE)
            vb.ivDelete.setVisibility(View.GONE)
            vb.ivAdd.setVisibility(View.VISIBLE)
        } else {
            // 显示图片
            vb.wishImage.setVisibility(View.VISIBLE)
            vb.ivDelete.setVisibility(View.VISIBLE)
            vb.ivAdd.setVisibility(View.GONE)
            
            // 加载图片
            GlideImageLoader.get()
                .loadFitCenter(vb.root.context, item, vb.wishImage)
        }
    }

    /**
     * 设置添加按钮监听器
     */
    fun setOnAddClickListener(listener: () -> Unit) {
        addClickListener = listener
        // One handler serves both buttons and reads the listener fields at click time, so a delete
        // listener set before or after this call is still used.
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_add -> {
                    addClickListener?.invoke()
                }
                R.id.iv_delete -> {
                    deleteClickListener?.invoke(position)
                }
            }
        }
    }

    /**
     * 设置删除按钮监听器
     */
    fun setOnDeleteClickListener(listener: (position: Int) -> Unit) {
        deleteClickListener = listener
    }
}
