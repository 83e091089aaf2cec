/*
 * Fans startup hooks out to a fixed list of per-module classes. Each of the four static methods
 * calls one same-named method on every listed class in the listed order. Each call sits in its own
 * try/catch, so a Throwable from one class is printed and the calls after it still run. The class
 * keeps no state apart from the asm flag.
 */
package a;

import com.therouter.flow.Digraph;

public final class TheRouterServiceProvideInjecter {
    @kotlin.jvm.JvmField
    @androidx.annotation.Keep
    public static boolean asm = true;

    // Registers the flow tasks of every service provider
    public static final void addFlowTask(@org.jetbrains.annotations.Nullable android.content.Context context, @androidx.annotation.NonNull Digraph taskList) {
        // Every provider gets the same context, which may be null, and the same taskList, so all
        // of them add into one shared Digraph.
        try { ServiceProvider__TheRouter__1516898073.addFlowTask(context, taskList); } catch (Throwable e) { e.printStackTrace(); }
        try { ServiceProvider__TheRouter__591549812.addFlowTask(context, taskList); } catch (Throwable e) { e.printStackTrace(); }
        try { ServiceProvider__TheRouter__64506042.addFlowTask(context, taskList); } catch (Throwable e) { e.printStackTrace(); }
        try { ServiceProvider__TheRouter__65502503.addFlowTask(context, taskList); } catch (Throwable e) { e.printStackTrace(); }
        try { ServiceProvider__TheRouter__807040807.addFlowTask(context, taskList); } catch (Throwable e) { e.printStackTrace(); }
    }

    // Injects the autowired fields of the given target
    public static final void autowiredInject(@org.jetbrains.annotations.Nullable Object target) {
        // The target goes to both injectors with no type check here, and a null target is passed
        // on as it is.
        try { com.ixrirel.model.model.download.ModelDownloadAct__TheRouter__Autowired.autowiredInject(target); } catch (Throwable e) { e.printStackTrace(); }
        try { com.ixrirel.model.model.model.ModelPrintConfirmAct__TheRouter__Autowired.autowiredInject(target); } catch (Throwable e) { e.printStackTrace(); }
    }

    // Registers the routes of every router map
    public static final void initDefaultRouteMap() {
        // A map that throws is skipped, so its routes stay unregistered while the later maps still
        // register.
        try { RouterMap__TheRouter__1272620199.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__1516898073.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__2009520628.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__43777089.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__5234594.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__591549812.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__64506042.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__649556255.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__65502503.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__807040807.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
        try { RouterMap__TheRouter__900264617.addRoute(); } catch (Throwable e) { e.printStackTrace(); }
    }

    // Adds every service provider as an interceptor
    public static final void trojan() {
        // A new provider object is built for each call, and getRouterInject() is looked up again
        // each time; these are the five classes whose addFlowTask runs above.
        try { com.therouter.TheRouter.getRouterInject().addInterceptor(new ServiceProvider__TheRouter__1516898073()); } catch (Throwable e) { e.printStackTrace(); }
        try { com.therouter.TheRouter.getRouterInject().addInterceptor(new ServiceProvider__TheRouter__591549812()); } catch (Throwable e) { e.printStackTrace(); }
        try { com.therouter.TheRouter.getRouterInject().addInterceptor(new ServiceProvider__TheRouter__64506042()); } catch (Throwable e) { e.printStackTrace(); }
        try { com.therouter.TheRouter.getRouterInject().addInterceptor(new ServiceProvider__TheRouter__65502503()); } catch (Throwable e) { e.printStackTrace(); }
        try { com.therouter.TheRouter.getRouterInject().addInterceptor(new ServiceProvider__TheRouter__807040807()); } catch (Throwable e) { e.printStackTrace(); }
    }
}
