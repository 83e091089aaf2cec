/*
 * Application base that splits startup by process. The process accepted by
 * AppProcessConfig.isKfbModelProcess records a start time, tracks activity lifecycles, installs a
 * crash handler and runs initMainProcess. Every other process runs initSubProcess and, from API
 * 28, disables WebView. The companion keeps the running instance and the chosen Locale read from
 * SpHelper, along with suspend helpers that pick a channel name from the device brand and turn a
 * Throwable into its stack trace text. The instance owns an application-scoped ViewModelStore,
 * forwards memory pressure to Glide and launches APK installs.
 */
package com.pelmebex.base.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.Glide
import com.pelmebex.base.config.AppProcessConfig
import app.core.AppLifecycleTracker
import app.core.CrashHandler
import files.FileTypeUtils
import handler.AppHandler
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import prefs.SpHelper
import app.sysinfo.BrandChecker
import app.sysinfo.DeviceInfo2
import app.sysinfo.SamsungChecker

/**
 * 自己自定义的基础App
 */
abstract class BaseApplication : Application() {

    companion object {
        /**
         * Set in attachBaseContext only in the accepted process, so it stays 0 in other processes.
         */
        var startTime: Long = 0L

        /**
         * Without these JvmNames, the property accessors would clash on the JVM with the explicit
         * getApplication() declared below.
         */
        @get:JvmName("applicationValue")
        @set:JvmName("applicationUpdate")
        var application: BaseApplication? = null

        /** The running application (null before its onCreate). */
        fun getApplication(): BaseApplication? = application

        /** The installed version name (DeviceInfo2.getVersionName of the running application). */
        fun getVersionName(): String = DeviceInfo2.getVersionName(application) ?: ""

        const val LOCAL_ENGLISH = 0
        const val LOCAL_CHINESE = 1
        var MANGO = "mango"

        /**
         * Stays null until setLocal or updateLocale is called.
         */
        var mLocale: Locale? = null

        /**
         * 设置语言
         * @param local
         */
        fun setLocal(local: Int) {
            // Stored first so the local getter reads the new value; for example,
            // setLocal(LOCAL_CHINESE) leaves mLocale as Locale.CHINESE.
            SpHelper.putInt("key_local", local)
            mLocale = this.local
        }

        fun updateLocale() {
            mLocale = local
        }

        private val local: Locale
            get() {

                // Any stored value other than LOCAL_CHINESE maps to English.
                val local = SpHelper.getInt("key_local")
                Logger.e("BaseApplication local=$local")
                when (local) {
                    LOCAL_ENGLISH -> return Locale.ENGLISH
                    LOCAL_CHINESE -> return Locale.CHINESE
                    else -> return Locale.ENGLISH
                }
            }

        /*
         * 获取渠道包名称
         */
        suspend fun getChannel(): String {
            return withContext(Dispatchers.IO) {
                // Checks run in order and stop at the first match, so a device passing both
                // isHonor and isHuawei gets honor. When nothing matches, official is kept.
                var chl = "official"
                try {
                    if (BrandChecker.isHonor()) {
                        chl = "honor"
                    } else if (BrandChecker.isHuawei()) {
                        //适配华为手机的厂商
                        chl = "huawei"
                    }else if (BrandChecker.isVivo()) {
                        //适配vivo
                        chl = "vivo"
                    }else if (BrandChecker.isOppo()) {
                        //适配OPPO手机的厂商
                        chl = "oppo"
                    } else if (BrandChecker.isXiaomi()) {
                        //适配xiaomi手机的厂商
                        chl = "xiaomi"
                    }else if (SamsungChecker.isSamsung()) {
                        //适配samsung手机的厂商
                        chl = "samsung"
                    }

                    chl
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A check that throws leaves chl at official, because chl is assigned only
                    // after a check returns true.
                    chl
                }
            }
        }

        suspend fun loadErrorInfo(e: Throwable): String? {
            return withContext(Dispatchers.IO) {
                try {
                    val writer = StringWriter()
                    val printWriter = PrintWriter(writer)
                    // StringWriter.close has no effect, so toString still returns the full trace
                    // after the writers are closed.
                    e.printStackTrace(printWriter)
                    writer.flush()
                    writer.close()
                    printWriter.flush()
                    printWriter.close()
                    writer.toString()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Falls back to the bare message, which may be null, hence the nullable
                    // return.
                    e.message
                }
            }
        }

    }

    /**
     * Null in every process except the accepted one, which is why the post helpers use ?.
     */
    var statusCallbacks: AppLifecycleTracker? = null
    /**
     * Created on first use and not cleared in this class, so view models from createViewModel live
     * for the whole process.
     */
    private val viewModelStore: ViewModelStore by lazy { ViewModelStore() }


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // The process name is looked up here and again in onCreate. The !! throws if the name
        // cannot be resolved.
        val processName = DeviceInfo2.getProcessNameByPidWithContext(base, android.os.Process.myPid())
        if (AppProcessConfig.isKfbModelProcess(processName!!)) {
            startTime = System.currentTimeMillis()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned before the process check, so getApplication() is non-null in every process once
        // onCreate runs.
        application = this


        val processName = DeviceInfo2.getProcessNameByPidWithContext(this, android.os.Process.myPid())
        Log.i("BaseApplication","进程："+processName)
        if (AppProcessConfig.isKfbModelProcess(processName!!)) {
            Log.i("BaseApplication","startApp 进程："+processName)
            statusCallbacks = AppLifecycleTracker(this)
            registerActivityLifecycleCallbacks(statusCallbacks)

            //设置全局异常捕获
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))

            initMainProcess()
        } else {
            initSubProcess()

            //非主进程禁用 WebView
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // Must run before WebView is first loaded in this process; if WebView has already
                // been loaded, the call throws.
                WebView.disableWebView()
            }
        }
    }

    fun postForeground() {
        // Posted to AppHandler.handler, so the dialog call runs on that handler's thread. Outside
        // the accepted process it does nothing.
        AppHandler.handler.post { statusCallbacks?.dismissReLoginDialog() }
    }

    fun postBackground() {
        AppHandler.handler.post { statusCallbacks?.showReLoginDialog() }
    }

    open fun onClazzRegistered(clazz: Class<*>) {}

    open fun onClazzUnregistered(clazz: Class<*>) {}

    open fun initSubProcess() {

    }

    abstract fun initMainProcess()

    /**
     * The factory passes this Application to AndroidViewModel constructors. Asking again for the
     * same class returns the instance cached in viewModelStore.
     */
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        ).get(modelClass)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    fun installApk(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = FileTypeUtils.getFileUri(this, file)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // Assigning flags replaces any earlier ones. NEW_TASK is then added because the activity
        // is started from an Application context.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
