/*
 * Shows guidance as one flat list in which each category header is followed by its child rows, up
 * to the next header. Collapsing a header removes that run of children from the adapter data and
 * stores it in childrenByCategory under the header's categoryId. Expanding a header reinserts the
 * stored run right after it. Each view holder keeps its data binding in a view tag set at
 * creation, and the bind methods read it back from there. A child row's padding and corners depend
 * on whether its neighbours are headers, so the first and last rows of a run are drawn
 * differently.
 */
package com.ixrirel.model.model.guidance

import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.databinding.GuidanceHeaderBinding
import app.model.databinding.GuidanceItemBinding
import app.util.getColorRes
import app.util.getDimensionPixel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrirel.model.model.R
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.ruffian.library.widget.RTextView

/**
 * 教程列表适配器（使用DataBinding）
 */
class GuidanceAdapter : BaseQuickAdapter<GuidanceItem, BaseViewHolder>(0) {

    /**
     * getDefItemViewType returns these view types, and onCreateDefViewHolder inflates the header
     * binding for TYPE_HEADER and the child binding for any other type.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_CHILD = 2
    }

    // 分组数据：key=分类ID, value=该分类下的所有子节点（扁平化存储）
    private val childrenByCategory = mutableMapOf<String, List<GuidanceItem>>()

    init {
        // Registers the study button with the base adapter's child click mechanism, so whoever
        // sets the child click listener receives its clicks.
        addChildClickViewIds(R.id.btn_study)
    }

    override fun getDefItemViewType(position: Int): Int {
        return if (getItem(position).isHeader) TYPE_HEADER else TYPE_CHILD
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_HEADER) {
            val binding = GuidanceHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BaseViewHolder(binding.root).apply {
                // The binding is stored in a tag so convert can reuse it without inflating again.
                // bindHeader and bindChild cast it back and return without binding if the cast
                // fails.
                itemView.setTag(R.id.tag_view_binding, binding)
            }
        } else {
            val binding = GuidanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BaseViewHolder(binding.root).apply {
                itemView.setTag(R.id.tag_view_binding, binding)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GuidanceItem) {
        if (item.isHeader) {
            bindHeader(holder, item)
        } else {
            bindChild(holder, item)
        }
    }

    private fun bindHeader(holder: BaseViewHolder, item: GuidanceItem) {
        val binding = holder.itemView.getTag(R.id.tag_view_binding) as? GuidanceHeaderBinding ?: return

        binding.section = item

        // The position is read when the click happens, so it matches the header's current index
        // after rows above it have been added or removed.
        binding.headerContainer.setOnClickListener { toggleCategory(holder.bindingAdapterPosition) }
        val radius = getDimensionPixel(R.dimen.dp_12)
        // An expanded header rounds only its top corners so it joins the child run below, whose
        // last row rounds the bottom. A collapsed header is rounded on all sides, and its arrow is
        // turned 180 degrees.
        if (item.isExpanded) {
            binding.arrowIcon.rotation = 0f
            binding.divider.setVisible()
            binding.headerContainer.helper.setTopLeftCornerRadius(radius)
            binding.headerContainer.helper.setTopRightCornerRadius(radius)
            binding.headerContainer.helper.setBottomLeftCornerRadius(0f)
            binding.headerContainer.helper.setBottomRightCornerRadius(0f)
        } else {
            binding.arrowIcon.rotation = 180f
            binding.divider.setGone()
            binding.headerContainer.helper.setCornerRadius(radius)
        }

        binding.executePendingBindings()
    }

    private fun bindChild(holder: BaseViewHolder, item: GuidanceItem) {
        val binding = holder.itemView.getTag(R.id.tag_view_binding) as? GuidanceItemBinding ?: return

        binding.guidance = item.guidanceBean

        val context = holder.itemView.context
        val radius = context.resources.getDimensionPixelSize(R.dimen.dp_12).toFloat()
        val pad18px = context.resources.getDimensionPixelSize(R.dimen.dp_18)
        val pad10px = context.resources.getDimensionPixelSize(R.dimen.dp_10)

        // For [H, A, B, H2]: A at 1 follows a header, so it gets 18 top and 10 bottom padding. B
        // at 2 precedes a header, so it gets 10 top, 18 bottom and rounded bottom corners. A lone
        // child gets 18 on both sides.
        val adapterPosition = holder.bindingAdapterPosition
        val prevIsHeader = adapterPosition > 0 && getItem(adapterPosition - 1).isHeader
        val nextIsHeader = (adapterPosition + 1) >= itemCount || getItem(adapterPosition + 1).isHeader
        val isCategoryFirstItem = prevIsHeader
        val isCategoryLastItem = nextIsHeader

        binding.itemContainer.setPadding(
            binding.itemContainer.paddingLeft,
            if (isCategoryFirstItem) pad18px else pad10px,
            binding.itemContainer.paddingRight,
            if (isCategoryLastItem) pad18px else pad10px
        )

        if (isCategoryLastItem) {
            binding.itemContainer.helper.setTopLeftCornerRadius(0f)
            binding.itemContainer.helper.setTopRightCornerRadius(0f)
            binding.itemContainer.helper.setBottomLeftCornerRadius(radius)
            binding.itemContainer.helper.setBottomRightCornerRadius(radius)
        } else {
            binding.itemContainer.helper.setCornerRadius(0f)
        }

        // Finished guidance shows the completed label with a different fill and disables the
        // button. Anything else shows the study label and enables it.
        if (item.guidanceBean?.isFinish == true) {
            val btn: RTextView = binding.studyButton
            btn.text = context.getString(R.string.model_guidance_study_complete)
            btn.helper.setSolidColor(getColorRes(R.color.bd_blue_b5d))
            btn.isEnabled = false
        } else {
            val btn: RTextView = binding.studyButton
            btn.text = context.getString(R.string.model_guidance_study)
            btn.helper.setSolidColor(getColorRes(R.color.base_blue_157))
            btn.isEnabled = true
        }
        binding.executePendingBindings()
    }

    /**
     * 设置某个分类下的子节点列表
     */
    fun setCategoryChildren(categoryId: String, children: List<GuidanceItem>) {
        // Seeds the children of a header that starts collapsed, because expanding only inserts
        // rows found in this map.
        childrenByCategory[categoryId] = children
    }

    /**
     * 切换分组展开/收起
     */
    fun toggleCategory(position: Int) {
        val item = getItem(position)
        val categoryId = item.categoryId
        // Child rows and headers without a categoryId are ignored.
        if (!item.isHeader || categoryId == null) return

        if (item.isExpanded) {
            item.isExpanded = false

            // 收集紧随其后的连续子项
            val childrenCount = mutableListOf<GuidanceItem>()
            // Walks forward until the next header or the end of the list. For [H1, a, b, H2] at
            // position 0, this collects a and b.
            var nextPos = position + 1
            while (nextPos < itemCount) {
                val nextItem = getItem(nextPos)
                if (nextItem.isHeader) break  // 遇到下一个 header，停止
                childrenCount.add(nextItem)
                nextPos++
            }

            if (childrenCount.isNotEmpty()) {
                // 缓存子项
                childrenByCategory[categoryId] = childrenCount.toList()
                // 删除子项
                repeat(childrenCount.size) {
                    // Removing at the same index each time shifts the next child into that slot,
                    // so n removals drop the whole run.
                    data.removeAt(position + 1)
                }
                notifyItemRangeRemoved(position + 1, childrenCount.size)
            }

            // Rebinds the header so its arrow, divider and corners follow the new isExpanded
            // value.
            notifyItemChanged(position)

        } else {
            item.isExpanded = true

            // If nothing is stored for the category, the header still flips to expanded but no
            // rows are added.
            val children = childrenByCategory[categoryId]
            if (!children.isNullOrEmpty()) {
                data.addAll(position + 1, children)
                notifyItemRangeInserted(position + 1, children.size)
            }

            notifyItemChanged(position)
        }
    }
}
