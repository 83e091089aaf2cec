/*
 * Extends HorizontalScrollView with fields for a damped overscroll: a flag and offset for the
 * current overscroll, a 0.5 damping factor, a 100 spring-back duration and a decelerating
 * interpolator.
 */
package com.ixrirel.model.model.home

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.HorizontalScrollView

class DampingHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var overscrolling = false
    private var overscrollOffset = 0f

    private final val dampingFactor = 0.5f // 阻尼系数
    private final val springDuration = 100 // 回弹动画时长

    // 插值器
    private final val interpolator = DecelerateInterpolator()
}
