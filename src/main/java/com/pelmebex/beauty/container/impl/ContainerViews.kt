/*
 * Describes state views as one root view plus icon and text setters. The default show and hide
 * only switch that root's visibility, and each sub-interface adds setters (sub text, action text,
 * background colour) for richer state views.
 */
package com.pelmebex.beauty.container.impl

import android.graphics.drawable.Drawable
import android.view.View

/** A state view of a container (loading, empty, error): an icon and a text, shown or hidden. */
interface IconTextContainer {
    val view: View

    /** A state view without an action ignores the listener. */
    fun setOnActionListener(listener: ((View) -> Unit)?) {
    }

    fun show() {
        view.visibility = View.VISIBLE
    }

    fun hide() {
        // GONE rather than INVISIBLE, so a hidden state view takes no room in the layout.
        view.visibility = View.GONE
    }

    fun setIcon(resId: Int)

    fun setIcon(drawable: Drawable?)

    fun setIcon(url: String?)

    fun setText(text: String?)

    fun setText(id: Int)
}

/** A state view with a sub text and an action button as well. */
interface ActionContainer : IconTextContainer {
    fun setSubText(text: String?)

    fun setSubText(id: Int)

    fun setActionText(text: String?)

    fun setActionText(id: Int)
}

/** An action state view whose background colour can be set. */
interface TextActionContainer : ActionContainer {
    fun setBgColor(color: Int)
}
