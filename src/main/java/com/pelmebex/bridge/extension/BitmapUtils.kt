/*
 * Combines two bitmaps into one new ARGB_8888 bitmap along either axis, or cuts one bitmap into
 * two equal halves along either axis. The vertical, horizontal and stacked merge variants all
 * route to mergeBitmaps, and splitBitmap picks one of the two split functions.
 */
package com.pelmebex.bridge.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter

/**
 * If one side is null, the other bitmap is returned unchanged, so two nulls give null. For
 * example, a vertical merge of 100x50 and 80x30 gives a 100x80 bitmap. The second image is drawn
 * at y=50, and the 20-pixel strip beside it stays white.
 */
fun Bitmap?.mergeBitmaps(bitmap2: Bitmap?, vertical: Boolean = true): Bitmap? {
    if (this == null) return bitmap2
    if (bitmap2 == null) return this
    val width: Int = if (vertical) {
        0.coerceAtLeast(this.width).coerceAtLeast(bitmap2.width)
    } else {
        this.width + bitmap2.width
    }
    val height: Int = if (vertical) {
        this.height + bitmap2.height
    } else {
        0.coerceAtLeast(this.height).coerceAtLeast(bitmap2.height)
    }

    val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    canvas.drawColor(Color.WHITE)
    if (vertical) {
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(bitmap2, 0f, this.height.toFloat(), null)
    } else {
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(bitmap2, this.width.toFloat(), 0f, null)
    }
    return bitmap
}

fun Bitmap?.mergeBitmapsVertically(bitmap2: Bitmap?): Bitmap? {
    return this.mergeBitmaps(bitmap2)
}

fun Bitmap?.mergeBitmapsHorizontally(bitmap2: Bitmap?): Bitmap? {
    return this.mergeBitmaps(bitmap2, false)
}

fun Bitmap?.mergeBitmapsStacked(bitmap2: Bitmap?): Bitmap? {
    return this.mergeBitmapsVertically(bitmap2)
}

fun Bitmap.splitBitmap(vertical: Boolean = true): Array<Bitmap> {
    return if(vertical) {
        this.splitBitmapVertically()
    } else {
        this.splitBitmapHorizontally()
    }
}

fun Bitmap.splitBitmapVertically(): Array<Bitmap> {
    // The height is halved with integer division, so a height of 101 gives two 50-row pieces
    // starting at rows 0 and 50.
    val halfHeight = this.height / 2
    val bitmap1 = Bitmap.createBitmap(this, 0, 0, this.width, halfHeight, null, false)
    val bitmap2 = Bitmap.createBitmap(this, 0, halfHeight, this.width, halfHeight, null, false)
    return arrayOf(bitmap1, bitmap2)
}

fun Bitmap.splitBitmapHorizontally(): Array<Bitmap> {
    val height = this.height
    // The width is halved the same way, so a width of 9 gives two pieces 4 wide, starting at x 0
    // and x 4.
    val halfWidth = this.width / 2
    val bitmap1 = Bitmap.createBitmap(this, 0, 0, halfWidth, height, null, false)
    val bitmap2 = Bitmap.createBitmap(this, halfWidth, 0, halfWidth, height, null, false)
    return arrayOf(bitmap1, bitmap2)
}
