/*
 * A text view that draws its own shape background from XML attributes or setter calls, building
 * one spec from corners, stroke, solid fill and gradient and passing it to ShapeBackground. Every
 * attribute read and every setter ends in applyBackground, which rebuilds the whole spec from the
 * current fields, so fields can be changed in any order.
 */
package com.pelmebex.beauty.textview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.device.DisplayUtils
import util.BackgroundSpec
import util.ShapeBackground
import com.pelmebex.base.R

class CornersTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Public so callers can assign it directly; the setter redraws at once, the same as
     * setSolidColor.
     */
    var solidColorInt = 0
        set(value) {
            field = value
            applyBackground()
        }
    private var radius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f

    private var strokeColor = 0
    private var strokeWidth = 0

    private var startColor: Int = 0
    private var endColor: Int = 0
    private var orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CornersTextView)
        // Assigning through the setter already runs applyBackground while the other fields are
        // still at their defaults; the call at the end of init redraws with every attribute read.
        solidColorInt = array.getColor(R.styleable.CornersTextView_ctv_solidColor, 0)
        radius = array.getDimension(R.styleable.CornersTextView_ctv_radius, 0f)
        bottomLeftRadius = array.getDimension(R.styleable.CornersTextView_ctv_bottomLeftRadius, 0f)
        bottomRightRadius = array.getDimension(R.styleable.CornersTextView_ctv_bottomRightRadius, 0f)
        topLeftRadius = array.getDimension(R.styleable.CornersTextView_ctv_topLeftRadius, 0f)
        topRightRadius = array.getDimension(R.styleable.CornersTextView_ctv_topRightRadius, 0f)

        strokeColor = array.getColor(R.styleable.CornersTextView_ctv_strokeColor, 0)
        strokeWidth = array.getDimensionPixelSize(R.styleable.CornersTextView_ctv_strokeWidth, 0)

        startColor = array.getColor(R.styleable.CornersTextView_ctv_startColor, 0)
        endColor = array.getColor(R.styleable.CornersTextView_ctv_endColor, 0)
        // The integer attribute is used as an index into the enum order, so 0 gives TOP_BOTTOM and
        // a value outside the enum range throws.
        orientation = GradientDrawable.Orientation.values()[array.getInt(R.styleable.CornersTextView_ctv_orientation, 0)]
        array.recycle()
        applyBackground()
    }

    private fun applyBackground() {
        // Any positive per-corner radius wins over radius; e.g. topLeft 8 with the others 0 gives
        // 8, 0, 0, 0 and leaves three corners square. cornerRadii takes bottom-right before
        // bottom-left.
        val cornerSpec = if (
            floatArrayOf(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius).any { it > 0f }
        ) {
            ShapeBackground.cornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
        } else {
            ShapeBackground.cornerRadius(radius)
        }
        // A color of 0 means no stroke, so a fully transparent stroke cannot be requested.
        val strokeSpec = if (strokeColor == 0) {
            BackgroundSpec.Empty()
        } else {
            ShapeBackground.stroke(strokeWidth, strokeColor)
        }
        val solidSpec = if (solidColorInt == 0) {
            BackgroundSpec.Empty()
        } else {
            ShapeBackground.solid(solidColorInt)
        }
        // The gradient is used only when there is no solid color and both end colors are non-zero.
        val gradientSpec = if (solidSpec is BackgroundSpec.Empty && startColor != 0 && endColor != 0) {
            ShapeBackground.gradient(orientation, startColor, endColor)
        } else {
            BackgroundSpec.Empty()
        }
        val spec = cornerSpec
            .combine(strokeSpec)
            .combine(solidSpec)
            .combine(gradientSpec)
        ShapeBackground.setBackground(this, spec)
    }

    fun setGradient(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM) {
        this.startColor = startColor
        this.endColor = endColor
        this.orientation = orientation
        applyBackground()
    }

    fun setSolidColor(colorInt: Int) {
        this.solidColorInt = colorInt
        applyBackground()
    }

    fun setStroke(width: Float, color: Int = this.strokeColor) {
        // Width here is in dp and is converted, while the XML width is already in pixels; leaving
        // out color keeps the current stroke color.
        this.strokeWidth = DisplayUtils.dp2px(width).toInt()
        this.strokeColor = color
        applyBackground()
    }
}
