/*
 * Shows up to four photos, taken from the first four entries of imageUrls as front, back, left and
 * right slots, in a centered, screen-wide dialog. The photos sit in a zoomable pager with a
 * thumbnail row and step arrows. The caller sets the public fields before showing the dialog.
 * initView then sizes the pager, compacts the non-empty slots into newImageUrls with each slot's
 * page position, and hands them to the adapter. Arrows and thumbnails all move the same ViewPager,
 * and its onPageSelected keeps the border highlight and the arrows in sync.
 */
package com.pelmebex.bridge.ui.transition.preview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.device.DisplayUtils
import app.ui.PhotoMultiPreviewDialogBinding
import app.util.getColorRes
import app.util.isNotNullOrEmpty
import app.util.loadImage
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.bridge.R
import com.pelmebex.bridge.dialog.CenterDialogImpl
import com.pelmebex.bridge.extension.setThrottledClick as setClick
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import javax.inject.Inject
import uk.co.senab.photoview.PhotoView

class PhotoMultPreviewDialog @Inject constructor() :
    CenterDialogImpl<PhotoMultiPreviewDialogBinding>() {
    var imageUrl: String? = null
    /**
     * Slot to open on: 1 back, 2 left, 3 right; any other value opens page 0.
     */
    var index: Int = 0
    /**
     * Size of the reference image. initView turns width/height into the pager's aspect ratio, and
     * a height of 0 leaves the layout's ratio unchanged.
     */
    var width: Int = 0
    var height: Int = 0
    var dismissListener: (() -> Unit)? = null
    /**
     * Slots by position: 0 front, 1 back, 2 left, 3 right. Null or empty entries mark missing
     * slots, and entries past position 3 are ignored.
     */
    var imageUrls = ArrayList<String>()
    /**
     * Pages actually shown: the non-empty slots in slot order, rebuilt by buildImageSlots.
     */
    var newImageUrls = ArrayList<String>()

    /**
     * Page position in newImageUrls for each slot, or -1 when that slot has no image.
     */
    var fontIndex = -1
    var backIndex = -1
    var leftIndex = -1
    var rightIndex = -1

    private val pagerAdapter = ImagePagerAdapter()

    /**
     * The inflated view itself is the key object returned by instantiateItem, so isViewFromObject
     * compares by identity and destroyItem casts it back to View.
     */
    private inner class ImagePagerAdapter : PagerAdapter() {
        private val pageUrls = mutableListOf<String>()

        // Copies into the adapter's own list, so later changes to the caller's list don't reach
        // the pages until setData runs again.
        fun setData(urls: ArrayList<String>) {
            pageUrls.clear()
            pageUrls.addAll(urls)
            notifyDataSetChanged()
        }

        override fun getCount(): Int = pageUrls.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(container.context, R.layout.bd_item_photo_view, null)
            val photoView = view.findViewById<PhotoView>(R.id.iv_model_img)
            // Pinch zoom runs from 1x to 3x, with 1.5x as the middle step.
            photoView.setMinimumScale(1.0F)
            photoView.setMaximumScale(3.0F)
            photoView.setMediumScale(1.5F)
            photoView.setOnViewTapListener { pv, ox, oy -> onPhotoTap(pv, ox, oy) }
            pageUrls.getOrNull(position)?.also { url ->
                photoView.loadImage(url)
            }
            container.addView(view)
            view.id = position
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        private fun onPhotoTap(view: View, x: Float, y: Float) {}
    }

    override fun setLayoutId(): Int = R.layout.bd_dialog_photo_mult_preview

    /**
     * The window gets a transparent background, center gravity and the full screen width. A touch
     * outside cancels the dialog, and any dismissal calls dismissListener.
     */
    override fun setParams() {
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params?.gravity = Gravity.CENTER
            params?.width = DisplayUtils.getScreenWidth(context)
            window.attributes = params
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setOnDismissListener {
            dismissListener?.invoke()
        }
    }

    override fun initView(view: View?) {
        val pagerParams =
            mDataBind.photoPreviewPager.layoutParams as ConstraintLayout.LayoutParams
        // Example: width 1080 and height 1440 give 0.75, so the pager's ratio becomes "0.75". When
        // height is 0 the division is skipped.
        var multiple = 1.0F
        if (height != 0) {
            multiple = width * 1.0F / height
            pagerParams.dimensionRatio = "$multiple"
            mDataBind.photoPreviewPager.layoutParams = pagerParams
        }

        // Order matters: refreshImages fills newImageUrls and the slot indexes that setupPager and
        // the click handlers read.
        refreshImages()
        setupPager()
        bindStepArrowClicks()
        bindThumbnailClicks()
    }

    private fun bindStepArrowClicks() {
        mDataBind.ivLeftStep.setClick { onPrevStepClicked(it) }
        mDataBind.ivRightStep.setClick { onNextStepClicked(it) }
    }

    private fun onPrevStepClicked(view: View) {
        val pager = mDataBind.photoPreviewPager
        val currentPosition = pager.currentItem
        if (currentPosition > 0) {
            pager.currentItem = currentPosition - 1
        }
    }

    /**
     * Bounded by newImageUrls, which holds the same pages as the adapter, so the last page is size
     * - 1.
     */
    private fun onNextStepClicked(view: View) {
        val pager = mDataBind.photoPreviewPager
        val currentPosition = pager.currentItem
        if (currentPosition < newImageUrls.size - 1) {
            pager.currentItem = currentPosition + 1
        }
    }

    private fun bindThumbnailClicks() {
        mDataBind.ivFront.setClick { onFrontClicked(it) }
        mDataBind.ivBack.setClick { onBackClicked(it) }
        mDataBind.ivLeft.setClick { onLeftClicked(it) }
        mDataBind.ivRight.setClick { onRightClicked(it) }
    }

    /**
     * Jumps to the slot's page; the range check skips a slot whose index is -1.
     */
    private fun onFrontClicked(view: View) {
        if (fontIndex in 0 until newImageUrls.size) {
            mDataBind.photoPreviewPager.currentItem = fontIndex
        }
    }

    private fun onBackClicked(view: View) {
        if (backIndex in 0 until newImageUrls.size) {
            mDataBind.photoPreviewPager.currentItem = backIndex
        }
    }

    private fun onLeftClicked(view: View) {
        if (leftIndex in 0 until newImageUrls.size) {
            mDataBind.photoPreviewPager.currentItem = leftIndex
        }
    }

    private fun onRightClicked(view: View) {
        if (rightIndex in 0 until newImageUrls.size) {
            mDataBind.photoPreviewPager.currentItem = rightIndex
        }
    }

    private fun setupPager() {
        mDataBind.photoPreviewPager.also {
            it.adapter = pagerAdapter
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    highlightSelected(position)
                    updateStepArrows(position)
                }
            })
            // Keeps every page alive (at most four), so swiping never re-inflates a photo.
            it.offscreenPageLimit = newImageUrls.size
            pagerAdapter.setData(newImageUrls)

            // Example: imageUrls [a, "", c, d] compacts to [a, c, d], with front 0, back -1, left
            // 1 and right 2. An index of 2 then starts on page 1. Values at or past the page count
            // fall back to 0.
            if (newImageUrls.isNotEmpty()) {
                var startIndex = 0
                if (index == 1) {
                    startIndex = backIndex
                }
                if (index == 2) {
                    startIndex = leftIndex
                }
                if (index == 3) {
                    startIndex = rightIndex
                }
                if (startIndex >= newImageUrls.size){
                    startIndex = 0
                }
                mDataBind.photoPreviewPager.setCurrentItem(startIndex, false)
                // Called directly so the opening state is set even when setCurrentItem doesn't
                // change the page.
                updateStepArrows(startIndex)
                highlightSelected(startIndex)
            }
        }
    }

    /**
     * With one page both arrows hide, since position 0 is also the last one.
     */
    private fun updateStepArrows(position: Int) {
        if (newImageUrls.isEmpty()) {
            mDataBind.ivLeftStep.setGone()
            mDataBind.ivRightStep.setGone()
            return
        }
        mDataBind.ivLeftStep.visibility = if (position == 0) View.GONE else View.VISIBLE
        mDataBind.ivRightStep.visibility =
            if (position == newImageUrls.size - 1) View.GONE else View.VISIBLE
    }

    /**
     * All borders reset to gray, then the first branch whose index equals position turns that one
     * blue. Non-negative indexes are distinct, and the >= 0 guards keep an absent slot from
     * matching.
     */
    private fun highlightSelected(position: Int) {
        mDataBind.ivFront.setBorderColor(getColorRes(R.color.base_gray_d6))
        mDataBind.ivBack.setBorderColor(getColorRes(R.color.base_gray_d6))
        mDataBind.ivLeft.setBorderColor(getColorRes(R.color.base_gray_d6))
        mDataBind.ivRight.setBorderColor(getColorRes(R.color.base_gray_d6))

        when (position) {
            fontIndex -> if (fontIndex >= 0) {
                mDataBind.ivFront.setBorderColor(getColorRes(R.color.base_blue_157))
                return
            }

            backIndex -> if (backIndex >= 0) {
                mDataBind.ivBack.setBorderColor(getColorRes(R.color.base_blue_157))
                return
            }

            leftIndex -> if (leftIndex >= 0) {
                mDataBind.ivLeft.setBorderColor(getColorRes(R.color.base_blue_157))
                return
            }

            rightIndex -> if (rightIndex >= 0) {
                mDataBind.ivRight.setBorderColor(getColorRes(R.color.base_blue_157))
                return
            }
        }

        return
    }



    private fun refreshImages() {
        buildImageSlots()
    }

    /**
     * Each non-empty entry gets the current list size as its page index, has its thumbnail row
     * shown and loaded, and is then appended. Each empty entry hides its row.
     */
    private fun buildImageSlots() {
        fontIndex = -1
        backIndex = -1
        leftIndex = -1
        rightIndex = -1

        newImageUrls.clear()

        imageUrls.forEachIndexed { index, s ->
            if (index == 0) {
                if (s.isNotNullOrEmpty()) {
                    fontIndex = newImageUrls.size
                    mDataBind.llFront.setVisible()
                    GlideImageLoader.get().loadFitCenter(context, s, mDataBind.ivFront)
                    newImageUrls.add(s)
                } else {
                    mDataBind.llFront.setGone()
                }
            }
            if (index == 1) {
                if (s.isNotNullOrEmpty()) {
                    backIndex = newImageUrls.size
                    mDataBind.llBack.setVisible()
                    GlideImageLoader.get().loadFitCenter(context, s, mDataBind.ivBack)
                    newImageUrls.add(s)
                } else {
                    mDataBind.llBack.setGone()
                }
            }
            if (index == 2) {
                if (s.isNotNullOrEmpty()) {
                    leftIndex = newImageUrls.size
                    mDataBind.llLeft.setVisible()
                    GlideImageLoader.get().loadFitCenter(context, s, mDataBind.ivLeft)
                    newImageUrls.add(s)
                } else {
                    mDataBind.llLeft.setGone()
                }
            }
            if (index == 3) {
                if (s.isNotNullOrEmpty()) {
                    rightIndex = newImageUrls.size
                    mDataBind.llRight.setVisible()
                    GlideImageLoader.get().loadFitCenter(context, s, mDataBind.ivRight)
                    newImageUrls.add(s)
                } else {
                    mDataBind.llRight.setGone()
                }
            }
        }

        // With no images the whole thumbnail strip is hidden and the pager has no pages.
        if (newImageUrls.isEmpty()){
            mDataBind.llMultModelPhoto.setGone()
        }
    }
}
