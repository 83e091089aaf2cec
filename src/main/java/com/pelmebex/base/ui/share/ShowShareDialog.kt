/*
 * Shows a share dialog whose grid of share targets is driven by integer type constants. initView
 * fills a ShareItemAdapter with the two-item list in a four-column grid, and showThreeColumnItems
 * can later swap in the three-item list with three columns. Each bound icon reports its type
 * constant through onClickListener, and dismissal reports the activityDismiss flag through
 * onDismissListener. initView must run before the show methods, because it creates the adapter and
 * hides the preview image that showImage reveals.
 */
package com.pelmebex.base.ui.share

import adapter.BaseBindingAdapter
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelmebex.base.R
import com.pelmebex.base.databinding.BaseDialogShareBinding
import com.pelmebex.base.databinding.BaseItemShareDialogBinding
import com.pelmebex.base.dialog.BaseDialogBindingFragment
import com.pelmebex.base.glide.GlideImageLoader
import javax.inject.Inject
import app.device.DisplayUtils as ScreenUtils

class ShowShareDialog @Inject constructor() :
    BaseDialogBindingFragment<BaseDialogShareBinding>() {

    /**
     * Receives the SHARE_TYPE constant of the tapped item. The handler reads it at tap time, so it
     * only has to be set before the user taps.
     */
    var onClickListener: ((Int) -> Unit)? = null

    var adapter: ShareItemAdapter? = null
    private var fourColumnItems = listOf(SHARE_TYPE_0, SHARE_TYPE_1, SHARE_TYPE_2, SHARE_TYPE_3)
    private var threeColumnItems = listOf(SHARE_TYPE_4, SHARE_TYPE_5, SHARE_TYPE_6)

    private var twoColumnItems = listOf(SHARE_TYPE_7, SHARE_TYPE_8)

    /**
     * Called from onDismiss with the current activityDismiss value, however the dialog was closed.
     */
    var onDismissListener: ((Boolean) -> Unit)? = null

    /**
     * initView and onCancelClick reset this to false, so a cancel always reports false. A true
     * value can only come from code outside these methods setting it before dismissal.
     */
    var activityDismiss = false

    override fun initView(rootView: View?) {
        activityDismiss = false
        mDataBind.dialog = this
        // The adapter stays null when the fragment has no activity, and every later
        // adapter?.setData call is then skipped.
        adapter = activity?.let { ShareItemAdapter(it) }
        adapter?.setData(twoColumnItems)
        // The two-item list sits in a four-column grid, so the items fill the first two cells of a
        // single row.
        mDataBind.rvShare.layoutManager = GridLayoutManager(activity, 4)
        mDataBind.rvShare.adapter = adapter
        // Hidden by default; showImage makes it visible again.
        mDataBind.ivShare.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(activityDismiss)
    }

    /**
     * 点击取消按钮
     */
    fun onCancelClick(view: View) {
        activityDismiss = false
        dismiss()
    }

    /**
     * 点击空白区域---不隐藏
     */
    fun onBlankClick(view: View) {

    }

    fun showTwoColumnItems() {
        fourColumnItems = twoColumnItems;
    }

    override fun setDialogStyle(): Int {
        return R.style.dlg_ActionSheetDialogStyle
    }

    override fun setLayoutId(): Int {
        return R.layout.base_dialog_share
    }

    /**
     * Sizes the dialog window to the full screen width and height. If the dialog or its window is
     * null, the safe calls skip every step.
     */
    override fun setParams() {
        val window = dialog?.window
        val params = window?.attributes
        params?.width = ScreenUtils.getScreenWidth(context)
        params?.height = ScreenUtils.getScreenHeight(context)
        window?.attributes = params
    }

    /**
     * 设置图片
     */
    fun showImage(imgUrl: String) {
        mDataBind.ivShare.visibility = View.VISIBLE
        GlideImageLoader.get().loadImage(context, imgUrl, mDataBind.ivShare)
    }

    /**
     * 展示三列数据
     */
    fun showThreeColumnItems() {
        // Span count and data change together here. With the span of 4 set in initView, the three
        // items would leave one empty cell in the row.
        mDataBind.rvShare.layoutManager = GridLayoutManager(activity, 3)
        adapter?.setData(threeColumnItems)
        // Only this method touches extraLayout, so in the two-column mode it keeps the visibility
        // set by the layout.
        mDataBind.extraLayout.visibility = View.GONE
    }

    /**
     * Declared inner so the click handler can read the dialog's onClickListener; mContext is used
     * only to load strings.
     */
    inner class ShareItemAdapter(val mContext: Activity) : BaseBindingAdapter() {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.base_item_share_dialog
        }

        override fun onBindItem(
            baseHolder: BaseBindingAdapter.BindingHolder<*>,
            item: Any,
            bindingAdapterPosition: Int
        ) {
            // The cast holds because the lists this class passes to setData contain only Int
            // values; an item of any other type would throw ClassCastException.
            bindItem(
                baseHolder,
                item as Int,
                bindingAdapterPosition
            )
        }

        fun bindItem(baseHolder: BaseBindingAdapter.BindingHolder<*>, item: Int, position: Int) {
            val binding = baseHolder.binding as BaseItemShareDialogBinding
            // Types 1 and 7 bind the same icon and text, as do 2 and 6. The click still reports
            // each distinct constant, so callers can tell them apart.
            when (item) {
                SHARE_TYPE_1 -> {
                    binding.ivIcon.setImageResource(R.mipmap.base_icon_res_share_friend)
                    binding.tvTitle.text =
                        mContext.getString(R.string.base_share_res_dialog_share_2_wx)
                }

                SHARE_TYPE_2 -> {
                    binding.ivIcon.setImageResource(R.mipmap.base_icon_res_share_circle)
                    binding.tvTitle.text =
                        mContext.getString(R.string.base_share_res_dialog_share_2_circle)
                }

                SHARE_TYPE_3 -> {
                    binding.ivIcon.setImageResource(R.mipmap.base_icon_res_share_picture)
                    binding.tvTitle.text = mContext
                        .getString(R.string.base_share_res_dialog_share_2_picture)
                }

                SHARE_TYPE_5 -> {
                    binding.ivIcon.setImageResource(R.mipmap.base_icon_res_share_friend)
                    binding.tvTitle.text =
                        mContext.getString(R.string.base_share_res_dialog_share_2_friend)
                }

                SHARE_TYPE_6 -> {
                    binding.ivIcon.setImageResource(R.mipmap.base_icon_res_share_circle)
                    binding.tvTitle.text =
                        mContext.getString(R.string.base_share_res_dialog_share_2_circle)
                }

                SHARE_TYPE_7 -> {
                    binding.ivIcon.setImageResource(R.mipmap.base_icon_res_share_friend)
                    binding.tvTitle.text =
                        mContext.getString(R.string.base_share_res_dialog_share_2_wx)
                }

                SHARE_TYPE_8 -> {
                    binding.ivIcon.setImageResource(R.mipmap.base_icon_res_share_circle_new)
                    binding.tvTitle.text =
                        mContext.getString(R.string.base_share_res_dialog_share_2_circle)
                }
            }
            // Only the icon reacts to taps, not the title. The listener is reattached on every
            // bind, so a recycled holder reports its current item.
            binding.ivIcon.setOnClickListener {
                onClickListener?.invoke(item)
            }
        }
    }

    /**
     * These values serve both as grid list entries and as the payload passed to onClickListener.
     */
    companion object {
        const val SHARE_TYPE_0 = 0
        const val SHARE_TYPE_1 = 1
        const val SHARE_TYPE_2 = 2
        const val SHARE_TYPE_3 = 3
        const val SHARE_TYPE_4 = 4
        const val SHARE_TYPE_5 = 5
        const val SHARE_TYPE_6 = 6
        const val SHARE_TYPE_7 = 7
        const val SHARE_TYPE_8 = 8
    }

}
