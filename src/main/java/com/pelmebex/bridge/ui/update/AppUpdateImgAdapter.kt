/*
 * Binds each AppUpdateImg to a list item that shows a rounded image and a scrollable description.
 */
package com.pelmebex.bridge.ui.update

import android.text.method.ScrollingMovementMethod
import app.device.DisplayUtils
import adapter.BaseListAdapter
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.bridge.R
import com.pelmebex.bridge.databinding.BdItemUpdateImgTxtBinding
import com.pelmebex.bridge.model.AppUpdateImg
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class AppUpdateImgAdapter : BaseListAdapter<AppUpdateImg>() {

    override fun getLayoutId(position: Int): Int {
        return R.layout.bd_item_update_img_txt
    }

    override fun convert(
        holder: ViewHolder,
        data: AppUpdateImg,
        position: Int
    ) {
        val binding = holder.binding as BdItemUpdateImgTxtBinding
        // Falls back to the application context if the view has none. The corner radius is 10 dp
        // converted to pixels and truncated to Int, applied to all corners, with the error mipmap
        // passed as the placeholder.
        GlideImageLoader.get().loadRoundedWithPlaceholder(
            binding.ivImage.context ?: BaseApplication.getApplication()!!, data.img,
            binding.ivImage, R.mipmap.bd_img_update_app_error, DisplayUtils.dp2px(10f).toInt(), RoundedCornersTransformation.CornerType.ALL
        )
        binding.tvDesc.text = data.desc
        // Lets the description scroll inside its own TextView when the text is taller than the
        // view.
        binding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
    }
}
