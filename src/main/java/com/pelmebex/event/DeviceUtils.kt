/*
 * Collects device facts from Build, the window manager, StatFs and, for the extra OS version,
 * reflection. Each string method returns an empty string instead of null or an exception, so
 * callers can write the values straight into a report.
 */
package com.pelmebex.event

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * The phone facts that the event reports carry (RealTimeReporter.fillMobileInfo): system
 * versions, model, real screen size and internal storage size.
 */
object DeviceUtils {

    /** The HarmonyOS version, or "" on plain Android. */
    fun getHarmonyVersion(): String {
        // A missing class or method, or a failing reflective call, lands in the catch and yields
        // an empty string.
        return try {
            val buildEx = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx) as? String
            if ("harmony".equals(osBrand, ignoreCase = true)) {
                val properties = Class.forName("android.os.SystemProperties")
                // The property is read with an empty default, so a missing property also gives an
                // empty string.
                properties.getMethod("get", String::class.java, String::class.java)
                    .invoke(properties, "hw_sc.build.platform.version", "") as? String ?: ""
            } else {
                ""
            }
        } catch (e: Throwable) {
            ""
        }
    }

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    /** Width and height of the whole screen in pixels. */
    fun getScreenSize(context: Context): IntArray {
        val metrics = DisplayMetrics()
        // getRealMetrics counts the system bars, so a 1080x2400 panel reports 1080 and 2400 even
        // with a navigation bar showing. The resources fallback gives the app's display metrics
        // instead.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)
        } else {
            metrics.setTo(context.resources.displayMetrics)
        }
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    /** Total bytes of the internal data storage. */
    fun getTotalInternalMemorySize(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        // The Long getters keep large partitions from overflowing: 30,000,000 blocks of 4096 bytes
        // gives 122,880,000,000.
        return stat.blockCountLong * stat.blockSizeLong
    }
}
