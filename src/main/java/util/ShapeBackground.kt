/*
 * Each factory returns a BackgroundSpec that sets one GradientDrawable property. setBackground
 * makes a rectangle drawable, runs the spec on it and sets it on the view. Specs joined with
 * combine run in order, so where two parts set the same property the later wins.
 */
package util

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Builds the parts (BackgroundSpec) of a view's shape background and sets it. */
object ShapeBackground {
    /** Each corner its own radius (px), clockwise from the top left. */
    @JvmStatic
    fun cornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): BackgroundSpec =
        BackgroundSpec {
            // GradientDrawable takes eight values, an x and y radius per corner; repeating each
            // radius keeps every corner circular.
            it.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }

    /** All corners [radius] px. */
    @JvmStatic
    fun cornerRadius(radius: Float): BackgroundSpec = BackgroundSpec { it.cornerRadius = radius }

    /** A border [width] px wide in [color]. */
    @JvmStatic
    fun stroke(width: Int, color: Int): BackgroundSpec = BackgroundSpec { it.setStroke(width, color) }

    /** A fill in [color]. */
    @JvmStatic
    fun solid(color: Int): BackgroundSpec = BackgroundSpec { it.setColor(color) }

    /** A linear gradient from [startColor] to [endColor] along [orientation]. */
    @JvmStatic
    fun gradient(orientation: GradientDrawable.Orientation, startColor: Int, endColor: Int): BackgroundSpec =
        BackgroundSpec {
            it.orientation = orientation
            // Exactly two colours, start first, so the gradient runs from startColor to endColor
            // along the orientation.
            it.colors = intArrayOf(startColor, endColor)
        }

    /** Gives [view] a new rectangle background made of [spec]. */
    @JvmStatic
    fun setBackground(view: View, spec: BackgroundSpec) {
        // A fresh drawable on every call, so views never share one mutable background.
        val drawable = GradientDrawable()
        // Corner radii take effect on a rectangle shape, so the shape is set before the spec
        // applies them.
        drawable.shape = GradientDrawable.RECTANGLE
        spec.applyTo(drawable)
        view.background = drawable
    }
}
