/*
 * Each helper stands alone. The web openers all reduce to one TheRouter navigation, the channel is
 * read from manifest meta-data with a fallback, and compressBitmap scales by the longest side.
 */
package com.pelmebex.bridge.config

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import com.therouter.TheRouter
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Static helpers of the bridge module (beside app.core.AppDataSet): open a web page in the app's
 * web screen (route "/web/DefaultWebViewAct", extras "url" and "title"), the install channel,
 * and shrinking photos before upload.
 */
object AppData2Set {
    private const val WEB_ROUTE = "/web/DefaultWebViewAct"
    private const val CHANNEL_META_KEY = "UMENG_CHANNEL"
    private const val DEFAULT_CHANNEL = "official"

    /** Longest side (px) of a photo after [compressBitmap]. */
    const val MAX_BITMAP_SIDE = 1920

    /** Opens [url] in the app's web screen, titled [title] (the page's own title when null). */
    @JvmStatic
    @JvmOverloads
    fun openWebPage(url: String?, title: String? = null) {
        // Null or empty URLs open nothing.
        if (url.isNullOrEmpty()) return
        val navigator = TheRouter.build(WEB_ROUTE).withString("url", url)
        // Without a title extra the web screen uses the page's own title.
        if (title != null) navigator.withString("title", title)
        navigator.navigation()
    }

    /** Same as [openWebPage]. */
    @JvmStatic
    fun openWebLink(url: String?) = openWebPage(url)

    /** Same as [openWebPage]. */
    @JvmStatic
    fun openWeb(url: String?) = openWebPage(url)

    /** Same as [openWebPage]. */
    @JvmStatic
    fun openLink(url: String?) = openWebPage(url)

    /** Same as [openWebPage]. */
    @JvmStatic
    fun openLinkPage(url: String?) = openWebPage(url)

    /** The install channel (manifest meta-data UMENG_CHANNEL), "official" when there is none. */
    @JvmStatic
    fun getChannelName(context: Context): String = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A missing value or an empty string gives "official"; non-string meta-data is turned into
        // text by toString.
        info.metaData?.get(CHANNEL_META_KEY)?.toString()?.takeIf { it.isNotEmpty() } ?: DEFAULT_CHANNEL
    } catch (e: Exception) {
        // Any failure while reading the package info also gives the default instead of throwing.
        DEFAULT_CHANNEL
    }

    /** [bitmap] scaled down so its longest side is at most [MAX_BITMAP_SIDE] (itself when smaller). */
    @JvmStatic
    fun compressBitmap(bitmap: Bitmap): Bitmap {
        val longest = max(bitmap.width, bitmap.height)
        if (longest <= MAX_BITMAP_SIDE) return bitmap
        // Example: 4000x3000 gives scale 0.48 and a 1920x1440 result, so the aspect ratio is kept.
        val scale = MAX_BITMAP_SIDE.toFloat() / longest
        return Bitmap.createScaledBitmap(
            bitmap,
            max(1, (bitmap.width * scale).roundToInt()),
            max(1, (bitmap.height * scale).roundToInt()),
            true
        )
    }
}
