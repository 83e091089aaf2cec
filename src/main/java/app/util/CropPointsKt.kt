/*
 * Recomputes a four-point crop quadrilateral, ordered left, top, right, bottom, after the image is
 * rotated a quarter turn either way or mirrored, and adds small bean helpers. Each transform
 * builds new Points and reads indices 0 to 3, so the array needs at least four entries. The output
 * slots take different source indices so the labels follow the moved shape.
 */
package app.util

import android.graphics.Point
import files.FileConstants
import files.FileTypeUtils
import com.pelmebex.base.bean.IItemBean
import com.pelmebex.base.bean.WxFileChoosenBean

/**
 * Picks the icon from ICON_RES_BY_TYPE using a type derived from the file name.
 */
val WxFileChoosenBean.iconResource: Int
    get() = FileConstants.ICON_RES_BY_TYPE[FileTypeUtils.getFileIconType(this.name)]

/**
 * True only for the eight itemViewType values listed.
 */
fun IItemBean.isSpecialItemType() = this.itemViewType == -22 || this.itemViewType == -37 || this.itemViewType == -40 ||
        this.itemViewType == -23 || this.itemViewType == -24 || this.itemViewType == -25 || this.itemViewType == -38 || this.itemViewType == -39

val WxFileChoosenBean.isSelectableFile: Boolean
    get() = false

/**
 * Maps (x, y) to (width - y, x), filling left from source 3, top from 0, right from 1 and bottom
 * from 2. Example: with width 100, source 3 at (10, 20) becomes left (80, 10).
 */
fun rotateCropPointsCw(width: Int , mCropPoints: Array<Point>): Array<Point> {
    val left = Point().apply {
        x = width - mCropPoints[3].y
        y = mCropPoints[3].x
    }
    val top = Point().apply {
        x = width - mCropPoints[0].y
        y = mCropPoints[0].x
    }
    val right = Point().apply {
        x = width - mCropPoints[1].y
        y = mCropPoints[1].x
    }
    val bottom = Point().apply {
        x = width - mCropPoints[2].y
        y = mCropPoints[2].x
    }
    return arrayOf(
        left,
        top,
        right,
        bottom
    )
}

/**
 * Maps (x, y) to (y, width - x), pairing left with source 1 and right with source 3.
 */
fun rotateCropPointsCcw(width: Int ,mCropPoints: Array<Point>): Array<Point> {
    // Example: with width 100, source 1 at (30, 40) becomes left (40, 70).
    val left = Point().apply {
        x = mCropPoints[1].y
        y = width - mCropPoints[1].x
    }
    val top = Point().apply {
        x = mCropPoints[2].y
        y = width - mCropPoints[2].x
    }
    val right = Point().apply {
        x = mCropPoints[3].y
        y = width - mCropPoints[3].x
    }
    val bottom = Point().apply {
        x = mCropPoints[0].y
        y = width - mCropPoints[0].x
    }
    return arrayOf(
        left,
        top,
        right,
        bottom
    )
}

/**
 * Keeps each x and replaces y with width - y, reversing the order so left comes from source 3 and
 * bottom from source 0. Example: with width 100, source 3 at (10, 20) becomes left (10, 80).
 */
fun mirrorCropPoints(width: Int, mCropPoints: Array<Point>): Array<Point> {
    val left = Point().apply {
        x = mCropPoints[3].x
        y = width - mCropPoints[3].y
    }
    val top = Point().apply {
        x = mCropPoints[2].x
        y = width - mCropPoints[2].y
    }
    val right = Point().apply {
        x = mCropPoints[1].x
        y = width - mCropPoints[1].y
    }
    val bottom = Point().apply {
        x = mCropPoints[0].x
        y = width - mCropPoints[0].y
    }
    return arrayOf(
        left,
        top,
        right,
        bottom
    )
}
