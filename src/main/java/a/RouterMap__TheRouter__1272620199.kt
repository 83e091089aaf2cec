/*
 * Registers two path-to-class routes with the router. The interface's init and the static addRoute
 * both call registerRoutes, which builds one RouteItem per path and passes it to addRouteItem.
 * @Keep stops code shrinkers from removing or renaming the class.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.IRouterMapAPT

@Keep
class RouterMap__TheRouter__1272620199 : IRouterMapAPT {

  override fun init() {
    registerRoutes()
  }

  companion object {
    const val COUNT : Int = 1

    /**
     * JSON array listing the same two paths, each with an empty action, an empty description and
     * an empty params object; a COUNT of 1 means this is the only chunk.
     */
    const val ROUTERMAP0 : String = "[{\"path\":\"/course/course_video_player_act\",\"className\":\"com.kfb.model.course.CourseVideoProjectionAct\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/common/common_video_player_act\",\"className\":\"com.kfb.model.course.CommonVideoProjectionAct\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

    const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun addRoute() {
      registerRoutes()
    }

    @JvmStatic
    fun registerRoutes() {
      // The third and fourth constructor arguments are empty strings, which line up with the empty
      // action and description fields in ROUTERMAP0.
      addRouteItem(RouteItem("/course/course_video_player_act", "com.ixrirel.model.course.CourseVideoProjectionAct", "", ""))

      addRouteItem(RouteItem("/common/common_video_player_act", "com.ixrirel.model.course.CommonVideoProjectionAct", "", ""))

    }
  }
}
