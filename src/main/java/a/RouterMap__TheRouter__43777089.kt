/*
 * Registers two routes, /app/SplashActivity and /model/MainActivity, with the router. The
 * interface's init and the static addRoute both end in registerRoutes, which adds one RouteItem
 * per path via addRouteItem. @Keep protects the class from shrinker removal or renaming.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

@Keep
class RouterMap__TheRouter__43777089 : IRouterMapAPT {

  override fun init() {
    registerRoutes()
  }

  companion object {
    const val COUNT : Int = 1

    /**
     * JSON array naming the same two paths, each with empty action, description and params fields;
     * COUNT of 1 marks it as the sole chunk.
     */
    const val ROUTERMAP0 : String = "[{\"path\":\"/app/SplashActivity\",\"className\":\"com.kfb.model.splash.SplashActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/model/MainActivity\",\"className\":\"com.kfb.model.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun addRoute() {
      registerRoutes()
    }

    @JvmStatic
    fun registerRoutes() {
      addRouteItem(RouteItem("/app/SplashActivity", "com.ixrirel.model.splash.SplashActivity", "", ""))

      addRouteItem(RouteItem("/model/MainActivity", "com.ixrirel.model.MainActivity", "", ""))

    }
  }
}
