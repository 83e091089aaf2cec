/*
 * Configures the Umeng analytics, crash and share SDKs in one of two phases, chosen by isPreInit.
 * The session window and crash callback are set synchronously on every call. Everything else runs
 * in a coroutine launched on the main scope. Pre-init only calls preInit. Full init switches to
 * the IO dispatcher to set crash log options, initialize the SDK, cache the OAID and configure
 * sharing. Both phases pass the same app key and channel.
 */
package com.pelmebex.base.init

import android.app.Application
import android.os.Bundle
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.config.WeChatConfig
import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.AnalyticsConfig
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.umcrash.UMCrash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import prefs.SpHelper
import app.sysinfo.DeviceInfo2

class UmInit : LibInitializer {

    override fun initLib(application: Application, isPreInit: Boolean) {
        // The session continuation window is 10 * 1000 = 10,000 ms.
        AnalyticsConfig.kContinueSessionMillis = 10 * 1000

        UMConfigure.setLogEnabled(false)//禁止打印日志
        UMConfigure.setProcessEvent(false)
        // Crash reports are tagged with the current user serial number.
        UMCrash.registerUMCrashCallback {
            UserConfig.getUserSn()
        }

        //异步初始化友盟
        MainScope().launch {
            if (isPreInit) {
                val appKey = getAppKey()
                UMConfigure.preInit(application, appKey, BaseApplication.getChannel())
            } else {
                //正式初始化
                withContext(Dispatchers.IO) {
                    try {
                        val newCode = SpHelper.getInt("key_app_version")
                        val localCode = DeviceInfo2.getVersionCode(application)
                        Logger.e("UmAppInitializer Um newCode=$newCode localCode=$localCode")
                        val bundle = Bundle()
                        // Java, native and ANR crash logs are turned off when the stored version
                        // code is more than 10 ahead of the installed one. For example, stored 125
                        // and local 114 gives 11 and disables them, while 124 gives 10 and keeps
                        // them on.
                        if (newCode - localCode > 10L) {
                            bundle.putBoolean("enableJavaLog", false)
                            bundle.putBoolean("enableNativeLog", false)
                            bundle.putBoolean("enableANRLog", false)
                        } else {
                            bundle.putBoolean("enableJavaLog", true)
                            bundle.putBoolean("enableNativeLog", true)
                            bundle.putBoolean("enableANRLog", true)
                        }
                        bundle.putBoolean("enablePaLog", false)
                        bundle.putBoolean("enableLaunchLog", false)
                        bundle.putBoolean("enableMemLog", false)
                        bundle.putBoolean("enableH5PageLog", false)
                        UMCrash.initConfig(bundle)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        val bundle2 = Bundle()
                        bundle2.putBoolean("enableJavaLog", true)
                        bundle2.putBoolean("enableNativeLog", true)
                        bundle2.putBoolean("enableANRLog", true)
                        bundle2.putBoolean("enablePaLog", false)
                        bundle2.putBoolean("enableLaunchLog", false)
                        bundle2.putBoolean("enableMemLog", false)
                        bundle2.putBoolean("enableH5PageLog", false)
                        UMCrash.initConfig(bundle2)
                    }
                    val appKey = getAppKey()
                    UMConfigure.init(application, appKey, BaseApplication.getChannel(),
                        UMConfigure.DEVICE_TYPE_PHONE,
                        "YOUR_UMENG_PUSH_SECRET"
                    )
                    val bundle3: Bundle?
                    val crashApi = CrashApi.getInstance()
                    bundle3 = Bundle()
                    bundle3.putBoolean("mCallNativeDefaultHandler", false)
                    crashApi.updateCustomInfo(bundle3)

                    val oaid = SpHelper.getString("key_oaid")
                    Logger.e("UmAppInitializer initUm =$oaid")
                    // The OAID is requested only when none is stored yet. The callback stores it,
                    // so later launches skip the request.
                    if (oaid == null || oaid.isEmpty()) {
                        UMConfigure.getOaid(application) { oaid: String ->
                                Logger.e("UmAppInitializer initUm =$oaid")
                                SpHelper.putString("key_oaid", oaid)
                        }
                    }

                    UMCrash.registerUMCrashCallback {
                        Logger.e("UmAppInitializer registerUMCrashCallback")
                        UserConfig.getUserSn()
                    }
                    // The authority is the package name plus .fileprovider. It has to match the
                    // FileProvider declared for the app, or shared files cannot be resolved.
                    PlatformConfig.setFileProvider(application.packageName + ".fileprovider")
                    PlatformConfig.setWeixin(WeChatConfig.getAppId(application), "YOUR_WECHAT_APP_SECRET") //微信 appid appsecret
                    //设置手动采集
                    MobclickAgent.setCatchUncaughtExceptions(false)
                    // Together with the line above, analytics stops catching uncaught exceptions
                    // and records pages only where the app reports them itself.
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
                }
            }
        }
    }

    /**
     * Both the pre-init and the full init phase read the app key from here.
     */
    fun getAppKey(): String {
        return "YOUR_UMENG_APP_KEY"
    }
}
