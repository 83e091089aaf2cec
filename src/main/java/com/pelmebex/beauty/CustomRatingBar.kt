/*
 * Draws a row of star bitmaps: lit ones from bitmapSelect up to starLight and the rest from
 * bitmapNormal. A tap picks the rating. Init decodes both bitmaps from attributes or default
 * resources and takes the star size from the larger bitmap unless width and height attributes
 * override it. onMeasure sizes a wrap-content view from the same width, margin and padding that
 * onDraw uses to place stars. onTouchEvent maps a press back to a star index before notifying
 * onStarChangeListener and redrawing.
 */
package com.pelmebex.beauty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.device.DisplayUtils
import com.pelmebex.base.R

open class CustomRatingBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // 间隔
    private val starPadding = 4F

    // 宽
    var starWidth = 1

    // 高
    var starHeight = 2

    // 星星数
    var starNumber = 3

    // 点亮的星星
    var starLight = 0

    // 星星间的间隔
    private var starMargin = 0F

    // 常态
    private var normalResId = 0
    var bitmapNormal: Bitmap? = null

    // 选中
    var selectId = 0
    var bitmapSelect: Bitmap? = null

    var onStarChangeListener: ((Int) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar)
        starLight = typedArray.getInteger(R.styleable.CustomRatingBar_starLight, 0)
        starNumber = typedArray.getInteger(R.styleable.CustomRatingBar_starNumber, 3)
        // The gap between neighbouring stars defaults to 15 dp when the starMargin attribute is
        // absent.
        starMargin = typedArray.getDimension(R.styleable.CustomRatingBar_starMargin, DisplayUtils.dpToPx(15f))

        normalResId = typedArray.getResourceId(R.styleable.CustomRatingBar_starNormal, R.mipmap.base_icon_star_off)
        selectId = typedArray.getResourceId(R.styleable.CustomRatingBar_starSelect, R.mipmap.base_icon_star_on)
        bitmapNormal = BitmapFactory.decodeResource(context.resources, normalResId)
        bitmapSelect = BitmapFactory.decodeResource(context.resources, selectId)
        // Size falls back to 23×22 dp only for a bitmap that failed to decode; the larger of the
        // two bitmaps wins so both fit one cell.
        starWidth = Math.max(bitmapNormal?.width ?: DisplayUtils.dpToPx(23f).toInt(), bitmapSelect?.width
                ?: DisplayUtils.dpToPx(23f).toInt())
        starHeight = Math.max(bitmapNormal?.height ?: DisplayUtils.dpToPx(22f).toInt(),
                bitmapSelect?.height ?: DisplayUtils.dpToPx(22f).toInt())

        // Explicit startWidth/startHeight attributes replace the bitmap-derived size, but the
        // bitmaps are not scaled here, so the values only change spacing and measurement.
        starWidth = typedArray.getDimension(R.styleable.CustomRatingBar_startWidth, starWidth.toFloat()).toInt()
        starHeight = typedArray.getDimension(R.styleable.CustomRatingBar_startHeight, starHeight.toFloat()).toInt()
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 1..starNumber) {
            // Star i starts after i−1 cells of starWidth plus starMargin, offset by the padding.
            // For example, starWidth 60, starMargin 40 and padding 10 px put star 3 at 2×100+10 =
            // 210. y centres the star vertically.
            val x = (starWidth * (i - 1) + starMargin * (i - 1) + DisplayUtils.dpToPx(starPadding))
            val y = (height - starHeight) * 1f / 2

            // 点亮
            if (starLight >= i) {
                canvas.drawBitmap(bitmapSelect!!, x, y, null)
            } else {
                // 常态，未选中
                canvas.drawBitmap(bitmapNormal!!, x, y, null)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // 这里是由于控件设置的是wrap_content而取得的大小，我们需要在onMeasure中重新计算，否则控件设置无效
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Wrapped width covers all stars, the gaps between them and padding on both sides: 3
            // stars of 60 px with 40 px margins and 10 px padding give 180+80+20 = 280.
            widthSize = (starWidth * starNumber + starMargin * (starNumber - 1) + DisplayUtils.dpToPx(starPadding) * 2).toInt()
        }
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightSize = starHeight + (DisplayUtils.dpToPx(starPadding) * 2).toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                for (i in 1..starNumber) {
                    val x1: Float
                    val x2: Float
                    // The first star's zone also takes the left padding, and the last star's zone
                    // is measured from the view's right edge. Middle stars use their drawn bounds.
                    // Presses in the gaps leave starLight unchanged but still notify and redraw.
                    if (i == 1) {
                        x1 = (0).toFloat()
                        x2 = (starWidth + DisplayUtils.dpToPx(starPadding))
                    } else if (i == starNumber) {
                        x1 = (width - starWidth - DisplayUtils.dpToPx(starPadding))
                        x2 = width.toFloat()
                    } else {
                        x1 = (starWidth * (i - 1) + starMargin * (i - 1) + DisplayUtils.dpToPx(starPadding))
                        x2 = x1 + starWidth
                    }
                    if (x >= x1 && x < x2) {
                        starLight = i
                    }
                }
                onStarChangeListener?.invoke(starLight)
                invalidate()// 刷新
            }
        }
        // Only ACTION_DOWN is handled, yet every event is reported as consumed, so the whole
        // gesture stays with this view.
        return true
    }

    open fun setLightStar(light: Int) {
        // Clamps to 0..starNumber: with 5 stars, 7 becomes 5 and −2 becomes 0. No listener is
        // called here.
        if (light < 0) {
            this.starLight = 0
        } else {
            this.starLight = if (light > starNumber) {
                starNumber
            } else {
                light
            }
        }
        invalidate()
    }

}
