/*
 * Extends the JzvdStd video player so it draws inside a rounded-rectangle outline, with the radius
 * fixed in dp and scaled to the screen.
 */
package com.ixrirel.model.libbase3d.components.video

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import cn.jzvd.JzvdStd

/**
 * JzvdStd player whose picture is clipped to rounded corners.
 */
class JzvdStdRound : JzvdStd {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // Converts dp to pixels: 8 dp at density 3.0 gives a 24 px radius.
        val radius = CORNER_RADIUS_DP * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline uses the view's current size each time it is queried, so the
                // rounding still fits after a resize.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without clipping, the outline only shapes the shadow and the content keeps square
        // corners.
        clipToOutline = true
    }

    companion object {
        const val CORNER_RADIUS_DP = 8f
    }
}
