/*
 * Full-screen share dialog that lists channel codes as a grid of icons. Pressing an icon passes
 * its code to onClickListener, and after any dismissal onDismissListener receives the
 * activityDismiss flag. initView fills the grid with moreChannels in four columns, and
 * showExtraChannels later swaps in extraChannels in three columns.
 */
package com.pelmebex.bridge.dialog.share

import app.list.BindingListAdapter
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.pelmebex.base.dialog.BaseDialogBindingFragment
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.bridge.R
import app.ui.BaseDialogShareBinding
import app.device.DisplayUtils
import app.binding.ShareDialogBinding
import javax.inject.Inject

class ShowShareDialog @Inject constructor() : BaseDialogBindingFragment<BaseDialogShareBinding>() {

    /**
     * These are the channel codes held in the lists below. bindView sets an icon and label only
     * for 1, 2, 3, 5, 6, 7 and 8, so items for 0 or 4 get no image or text set here.
     */
    companion object {

        const val CHANNEL_0 = 0
        const val CHANNEL_1 = 1
        const val CHANNEL_2 = 2
        const val CHANNEL_3 = 3

        const val CHANNEL_4 = 4
        const val CHANNEL_5 = 5
        const val CHANNEL_6 = 6

        const val CHANNEL_7 = 7
        const val CHANNEL_8 = 8
    }

    /**
     * The adapter is an inner class so that presses reach the dialog's onClickListener. That
     * listener is read on each press, so it can be assigned after the grid is built.
     */
    inner class ShareAdapter(val mContext: Activity): BindingListAdapter<Any>() {

        override fun getLayoutId(position: Int): Int {
            return R.layout.base_item_share_dialog
        }

        override fun bindItem(holder: BindingListAdapter.BindingViewHolder?, item: Any?, position: Int) {
            // Each item must be an Int channel code and the holder must be non-null; anything else
            // throws.
            bindView(holder!!, item as Int, position)
        }

        fun bindView(holder: BindingListAdapter.BindingViewHolder, channel: Int, position: Int) {
            val itemShareDialogBinding = holder.binding as ShareDialogBinding
            // Some codes share a pair: 1 and 7 both show the friend icon with the wx text, and 2
            // and 6 both show the circle icon with the circle text.
            when(channel) {
                CHANNEL_1 -> {
                    itemShareDialogBinding.image.setImageResource(R.mipmap.base_icon_res_share_friend)
                    itemShareDialogBinding.text.text = mContext.getString(R.string.base_share_res_dialog_share_2_wx)
                }
                CHANNEL_2 -> {
                    itemShareDialogBinding.image.setImageResource(R.mipmap.base_icon_res_share_circle)
                    itemShareDialogBinding.text.text = mContext.getString(R.string.base_share_res_dialog_share_2_circle)
                }
                CHANNEL_3 -> {
                    itemShareDialogBinding.image.setImageResource(R.mipmap.base_icon_res_share_picture)
                    itemShareDialogBinding.text.text = mContext.getString(R.string.base_share_res_dialog_share_2_picture)
                }
                CHANNEL_5 -> {
                    itemShareDialogBinding.image.setImageResource(R.mipmap.base_icon_res_share_friend)
                    itemShareDialogBinding.text.text = mContext.getString(R.string.base_share_res_dialog_share_2_friend)
                }
                CHANNEL_6 -> {
                    itemShareDialogBinding.image.setImageResource(R.mipmap.base_icon_res_share_circle)
                    itemShareDialogBinding.text.text = mContext.getString(R.string.base_share_res_dialog_share_2_circle)
                }
                CHANNEL_7 -> {
                    itemShareDialogBinding.image.setImageResource(R.mipmap.base_icon_res_share_friend)
                    itemShareDialogBinding.text.text = mContext.getString(R.string.base_share_res_dialog_share_2_wx)
                }
                CHANNEL_8 -> {
                    itemShareDialogBinding.image.setImageResource(R.mipmap.base_icon_res_share_circle_new)
                    itemShareDialogBinding.text.text = mContext.getString(R.string.base_share_res_dialog_share_2_circle)
                }
            }
            // Only the image is clickable. The listener is set on every bind, so it replaces the
            // one left from the recycled view's previous item.
            itemShareDialogBinding.image.setOnClickListener {
                onItemClick(channel, it)
            }
        }

        private fun onItemClick(channel: Int, it: View) {
            onClickListener?.invoke(channel)
        }
    }

    var onClickListener: ((channel: Int) -> Unit)? = null
    var onDismissListener: ((activityDismiss: Boolean) -> Unit)? = null

    /**
     * Nothing in this class sets the flag to true. Its value at dismiss time is passed unchanged
     * to onDismissListener.
     */
    var activityDismiss = false

    var shareAdapter: ShareAdapter? = null

    var channels = listOf(CHANNEL_0, CHANNEL_1, CHANNEL_2, CHANNEL_3)
    var extraChannels = listOf(CHANNEL_4, CHANNEL_5, CHANNEL_6)
    var moreChannels = listOf(CHANNEL_7, CHANNEL_8)

    override fun setLayoutId(): Int = R.layout.base_dialog_share

    override fun setDialogStyle(): Int {
        return R.style.dlg_ActionSheetDialogStyle
    }

    override fun initView(view: View?) {
        activityDismiss = false
        mDataBind.dialog = this
        shareAdapter = activity?.let { ShareAdapter(it) }
        shareAdapter?.setData(moreChannels)
        // The initial list uses four columns, so the two default moreChannels entries fill half a
        // row.
        mDataBind.shareRecycler.layoutManager = GridLayoutManager(activity, 4)
        mDataBind.shareRecycler.adapter = shareAdapter
        // The preview stays hidden until showPreviewImage runs, which needs the binding that
        // exists only after the view is created.
        mDataBind.firstIcon.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Base dismissal runs first, then the listener receives activityDismiss as it stands at
        // that moment.
        super.onDismiss(dialog)
        onDismissListener?.invoke(activityDismiss)
    }

    fun onCloseClicked(view: View) {
        // Clearing the flag makes a dismissal from the close button report false.
        activityDismiss = false
        dismiss()
    }

    fun switchToMoreChannels() {
        channels = moreChannels
    }

    /**
     * Switches to a three-column grid of the extra channels; the channel that led here is not among
     * them, so it cannot be pressed twice.
     */
    fun showExtraChannels() {
        // The layout manager is replaced before the data, so the three default extra entries lay
        // out as one full row.
        mDataBind.shareRecycler.layoutManager = GridLayoutManager(activity, 3)
        shareAdapter?.setData(extraChannels)
    }

    override fun setParams() {
        val window = dialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = DisplayUtils.getScreenWidth(context)
        // Unlike BottomDialogImpl, this sets both width and height to the screen size and sets no
        // gravity, so the dialog is sized to the full screen.
        lp?.height = DisplayUtils.getScreenHeight(context)
        window?.attributes = lp
    }

    fun showPreviewImage(imgUrl: String) {
        mDataBind.firstIcon.visibility = View.VISIBLE
        GlideImageLoader.get().loadFitCenter(context, imgUrl, mDataBind.firstIcon)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBlankClicked(view: View) {

    }
}
