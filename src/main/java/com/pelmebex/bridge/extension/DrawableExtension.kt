package com.pelmebex.bridge.extension

import android.content.Context
import android.graphics.drawable.Drawable
import f.n_2

fun Drawable.tintDrawable(context: Context, @n_2 color: Int): Drawable {
    // Mutated so the tint does not spread to other drawables sharing the same state.
    o2.d_2.r(this).mutate()
        .apply {
            o2.d_2.n(
                this,
                i2.d_2.g(context, color)
            )
        }
    return this
}
