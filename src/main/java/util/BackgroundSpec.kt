/*
 * Wraps a function that edits a GradientDrawable. combine makes a new spec that runs this one and
 * then the other. A later part therefore overwrites an earlier one that sets the same property.
 */
package util

import android.graphics.drawable.GradientDrawable

/**
 * One part of a view's shape background (corners, stroke, fill or gradient), applied to a
 * GradientDrawable; parts are joined with [combine]. [Empty] applies nothing.
 */
open class BackgroundSpec(private val block: (GradientDrawable) -> Unit = {}) {

    /** The part that applies nothing. */
    class Empty : BackgroundSpec()

    /** This part, then [other]. */
    fun combine(other: BackgroundSpec): BackgroundSpec = BackgroundSpec { drawable ->
        applyTo(drawable)
        other.applyTo(drawable)
    }

    fun applyTo(drawable: GradientDrawable) = block(drawable)
}
