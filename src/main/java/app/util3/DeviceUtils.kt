/*
 * Reads hidden Android system properties by reflection to name the device model as marketed.
 * getChannel picks a brand label from the first matching checker, and getMarketName uses that
 * label to choose which properties to try, falls back to ro.product.model, and keeps the result in
 * the shared marketName field for later calls.
 */
package app.util3

import android.os.Build
import app.sysinfo.BrandChecker
import app.sysinfo.SamsungChecker
import app.util.isNotNullOrEmpty

object DeviceUtils {


    @JvmField
    var marketName: String? = null

    /**
     * 获取系统属性值
     *
     * @param key 系统属性的键值
     * @return 系统属性的字符串值，失败时返回空字符串
     */
    fun getSystemProperty(key: String): String {
        var value = ""
        try {
            // SystemProperties.get(key, default) is static, so the receiver passed to invoke is
            // ignored; any reflection failure leaves the empty default.
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getDeclaredMethod("get", String::class.java, String::class.java)
            value = getMethod.invoke(systemProperties, key, "") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value.trim()
    }
    /** The Android API level of this device (Build.VERSION.SDK_INT). */
    fun getSDKVersionCode(): Int = Build.VERSION.SDK_INT

    fun getChannel(): String {
        // Checks run in order and the first true one wins, so Honor is tested before Huawei.
        return if (BrandChecker.isHonor()) {
            "honor"
        } else if (BrandChecker.isHuawei()) {
            "huawei"
        } else if (BrandChecker.isVivo()) {
            "vivo"
        } else if (BrandChecker.isOppo()) {
            "oppo"
        } else if (BrandChecker.isXiaomi()) {
            "xiaomi"
        } else if (SamsungChecker.isSamsung()) {
            "samsung"
        } else {
            "official"
        }
    }
    fun getMarketName(): String {
        if (isNotNullOrEmpty(marketName)) {
            return marketName!!
        }
        // This local shadows the field, which is why the store below names DeviceUtils.marketName
        // explicitly.
        var marketName: String
        val channel = getChannel()
        marketName = when (channel) {
            "huawei","honor" -> {
                var marketingName = getSystemProperty("ro.product.marketname")
                if (marketingName.isEmpty()) {
                    marketingName = getSystemProperty("ro.config.marketing_name")
                }
                marketingName
            }

            "xiaomi" -> {
                getSystemProperty("ro.product.marketname")
            }

            "oppo" -> {
                var oppoRawName = getSystemProperty("ro.oppo.market.name")
                if (oppoRawName.isEmpty()) {
                    oppoRawName = getSystemProperty("ro.product.marketname")
                }
                oppoRawName
            }

            "vivo" -> {
                var vivoRawName = getSystemProperty("ro.vivo.market.name")
                if (vivoRawName.isEmpty()) {
                    vivoRawName = getSystemProperty("ro.product.marketname")
                }
                vivoRawName
            }

            "samsung" -> {
                getSystemProperty("ro.product.model")
            }

            else -> {
                getSystemProperty("ro.product.marketname")
            }
        }

        // Final fallback for every brand: e.g. a vivo device with no ro.vivo.market.name and no
        // ro.product.marketname reports its ro.product.model.
        if (marketName.isEmpty()) {
            marketName = getSystemProperty("ro.product.model")
        }

        DeviceUtils.marketName = marketName
        return marketName
    }

}
