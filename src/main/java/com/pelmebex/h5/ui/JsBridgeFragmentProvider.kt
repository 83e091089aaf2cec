/*
 * Keeps web fragments keyed by the caller's tag so later calls reach the same fragment. createFrag
 * stores it, and the other methods look it up by tag. An unknown tag makes them do nothing, except
 * closeFrag, which finishes the current activity.
 */
package com.pelmebex.h5.ui

import android.view.View
import app.core.AppDataSet
import com.therouter.inject.ServiceProvider
import provider.WebFragmentProvider

@ServiceProvider
class JsBridgeFragmentProvider : WebFragmentProvider {

    val frags: HashMap<String, JsBridgeWebFrag> = HashMap()

    override fun createFrag(argument: String, tag: String): JsBridgeWebFrag {
        val frag = JsBridgeWebFrag.newInstance(argument)
        // A repeated tag replaces the earlier fragment in the map.
        frags[tag] = frag
        return frag
    }

    override fun attachView(view: View, tag: String) {
        frags[tag]?.setCustomView(view)
    }

    override fun closeFrag(tag: String) {
        frags[tag]?.also {
            it.goBackOrFinish()
        } ?: AppDataSet.getCurrActivity()?.finish()
    }

    override fun destroyFrag(tag: String) {
        frags[tag]?.reloadCourse()
    }
}
