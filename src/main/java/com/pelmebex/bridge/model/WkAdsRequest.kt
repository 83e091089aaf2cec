/*
 * Describes an ad request as a data class of string fields and gathers each device value for it
 * through independent companion helpers. Each helper returns a string and turns read failures into
 * an empty string rather than throwing. The IMSI, IP, Android ID, OAID and IMEI helpers first read
 * the "show_privacy" flag from SpHelper and return "" when it is false. The IMEI and IMSI helpers
 * also return "" unless READ_PHONE_STATE is granted. The helpers share no state beyond these
 * preference reads, so they can be called in any order.
 */
package com.pelmebex.bridge.model

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import app.context.AppContextHolder
import app.device.DisplayUtils
import network.NetworkUtils
import app.net.WifiHelper
import androidx.core.content.ContextCompat
import prefs.SpHelper
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration
import java.util.Locale

/**
 * Fields without defaults must be supplied by the caller; the defaults cover the API version,
 * secure flag, device type, OS name, the two encryption flags, orientation and language.
 */
data class WkAdsRequest(
    var apiVersion: String = "1.7",
    var pid: String,
    var secure: Int = 2,  //安全链接字段
    var device_type: String = "0",  //设备类型
    var device_os: String = "Android",  //设备操作系统
    var device_type_os: String,
    var device_adid: String,  // 广告 ID
    var device_oaid: String,  //匿名设备 ID
    var device_oaid_enc: String = "0",  // oaid 否是经过加密	0, 1
    var device_imei: String,
    var device_imei_enc: String = "0",
    var device_mac: String,
    var device_serial: String,  //设备序列号

    var device_imsinum: String,  //SIM 卡序列号
    var device_density: String,  //屏幕密度
    var device_imsi: String,

    var device_network: String,
    var device_ip: String,
    var device_ua: String,

    var device_dpi: String,  //屏幕像素密度
    var device_width: String,
    var device_height: String,
    var device_orientation: String = "0",  // 屏幕方向
    var device_vendor: String,
    var device_brand: String,
    var device_model: String,
    var device_lan: String = "zh-cn",
    var sys_compilingTime: String

) {
    /**
     * These are stateless helpers, typically used to fill the constructor arguments one by one.
     */
    companion object {

        fun deviceOsVersion(): String {
            return Build.VERSION.RELEASE
        }

        @SuppressLint("MissingPermission")
        fun deviceSerial(): String {
            // 仅在 API 29 以下读取序列号
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Build.getSerial()
                    } else {
                        Build.SERIAL
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return ""
        }

        /**
         * Returns "1" for a tablet and "0" otherwise, matching the default of device_type.
         */
        fun deviceType(context: Context): String {
            return if (DisplayUtils.isTablet(context)) "1" else "0"
        }

        fun deviceDensity(context: Context): String {
            return DisplayUtils.density(context).toString()
        }

        fun deviceDpi(context: Context): String {
            // A failure in DisplayUtils.dpi yields "" instead of propagating.
            return try {
                DisplayUtils.dpi(context).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun deviceNetWork(context: Context): String {
            // 将网络类型映射为请求中的网络取值
            return when (NetworkUtils.networkType(context)) {
                1 -> "2"
                3 -> "5"
                4 -> "6"
                5 -> "7"
                else -> "0"
            }
        }

        @SuppressLint("MissingPermission")
        fun deviceImsi(context: Context): String {
            // Like imei(), this checks the privacy flag and then the permission.
            if(!SpHelper.getBoolean("show_privacy")){
                return ""
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return ""
            }
            var imsi = ""
            try {
                val mTelephonyMgr =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A null subscriberId makes !! throw, and a missing permission throws
                // SecurityException; both are caught, leaving imsi as "".
                imsi = mTelephonyMgr.subscriberId!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return imsi
        }

        fun getSystemBuildTime(): String {
            // Build.TIME is a long of milliseconds since the epoch, rendered as its decimal
            // string.
            return Build.TIME.toString()
        }

        fun getSystemLanguage(): String {
            // Yields only the bare language code, such as "en", without a region part.
            return Locale.getDefault().language ?: "zh-CN"
        }


        @SuppressLint("MissingPermission")
        fun deviceIp(context: Context): String {
            if(!SpHelper.getBoolean("show_privacy")){
                return ""
            }
            var ip = ""
            //ip获取
            val manager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = manager.activeNetworkInfo
            val isConnected: Boolean = activeNetwork?.isConnected == true
            if (isConnected) {
                try {
                    when (activeNetwork?.type) {
                        ConnectivityManager.TYPE_MOBILE -> {
                            // Scans every interface and overwrites ip on each non-loopback IPv4
                            // match, so the last one enumerated wins; with two such interfaces,
                            // the second one's address is returned.
                            val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                            while (en.hasMoreElements()) {
                                val intf: NetworkInterface = en.nextElement()
                                val enumIpAddr: Enumeration<InetAddress> = intf.getInetAddresses()
                                while (enumIpAddr.hasMoreElements()) {
                                    val inetAddress: InetAddress = enumIpAddr.nextElement()
                                    // 判断是否为回环地址
                                    if (!inetAddress.isLoopbackAddress) { // 跳过回环地址
                                        // 判断当前地址是否为IPV4
                                        if (inetAddress is Inet4Address) { // 判断是否为IPV4
                                            // 当前IP地址为IPV4地址
                                            ip = inetAddress.hostAddress ?: ""
                                        }
                                    }
                                }
                            }
                        }
                        // On Wi-Fi the address comes from WifiHelper instead of the interface
                        // scan.
                        ConnectivityManager.TYPE_WIFI -> {
                            //获得Wifi管理器
                            ip = WifiHelper.getDefault().ipAddress
                        }
                    }
                } catch (e: Exception) {
                    // Any failure during lookup resets the result to "" even if a partial match
                    // had been stored.
                    ip = ""
                    e.printStackTrace()
                }
            }
            return ip
        }

        fun deviceUa(): String {
            // Uses the WebView default user agent from the application context; if that throws, it
            // falls back to the http.agent system property.
            val ua = try {
                WebSettings.getDefaultUserAgent(AppContextHolder.getConfig().applicationContext)
            } catch (e: Exception) {
                try {
                    System.getProperty("http.agent")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return ""
                }
            }
            return try {
                val buff = StringBuffer()
                for (char in ua.toCharArray()) {
                    if (char.toInt() > 31 && char.toInt() < 127) {
                        buff.append(char)
                    } else {
                        buff.append(String.format("\\u%04x", char.toInt()))
                    }
                }
                buff.toString()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun deviceWidth(context: Context): String {
            // The number from DisplayUtils.width is passed through as its string form; the height
            // helper below does the same with DisplayUtils.height.
            return DisplayUtils.width(context).toString()
        }

        fun deviceHeight(context: Context): String {
            return DisplayUtils.height(context).toString()
        }

        fun deviceBrand(): String {
            // Each Build field falls back to "" if null.
            return Build.BRAND ?: ""
        }

        fun deviceVendor(): String {
            return Build.MANUFACTURER ?: ""
        }

        fun deviceModel(): String {
            return Build.MODEL ?: ""
        }

        fun deviceMac(): String {
            // Returns whatever WifiHelper reports, without the show_privacy check used by the
            // identifier helpers.
            return WifiHelper.getDefault().macAddr
        }

        fun androidID(context: Context): String {
            if(!SpHelper.getBoolean("show_privacy")){
                return ""
            }
            // The ID is looked up through the content resolver, and a null lookup becomes "".
            return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: ""
        }

        fun oaid(): String {
            if(!SpHelper.getBoolean("show_privacy")){
                return ""
            }
            // Returns the OAID stored under "key_oaid" in preferences; if nothing is stored, it
            // returns "".
            return SpHelper.getString("key_oaid") ?: ""
        }


        @SuppressLint("MissingPermission")
        fun imei(context: Context): String {
            if(!SpHelper.getBoolean("show_privacy")){
                return ""
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            return try {
                // The safe cast makes a missing manager yield "". From API 26 up the imei property
                // is read, and deviceId is used before that. SecurityException and other errors
                // are caught and give "".
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm?.imei ?: "" else tm?.deviceId
                    ?: ""
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
