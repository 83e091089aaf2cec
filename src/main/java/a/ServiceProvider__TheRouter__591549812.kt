/*
 * Acts as a router interceptor that maps PersonalTabService to a new PersonalTabProvider. The
 * match is made only when the request carries no parameters; any other request gets null. The
 * flow-task hooks initFlowTask and addFlowTask both reach registerFlowTasks, which has an empty
 * body, and FLOW_TASK_JSON is an empty JSON object.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.ixrirel.model.personal.PersonalTabProvider
import com.therouter.inject.Interceptor
import provider.PersonalTabService

@Keep
class ServiceProvider__TheRouter__591549812 : Interceptor {

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any?> interception(interfaceClazz: Class<T>?, vararg params: Any?): T? {
    // The interface is compared by class equality, so a request for a subtype or supertype of
    // PersonalTabService does not match. Each matching call builds a fresh provider.
    if (PersonalTabService::class.java == interfaceClazz && params.isEmpty()) { return (PersonalTabProvider()) as T? }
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
