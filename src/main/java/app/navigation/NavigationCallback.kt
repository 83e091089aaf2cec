/*
 * Open base class for navigation listeners; each hook has an empty body, so subclasses override
 * only the events they need.
 */
package app.navigation

import android.app.Activity
import com.therouter.router.Navigator

open class NavigationCallback {
    open fun onFound(navigator: Navigator) {

    }

    open fun onLost(navigator: Navigator, httpStatusCode: Int) {

    }

    open fun onArrival(navigator: Navigator) {

    }

    open fun onActivityCreated(navigator: Navigator, activity: Activity) {}
}
