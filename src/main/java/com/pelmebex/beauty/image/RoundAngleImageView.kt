/*
 * Clips the image view's drawing to a rounded rectangle whose four corner radii come from layout
 * attributes. The constructor reads one shared radius and four per-corner radii, each defaulting
 * to 8dp, and any corner still equal to that default takes the shared radius instead. onDraw
 * builds a new outline path from the current corner fields on every draw and clips the canvas to
 * it before the image is painted.
 */
package com.pelmebex.beauty.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.device.DisplayUtils
import com.pelmebex.base.R

/**
 * 圆角ImageView
 */
class RoundAngleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * 8dp converted to whole pixels; it is the fallback for every radius attribute and, in init,
     * also marks a corner as not set.
     */
    private val defaultRadius: Int by lazy {
        DisplayUtils.dp2px(8f).toInt()
    }
    var radius = 0f
    var leftTopRadius = 0f
    var rightTopRadius = 0f
    var rightBottomRadius = 0f
    var leftBottomRadius = 0f

    init {
        // 获取自定义属性值
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RoundAngleImageView
        )
        // getDimensionPixelOffset truncates to whole pixels, so each radius holds an integral
        // value stored as a float.
        radius =
            typedArray.getDimensionPixelOffset(R.styleable.RoundAngleImageView_radius, defaultRadius).toFloat()
        leftTopRadius = typedArray.getDimensionPixelOffset(
            R.styleable.RoundAngleImageView_left_top_radius, defaultRadius).toFloat()
        rightTopRadius = typedArray.getDimensionPixelOffset(
            R.styleable.RoundAngleImageView_right_top_radius, defaultRadius).toFloat()
        rightBottomRadius = typedArray.getDimensionPixelOffset(
            R.styleable.RoundAngleImageView_right_bottom_radius, defaultRadius).toFloat()
        leftBottomRadius = typedArray.getDimensionPixelOffset(
            R.styleable.RoundAngleImageView_left_bottom_radius, defaultRadius).toFloat()

        // A corner that reads exactly the default is treated as unset and takes the shared radius.
        // With radius=4dp and left_top_radius absent, leftTopRadius reads 8dp, matches, and
        // becomes 4dp. A corner explicitly given 8dp is handled the same way.
        if (defaultRadius == leftTopRadius.toInt()) {
            leftTopRadius = radius
        }
        if (defaultRadius == rightTopRadius.toInt()) {
            rightTopRadius = radius
        }
        if (defaultRadius == rightBottomRadius.toInt()) {
            rightBottomRadius = radius
        }
        if (defaultRadius == leftBottomRadius.toInt()) {
            leftBottomRadius = radius
        }
        // 回收TypedArray
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // The outline runs clockwise from the top edge; each corner is a quadratic curve whose
        // control point is the rectangle's corner.
        path.moveTo(leftTopRadius, 0f)
        path.lineTo(width - rightTopRadius, 0f)
        path.quadTo(width.toFloat(), 0f, width.toFloat(), rightTopRadius)
        path.lineTo(width.toFloat(), height - rightBottomRadius)
        path.quadTo(
            width.toFloat(), height.toFloat(), width - rightBottomRadius, height.toFloat()
        )
        path.lineTo(leftBottomRadius, height.toFloat())
        path.quadTo(
            0f, height.toFloat(), 0f, height - leftBottomRadius
        )
        path.lineTo(0f, leftTopRadius)
        path.quadTo(
            0f, 0f, leftTopRadius, 0f
        )

        // The clip has to come before super.onDraw so the image is painted only inside the path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * Changes only the four corner fields, not radius, and requests no redraw, so the new shape
     * appears on the next onDraw.
     */
    fun setAllRadius(radius: Float) {
        this.leftTopRadius = radius
        this.rightTopRadius = radius
        this.rightBottomRadius = radius
        this.leftBottomRadius = radius
    }
}
