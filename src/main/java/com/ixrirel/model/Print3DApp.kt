/*
 * Sets up the application process. In the main process it proxies the Toast notification service
 * on API 24–25, initializes the shared AppInitializer, installs a global RxJava error handler and
 * registers an app foreground/background listener. Other processes run only the initializer's
 * per-process setup and their own RxJava handler. Activity class registration callbacks are
 * forwarded to the same initializer instance. The companion's mSplashStartTime is reset on each
 * foreground switch and read on each background switch to report how long the app stayed in front.
 */
package com.ixrirel.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Toast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.pelmebex.event.RealTimeReporter
import com.pelmebex.event.data.RTEvtAttrBeanAe
import java.lang.reflect.Field
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import io.reactivex.plugins.RxJavaPlugins
import app.init.AppInitializer
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class Print3DApp : Hilt_Print3DApp() {
    /**
     * Created on first use, so page registration and both process init paths share one instance
     * without creating it eagerly.
     */
    private val sdkInit: AppInitializer by lazy {
        createSdkInit()
    }

    companion object {
        /**
         * 程序初始化或回到前台的时间，用于计算前台停留时长
         */
        var mSplashStartTime :Long = System.currentTimeMillis()

        private fun createSdkInit(): AppInitializer {
            return AppInitializer()
        }

        private fun handleRxJavaError(throwable: Throwable) {
            Logger.e("AppInitialization initRxJavaError ${throwable.message}")
        }

    }

    /**
     * 在 Android 7.x（API 24~25）上代理 Toast 的通知服务，
     * 跳过所属 Activity 已结束或已销毁的 Toast
     */
    @SuppressLint("SoonBlockedPrivateApi")
    fun hookToast() {
        // Inclusive range: only API levels 24 and 25 take this path; on every other level the
        // method does nothing.
        if (Build.VERSION.SDK_INT in 24..25) {
            MainScope().launch {
                try {
                    var field: Field? = null
                    // Reflection runs on the IO dispatcher; the field is captured so the
                    // main-thread code can replace it afterwards, and getService is static, hence
                    // invoke with a null receiver.
                    val service = withContext(Dispatchers.IO) {
                        field = Toast::class.java.getDeclaredField("sService")
                        field?.isAccessible = true
                        val method = Toast::class.java.getDeclaredMethod("getService")
                        method?.isAccessible = true
                        return@withContext method?.invoke(null)
                    }
                    // The proxy implements every interface of the real service object and forwards
                    // each call to it, except enqueueToast calls that are dropped below.
                    val iNotificationManagerProxy =
                        Proxy.newProxyInstance(
                            classLoader,
                            service!!::class.java.interfaces
                        ) { proxy, method, args ->
                            if (TextUtils.equals("enqueueToast", method?.name) && args != null && args.size > 1) {
                                // The code treats args[1] as the Toast$TN object and reads its
                                // pending view; any failure here, such as a missing field or a
                                // view that is not a ViewGroup, is swallowed and the call is
                                // forwarded normally.
                                try {
                                    val context: Context
                                    Class.forName(Toast::class.java.name + "\$TN")
                                        .getDeclaredField("mNextView").let { mNextView ->
                                            mNextView.isAccessible = true
                                            context =
                                                (mNextView[args[1]] as ViewGroup).context
                                            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                                                // Returning null skips the real enqueueToast, so no
                                                // toast is queued for a finishing or destroyed
                                                // Activity.
                                                return@newProxyInstance null
                                            }
                                        }
                                } catch (e: Exception) {

                                }
                            }
                            // A null argument array becomes empty so methods without parameters
                            // can still be invoked on the real service.
                            method?.invoke(service, *(args ?: emptyArray()))
                        }
                    // Replacing the static field makes later Toast calls go through the proxy; if
                    // any earlier step threw, the outer catch leaves Toast untouched.
                    field?.set(null, iNotificationManagerProxy)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClazzRegistered(activityClazz: Class<*>) {
        super.onClazzRegistered(activityClazz)
        sdkInit.registerPage(this, activityClazz)
    }

    override fun onClazzUnregistered(activityClazz: Class<*>) {
        super.onClazzUnregistered(activityClazz)
        sdkInit.unregisterPage(this, activityClazz)
    }

    override fun initMainProcess() {
        // hookToast only launches a coroutine and returns, so the proxy may not be installed yet
        // when sdkInit.init runs.
        hookToast()
        sdkInit.init(this)
        // Replaces any previously set global handler; errors reaching it are only logged.
        RxJavaPlugins.setErrorHandler { t -> handleRxJavaError(t) }
        AppUtils.registerAppStatusChangedListener(AppStatusListener())
    }

    override fun initSubProcess() {
        super.initSubProcess()
        sdkInit.initOnProcess(this)
        RxJavaPlugins.setErrorHandler { t -> handleRxJavaErrorAfterInit(t) }
    }

    private fun handleRxJavaErrorAfterInit(throwable: Throwable) {
        Logger.e("AppInitialization initRxJavaError ${throwable.message}")
    }

    class AppStatusListener : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            Logger.e("AppInitialization onForeground:activity:${activity?.localClassName}")
            // Resets the start time so the next background report covers only this foreground
            // stretch.
            mSplashStartTime = System.currentTimeMillis()
        }

        override fun onBackground(activity: Activity?) {
            Logger.e("AppInitialization onBackground:activity:${activity?.localClassName}")
            RealTimeReporter
                .addAeEvent(
                    RTEvtAttrBeanAe().apply {
                        // Elapsed milliseconds since the last foreground switch, as a string.
                        this.duration = (System.currentTimeMillis() - mSplashStartTime).toString()
                    },
                    System.currentTimeMillis().toString()
                ).reportPending()

        }
    }

}
