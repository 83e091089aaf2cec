/*
 * A text view that sizes its compound drawables to a fixed width and height taken from XML
 * attributes, defaulting to 10dp square, instead of their intrinsic size. Every call to
 * setCompoundDrawables resizes the given drawables, and init repeats this for drawables already
 * attached once the attribute sizes are known.
 */
package com.pelmebex.beauty.textview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelmebex.base.R

class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * These defaults are replaced in init by the attribute values, which fall back to the same dp
     * amounts.
     */
    private var drawableWidth: Int = dp2px(10f)
    private var drawableHeight: Int = dp2px(10f)
    private var drawablePaddingTop: Int = dp2px(1f)
    private var drawableOrientation = 0

    /**
     * Rounds to the nearest pixel; at density 2.75, 10dp gives 27.5 + 0.5 = 28.
     */
    private fun dp2px(value: Float) = (resources.displayMetrics.density * value + 0.5f).toInt()

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // Only the left drawable is moved down by drawablePaddingTop; with padding 3 and height 28
        // its bounds run from 3 to 31.
        left?.setBounds(0, drawablePaddingTop, drawableWidth, drawableHeight + drawablePaddingTop)
        top?.setBounds(0, 0, drawableWidth, drawableHeight)
        right?.setBounds(0, 0, drawableWidth, drawableHeight)
        bottom?.setBounds(0, 0, drawableWidth, drawableHeight)
        super.setCompoundDrawables(left, top, right, bottom)
    }

    init {
        val ctv = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
        drawableOrientation = ctv.getInt(R.styleable.IconTextView_drawable_orientation, 0)
        drawableWidth = ctv.getDimensionPixelOffset(R.styleable.IconTextView_drawable_width_size, dp2px(10f))
        drawableHeight = ctv.getDimensionPixelOffset(R.styleable.IconTextView_drawable_height_size, dp2px(10f))
        drawablePaddingTop = ctv.getDimensionPixelOffset(R.styleable.IconTextView_drawable_padding_top, dp2px(1f))
        ctv.recycle()

        val drawables = compoundDrawables
        val leftDrawable = drawables[0]
        val topDrawable = drawables[1]
        val rightDrawable = drawables[2]
        val bottomDrawable = drawables[3]
        leftDrawable?.setBounds(0, drawablePaddingTop, drawableWidth, drawableHeight + drawablePaddingTop)
        topDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)
        rightDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)
        bottomDrawable?.setBounds(0, 0, drawableWidth, drawableHeight)
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }
}
