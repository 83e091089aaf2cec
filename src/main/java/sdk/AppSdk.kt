/*
 * Passes the application to the utility library once, before any of its helpers are used.
 */
package sdk

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Sets up the utility SDK the app's code leans on (blankj's Utils: ActivityUtils' top activity,
 * AppUtils, ...) with the application; first step of AppInitializer.init.
 */
object AppSdk {
    @JvmStatic
    fun configure(application: Application) {
        Utils.init(application)
    }
}
