/*
 * Extends the base rating bar with a switch for touch input and its own star size defaults. Kotlin
 * runs the base init first, so this init re-reads the size attributes with fixed 23×22 dp
 * defaults, replacing the base's bitmap-derived size, and rescales only the normal bitmap. The
 * selected bitmap is reloaded from a fixed resource and scaled on every draw, which overrides any
 * selectId or bitmapSelect set earlier. setLightStar notifies the listener; setLightStarNum does
 * not.
 */
package com.pelmebex.beauty

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import app.bitmap.scaleTo
import app.device.DisplayUtils
import com.pelmebex.base.R

class ColorRatingBar(context: Context, attrs: AttributeSet) : CustomRatingBar(context, attrs) {

    // 是否可点击
    private var enableClick = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar)
        enableClick = typedArray.getBoolean(R.styleable.CustomRatingBar_enableClick, false)

        //获取自定义属性，如果没有在xml中设置，就给默认值
        starWidth = typedArray.getDimension(R.styleable.CustomRatingBar_startWidth, DisplayUtils.dpToPx(23f)).toInt()
        starHeight = typedArray.getDimension(R.styleable.CustomRatingBar_startHeight, DisplayUtils.dpToPx(22f)).toInt()

        bitmapNormal = bitmapNormal.scaleTo(starWidth, starHeight)

        typedArray.recycle()
    }

    fun loadSelectBitmap() {
        selectId = R.mipmap.base_icon_star_on_new
        bitmapSelect = BitmapFactory.decodeResource(context.resources, selectId)
        bitmapSelect = bitmapSelect.scaleTo(starWidth, starHeight)
    }

    override fun onDraw(canvas: Canvas) {
        loadSelectBitmap()
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When clicks are disabled, every event is still reported as consumed, so touches never
        // reach parent views.
        return if (enableClick) {
            super.onTouchEvent(event)
        } else {
            true
        }
    }

    override fun setLightStar(light: Int) {
        super.setLightStar(light)
        onStarChangeListener?.invoke(starLight)
    }

    fun setLightStarNum(num: Int) {
        // Count and lit stars get the same value, so every drawn star appears lit, with no
        // clamping.
        this.starLight = num
        this.starNumber = num
        invalidate()
    }

}
