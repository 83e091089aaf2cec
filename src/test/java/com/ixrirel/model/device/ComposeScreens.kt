/*
 * Helpers that drive Compose UI through its semantics tree rather than through views. nodes
 * gathers every semantics node from the activity's window and from every other window root, such
 * as dialogs. click and type find a node by its text or by its index among text fields and call
 * its semantics action directly. Each action is followed by frames, which steps the main looper so
 * recomposition and posted work can run. waitUntil adds real sleeps for work on other threads.
 */
package com.ixrirel.model.device

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper

/** Drives the device part's Compose screens through their semantics, as taps and typing reach them. */
object ComposeScreens {

    /**
     * Five 20 ms steps advance the main looper by 100 ms in all, enough to run a few frames and
     * the work they post.
     */
    fun frames() {
        repeat(5) { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS) }
    }

    /** Lets the app's network calls answer (they run on real threads) and its screens recompose. */
    fun waitUntil(done: () -> Boolean) {
        // Polls at most 200 times with a 25 ms real sleep plus frames each time, about 5 s of
        // sleep at least, and then returns without failing; callers assert afterwards.
        repeat(200) {
            if (done()) return
            Thread.sleep(25)
            frames()
        }
    }

    /** The Compose nodes of the activity's window and of the dialogs above it. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        // A view that is itself a Compose root is taken whole; otherwise the search descends into
        // its children, and a plain leaf adds nothing.
        fun find(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } }.orEmpty()
        // WindowManagerGlobal is reached by reflection to list every window root in the process,
        // so dialogs and popups outside the activity's decor view are found too.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        val roots = names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
        // distinct keeps a root that appears both as the decor view and in the global list from
        // being walked twice.
        val out = ArrayList<SemanticsNode>()
        // walk adds a node before its children, so nodes come in tree order, which type's field
        // index depends on.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        (listOf(activity.window.decorView) + roots).distinct().flatMap(::find).distinct()
            .forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    /** Clicks the clickable node that shows [text], as a tap on it does. */
    fun click(activity: Activity, text: String) {
        // first throws if no clickable node shows the text; a partial match counts, so the
        // earliest node containing it wins.
        val node = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) }
        }
        // The OnClick action is invoked directly, as a tap would, and then frames lets the screen
        // react.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** Types [text] into the [field]th text field. */
    fun type(activity: Activity, text: String, field: Int = 0) {
        // The field index counts nodes that accept SetText, in tree order; an index past the last
        // field throws.
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frames()
    }
}
