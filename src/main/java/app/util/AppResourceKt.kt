/*
 * Reads resources through the BaseApplication.application singleton, checks whether an Activity or
 * Fragment is still usable, and adds a bold-stroke helper for TextView. Every resource getter hits
 * !! on that singleton, so each one throws until the application has been set.
 */
@file:JvmName("AppResourceKt")

package app.util

import android.app.Activity
import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelmebex.base.base.BaseApplication

fun getDimensionPixel(resId: Int): Int {
    return BaseApplication.application!!.resources.getDimensionPixelSize(resId)
}

fun getColorRes(resId: Int): Int {
    return ContextCompat.getColor(BaseApplication.application!!, resId)
}

fun getStringRes(resId: Int): String {
    return ContextCompat.getString(BaseApplication.application!!, resId)
}

/**
 * A null receiver yields false.
 */
fun Activity?.isActivityAlive(): Boolean {
    return this?.let {
        !this.isDestroyed && !this.isFinishing
    } ?: false
}

/**
 * The null activity test comes first, so requireActivity is never reached when it would throw.
 */
fun Fragment.isFragmentAlive(): Boolean {
    return this.activity != null && !this.requireActivity().isDestroyed
            && !this.requireActivity().isFinishing && this.isAdded && !this.isDetached
}

inline fun getFormattedString(resId: Int, vararg args: Any): String {
    return BaseApplication.application!!.getString(resId, *args)
}

/**
 * Draws glyph outlines as well as fills to fake bold. The width is a Paint stroke width in pixels.
 */
fun <T : TextView> T.setBoldStroke(strokeWidth: Float = 0.7f) {
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = strokeWidth
}
