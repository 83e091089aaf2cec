/*
 * Limits a RecyclerView's height to a configured maximum by rewriting the height measure spec
 * before the standard measurement. The maximum comes from a layout attribute or from setMaxHeight,
 * which triggers a new layout. A maximum of zero or less leaves measurement unchanged.
 */
package com.pelmebex.beauty.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.base.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var maxHeight = 0

    init {
        // 获取自定义属性值
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MaxHeightRecyclerView
        )
        // getLayoutDimension also accepts match_parent and wrap_content, which give negative
        // values and so turn the cap off just like 0.
        this.maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, 0)
        // 回收TypedArray
        typedArray.recycle()
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With maxHeight 300: parent AT_MOST 500 becomes AT_MOST 300, UNSPECIFIED becomes AT_MOST
        // 300, and EXACTLY 200 becomes AT_MOST 200. An exact height is therefore turned into an
        // upper bound.
        val heightSpec = if (maxHeight > 0) {
            val heightMode = MeasureSpec.getMode(heightSpec)
            val heightSize = MeasureSpec.getSize(heightSpec)
            MeasureSpec.makeMeasureSpec(
                if (heightMode == MeasureSpec.UNSPECIFIED || heightSize > maxHeight) {
                    maxHeight
                } else {
                    heightSize
                },
                MeasureSpec.AT_MOST
            )
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
