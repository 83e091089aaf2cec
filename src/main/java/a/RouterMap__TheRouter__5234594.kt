/*
 * Adds this module's path-to-class pairs to the router's table. The router reaches them through
 * init from IRouterMapAPT, and Java callers can use the static addRoute; both run registerRoutes,
 * so either way the same eight RouteItems go to addRouteItem in the same order.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

/**
 * Kept from shrinking; registers the routes of the bridge module's screens: app update, photo preview, event and data debug pages, the
 * app-store score and permission dialogs, and the share dialog. Each path is the one the code
 * opens (the RouterPaths constants in com/pelmebex/bridge/config).
 */
@Keep
class RouterMap__TheRouter__5234594 : IRouterMapAPT {

  /**
   * Entry the router calls through IRouterMapAPT; it keeps no state and only forwards to the
   * companion.
   */
  override fun init() {
    registerRoutes()
  }

  companion object {
    const val COUNT : Int = 1

    const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    const val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * Static counterpart of init, reachable from Java without an instance, with the same
     * registrations.
     */
    @JvmStatic
    fun addRoute() {
      registerRoutes()
    }

    /**
     * Each RouteItem pairs a path with the target class's fully qualified name written as text, so
     * moving or renaming one of these classes leaves its entry naming the old class until this
     * string is edited too.
     */
    @JvmStatic
    fun registerRoutes() {
      addRouteItem(RouteItem("/bd/AppUpdateTransAct", "com.pelmebex.bridge.ui.update.AppUpdateTransAct", "", ""))

      addRouteItem(RouteItem("/bd/AppUpdateAskAct", "com.pelmebex.bridge.ui.transition.AppUpdateAskAct", "", ""))

      addRouteItem(RouteItem("/bd/PhotoPreviewAct", "com.pelmebex.bridge.ui.transition.preview.PhotoPreviewAct", "", ""))

      addRouteItem(RouteItem("/bd/PointEventAct", "com.pelmebex.bridge.ui.PointEventAct", "", ""))

      addRouteItem(RouteItem("/bd/DataPageDebugAct", "com.pelmebex.bridge.ui.DataPageDebugAct", "", ""))

      // The /common and /base prefixes differ from the /bd ones, yet all three groups are
      // registered from this one map.
      addRouteItem(RouteItem("/common/common_app_store_score_dialog", "com.pelmebex.bridge.ui.transition.AppStoreScoreDialogAct", "", ""))

      addRouteItem(RouteItem("/common/common_permission_request_dialog", "com.pelmebex.bridge.ui.transition.AppPermissionRequestDialogAct", "", ""))

      addRouteItem(RouteItem("/base/ShowResShareDialogAct", "com.pelmebex.bridge.dialog.share.ShareDialogAct", "", ""))

    }
  }
}
