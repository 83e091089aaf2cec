/*
 * Supplies the network layer with per-request settings: debug flags, server address tables, common
 * headers and handling for a failed session. heads() builds its headers from private helpers that
 * read the stored token, the printer device, build info and the app version. The debug and release
 * tables use the same integer keys, and a stored local server URL replaces the first three entries
 * in both. invalidSession hands the clearing of user data and the application's postBackground
 * call to the app handler.
 */
package com.pelmebex.base.bean

import com.pelmebex.base.config.UrlConfig
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.config.UserConfig
import com.pelmebex.network.bean.ICommonRequestInfo
import app.util.removeChineseChars
import app.context.AppContextHolder
import log.Logger
import okhttp3.Dns
import prefs.SpHelper
import text.StringUtils as StringHelper
import app.sysinfo.DeviceInfo2
import app.core.AppDataSet
import handler.AppHandler

open class CommonRequestInfoImpl(val context: Context) : ICommonRequestInfo {
    override fun dns(): Dns? {
        return null
    }


    /**
     * This is true when the logger level is anything other than 6, or when the stored log_set flag
     * is on.
     */
    override fun isDebug() = Logger.logLevel != 6 || SpHelper.getBoolean("log_set")
    override fun isTest() = SpHelper.getInt("network_environment_type")


    override fun getDebugServer(): MutableMap<Int, String> {
        val hashMap = HashMap<Int, String>()
        hashMap[-1] = "https://api-k-stg.printapp.example/graphql/"
        hashMap[-2] = "https://api-k-stg.printapp.example/"
        hashMap[-3] = "http://192.168.178.1:1788/"
        hashMap[-4] = "wss://cable-k-stg.printapp.example/cable"
        hashMap[-5] = "https://gcp-staging-1.printcloud.example"
        hashMap[-6] = "https://heimdall-stg.printcloud.example/"
        // With a local URL such as a LAN host, -1 becomes that URL plus graphql/, while -2 and -3
        // become the bare URL.
        UrlConfig.localServerUrl?.let { hashMap[-1] = it + "graphql/"; hashMap[-2] = it; hashMap[-3] = it }
        return hashMap
    }


    override fun getReleaseServer(): MutableMap<Int, String> {
        val hashMap = HashMap<Int, String>()
        hashMap[-1] = "https://api.printapp.example/graphql/"
        hashMap[-2] = "https://api.printapp.example/"  // 正式服
        hashMap[-3] = "http://192.168.178.1:1788/"
        hashMap[-4] = "wss://cable.printapp.example/cable"
        hashMap[-5] = "https://gcp.printapp.example/"
        hashMap[-6] = "https://heimdall.printcloud.example/"
        // This is the same override as in the debug table, so a local server wins in both
        // environments.
        UrlConfig.localServerUrl?.let { hashMap[-1] = it + "graphql/"; hashMap[-2] = it; hashMap[-3] = it }
        return hashMap
    }

    override fun heads(): MutableMap<String, String>? {

        // Both version headers carry the numeric version code, and Authorization is an empty
        // string when no token is stored.
        return mutableMapOf(
            "app_type" to "1",
            "AppVersion" to version(),
            "LeviathanVersion" to version(),
            "origin" to webSocketHeader(),
            "Platform" to AppDataSet.getPlatformTag(),
            "Authorization" to getToken(),
            "GfdUserAgent" to userMsg(),
            "Biz" to "ZXB"
        )
    }

    override fun invalidSession() {
        // The catch only covers getting the handler and posting to it, because the posted block
        // runs later, outside this try.
        try {
            AppHandler.getHandler().post {
                UserConfig.clearUserData()
                // If the context is not a BaseApplication, the safe cast gives null and
                // postBackground is skipped.
                val application = AppContextHolder.getConfig().applicationContext as? BaseApplication
                application?.apply { postBackground() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun invalidTokenCode(): Int {
        return 4009
    }

    override fun invalidAuthCode(): Int {
        return 10334
    }

    override fun mergeAccountCode(): Int {
        return 30004
    }

    private fun getToken(): String {
        return UserConfig.getAuthToken() ?: ""
    }

    private fun userMsg(): String{
        var userAgent = ""
        try {
            // If no printer device is stored, the template prints null, giving for example
            // printer:null-null service_sn:null.
            userAgent = "printer:${UserConfig.getPrinterDevice()?.type}-${UserConfig.getPrinterDevice()?.mac}"
            userAgent += " service_sn:${UserConfig.getPrinterDevice()?.sn}"
            userAgent += " app_version:${DeviceInfo2.getVersionName(context)}"

            var brand = Build.BRAND
            // A blank brand, or the Chinese name checked here, is reported as Android.
            if (StringHelper.isEmptyText(brand) || TextUtils.equals(brand, "安卓")) {
                brand = "Android"
            }
            userAgent += " brand:$brand"

            userAgent += " model:${Build.MODEL}"
            userAgent += " os:Android os_version:${Build.VERSION.RELEASE}"
        } catch (e: Exception) {
            // The fallback drops the device fields, and if it fails too the user agent becomes
            // empty.
            try{
                userAgent = "app_version:${DeviceInfo2.getVersionName(context)}"
                userAgent += " model:${Build.MODEL}"
                userAgent += " os:Android os_version:${Build.VERSION.RELEASE}"
            }catch (e: Exception){
                userAgent = ""
            }
        }

        // Chinese characters are removed first, then any remaining character outside printable
        // ASCII becomes an underscore, because OkHttp rejects header values containing such
        // characters.
        userAgent = removeChineseChars(userAgent)
        return replaceNonAscii(userAgent)
    }

    /**
     * For example, "café" becomes "caf_", and a null input gives an empty string.
     */
    fun replaceNonAscii(input: String?): String {
        if (input == null) {
            return ""
        }
        // 使用正则表达式，替换掉所有非 ASCII 字符 (范围是 \x20 到 \x7E)
        return input.replace(Regex("[^\\x20-\\x7E]"), "_") ?: ""
    }

    private fun version(): String {
        // If the version code cannot be read, a fixed string is sent instead.
        return try {
            DeviceInfo2.getVersionCode(context).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            "22"
        }
    }

    /**
     * Only the stored network_environment_type value 1 selects the stg cable origin, and any other
     * value gives the production origin.
     */
    private fun webSocketHeader() = if (isTest() == 1) {
        "https://cable-k-stg.printapp.example"
    } else {
        "https://cable.printapp.example"
    }
}
