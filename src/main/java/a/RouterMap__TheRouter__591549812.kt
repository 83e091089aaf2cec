/*
 * Adds the personal module's ten path-to-class pairs to the router's table. init is the entry the
 * router calls through IRouterMapAPT, and the static addRoute serves Java callers; both run
 * registerRoutes, which hands each RouteItem to addRouteItem in the order written.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

/**
 * Kept from shrinking; registers the routes of the personal module's screens: settings, privacy, permissions, messages, profile and the
 * model download list. Each path is the one the code
 * opens (the RouterPaths constants in com/pelmebex/bridge/config).
 */
@Keep
class RouterMap__TheRouter__591549812 : IRouterMapAPT {

  /**
   * Stateless forwarder; registering through init or addRoute gives the same entries.
   */
  override fun init() {
    registerRoutes()
  }

  companion object {
    const val COUNT : Int = 1

    const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    const val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * Static counterpart of init for Java callers.
     */
    @JvmStatic
    fun addRoute() {
      registerRoutes()
    }

    /**
     * The class names are plain strings, so the compiler does not check them: a moved or renamed
     * screen class needs its string here changed by hand.
     */
    @JvmStatic
    fun registerRoutes() {
      addRouteItem(RouteItem("/setting/set_main", "com.ixrirel.model.personal.setting.PersonalSettingAct", "", ""))

      addRouteItem(RouteItem("/setting/set_privacy", "com.ixrirel.model.personal.setting.PersonalPrivacyAct", "", ""))

      addRouteItem(RouteItem("/setting/set_system_permission", "com.ixrirel.model.personal.setting.PersonalSystemPermissionAct", "", ""))

      addRouteItem(RouteItem("/setting/set_system_message_dnd", "com.ixrirel.model.personal.setting.PersonalMessageDndSettingAct", "", ""))

      // This path uses the /message prefix although its class sits with the setting screens, so
      // search for it by path, not by package.
      addRouteItem(RouteItem("/message/message_setting_act", "com.ixrirel.model.personal.setting.PersonalMessageSettingAct", "", ""))

      addRouteItem(RouteItem("/setting/set_info_main", "com.ixrirel.model.personal.setting.PersonalInfoSettingAct", "", ""))

      addRouteItem(RouteItem("/setting/set_info_nick", "com.ixrirel.model.personal.setting.PersonalInfoNickSettingAct", "", ""))

      addRouteItem(RouteItem("/setting/set_info_gender", "com.ixrirel.model.personal.setting.PersonalGenderSettingAct", "", ""))

      addRouteItem(RouteItem("/setting/account_security", "com.ixrirel.model.personal.setting.PersonalAccountSecurityAct", "", ""))

      // Shares the /setting prefix with the entries above, but its class lives in the download
      // package rather than the setting one.
      addRouteItem(RouteItem("/setting/model_download_list", "com.ixrirel.model.personal.download.PersonalDownloadAct", "", ""))

    }
  }
}
