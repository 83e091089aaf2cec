/*
 * Registers two routes under the /ph prefix, an image crop screen and a photo chooser, with the
 * router. init and the static addRoute both delegate to registerRoutes, which calls addRouteItem
 * once per path. @Keep keeps the class from being stripped or renamed.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

@Keep
class RouterMap__TheRouter__64506042 : IRouterMapAPT {

  override fun init() {
    registerRoutes()
  }

  companion object {
    const val COUNT : Int = 1

    /**
     * JSON array covering the same two /ph paths, with empty action, description and params; COUNT
     * of 1 makes it the only chunk.
     */
    const val ROUTERMAP0 : String = "[{\"path\":\"/ph/ImageCropActivity\",\"className\":\"com.kfb.model.libbase3d.photo.ImageCropActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/ph/ChoosePhotoTransparentAct\",\"className\":\"com.kfb.model.libbase3d.photo.ChoosePhotoTransparentAct\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun addRoute() {
      registerRoutes()
    }

    @JvmStatic
    fun registerRoutes() {
      // The last two arguments are empty strings, matching the blank action and description fields
      // in the JSON.
      addRouteItem(RouteItem("/ph/ImageCropActivity", "com.ixrirel.model.libbase3d.photo.ImageCropActivity", "", ""))

      addRouteItem(RouteItem("/ph/ChoosePhotoTransparentAct", "com.ixrirel.model.libbase3d.photo.ChoosePhotoTransparentAct", "", ""))

    }
  }
}
