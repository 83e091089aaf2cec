/*
 * Adds the model module's fourteen path-to-class pairs to the router's table. The router calls
 * init through IRouterMapAPT and Java callers can use the static addRoute; both run
 * registerRoutes, which passes each RouteItem to addRouteItem in the order written. Path names and
 * class names often differ, so look entries up by path.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

/**
 * Kept from shrinking; registers the routes of the model module's screens: web print, preview, edit, split and G-code pages, doodle
 * modelling, the import, download and print dialogs, print feedback, guidance and the tool kit. Each path is the one the code
 * opens (the RouterPaths constants in com/pelmebex/bridge/config).
 */
@Keep
class RouterMap__TheRouter__65502503 : IRouterMapAPT {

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
     * Class names are strings the compiler does not check, so a renamed or moved screen class
     * keeps its old string here until it is edited.
     */
    @JvmStatic
    fun registerRoutes() {
      addRouteItem(RouteItem("/model/model_web_print_act", "com.ixrirel.model.model.details.ModelWebPrintActivity", "", ""))

      addRouteItem(RouteItem("/model/model_web_preview_act", "com.ixrirel.model.model.details.ModelWebPreviewActivity", "", ""))

      addRouteItem(RouteItem("/model/model_web_edit_act", "com.ixrirel.model.model.details.ModelWebEditActivity", "", ""))

      addRouteItem(RouteItem("/model/model_web_split_obj_act", "com.ixrirel.model.model.details.ModelWebSplitActivity", "", ""))

      // The gcode preview path opens ModelWebGcodeActivity and the history detail path opens
      // ModelWebPrintDetailsActivity; neither class name repeats its path.
      addRouteItem(RouteItem("/model/model_print_gcode_preview_act", "com.ixrirel.model.model.details.ModelWebGcodeActivity", "", ""))

      addRouteItem(RouteItem("/model/model_print_history_detail_act", "com.ixrirel.model.model.details.ModelWebPrintDetailsActivity", "", ""))

      addRouteItem(RouteItem("/model/doodle_edit_act", "com.ixrirel.model.model.details.ModelDoodleModelingActivity", "", ""))

      // The three paths ending in _dialog open Act classes: import goes to ModelLoadAct, download
      // to ModelDownloadAct and print to ModelPrintConfirmAct.
      addRouteItem(RouteItem("/model/model_import_dialog", "com.ixrirel.model.model.modeling.dialog.ModelLoadAct", "", ""))

      addRouteItem(RouteItem("/model/model_download_dialog", "com.ixrirel.model.model.download.ModelDownloadAct", "", ""))

      addRouteItem(RouteItem("/model/model_print_dialog", "com.ixrirel.model.model.model.ModelPrintConfirmAct", "", ""))

      // model_common_dialog_print opens ModelGcodeInfoDialogAct, not the print confirm screen
      // above.
      addRouteItem(RouteItem("/model/model_common_dialog_print", "com.ixrirel.model.model.model.ModelGcodeInfoDialogAct", "", ""))

      addRouteItem(RouteItem("/model/model_print_feedback", "com.ixrirel.model.model.model.PrintFeedbackAct", "", ""))

      addRouteItem(RouteItem("/model/model_guidance_list_act", "com.ixrirel.model.model.guidance.GuidanceListActivity", "", ""))

      addRouteItem(RouteItem("/model/model_tool_kit_act", "com.ixrirel.model.model.modeling.ModelToolKitAct", "", ""))

    }
  }
}
