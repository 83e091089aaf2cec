/*
 * Router interceptor that answers three service interfaces, each with a new implementation
 * instance. It tests the requested class against ModelCourseTabService, then HomeTabService, then
 * ModelTabService, and requires an empty parameter list in each case. A request that matches none
 * of them gets null. The flow-task hooks lead to an empty registerFlowTasks, and FLOW_TASK_JSON is
 * an empty JSON object.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.ixrirel.model.model.course.ModelCourseTabProvider
import com.ixrirel.model.model.home.HomeTabProvider
import com.ixrirel.model.model.model.ModelTabFragmentProvider
import com.therouter.inject.Interceptor
import provider.HomeTabService
import provider.ModelCourseTabService
import provider.ModelTabService

@Keep
class ServiceProvider__TheRouter__65502503 : Interceptor {

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any?> interception(interfaceClazz: Class<T>?, vararg params: Any?): T? {
    // The else-if chain stops at the first equal class, and each branch returns at once. For
    // example, a HomeTabService request with no arguments fails the first test, matches the second
    // and returns a new HomeTabProvider. The same request with one argument fails all three tests.
    if (ModelCourseTabService::class.java == interfaceClazz && params.isEmpty()) { return (ModelCourseTabProvider()) as T? }
    else if (HomeTabService::class.java == interfaceClazz && params.isEmpty()) { return (HomeTabProvider()) as T?
        }
    else if (ModelTabService::class.java == interfaceClazz && params.isEmpty()) { return (ModelTabFragmentProvider()) as T?
        }
    // Reached for any other interface, a null interfaceClazz, or a non-empty params array.
    return null
  }

  override fun initFlowTask(context: Context, digraph: com.therouter.flow.Digraph) {
    registerFlowTasks(context, digraph)
  }

  companion object {
    const val FLOW_TASK_JSON : String = "{}"


    const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun addFlowTask(context: Context, digraph: com.therouter.flow.Digraph) {
      registerFlowTasks(context, digraph)
    }

    @JvmStatic
    fun registerFlowTasks(context: Context, digraph: com.therouter.flow.Digraph) {
    }
  }
}
