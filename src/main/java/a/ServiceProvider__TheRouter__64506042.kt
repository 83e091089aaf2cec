/*
 * Router interceptor that hands out a new Base3dServiceImpl when Base3dService is requested with
 * no parameters, and returns null otherwise. initFlowTask and the static addFlowTask both run
 * registerFlowTasks, which does nothing, in line with the empty JSON object in FLOW_TASK_JSON.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import base3dapi.Base3dService
import base3dimpl.Base3dServiceImpl
import com.therouter.inject.Interceptor

@Keep
class ServiceProvider__TheRouter__64506042 : Interceptor {

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any?> interception(interfaceClazz: Class<T>?, vararg params: Any?): T? {
    // The cast to T is unchecked, but it holds because it runs only after interfaceClazz equals
    // Base3dService.
    if (Base3dService::class.java == interfaceClazz && params.isEmpty()) { return (Base3dServiceImpl()) as T? }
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
