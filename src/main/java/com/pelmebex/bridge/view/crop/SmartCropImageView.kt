/*
 * Lets the user adjust a four-corner crop area over a bitmap that is scaled to fit inside the
 * view's padding and centred. Each draw first recomputes the fit scale and offsets. It then paints
 * the bitmap, a dark mask outside the area, a thirds grid, and the outline with handles at the
 * corners and edge middles. On ACTION_DOWN a touch picks the nearest handle within reach; each
 * ACTION_MOVE maps the touch back to bitmap pixels, clamps it and moves corners through
 * onDragPoint. Because the points stay in bitmap pixels, they survive view resizes.
 */
package com.pelmebex.bridge.view.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/** Which handle of the crop area is dragged: a corner or the middle of an edge. */
enum class DragPointType {
    LEFT_TOP,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    LEFT_BOTTOM,
    TOP,
    RIGHT,
    BOTTOM,
    LEFT
}

/**
 * Shows a bitmap fitted into the view with a four-point crop area over it. The points are kept in
 * bitmap coordinates (0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom); the corners and the
 * middles of the edges can be dragged, within the bitmap.
 */
open class SmartCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** Set by subclasses that draw their own frame. */
    protected var hasFrame: Boolean = false

    /** Dragging a handle keeps the crop area an axis-aligned rectangle. */
    var keepRectangle: Boolean = true

    /** The crop points, in bitmap coordinates. */
    protected var mCropPoints: Array<Point> = emptyArray()

    /** Where the bitmap is drawn in the view, and its drawn size. */
    protected var offsetX: Int = 0
    protected var offsetY: Int = 0
    protected var viewWidth: Int = 0
    protected var viewHeight: Int = 0

    /** View pixels per bitmap pixel. */
    protected var mScaleX: Float = 1f
    /**
     * updateLayoutValues sets both to one fit scale, so the image keeps its aspect ratio; the
     * start value of 1 is non-zero, which the touch and drag checks require.
     */
    protected var mScaleY: Float = 1f

    /** The last touch, in bitmap coordinates. */
    protected var lastTouchX: Int = 0
    /**
     * Set on ACTION_DOWN only and without clamping, so a touch beyond the drawn bitmap gives
     * values below 0 or above its size.
     */
    protected var lastTouchY: Int = 0

    /**
     * Set by setImageBitmap; when it is null, the methods fall back to the drawable's bitmap, so
     * an image set another way still works if it is a BitmapDrawable.
     */
    private var bitmap: Bitmap? = null
    /**
     * Refers to the very Point object inside mCropPoints or edgeMidPoints, because
     * getDragPointType matches by reference; a copy would match nothing.
     */
    private var dragPoint: Point? = null
    private var dragging = false
    /**
     * Entry i is the middle of the edge from point i to point i+1, wrapping from 3 to 0; it is
     * recomputed from the corners before each draw and hit test.
     */
    private val edgeMidPoints = Array(4) { Point() }
    /**
     * Hit distance for handles is 24 dp, e.g. 72 px at density 3; drawn corner handles use a third
     * of it and mid handles a quarter.
     */
    private val touchRadius = 24f * resources.displayMetrics.density

    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x80FFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 1f * resources.displayMetrics.density
    }
    private val maskPaint = Paint().apply { color = 0x88000000.toInt() }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    /**
     * Every new bitmap, null included, resets the crop area to the full image and drops earlier
     * points.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        bitmap = bm
        resetCrop()
    }

    /** Sets the crop points, given for a bitmap of width x height, onto the shown bitmap. */
    fun setCropPoints(points: Array<Point>?, width: Int, height: Int) {
        val bm = bitmap ?: currentBitmap()
        if (points == null || points.size != 4 || bm == null) {
            resetCrop()
            return
        }
        // Scales from the caller's size to the bitmap's. For example, points for 2000x1000 on a
        // 1000x500 bitmap give sx 0.5, so (1500, 800) becomes (750, 400); a size of 0 or less
        // keeps scale 1.
        val sx = if (width > 0) bm.width.toFloat() / width else 1f
        val sy = if (height > 0) bm.height.toFloat() / height else 1f
        // New Point objects are made, so the caller's array is not kept and a handle being dragged
        // no longer matches any point.
        mCropPoints = Array(4) { i ->
            Point(clampX((points[i].x * sx).toInt(), bm), clampY((points[i].y * sy).toInt(), bm))
        }
        invalidate()
    }

    /** The crop area is the whole bitmap again. */
    fun resetCrop() {
        val bm = bitmap ?: currentBitmap()
        mCropPoints = if (bm == null) {
            emptyArray()
        } else {
            arrayOf(Point(0, 0), Point(bm.width, 0), Point(bm.width, bm.height), Point(0, bm.height))
        }
        invalidate()
    }

    /** A copy of the crop points in bitmap coordinates, or null without a bitmap. */
    fun getCropPoints(): Array<Point>? {
        if (mCropPoints.size != 4) return null
        return Array(4) { Point(mCropPoints[it]) }
    }

    private fun currentBitmap(): Bitmap? = (drawable as? BitmapDrawable)?.bitmap

    private fun clampX(x: Int, bm: Bitmap) = min(max(x, 0), bm.width)

    private fun clampY(y: Int, bm: Bitmap) = min(max(y, 0), bm.height)

    private fun updateLayoutValues() {
        val bm = bitmap ?: currentBitmap()
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (bm == null || bm.width == 0 || bm.height == 0 || w <= 0 || h <= 0) {
            viewWidth = 0
            viewHeight = 0
            return
        }
        // Fits the whole bitmap: 1000x500 into a 400x400 content area gives scale min(0.4, 0.8) =
        // 0.4, drawn size 400x200, offsetX paddingLeft + 0 and offsetY paddingTop + 100.
        val scale = min(w.toFloat() / bm.width, h.toFloat() / bm.height)
        mScaleX = scale
        mScaleY = scale
        viewWidth = (bm.width * scale).toInt()
        viewHeight = (bm.height * scale).toInt()
        offsetX = paddingLeft + (w - viewWidth) / 2
        offsetY = paddingTop + (h - viewHeight) / 2
    }

    protected fun toViewX(point: Point?): Float = offsetX + (point?.x ?: 0) * mScaleX

    protected fun toViewY(point: Point?): Float = offsetY + (point?.y ?: 0) * mScaleY

    override fun onDraw(canvas: Canvas) {
        // Layout values are recomputed every frame, so size and padding changes apply at once;
        // super.onDraw is not called, so drawImage replaces the ImageView's own scaleType drawing.
        updateLayoutValues()
        drawCropContent(canvas)
    }

    /** Draws the bitmap, the mask outside the crop area, the grid and the bounds with handles. */
    protected open fun drawCropContent(canvas: Canvas?) {
        drawImage(canvas)
        drawMask(canvas)
        drawGrid(canvas)
        drawCropBounds(canvas)
    }

    protected fun drawImage(canvas: Canvas?) {
        val bm = bitmap ?: currentBitmap() ?: return
        canvas ?: return
        val dst = RectF(offsetX.toFloat(), offsetY.toFloat(), (offsetX + viewWidth).toFloat(), (offsetY + viewHeight).toFloat())
        canvas.drawBitmap(bm, Rect(0, 0, bm.width, bm.height), dst, imagePaint)
    }

    protected fun drawMask(canvas: Canvas?) {
        if (canvas == null || mCropPoints.size != 4 || hasFrame) return
        val path = cropPath()
        canvas.save()
        // Clipping out the crop path darkens only the part of the drawn bitmap outside the
        // quadrilateral; save and restore undo the clip for the later steps.
        canvas.clipOutPath(path)
        canvas.drawRect(offsetX.toFloat(), offsetY.toFloat(), (offsetX + viewWidth).toFloat(), (offsetY + viewHeight).toFloat(), maskPaint)
        canvas.restore()
    }

    protected fun drawGrid(canvas: Canvas?) {
        if (canvas == null || mCropPoints.size != 4) return
        val p = mCropPoints
        for (i in 1..2) {
            // t is 1/3 and then 2/3, giving two lines each way that split the area into thirds,
            // also when it is not a rectangle.
            val t = i / 3f
            // Lines between the matching points of opposite edges.
            canvas.drawLine(lerpX(p[0], p[1], t), lerpY(p[0], p[1], t), lerpX(p[3], p[2], t), lerpY(p[3], p[2], t), gridPaint)
            canvas.drawLine(lerpX(p[0], p[3], t), lerpY(p[0], p[3], t), lerpX(p[1], p[2], t), lerpY(p[1], p[2], t), gridPaint)
        }
    }

    protected fun drawCropBounds(canvas: Canvas?) {
        if (canvas == null || mCropPoints.size != 4) return
        canvas.drawPath(cropPath(), linePaint)
        val radius = touchRadius / 3
        mCropPoints.forEach { canvas.drawCircle(toViewX(it), toViewY(it), radius, handlePaint) }
        updateEdgeMidPoints()
        edgeMidPoints.forEach { canvas.drawCircle(toViewX(it), toViewY(it), radius * 0.75f, handlePaint) }
    }

    private fun lerpX(a: Point, b: Point, t: Float) = toViewX(a) + (toViewX(b) - toViewX(a)) * t

    private fun lerpY(a: Point, b: Point, t: Float) = toViewY(a) + (toViewY(b) - toViewY(a)) * t

    private fun cropPath(): Path = Path().apply {
        moveTo(toViewX(mCropPoints[0]), toViewY(mCropPoints[0]))
        for (i in 1..3) lineTo(toViewX(mCropPoints[i]), toViewY(mCropPoints[i]))
        close()
    }

    private fun updateEdgeMidPoints() {
        if (mCropPoints.size != 4) return
        for (i in 0..3) {
            val a = mCropPoints[i]
            val b = mCropPoints[(i + 1) % 4]
            edgeMidPoints[i].set((a.x + b.x) / 2, (a.y + b.y) / 2)
        }
    }

    /** The type of a handle of this view, or null for anything else. */
    protected fun getDragPointType(point: Point?): DragPointType? {
        if (point == null) return null
        mCropPoints.indexOfFirst { it === point }.takeIf { it >= 0 }?.let {
            return arrayOf(DragPointType.LEFT_TOP, DragPointType.RIGHT_TOP, DragPointType.RIGHT_BOTTOM, DragPointType.LEFT_BOTTOM)[it]
        }
        edgeMidPoints.indexOfFirst { it === point }.takeIf { it >= 0 }?.let {
            return arrayOf(DragPointType.TOP, DragPointType.RIGHT, DragPointType.BOTTOM, DragPointType.LEFT)[it]
        }
        return null
    }

    private fun findDragPoint(x: Float, y: Float): Point? {
        if (mCropPoints.size != 4) return null
        updateEdgeMidPoints()
        val candidates = mCropPoints.toList() + edgeMidPoints.toList()
        // The nearest of the eight handles wins only within touchRadius; on equal distance
        // minByOrNull keeps the first, so a corner beats a mid point.
        return candidates.minByOrNull { hypot(toViewX(it) - x, toViewY(it) - y) }
            ?.takeIf { hypot(toViewX(it) - x, toViewY(it) - y) <= touchRadius }
    }

    /**
     * Moves the dragged handle to the touch (within the bitmap): a corner to the touch, an edge's
     * two corners across to it. A null handle moves nothing here.
     */
    protected open fun onDragPoint(dragPoint: Point?, event: MotionEvent) {
        dragPoint ?: return
        val bm = bitmap ?: currentBitmap() ?: return
        if (mScaleX == 0f || mScaleY == 0f) return
        // Maps the touch to bitmap pixels and clamps it; e.g. event.x 150 with offsetX 50 and
        // scale 0.5 gives 200, then limited to 0..width.
        val x = clampX(((event.x - offsetX) / mScaleX).toInt(), bm)
        val y = clampY(((event.y - offsetY) / mScaleY).toInt(), bm)
        when (getDragPointType(dragPoint)) {
            DragPointType.LEFT_TOP, DragPointType.RIGHT_TOP, DragPointType.RIGHT_BOTTOM, DragPointType.LEFT_BOTTOM -> {
                dragPoint.set(x, y)
                if (keepRectangle) {
                    // For i = 2 (right-bottom), 2 xor 1 = 3 makes left-bottom take the new y, and
                    // 3 - 2 = 1 makes right-top take the new x.
                    val i = mCropPoints.indexOfFirst { it === dragPoint }
                    // The corner on the same horizontal edge shares y, the one on the same vertical edge shares x.
                    mCropPoints[i xor 1].y = y
                    mCropPoints[3 - i].x = x
                }
            }
            DragPointType.TOP -> {
                // Edge drags move both corners of that edge whatever keepRectangle says; the mid
                // point is recomputed from them on the next draw.
                dragPoint.y = y
                mCropPoints[0].y = y
                mCropPoints[1].y = y
            }
            DragPointType.BOTTOM -> {
                dragPoint.y = y
                mCropPoints[2].y = y
                mCropPoints[3].y = y
            }
            DragPointType.LEFT -> {
                dragPoint.x = x
                mCropPoints[0].x = x
                mCropPoints[3].x = x
            }
            DragPointType.RIGHT -> {
                dragPoint.x = x
                mCropPoints[1].x = x
                mCropPoints[2].x = x
            }
            // Reached when the handle is no longer in the arrays, such as after setCropPoints or
            // resetCrop replaced the points during a drag.
            null -> {}
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mCropPoints.size != 4 || mScaleX == 0f || mScaleY == 0f) {
            // Without a full crop area or a scale, touches are handled as by a plain ImageView.
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // May be null when no handle is within reach; dragging is still set, and moves
                // then change nothing.
                dragPoint = findDragPoint(event.x, event.y)
                lastTouchX = ((event.x - offsetX) / mScaleX).toInt()
                lastTouchY = ((event.y - offsetY) / mScaleY).toInt()
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    onDragPoint(dragPoint, event)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                dragPoint = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
            }
        }
        // Every event is consumed while a crop area exists, even one that hit no handle.
        return true
    }
}
