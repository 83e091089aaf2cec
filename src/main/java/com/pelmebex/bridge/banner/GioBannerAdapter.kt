/*
 * Binds banner entries to one of two layouts chosen by each bean's materialType: type 3 uses the
 * member layout and bindMemberItem, and every other type uses the standard layout in bindItem. The
 * standard path loads the material image, rounded or fit-center, and for type 2 hands the views to
 * adInterface for ad binding. Both paths forward clicks to onItemClickListener with the bean and
 * position.
 */
package com.pelmebex.bridge.banner

import androidx.databinding.ViewDataBinding
import app.device.DisplayUtils
import app.ui.GioBannerBinding
import databinding.GioBannerMemberBinding
import com.pelmebex.base.base.BindingBannerAdapter
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.bridge.R
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.model.GioBannerBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

open class GioBannerAdapter : BindingBannerAdapter<GioBannerBean?, ViewDataBinding>(arrayListOf()) {

    /**
     * Called only for type 2 items, after the image load has been started.
     */
    var adInterface: BannerBindCallback? = null
    var onItemClickListener: ((GioBannerBean?, Int) -> Unit)? = null
    /**
     * When true, images load with 12dp rounded corners on all sides and an error placeholder; when
     * false, they load fit-center.
     */
    var needRoundImage = true

    fun setAdCallBack(callBack: BannerBindCallback?) {
        this.adInterface = callBack
    }

    override fun getItemViewType(position: Int): Int {
        // A null bean or a position outside mDatas gives type 0, which falls to the standard
        // layout.
        return mDatas.getOrNull(position)?.materialType ?: 0
    }

    /**
     * onCreateHolder passes the view type here, so material type 3 picks the member layout, the
     * same test that bindItem makes.
     */
    override fun getLayoutId(position: Int): Int {
        return if (position == 3) {
            R.layout.bd_item_gio_banner_member
        } else {
            R.layout.bd_item_gio_banner
        }
    }

    override fun bindItem(holder: BindingViewHolder, bean: GioBannerBean?, position: Int, extra: Int) {
        // The type is looked up again from the position, so it must match the layout chosen when
        // the holder was created, or the binding cast below fails.
        val viewType = getItemViewType(position)
        if (viewType == 3) {
            bindMemberItem(holder, bean, position)
            return
        }
        val context = holder.itemView.context
        val bind = holder.bind as GioBannerBinding
        bind.isAd = bean?.materialType == 2
        val glideImageLoader = GlideImageLoader.get()
        if (needRoundImage) {
            glideImageLoader.loadRoundedWithPlaceholder(
                context,
                bean?.materialDetailVO?.material?.materialUrl,
                bind.adsIcon,
                R.mipmap.bd_img_update_app_error,
                DisplayUtils.dp2px(12f).toInt(),
                RoundedCornersTransformation.CornerType.ALL
            )
        } else {
            glideImageLoader.loadFitCenter(
                context,
                bean?.materialDetailVO?.material?.materialUrl,
                bind.adsIcon
            )
        }

        if (bind.isAd == true) {
            adInterface?.onBind(bind.isAd, bean, position, bind.bannerContainer, bind.adsLayout)
        }
        bind.root.setOnClickListener {
            onItemClickListener?.invoke(bean, position)
        }
        // Applies isAd and the other pending binding values now rather than on the next frame, so
        // the item is drawn in the right state at once.
        bind.executePendingBindings()
    }

    private fun bindMemberItem(holder: BindingViewHolder, bean: GioBannerBean?, position: Int) {
        val context = holder.itemView.context
        val bind = holder.bind as GioBannerMemberBinding
        val material = bean?.materialDetailVO?.material
        // Image sources are tried in order: remote URL, then local URL, then the material id as a
        // drawable resource; a null material or a null id loads nothing.
        if (material?.isImage() == true) {
            GlideImageLoader.get().loadFitCenter(context, material.materialUrl, bind.bannerImage)
        } else if (material?.isLocalImage() == true) {
            val localMaterialUrl = material.localMaterialUrl
            if (localMaterialUrl != null) {
                GlideImageLoader.get().loadFitCenter(context, localMaterialUrl, bind.bannerImage)
            }
        } else bean?.let {
            val id = material?.id
            if (id != null) {
                // The id is narrowed to Int so it can be used as a resource id.
                GlideImageLoader.get().loadResourceWithPlaceholder(context, id.toInt(), bind.bannerImage)
            }
        }
        // Hide the status and time views, show only the join icon
        with(bind) {
            joinIv.setGone()
            liveTv.setGone()
            timeTv.setGone()
            joinIv.setVisible()
        }
        bind.root.setOnClickListener {
            onItemClickListener?.invoke(bean, position)
        }
        bind.executePendingBindings()
    }
}
