/*
 * Supplies a service instance to the router's interceptor chain. It answers only a request for
 * IActivityService made with no parameters, and returns null for anything else. initFlowTask and
 * the static addFlowTask both forward to registerFlowTasks, which is empty, consistent with
 * FLOW_TASK_JSON being an empty JSON object.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.ixrirel.model.renteza.LoginActivityService
import com.pelmebex.base.iprovider.IActivityService
import com.therouter.inject.Interceptor

@Keep
class ServiceProvider__TheRouter__1516898073 : Interceptor {

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any?> interception(interfaceClazz: Class<T>?, vararg params: Any?): T? {
    // The instance is constructed on each matching call, so two requests get two separate
    // LoginActivityService objects. Passing any argument, for example one string, fails the
    // isEmpty check and yields null.
    if (IActivityService::class.java == interfaceClazz && params.isEmpty()) { return (LoginActivityService()) as T? }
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

    /**
     * Has no body, so running initFlowTask adds nothing to the digraph.
     */
    @JvmStatic
    fun registerFlowTasks(context: Context, digraph: com.therouter.flow.Digraph) {
    }
  }
}
