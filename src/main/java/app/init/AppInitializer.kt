/*
 * Runs application startup for the main process and for secondary processes. init configures the
 * SDK and shared initialization, sets default refresh-list behaviour, and starts analytics in the
 * foreground. When an auth token is stored, it then defers heavier work: analytics again on
 * TaskExecutor, Flutter after 800 ms and the WeChat API after 4000 ms on the main handler. The
 * customer library starts 2000 ms after init regardless of the token. Push setup depends on a
 * stored privacy flag, and log enabling and proxy clearing come last.
 */
package app.init

import android.app.Application
import android.content.Context
import android.os.Process
import oj.BaseApiClient
import app.list.LoadMoreFooter
import app.util.isNotNullOrEmpty
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.init.AppInitialization
import com.pelmebex.base.init.UmInit
import com.pelmebex.customer.CustomerConfig
import com.pelmebex.flutter.FlutterApiImpl
import com.pelmebex.jpush.BindJpushTask
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer
import app.sysinfo.DeviceInfo2
import handler.AppHandler as MainHandler
import log.Logger
import sdk.AppSdk
import prefs.SpHelper
import app.task.TaskExecutor

class AppInitializer {

    private fun createFlutterApi(): FlutterApiImpl {
        return FlutterApiImpl()
    }

    /**
     * Lazy, so the Flutter API object is built only when the delayed Flutter step first runs.
     */
    private val flutterApi: FlutterApiImpl by lazy {
        createFlutterApi()
    }

    private fun createCustomerConfig(): CustomerConfig {
        return CustomerConfig()
    }

    /**
     * Built on first use, either in the 2000 ms callback or in initOnProcess.
     */
    private val qy: CustomerConfig by lazy {
        createCustomerConfig()
    }

    private fun createUmInit(): UmInit {
        return UmInit()
    }

    private val um: UmInit by lazy {
        createUmInit()
    }

    fun registerPage(application: Application, clazz: Class<*>) {

    }

    fun unregisterPage(application: Application, clazz: Class<*>) {

    }

    fun init(application: Application) {
        AppSdk.configure(application)
        val initialization = AppInitialization.getOrCreate(application)
        initialization.initPrinter()
        initialization.initAll()
        initRefreshLayout()
        initCustomerLibDelayed(application)
        // Runs with true synchronously here and, when a token exists, again with false on
        // TaskExecutor. Both calls reach the same lazily created UmInit.
        um.initLib(application, true)
        if (isNotNullOrEmpty(UserConfig.getAuthToken())) {
            TaskExecutor.getInstance().run {
                initUmInit(application)
            }
            // The delays count from this point: Flutter at 800 ms and the WeChat API at 4000 ms,
            // while the customer library runs at 2000 ms regardless of the token.
            MainHandler.getHandler().postDelayed({
                stopStartupTimer(initialization)
            }, 4000)
            MainHandler.getHandler().postDelayed({
                initFlutterDelayed(application)
            }, 800)
        }
        // Full push setup happens only once "show_privacy" is stored as true; otherwise only the
        // preliminary push setup runs.
        if (SpHelper.getBoolean("show_privacy")) {
            BindJpushTask().initPush(application)
        } else {
            BindJpushTask().initPrePush(application)
        }
        if (SpHelper.getBoolean("log_set")) {
            Logger.enableLog()
        }
        disableProxy()
    }


    private fun initUmInit(application: Application) {
        um.initLib(application, false)
    }

    /**
     * Its only work is initWeChatApi on the shared initialization object.
     */
    private fun stopStartupTimer(initialization: AppInitialization) {
        initialization.initWeChatApi()
    }

    private fun initFlutterDelayed(application: Application) {
        flutterApi.initFlutter(application)
    }

    private fun initLibDelayed(application: Application) {
        qy.initLib(application)
    }

    private fun initCustomerLibDelayed(application: Application) {
        MainHandler.getHandler().postDelayed({
            initLibDelayed(application)
        }, 2000)
    }

    /**
     * These are static defaults, so they apply to SmartRefreshLayouts created after this call. It
     * also installs the load-more footer used by the adapter library.
     */
    fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshInitializer(AppRefreshInitializer())
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(AppRefreshHeaderCreator())
        LoadMoreModuleConfig.defLoadMoreView = LoadMoreFooter()
    }

    /**
     * In the process whose name matches the literal, only the customer library starts. Every other
     * process only initializes the printer, not the full startup in init.
     */
    fun initOnProcess(application: Application) {
        val processNameByPidWithContext =
            DeviceInfo2.getProcessNameByPidWithContext(application, Process.myPid())
        if ("com.ixrirel.model:core" == processNameByPidWithContext) {
            qy.initLib(application)
        } else {
            AppInitialization.getOrCreate(application).initPrinter()
        }
    }

    /**
     * Leaves pull-to-refresh as the only enabled gesture. Load-more, auto load-more and overscroll
     * drag and bounce are all off by default.
     */
    class AppRefreshInitializer : DefaultRefreshInitializer {
        override fun initialize(context: Context, layout: RefreshLayout) {
            layout.setEnableAutoLoadMore(false)
            layout.setEnableOverScrollDrag(false)
            layout.setEnableOverScrollBounce(false)
            layout.setEnableLoadMoreWhenContentNotFull(false)
            layout.setEnableScrollContentWhenRefreshed(false)
            layout.setEnableRefresh(true)
            layout.setEnableLoadMore(false)
        }
    }

    class AppRefreshHeaderCreator : DefaultRefreshHeaderCreator {
        override fun createRefreshHeader(
            context: Context,
            layout: RefreshLayout
        ): RefreshHeader {
            // Uses the classic header with the last-updated time hidden, and content moves along
            // with the header while pulling.
            val header = ClassicsHeader(context)
            layout.setEnableHeaderTranslationContent(true)
            header.setEnableLastTime(false)
            return header
        }
    }

    // Clears the system proxy settings unless the request info is in debug mode.
    fun disableProxy() {
        // A null request info leaves the proxy properties untouched, the same as debug mode.
        val info = BaseApiClient.getRequestInfo()
        if (info != null && !info.isDebug) {
            System.setProperty("proxySet", "false")
            System.setProperty("http.proxyHost", "")
            System.setProperty("http.proxyPort", "")
            System.setProperty("https.proxyHost", "")
            System.setProperty("https.proxyPort", "")
        }
    }

}
