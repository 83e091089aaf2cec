/*
 * Makes a ViewPager whose height follows the page being shown, and which leaves drags to a photo
 * that is zoomed in. When a page is selected, the pager requests a layout. onMeasure then finds
 * the child laid out at currentItem, measures it with the pager's own specs, and takes the height
 * resolveMeasuredHeight gives. updatePageHeight is a separate path that writes contentHeight into
 * the pager's LinearLayout params. Callers must set contentHeight before they call it.
 */
package com.pelmebex.bridge.ui.transition.preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min
import uk.co.senab.photoview.PhotoView

class PhotoViewPager : ViewPager {
    private var currentPage: Int = 0
    /**
     * Height that updatePageHeight applies. It stays 0 until a caller sets it.
     */
    var contentHeight: Int = 0

    /**
     * Both constructors register the same listener, so either inflation path re-measures on page
     * change.
     */
    constructor(context: Context) : super(context) {
        this.addOnPageChangeListener(object : OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                // Re-runs onMeasure so the pager's height follows the newly selected page.
                requestLayout()
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

            override fun onPageScrollStateChanged(arg0: Int) {}

        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.addOnPageChangeListener(object : OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                requestLayout()
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

            override fun onPageScrollStateChanged(arg0: Int) {}

        })
    }

    // The pager takes the height of the current page's child unless the spec is exact.
    private fun resolveMeasuredHeight(measureSpec: Int, childView: View?): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val rawSize = MeasureSpec.getSize(measureSpec)
        val childMeasuredHeight = childView?.measuredHeight ?: 0

        return when (mode) {
            // Example with a 600 px child: EXACTLY 500 gives 500, AT_MOST 800 gives 600,
            // UNSPECIFIED gives 600, and with no child the height is 0.
            MeasureSpec.EXACTLY -> rawSize
            MeasureSpec.AT_MOST -> min(childMeasuredHeight, rawSize)
            else -> childMeasuredHeight
        }
    }

    fun updatePageHeight(page: Int) {
        currentPage = page

        // Only pages that the adapter has resize the pager, and the height set is contentHeight,
        // whatever page was passed.
        if ((adapter?.count ?: 0) > page) {
            // When the params are not null, they must be LinearLayout params, so the pager is
            // expected to sit in a LinearLayout.
            var layoutParams: LinearLayout.LayoutParams? =
                getLayoutParams() as LinearLayout.LayoutParams?

            if (layoutParams == null) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    contentHeight
                )
            } else {
                layoutParams.height = contentHeight
            }
            // Setting the params again makes the new height take effect.
            setLayoutParams(layoutParams)
        }
    }

    // The child laid out nearest the current page's position; child order does not follow page order.
    private fun currentPageChild(): View? {
        // Example: measuredWidth 1080, no padding or margin, currentItem 2 gives 2160, so the
        // child whose left is 2160 wins.
        val pageLeft = paddingLeft + currentItem * (measuredWidth - paddingLeft - paddingRight + pageMargin)
        var best: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Decor views are not pages, so they are skipped.
            if ((child.layoutParams as? ViewPager.LayoutParams)?.isDecor == true) continue
            // Strict less-than keeps the earlier child when two are equally near.
            if (best == null || abs(child.left - pageLeft) < abs(best.left - pageLeft)) best = child
        }
        return best
    }

    // A zoomed-in photo keeps its drags instead of letting the pager swipe.
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {

        val pv: PhotoView? = currentPageChild() as? PhotoView
        // A missing child or one that is not a PhotoView counts as scale 1.0, so the default swipe
        // handling applies.
        return if ((pv?.getScale() ?: 1.0f) > 1.0f) {
            false
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure must come first. It sets measuredWidth, which currentPageChild needs to
        // compute the page offset.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childView = currentPageChild()
        childView?.measure(widthMeasureSpec, heightMeasureSpec)

        val measuredHeight = resolveMeasuredHeight(heightMeasureSpec, childView)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
