/*
 * Tints a drawable with a resolved color resource by setting the tint on a wrapped, mutated
 * drawable, which keeps the tint off other drawables sharing that state; the receiver is returned.
 */
package com.pelmebex.bridge.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes

fun Drawable.tintDrawable(context: Context, @ColorRes color: Int): Drawable {
    androidx.core.graphics.drawable.DrawableCompat.wrap(this).mutate()
        .apply {
            androidx.core.graphics.drawable.DrawableCompat.setTint(
                this,
                androidx.core.content.ContextCompat.getColor(context, color)
            )
        }
    return this
}
