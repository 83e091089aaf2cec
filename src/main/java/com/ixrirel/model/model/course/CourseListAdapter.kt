/*
 * Binds each CourseRecord to one course row in a RecyclerView, and implementing LoadMoreModule
 * lets the base adapter provide loading more items at the end of the list. convert fills a reused
 * row in order: the data-binding variable, thumbnail, key points, free and lock tags, age,
 * difficulty stars, then a binding flush.
 */
package com.ixrirel.model.model.course

import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.CourseRecord
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.base.recycleview.VBViewHolder
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import app.model.databinding.CourseItemBinding
import adapter.BaseVbAdapter as BaseListAdapter
import app.util.isNotNullOrEmpty

/**
 * 课程列表适配器
 */
class CourseListAdapter : BaseListAdapter<CourseRecord, CourseItemBinding>(), LoadMoreModule {

    companion object {
        private const val TAG = "--CourseListAdapter--"
    }

    init {
        // Registering btn_study sends taps on that button to the adapter's child-click listener
        // instead of the whole-row click.
        addChildClickViewIds(R.id.btn_study)
    }

    /**
     * 加载课程缩略图
     */
    private fun loadThumbnail(imageView: ImageView, imageUrl: String?) {
        GlideImageLoader.get().loadFitCenter(
            imageView.context,
            imageUrl,
            imageView
        )
    }

    /**
     * 图片列表绑定（暂为空实现）
     */
    private fun bindSubImages(binding: CourseItemBinding, record: CourseRecord, images: List<String?>?) {
    }

    /**
     * Each view's visibility is set in both branches because rows are reused, so a view hidden for
     * an earlier record does not stay hidden.
     */
    override fun convert(holder: VBViewHolder<CourseItemBinding>, item: CourseRecord) {
        val itemBind = holder.vb
        
        itemBind.course = item

        // 加载缩略图
        loadThumbnail(itemBind.ivCourseThumbnail, item.img)

        // 设置课程关键词
        itemBind.tvKeyPoints.text = item.keyPoints.orEmpty()

        // 根据 isFree 字段显示不同的标签
        // isFree = 1 表示免费，显示"免费"标签
        when (item.isFree) {
            // Only isFree equal to 1 counts as free; any other value, null included, falls to the
            // else branch.
            1 -> {
                itemBind.ivTagFree.setVisible()
                itemBind.ivTagLock.setGone()
                itemBind.vMask.setGone()
            }
            else -> {
                itemBind.ivTagFree.setGone()
                // Only hasLock exactly true hides the lock icon and mask; false or null shows
                // both, so isFree 0 with hasLock null gives a locked, masked row.
                if (item.hasLock == true) {
                    itemBind.ivTagLock.setGone()
                    itemBind.vMask.setGone()
                } else {
                    itemBind.ivTagLock.setVisible()
                    itemBind.vMask.setVisible()
                }
            }
        }

        // 处理年龄显示
        if (item.ageStr.isNotNullOrEmpty()) {
            // 如果年龄字段有值，显示实际年龄
            itemBind.tvAge.text = "年龄：${item.ageStr}"
            itemBind.tvAge.setVisible()
        } else {
            itemBind.tvAge.setGone()
        }

        // 处理难度显示
        val starCount = item.difficulty?.toInt() ?: 0
        if (starCount > 0) {
            // 如果难度字段有值且大于0，显示难度（文字和星级评分）
            itemBind.tvDifficulty.setVisible()
            itemBind.ratingBar.setVisible()
        } else {
            // 如果难度字段没有值或为0，隐藏难度相关信息
            itemBind.tvDifficulty.setGone()
            itemBind.ratingBar.setGone()
        }
        // Runs on both branches so a reused row always gets this record's count; a null difficulty
        // sets 0 stars on the hidden bar.
        itemBind.ratingBar.setLightStarNum(starCount)

        bindSubImages(itemBind, item, item.subImg)

        // Applies the bound course variable now instead of on the next frame, so the row is laid
        // out with this record's content.
        itemBind.executePendingBindings()
    }
}
