/*
 * Binds model store items into a load-more list. Each item is drawn either as a full-card guide
 * image or as a regular card with a cover, title, up to two key-point tags, favorite state and
 * view count. The two-argument convert does the full bind. The payload overload falls back to it
 * when there is no payload, and otherwise redraws only the favorite icon and count for a "collect"
 * payload. updateCollectState edits the visible holder in place, or posts that same "collect"
 * payload so the partial bind runs later. updateVisibleRange records the visible index range and
 * the exposure event supplied by the list's owner.
 */
package com.ixrirel.model.model.model

import adapter.BaseBindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ixrirel.model.model.R
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.base.recycleview.VBViewHolder
import com.pelmebex.event.data.RTEvtTypeContentShowExposure
import app.core.AppDataSet
import app.model.databinding.ModelItemModelBinding
import app.device.DisplayUtils
import log.Logger
import app.util.setBoldStroke

class ModelAdapter : BaseBindingAdapter<ModelStoreDetailBean, ModelItemModelBinding>(), LoadMoreModule {

    /**
     * 曝光事件体，由 updateVisibleRange 传入非空值时更新。
     */
    var showExposureEnum: RTEvtTypeContentShowExposure? = null

    // 当前可见的第一个item索引
    private var visibleStart = 0

    // 是否执行嵌套滑动曝光
    var doNestedScrollExpose = false

    // 模型封面图裁剪宽度
    private var imageWidth = 500

    // 当前可见的最后一个item索引
    private var visibleEnd = 0

    /**
     * 更新可见范围（由外部传入）
     * @param visibleStart 可见区域首条索引
     * @param visibleEnd 可见区域尾条索引
     * @param showExposure 曝光事件体，非空时更新
     */
    fun updateVisibleRange(visibleStart: Int, visibleEnd: Int, showExposure: RTEvtTypeContentShowExposure? = null) {
        this.visibleStart = visibleStart
        this.visibleEnd = visibleEnd
        if (showExposure != null) {
            this.showExposureEnum = showExposure
        }
        // Sets a process-wide flag in AppDataSet and the adapter's doNestedScrollExpose on every
        // call, including calls where showExposure is null.
        AppDataSet.appEnabled = true
        this.doNestedScrollExpose = true
    }

    /**
     * Requires BaseApplication.application to be set before the adapter is built, because the !!
     * below throws otherwise.
     */
    init {
        // Registers the collect layout for child clicks, so taps on it go to the adapter's child
        // click listener.
        addChildClickViewIds(R.id.ll_collect)
        // visibleEnd 初始为屏幕宽度
        visibleEnd = DisplayUtils.getScreenWidth(BaseApplication.application!!)
    }
    
    /**
     * Only an empty payload list triggers the full bind. A non-empty list without "collect" leaves
     * every view untouched.
     */
    override fun convert(holder: VBViewHolder<ModelItemModelBinding>, item: ModelStoreDetailBean, payloads: List<Any>) {
        // 处理payload更新（如收藏状态）
        if (payloads.isEmpty()) {
            // 完全重建，调用正常convert
            convert(holder, item)
        } else {
            // 基于payload的局部更新
            val contains = payloads.contains("collect")
            if (contains) {
                val vb = holder.vb
                // 使用可空类型安全获取 isFavorite（Boolean?）
                val isFavorite = item.isFavorite == true
                // Values are read from the item, not passed in. For example, isFavorite null and
                // totalFavoriteCount null give the normal icon and the text "0".
                val totalFavoriteCount = item.totalFavoriteCount ?: 0L
                val countText = totalFavoriteCount.toString()

                Logger.e(
                    "ModelAdapter payload更新收藏状态: " +
                    "position=${holder.bindingAdapterPosition}, " +
                    "isFavorite=$isFavorite, " +
                    "count=${item.totalFavoriteCount}, " +
                    "countText=$countText, " +
                    "thread=${Thread.currentThread().name}"
                )

                // 更新收藏图标
                val iconRes = if (isFavorite) {
                    R.mipmap.model_ic_collect_select
                } else {
                    R.mipmap.model_ic_collect_normal
                }
                vb.collectIcon.setBackgroundResource(iconRes)

                // 更新数字显示
                vb.collectCountText.text = countText

                // 强制刷新视图，确保UI更新
                vb.collectIcon.requestLayout()
                vb.collectCountText.requestLayout()

                Logger.e(
                    "ModelAdapter payload更新完成: " +
                    "iconRes=$iconRes, " +
                    "text=$countText"
                )
            }
        }
    }

    override fun convert(holder: VBViewHolder<ModelItemModelBinding>, item: ModelStoreDetailBean) {
        val vb = holder.vb
        // Guide cards hide every other part and return early. Because holders are reused, the
        // regular branch below must set each of those views back to visible.
        if (true == item.isGuideCard) {
            // 引导卡：只显示整卡图
            vb.guideCardImage.visibility = View.VISIBLE
            vb.modelImage.visibility = View.GONE
            vb.titleText.visibility = View.GONE
            vb.editTagIcon.visibility = View.GONE
            vb.collectLayout.visibility = View.GONE
            vb.viewIcon.visibility = View.GONE
            vb.viewCountText.visibility = View.GONE
            vb.keyPointsLayout.visibility = View.GONE
            return
        }

        // Restores views that a guide card bound earlier to this holder may have hidden.
        // keyPointsLayout and editTagIcon get their visibility further down, from renderKeyPoints
        // and the model type check.
        vb.guideCardImage.visibility = View.GONE
        vb.modelImage.visibility = View.VISIBLE
        vb.titleText.visibility = View.VISIBLE
        vb.collectLayout.visibility = View.VISIBLE
        vb.viewIcon.visibility = View.VISIBLE
        vb.viewCountText.visibility = View.VISIBLE

        //  封面
        val displayImageUrl = item.toModelImage()?.let { imageUrl ->
            //  http 图片url拼上图片裁剪参数，u_plus 固定图片除外
            if (imageUrl.startsWith("http") && !imageUrl.contains("u_plus")
            ) "${item.toModelImage()}?x-image-process=image/resize,w_$imageWidth,limit_0"
            else imageUrl
        }
        // When the URL starts with http and does not contain u_plus, resize parameters are
        // appended using imageWidth. With the default 500 this gives "w_500". Other URLs pass
        // through unchanged, and a null image gives a null URL.
        GlideImageLoader.get().loadFitCenter(
            vb.root.context, displayImageUrl, vb.modelImage
        )
        //  标题
        vb.titleText.text = item.modelName
        vb.titleText.setBoldStroke()

        // 关键点Tag（最多2个）
        renderKeyPoints(vb, item.keyPoints)

        //  收藏（☆ 和 ★ 两张图片按状态切换；数字跟随）
        if (true == item.isFavorite) {
            // Only an explicit true selects the filled icon; false and null both show the normal
            // one.
            vb.collectIcon.setBackgroundResource(R.mipmap.model_ic_collect_select)
        } else {
            vb.collectIcon.setBackgroundResource(R.mipmap.model_ic_collect_normal)
        }
        // A null count shows as "0".
        vb.collectCountText.text = (item.totalFavoriteCount ?: 0).toString()
        //  浏览量
        vb.viewCountText.text = "${item.totalViewCount ?: 0}"
        //  编辑模式标记：param_model 显示，其他隐藏
        vb.editTagIcon.visibility = if ("param_model" == item.modelType) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Removes the previous tags first because the layout is reused across items. A null or empty
     * list hides the row. Otherwise at most the first two points are inflated, so three points
     * show only the first two.
     */
    fun renderKeyPoints(vb: ModelItemModelBinding, points: List<String>?) {
        vb.keyPointsLayout.removeAllViews()
        if (points.isNullOrEmpty()) {
            vb.keyPointsLayout.visibility = View.GONE
            return
        }
        vb.keyPointsLayout.visibility = View.VISIBLE
        points.take(2).forEach { point ->
            val tv = LayoutInflater.from(context)
                .inflate(R.layout.model_item_key_point_tag, vb.keyPointsLayout, false) as TextView
            tv.text = point
            vb.keyPointsLayout.addView(tv)
        }
    }
    
    /**
     * 直接更新指定位置的收藏状态，取不到ViewHolder时改用payload刷新
     */
    fun updateCollectState(position: Int, isFavorite: Boolean, favoriteCount: Long) {
        Logger.e(
            "ModelAdapter updateCollectState: " +
            "position=$position, " +
            "isFavorite=$isFavorite, " +
            "favoriteCount=$favoriteCount"
        )
        
        // Any exception in the direct path falls back to the same payload refresh as a missing
        // holder.
        try {
            // 方法1：尝试获取ViewHolder并直接更新
            val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? VBViewHolder<ModelItemModelBinding>
            // The direct edit changes only the views, not the item. A later full bind therefore
            // shows whatever values the item holds.
            if (holder != null) {
                val vb = holder.vb
                val iconRes = if (isFavorite) {
                    R.mipmap.model_ic_collect_select
                } else {
                    R.mipmap.model_ic_collect_normal
                }
                vb.collectIcon.setBackgroundResource(iconRes)
                vb.collectCountText.text = favoriteCount.toString()
                Logger.e(
                    "ModelAdapter updateCollectState 成功: " +
                    "iconRes=$iconRes, text=$favoriteCount"
                )
            } else {
                // 方法2：通知刷新整个item（fallback）
                Logger.warn("ModelAdapter updateCollectState ViewHolder为null, 使用notifyItemChanged fallback")
                // The "collect" payload leads to the partial branch of the payload convert. That
                // branch reads isFavorite and totalFavoriteCount from the item, not from the
                // arguments given here.
                notifyItemChanged(position, "collect")
            }
        } catch (e: Exception) {
            Logger.error("ModelAdapter updateCollectState 异常: ${e.message}")
            // 异常时也使用fallback
            notifyItemChanged(position, "collect")
        }
    }
}
