package ui.geometry

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import kotlin.math.min

/**
 * A round rectangle: a rectangle whose four corners may have individual elliptical radii.
 *
 * @param left coordinate of left edge.
 * @param top coordinate of top edge.
 * @param right coordinate of right edge.
 * @param bottom coordinate of bottom edge.
 * @param topLeftCornerRadius elliptical radius for top-left corner.
 * @param topRightCornerRadius elliptical radius for top-right corner.
 * @param bottomRightCornerRadius elliptical radius for bottom-right corner.
 * @param bottomLeftCornerRadius elliptical radius for bottom-left corner.
 */
@Immutable
data class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftCornerRadius: CornerRadius = CornerRadius.Zero,
    val topRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomRightCornerRadius: CornerRadius = CornerRadius.Zero,
    val bottomLeftCornerRadius: CornerRadius = CornerRadius.Zero
) {
    /**
     * Width of the round rectangle.
     */
    val width get() = right - left

    /**
     * Height of the round rectangle.
     */
    val height get() = bottom - top

    /**
     * Whether [offset] lies inside the round rectangle, taking the normalized corner radii into account.
     */
    fun contains(offset: Offset): Boolean {
        // Left and top edges count as inside, right and bottom edges do not, so adjacent rects
        // never share a point.
        if (offset.x < left || offset.x >= right || offset.y < top || offset.y >= bottom) {
            return false
        }

        // Hit-testing uses radii scaled down so that corners on the same side fit within that
        // side's length.
        val normalized = normalize()

        // The first corner whose radius box holds the point decides. Points outside every corner
        // box are inside.
        when {
            offset.x < left + normalized.topLeftCornerRadius.x &&
                    offset.y < top + normalized.topLeftCornerRadius.y -> {
                // The ellipse centre lies at (left + rx, top + ry). For example, with left = top =
                // 0, rx = ry = 10 and point (1, 1), cx = cy = -9 and 0.81 + 0.81 = 1.62 > 1, so
                // the point is outside. A zero radius on either axis never reaches this division,
                // because the branch condition cannot hold inside the bounds.
                val cx = offset.x - left - normalized.topLeftCornerRadius.x
                val cy = offset.y - top - normalized.topLeftCornerRadius.y
                val rx = normalized.topLeftCornerRadius.x
                val ry = normalized.topLeftCornerRadius.y
                return (cx / rx) * (cx / rx) + (cy / ry) * (cy / ry) <= 1.0f
            }

            offset.x > right - normalized.topRightCornerRadius.x &&
                    offset.y < top + normalized.topRightCornerRadius.y -> {
                val cx = offset.x - right + normalized.topRightCornerRadius.x
                val cy = offset.y - top - normalized.topRightCornerRadius.y
                val rx = normalized.topRightCornerRadius.x
                val ry = normalized.topRightCornerRadius.y
                return (cx / rx) * (cx / rx) + (cy / ry) * (cy / ry) <= 1.0f
            }

            offset.x > right - normalized.bottomRightCornerRadius.x &&
                    offset.y > bottom - normalized.bottomRightCornerRadius.y -> {
                val cx = offset.x - right + normalized.bottomRightCornerRadius.x
                val cy = offset.y - bottom + normalized.bottomRightCornerRadius.y
                val rx = normalized.bottomRightCornerRadius.x
                val ry = normalized.bottomRightCornerRadius.y
                return (cx / rx) * (cx / rx) + (cy / ry) * (cy / ry) <= 1.0f
            }

            offset.x < left + normalized.bottomLeftCornerRadius.x &&
                    offset.y > bottom - normalized.bottomLeftCornerRadius.y -> {
                val cx = offset.x - left - normalized.bottomLeftCornerRadius.x
                val cy = offset.y - bottom + normalized.bottomLeftCornerRadius.y
                val rx = normalized.bottomLeftCornerRadius.x
                val ry = normalized.bottomLeftCornerRadius.y
                return (cx / rx) * (cx / rx) + (cy / ry) * (cy / ry) <= 1.0f
            }

            else -> return true
        }
    }

    // Lowers scale so that the two radii together fit into sideLength.
    private fun scaleToFit(scale: Float, radius1: Float, radius2: Float, sideLength: Float): Float {
        // Example: radii 30 and 30 on a side of 40 give 40 / 60 ≈ 0.667. min keeps the smallest
        // factor over all four sides.
        val totalRadius = radius1 + radius2
        return if (totalRadius > sideLength) {
            // This is only reachable when sideLength is negative. It keeps the division from
            // dividing by zero.
            if (totalRadius == 0.0f) {
                scale
            } else {
                min(scale, sideLength / totalRadius)
            }
        } else {
            scale
        }
    }

    /**
     * Return a new RoundRect whose corners are normalized in case the corner radii are any of them
     * exceed the boundaries of the RoundRect.
     */
    fun normalize(): RoundRect {
        // The result is cached per instance. copy() yields a new instance with an empty cache.
        if (normalized != null) {
            return normalized!!
        }

        // Starting at 1 leaves radii that already fit unchanged. The factor only ever shrinks.
        var scale = 1.0f

        // top corners
        scale = scaleToFit(
            scale,
            topLeftCornerRadius.x,        // left-top horizontal
            topRightCornerRadius.x,      // right-top horizontal
            width
        )

        // right corners
        scale = scaleToFit(
            scale,
            topRightCornerRadius.y,      // right-top vertical
            bottomRightCornerRadius.y,    // right-bottom vertical
            height
        )

        // bottom corners
        scale = scaleToFit(
            scale,
            bottomRightCornerRadius.x,    // right-bottom horizontal
            bottomLeftCornerRadius.x,    // left-bottom horizontal
            width
        )

        // left corners
        scale = scaleToFit(
            scale,
            bottomLeftCornerRadius.y,    // left-bottom vertical
            topLeftCornerRadius.y,        // left-top vertical
            height
        )

        // One common factor scales every radius, so each corner keeps its x:y shape.
        normalized = RoundRect(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            topLeftCornerRadius = CornerRadius(
                x = topLeftCornerRadius.x * scale,
                y = topLeftCornerRadius.y * scale
            ),
            topRightCornerRadius = CornerRadius(
                x = topRightCornerRadius.x * scale,
                y = topRightCornerRadius.y * scale
            ),
            bottomRightCornerRadius = CornerRadius(
                x = bottomRightCornerRadius.x * scale,
                y = bottomRightCornerRadius.y * scale
            ),
            bottomLeftCornerRadius = CornerRadius(
                x = bottomLeftCornerRadius.x * scale,
                y = bottomLeftCornerRadius.y * scale
            )
        )

        return normalized!!
    }

    /**
     * Equal corners print as one radius, or as one x/y pair when elliptical. Otherwise all four
     * corners are listed.
     */
    override fun toString(): String {
        val rect = "${left.toStringAsFixed(1)}, ${top.toStringAsFixed(1)}, ${right.toStringAsFixed(1)}, ${bottom.toStringAsFixed(1)}"
        return if (topLeftCornerRadius == topRightCornerRadius
            && topRightCornerRadius == bottomRightCornerRadius
            && bottomRightCornerRadius == bottomLeftCornerRadius) {
            if (topLeftCornerRadius.x == topLeftCornerRadius.y) {
                "RoundRect(rect=$rect, radius=${topLeftCornerRadius.x.toStringAsFixed(1)})"
            } else {
                "RoundRect(rect=$rect, " +
                        "x=${topLeftCornerRadius.x.toStringAsFixed(1)}, " +
                        "y=${topLeftCornerRadius.y.toStringAsFixed(1)})"
            }
        } else {
            "RoundRect(rect=$rect, " +
                    "topLeft=$topLeftCornerRadius, " +
                    "topRight=$topRightCornerRadius, " +
                    "bottomRight=$bottomRightCornerRadius, " +
                    "bottomLeft=$bottomLeftCornerRadius)"
        }
    }

    /**
     * Declared in the body, so this cache is left out of the data class equals, hashCode and copy.
     */
    private var normalized: RoundRect? = null

    companion object {
        /**
         * A rounded rectangle with all dimensions zero
         */
        @JvmStatic
        val Zero = RoundRect(0f, 0f, 0f, 0f, CornerRadius.Zero)
    }
}
