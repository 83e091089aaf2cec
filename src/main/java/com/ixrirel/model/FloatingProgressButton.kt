/*
 * Draws a progress ring on top of the image view's own content. setProgress clamps the value and
 * calls invalidate. Each onDraw then paints a full light-grey track circle and, over it, a blue
 * round-capped arc whose sweep is 360 degrees times the progress.
 */
package com.ixrirel.model

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The main screen's floating modelling ball: its icon with a ring that shows how far the models
 * in progress have come (0f..1f).
 */
class FloatingProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var progress = 0f

    /**
     * Converts 3dp to pixels, so a density of 2.0 gives a 6px stroke.
     */
    private val strokeWidth = 3f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@FloatingProgressButton.strokeWidth
        color = Color.parseColor("#E6E6E6")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@FloatingProgressButton.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#3A7BFF")
    }

    private val ring = RectF()

    /** Sets the ring to [value] (clamped to 0f..1f) and redraws. */
    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    fun getProgress(): Float = progress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        // The rectangle is inset by half the stroke because a stroke is centred on its path;
        // without the inset, the outer half of the ring would be clipped at the view edge. On a
        // 100px view with a 6px stroke, the ring spans 3 to 97.
        ring.set(half, half, width - half, height - half)
        canvas.drawArc(ring, 0f, 360f, false, trackPaint)
        // An angle of -90 degrees is twelve o'clock, and the arc runs clockwise, so progress 0.25
        // sweeps 90 degrees to three o'clock.
        canvas.drawArc(ring, -90f, 360f * progress, false, progressPaint)
    }
}
