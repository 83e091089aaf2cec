/*
 * Crop view that adds a detected-edge frame on top of SmartCropImageView. drawCropContent paints
 * the parent's image, grid and bounds, then a frame rectangle with L-shaped corner marks between
 * crop points 0 and 2. onDragPoint maps the touch into image coordinates and lets the parent
 * handle it. With no corner held, it then slides the whole crop box; with keepRectangle set, it
 * moves the neighbouring points so the box stays axis-aligned. Judging by the mapping below,
 * points 0 to 3 run left-top, right-top, right-bottom, left-bottom.
 */
package com.pelmebex.bridge.view.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.pelmebex.bridge.R
import kotlin.math.max
import kotlin.math.min

/**
 * 在cropImageView的基础上带检边框的裁剪view
 */
class SmartCropImageWithFrameView : SmartCropImageView {
    private var framePaint: Paint
    private var shadePaint: Paint
    /**
     * Corner mark length and thickness are in image units; drawCornerGuides multiplies both by
     * mScaleX, so with a scale of 2 the marks are 20 by 4 pixels.
     */
    private var cornerLength = 10f
    private var cornerThickness = 2f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        hasFrame = true

        framePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.base_blue_34)
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(R.dimen.bd_dp_half)
        }

        shadePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.base_blue_34)
            style = Paint.Style.FILL
            strokeWidth = context.resources.getDimension(R.dimen.bd_dp_1)
        }
    }

    /**
     * The frame and corner marks are drawn last so they sit over the image and grid; a null canvas
     * still reaches the parent's drawing calls, but the corner marks are skipped.
     */
    override fun drawCropContent(canvas: Canvas?) {
        drawImage(canvas)
        drawGrid(canvas)
        drawCropBounds(canvas)
        canvas?.let { drawCornerGuides(it) }
    }

    override fun onDragPoint(dragPoint: Point?, event: MotionEvent) {
        // The touch is clamped to the displayed image and turned into image units: with offsetX
        // 20, viewWidth 400 and mScaleX 2, an x of 500 clamps to 420 and becomes 200.
        val x = min(
            max(event.x, offsetX.toFloat()),
            (offsetX + viewWidth).toFloat()
        ).let { (it - offsetX) / mScaleX }
        val y = min(
            max(event.y, offsetY.toFloat()),
            (offsetY + viewHeight).toFloat()
        ).let { (it - offsetY) / mScaleY }

        // The delta is taken against the last stored touch before the parent runs, and the stored
        // touch is refreshed only while no corner is being dragged.
        val dy = y - lastTouchY
        val dx = x - lastTouchX
        //检边框的情况下，移动也要判断是否超出裁剪边界
        super.onDragPoint(dragPoint, event)

        val points = mCropPoints

        if (points != null) {
            if (dragPoint == null) {
                lastTouchY = y.toInt()
                lastTouchX = x.toInt()
                // 触点不在裁剪框内时不移动
                if (!(x >= points.getOrNull(0)?.x.let { it ?: 0 } &&
                        x <= points.getOrNull(2)?.x.let { it ?: 0 } &&
                        y >= points.getOrNull(0)?.y.let { it ?: 0 } &&
                        y <= points.getOrNull(2)?.y.let { it ?: 0 })
                ) {
                    return
                }
                // The box moves on an axis only if every point would stay strictly inside the view
                // on that axis; x and y are tested separately, so at one edge the box can still
                // slide along the other axis.
                if (points.all { (it.x + dx) * mScaleX > 0 && (it.x + dx) * mScaleX < viewWidth }) {
                    points.forEach {
                        it.x += dx.toInt()
                    }
                }
                // Like the x check, y is bounded by 0 and viewHeight without offsetY.
                if (points.all { (it.y + dy) * mScaleY > 0 && (it.y + dy) * mScaleY < viewHeight }) {
                    points.forEach {
                        it.y += dy.toInt()
                    }
                }
            }

            val type = getDragPointType(dragPoint)
            // Moving one corner also moves the two sides it touches: dragging LEFT_TOP to (50, 80)
            // sets point 1's y to 80 and point 3's x to 50, keeping the box rectangular. For an
            // edge type, both points of that edge take the dragged coordinate.
            if (keepRectangle && type != null) {
                when (type) {
                    DragPointType.LEFT_TOP -> {
                        points.getOrNull(1)?.y = dragPoint?.y.let { it ?: 0 }
                        points.getOrNull(3)?.x = dragPoint?.x.let { it ?: 0 }
                    }

                    DragPointType.RIGHT_TOP -> {
                        points.getOrNull(0)?.y = dragPoint?.y.let { it ?: 0 }
                        points.getOrNull(2)?.x = dragPoint?.x.let { it ?: 0 }
                    }

                    DragPointType.RIGHT_BOTTOM -> {
                        points.getOrNull(1)?.x = dragPoint?.x.let { it ?: 0 }
                        points.getOrNull(3)?.y = dragPoint?.y.let { it ?: 0 }
                    }

                    DragPointType.LEFT_BOTTOM -> {
                        points.getOrNull(0)?.x = dragPoint?.x.let { it ?: 0 }
                        points.getOrNull(2)?.y = dragPoint?.y.let { it ?: 0 }
                    }

                    DragPointType.TOP -> {
                        points.getOrNull(0)?.y = dragPoint?.y.let { it ?: 0 }
                        points.getOrNull(1)?.y = dragPoint?.y.let { it ?: 0 }
                    }

                    DragPointType.RIGHT -> {
                        points.getOrNull(1)?.x = dragPoint?.x.let { it ?: 0 }
                        points.getOrNull(2)?.x = dragPoint?.x.let { it ?: 0 }
                    }

                    DragPointType.BOTTOM -> {
                        points.getOrNull(2)?.y = dragPoint?.y.let { it ?: 0 }
                        points.getOrNull(3)?.y = dragPoint?.y.let { it ?: 0 }
                    }

                    DragPointType.LEFT -> {
                        points.getOrNull(0)?.x = dragPoint?.x.let { it ?: 0 }
                        points.getOrNull(3)?.x = dragPoint?.x.let { it ?: 0 }
                    }
                }
            }
        }
    }

    private fun drawCornerGuides(canvas: Canvas) {
        val points = mCropPoints
        val lt = points.getOrNull(0)
        val rb = points.getOrNull(2)

        // 绘制框
        val left = toViewX(lt)
        val top = toViewY(lt)
        val right = toViewX(rb)
        val bottom = toViewY(rb)
        canvas.drawRect(left, top, right, bottom, framePaint)

        // 绘制四角
        val cl = cornerLength * mScaleX
        val ct = cornerThickness * mScaleX
        val left1 = left + cl
        val left2 = left + ct
        val top1 = top + ct
        val top2 = top + cl
        val right1 = right - cl
        val right2 = right - ct
        val bottom1 = bottom - ct
        val bottom2 = bottom - cl

        // 左上
        canvas.drawRect(left, top, left1, top1, shadePaint)
        canvas.drawRect(left, top1, left2, top2, shadePaint)
        // 右上
        canvas.drawRect(right1, top, right, top1, shadePaint)
        canvas.drawRect(right2, top1, right, top2, shadePaint)
        // 左下
        canvas.drawRect(left, bottom2, left2, bottom, shadePaint)
        canvas.drawRect(left, bottom1, left1, bottom, shadePaint)
        // 右下
        canvas.drawRect(right1, bottom1, right, bottom, shadePaint)
        canvas.drawRect(right2, bottom2, right, bottom1, shadePaint)
    }
}
