/*
 * Four constants, one per side; their declaration order sets their ordinal values.
 */
package com.pelmebex.compose.widgets

/** Where the image of a MangoTextImage sits against its text. */
enum class TextImageGravity {
    TOP_IMG,
    BOTTOM_IMG,
    LEFT_IMG,
    RIGHT_IMG
}
