/*
 * Example: a 200x100 bitmap with scaleTo(100, 50) gets a new filtered copy, while scaleTo(0, 50)
 * and scaleTo(200, 100) return the same object.
 */
package app.bitmap

import android.graphics.Bitmap

/**
 * This bitmap scaled (filtered) to [width] x [height] px; itself when it already has that size or
 * a size isn't positive, null for null.
 */
fun Bitmap?.scaleTo(width: Int, height: Int): Bitmap? {
    if (this == null) return null
    if (width <= 0 || height <= 0 || (this.width == width && this.height == height)) return this
    return Bitmap.createScaledBitmap(this, width, height, true)
}
