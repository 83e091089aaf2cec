/*
 * Web fragment service where one tag names one fragment across calls, so create, attach, close and
 * destroy must all pass the tag given at creation.
 */
package provider

import android.view.View
import androidx.fragment.app.Fragment

/**
 * TheRouter service that makes the web (JS bridge) fragments, keyed by a caller's tag: answered by
 * com.pelmebex.h5.ui.JsBridgeFragmentProvider (a/ServiceProvider__TheRouter__807040807).
 */
interface WebFragmentProvider {
    fun createFrag(argument: String, tag: String): Fragment

    fun attachView(view: View, tag: String)

    fun closeFrag(tag: String)

    fun destroyFrag(tag: String)
}
