/*
 * A banner that leaves mostly vertical drags to its parent by refusing touch moves whose vertical
 * travel is at least the horizontal travel, measured from the down point.
 */
package com.pelmebex.bridge.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.abs

class GioBannerCanScroll(
    context: Context,
    attrs: AttributeSet?
) : GioBannerV2(context, attrs) {

    /**
     * Raw screen coordinates of the last ACTION_DOWN; each move is compared with this point, not
     * with the previous move.
     */
    var lastX = 0
    var lastY = 0

    override fun fixHeightIfNeeded() {
        // No height adjustment for this banner
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 刚开始按下时,记录X,Y
                lastX = event.rawX.toInt()
                lastY = event.rawY.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX.toInt() - lastX
                val dy = event.rawY.toInt() - lastY
                // Ties count as vertical: dx 5 and dy 5 return false.
                if (abs(dx) <= abs(dy)) {
                    // Mostly vertical move: not handled by the banner
                    return false
                }
            }

        }
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Never intercepting ACTION_DOWN lets child views receive the start of every gesture.
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

}
