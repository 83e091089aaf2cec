/*
 * Registers one route, /web/DefaultWebViewAct, with the router. init and the static addRoute both
 * call registerRoutes, which makes a single addRouteItem call. @Keep keeps the class from shrinker
 * removal.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

@Keep
public class RouterMap__TheRouter__807040807 : IRouterMapAPT {

  override fun init() {
    registerRoutes()
  }

  public companion object {
    public const val COUNT: Int = 1

    /**
     * One-element JSON array for the same path, with empty action, description and params.
     */
    public const val ROUTERMAP0: String = "[{\"path\":\"/web/DefaultWebViewAct\",\"className\":\"com.mango.h5.ui.JsBridgeWebAct\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    public const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public fun addRoute() {
      registerRoutes()
    }

    @JvmStatic
    public fun registerRoutes() {
      addRouteItem(RouteItem("/web/DefaultWebViewAct", 
               "com.pelmebex.h5.ui.JsBridgeWebAct", 
               "", 
               ""))
    }
  }
}
