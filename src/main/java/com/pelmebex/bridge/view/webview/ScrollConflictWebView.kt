/*
 * Keeps touch gestures inside a WebView that sits in a scrolling parent: each touch-down claims
 * the gesture, moves hand it to the parent only after the last over-scroll was clamped
 * horizontally, and any other action gives interception back.
 */
package com.pelmebex.bridge.view.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.github.lzyzsd.jsbridge.BridgeWebView

class ScrollConflictWebView : BridgeWebView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    private var atEdgeY = false
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Stores the horizontal clamp flag, which the move branch of onTouchEvent reads to decide
        // whether the parent may intercept.
        atEdgeY = clampedX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                atEdgeY = false
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                //水平方向滑到边缘时，允许父布局的拦截
                requestDisallowInterceptTouchEvent(!atEdgeY)
            }
            else -> requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
