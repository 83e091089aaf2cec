/*
 * Registers two routes under /base with the router. Both entry points, init and the static
 * addRoute, run registerRoutes, which calls addRouteItem once per path. One target is a Fragment
 * class, so this route table is not limited to activities. @Keep stops the class from being
 * stripped or renamed.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

@Keep
public class RouterMap__TheRouter__900264617 : IRouterMapAPT {

  override fun init() {
    registerRoutes()
  }

  public companion object {
    public const val COUNT: Int = 1

    /**
     * JSON array listing /base/EmptyFragment and /base/PhotoSelectAct, each with empty action,
     * description and params; COUNT of 1 makes it the only chunk.
     */
    public const val ROUTERMAP0: String = "[{\"path\":\"/base/EmptyFragment\",\"className\":\"com.mango.base.ui.frag.EmptyFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/base/PhotoSelectAct\",\"className\":\"com.mango.base.ui.PhotoSelectAct\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    public const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public fun addRoute() {
      registerRoutes()
    }

    @JvmStatic
    public fun registerRoutes() {
      // This route's target class is a fragment, not an activity.
      addRouteItem(RouteItem("/base/EmptyFragment", 
               "com.pelmebex.base.ui.frag.EmptyFragment", 
               "", 
               ""))

      addRouteItem(RouteItem("/base/PhotoSelectAct", 
               "com.pelmebex.base.ui.PhotoSelectAct", 
               "", 
               ""))
    }
  }
}
