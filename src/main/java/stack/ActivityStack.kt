package stack

import android.app.Activity
import app.core.AppDataSet

/** The app's activities as AppDataSet tracks them (AppLifecycleTracker keeps the list). */
object ActivityStack {
    /** The activity on top. */
    @JvmStatic
    fun getCurrActivity(): Activity? = AppDataSet.getCurrActivity()

    /** The activity under the top one, not counting finishing ones. */
    @JvmStatic
    val realPreActivity: Activity?
        get() = AppDataSet.getRealPreActivity()
}
