/*
 * Shared geometry helpers for indicators: dp-to-pixel conversion and dot centre positions.
 */
package app.indicator

import android.content.res.Resources
import app.option.IndicatorOptions

/**
 * 指示器相关的公用方法都放到这里
 **/
internal object IndicatorHelper {
    /**
     * 调用 dpToPx 方法将 dp 转成相应的px，以适配不同分辨率的手机
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to nearest, e.g. 3dp at density 2.75 gives 8.75, then 8.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 返回小圆点序号对应的中心点x位置
     */
    fun calculateCenterX(indicatorOptions: IndicatorOptions, width: Float, position: Int): Float {
        // Each step moves by one dot width plus gap, e.g. width 10, dot 10, gap 5, position 2
        // gives 35.
        return half(width) + position * (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap)
    }

    fun half(length: Float): Float {
        return length / 2
    }
}
