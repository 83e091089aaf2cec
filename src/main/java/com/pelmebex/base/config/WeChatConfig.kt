/*
 * Reads the WeChat ids from the app's manifest meta-data on every call, with built-in defaults
 * when they are missing, and reads the mini-program mode from an SpHelper int.
 */
package com.pelmebex.base.config

import android.content.Context
import android.content.pm.PackageManager
import app.context.AppContextHolder
import prefs.SpHelper

/**
 * WeChat settings: the app id (manifest meta-data WX_APP_ID), the mini program's original id
 * (meta-data WX_MINI_ORIGINAL_ID) and whether mini programs open in their test version (the
 * developer switch "key_mini_mode" in EnvironmentActivity).
 */
object WeChatConfig {
    private const val META_APP_ID = "WX_APP_ID"
    private const val META_MINI_ORIGINAL_ID = "WX_MINI_ORIGINAL_ID"
    private const val DEFAULT_APP_ID = "YOUR_WECHAT_APP_ID"
    private const val DEFAULT_MINI_ORIGINAL_ID = "YOUR_WECHAT_MINI_ORIGINAL_ID"

    /**
     * A failed lookup, a missing key or an empty value all give null, which the callers turn into
     * the defaults; other meta-data types become text through toString.
     */
    private fun metaData(context: Context, key: String): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getAppId(context: Context): String = metaData(context, META_APP_ID) ?: DEFAULT_APP_ID

    /**
     * Takes the application context from AppContextHolder, so callers need no Context of their
     * own.
     */
    @JvmStatic
    fun getMiniOriginalId(): String =
        metaData(AppContextHolder.getConfig().applicationContext, META_MINI_ORIGINAL_ID) ?: DEFAULT_MINI_ORIGINAL_ID

    /** True when mini programs open in their test (preview) version. */
    @JvmStatic
    fun isMiniMode(): Boolean = SpHelper.getInt("key_mini_mode") == 1
}
