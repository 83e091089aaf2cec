/*
 * Adds the device module's thirteen path-to-class pairs to the router's table. The router reaches
 * them through init from IRouterMapAPT, Java callers through the static addRoute, and both run
 * registerRoutes, which passes one RouteItem per path to addRouteItem in the order written.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

/**
 * Kept from shrinking; registers the routes of the device module's screens: add, new-user guide, bind success, list, blind box, calibration,
 * the QR scan and the factory and debug pages. Each path is the one the code
 * opens (the RouterPaths constants in com/pelmebex/bridge/config).
 */
@Keep
class RouterMap__TheRouter__649556255 : IRouterMapAPT {

  /**
   * Stateless forwarder to the companion's registerRoutes.
   */
  override fun init() {
    registerRoutes()
  }

  companion object {
    const val COUNT : Int = 1

    const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    const val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * Static counterpart of init for Java callers; same entries.
     */
    @JvmStatic
    fun addRoute() {
      registerRoutes()
    }

    /**
     * Targets are fully qualified class names held as strings, so a class moved between the add,
     * list and debug packages needs its string here edited as well.
     */
    @JvmStatic
    fun registerRoutes() {
      addRouteItem(RouteItem("/device/add_act", "com.ixrirel.model.device.add.DeviceAddActivity", "", ""))

      addRouteItem(RouteItem("/device/new_guide", "com.ixrirel.model.device.DeviceBindGuideActivity", "", ""))

      addRouteItem(RouteItem("/device/bind_success", "com.ixrirel.model.device.add.DeviceBindSuccessActivity", "", ""))

      addRouteItem(RouteItem("/device/list", "com.ixrirel.model.device.list.DeviceListActivity", "", ""))

      addRouteItem(RouteItem("/device/blind_box", "com.ixrirel.model.device.add.DeviceBlindBoxActivity", "", ""))

      // From here on, the targets sit in the debug package while their paths still carry the
      // /device prefix.
      addRouteItem(RouteItem("/device/device_warehouse", "com.ixrirel.model.device.debug.DeviceWarehouseActivity", "", ""))

      addRouteItem(RouteItem("/device/serial_debug", "com.ixrirel.model.device.debug.SerialDebugActivity", "", ""))

      addRouteItem(RouteItem("/device/factory_test", "com.ixrirel.model.device.debug.FactoryTestActivity", "", ""))

      addRouteItem(RouteItem("/device/device_login", "com.ixrirel.model.device.debug.DeviceLoginActivity", "", ""))

      addRouteItem(RouteItem("/device/factory_settings", "com.ixrirel.model.device.debug.FactorySettingsActivity", "", ""))

      addRouteItem(RouteItem("/device/factory_re_settings", "com.ixrirel.model.device.debug.FactoryReSettingsActivity", "", ""))

      // These two use the /calibration and /course prefixes, yet both point at classes in the
      // device debug package, so their paths say nothing about where the screens live.
      addRouteItem(RouteItem("/calibration/calibration_entry_act", "com.ixrirel.model.device.debug.DeviceCalibrationHomeAct", "", ""))

      addRouteItem(RouteItem("/course/scan_qr_code", "com.ixrirel.model.device.debug.ScanCodeAct", "", ""))

    }
  }
}
