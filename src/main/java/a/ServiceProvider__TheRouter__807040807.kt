/*
 * Router interceptor that maps the WebFragmentProvider interface to JsBridgeFragmentProvider. The
 * import alias WebFragmentProviderImpl is used for that class. Only a no-parameter request for
 * that interface gets an instance, and a new one is built each time; every other request gets
 * null. initFlowTask and addFlowTask both forward to the empty registerFlowTasks.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.pelmebex.h5.ui.JsBridgeFragmentProvider as WebFragmentProviderImpl
import com.therouter.inject.Interceptor
import provider.WebFragmentProvider

@Keep
public class ServiceProvider__TheRouter__807040807 : Interceptor {

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any?> interception(interfaceClazz: Class<T>?, vararg params: Any?): T? {
    // WebFragmentProviderImpl is the import alias for the JsBridgeFragmentProvider class.
    if (WebFragmentProvider::class.java == interfaceClazz && params.isEmpty()) { return (WebFragmentProviderImpl()) as T? }
    return null
  }

  override fun initFlowTask(context: Context, digraph: com.therouter.flow.Digraph) {
    registerFlowTasks(context, digraph)
  }

  public companion object {
    public const val FLOW_TASK_JSON: String = "{}"

    public const val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

    public const val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: com.therouter.flow.Digraph) {
      registerFlowTasks(context, digraph)
    }

    /**
     * Empty body: no flow tasks are added to the digraph, which matches the "{}" value of
     * FLOW_TASK_JSON.
     */
    @JvmStatic
    public fun registerFlowTasks(context: Context, digraph: com.therouter.flow.Digraph) {
    }
  }
}
