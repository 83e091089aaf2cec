/*
 * Walks ContextWrapper base contexts to the first Activity, so callers can run a block on it or
 * finish it; with no Activity every helper does nothing.
 */
package com.ixrirel.model.libbase3d.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind this context, through any wrappers; null when there is none. */
fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current != null) {
        if (current is Activity) return current
        // A non-wrapper context or a null base context ends the walk with null.
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

/** Runs block with the activity behind this context, when there is one. */
fun Context.withActivity(block: (Activity) -> Unit) {
    findActivity()?.let(block)
}

/** Finishes the activity behind this context, when there is one. */
fun Context.finishActivity() {
    findActivity()?.finish()
}

/** Finishes the activity behind context, when there is one. */
@JvmName("finishActivityOf")
fun finishActivity(context: Context) = context.finishActivity()
