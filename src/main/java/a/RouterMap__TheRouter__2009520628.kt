/*
 * Registers a single route, /app/flutter_main_act, with the router. init and the static addRoute
 * both delegate to registerRoutes, which makes one addRouteItem call. @Keep keeps the class from
 * being removed or renamed by shrinkers.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

@Keep
public class RouterMap__TheRouter__2009520628 : IRouterMapAPT {

  override fun init() {
    registerRoutes()
  }

  public companion object {
    public const val COUNT: Int = 1

    /**
     * One-element JSON array for the same path, with empty action, description and params; COUNT
     * is 1 because this is the only chunk.
     */
    public const val ROUTERMAP0: String = "[{\"path\":\"/app/flutter_main_act\",\"className\":\"com.mango.flutter.act.FlutterMainAct\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    public const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public fun addRoute() {
      registerRoutes()
    }

    @JvmStatic
    public fun registerRoutes() {
      addRouteItem(RouteItem("/app/flutter_main_act", 
               "com.pelmebex.flutter.act.FlutterMainAct", 
               "", 
               ""))
    }
  }
}
