/*
 * Registers five routes, under the /lg, /setting and /login prefixes, with the router. Either
 * entry point, the interface's init or the static addRoute, runs registerRoutes. registerRoutes
 * adds one RouteItem per path through addRouteItem, in the order written. @Keep keeps the class
 * and its members from being stripped or renamed by code shrinkers.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

@Keep
class RouterMap__TheRouter__1516898073 : IRouterMapAPT {

  override fun init() {
    registerRoutes()
  }

  companion object {
    const val COUNT : Int = 1

    /**
     * JSON array holding the same five paths in the same order, each with empty action and
     * description strings and an empty params object. With COUNT at 1, this single chunk is the
     * whole listing.
     */
    const val ROUTERMAP0 : String = "[{\"path\":\"/lg/BlockPuzzleTransparentAct\",\"className\":\"com.kfb.model.worklogin.verify.BlockPuzzleTransparentAct\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/setting/modify_phone\",\"className\":\"com.kfb.model.worklogin.account.ModifyPhoneActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/setting/account_cancel_confirm\",\"className\":\"com.kfb.model.worklogin.account.AccountCancelConfirmActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/setting/account_cancel\",\"className\":\"com.kfb.model.worklogin.account.AccountCancelActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/login/LoginPreActivity\",\"className\":\"com.kfb.model.worklogin.LoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun addRoute() {
      registerRoutes()
    }

    @JvmStatic
    fun registerRoutes() {
      // Each RouteItem is built from a path, a fully qualified class name and two empty strings.
      // The empty strings match the blank action and description in the JSON.
      addRouteItem(RouteItem("/lg/BlockPuzzleTransparentAct", "com.ixrirel.model.renteza.verify.BlockPuzzleTransparentAct", "", ""))

      addRouteItem(RouteItem("/setting/modify_phone", "com.ixrirel.model.renteza.account.ModifyPhoneActivity", "", ""))

      addRouteItem(RouteItem("/setting/account_cancel_confirm", "com.ixrirel.model.renteza.account.AccountCancelConfirmActivity", "", ""))

      addRouteItem(RouteItem("/setting/account_cancel", "com.ixrirel.model.renteza.account.AccountCancelActivity", "", ""))

      // The path /login/LoginPreActivity is mapped to a class named LoginActivity. The route key
      // and the class name are set independently.
      addRouteItem(RouteItem("/login/LoginPreActivity", "com.ixrirel.model.renteza.LoginActivity", "", ""))

    }
  }
}
