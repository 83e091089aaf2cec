/*
 * Converts between dp, sp and px, and reads screen facts from Android DisplayMetrics and
 * Resources. The unit conversions ignore any Context and always use Resources.getSystem(). The
 * screen-size, density and status-bar readers use the given Context's resources and fall back to
 * the system's when it is null. The many methods with the same result all delegate to one
 * implementation each.
 */
package app.device

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager

/**
 * dp/sp/px conversion and screen facts. Conversions use the system display metrics; the screen
 * size uses the given Context's (the system's when it is null).
 */
object DisplayUtils {

    /**
     * Shared lookup behind every reader: a null context, or one without resources, yields the
     * system metrics. For example, pxToDp with 47 px at density 3.0 computes 15.67 + 0.5 = 16.17,
     * which truncates to 16.
     */
    private fun metrics(context: Context? = null): DisplayMetrics =
        context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics

    /** [dp] dp in px. */
    @JvmStatic
    fun dpToPx(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics())

    /** Same as [dpToPx]. */
    @JvmStatic
    fun dp2px(dp: Number): Float = dpToPx(dp)

    /** [sp] sp in px (with the user's font scale). */
    @JvmStatic
    fun spToPx(sp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics())

    /** [px] px in dp, rounded. */
    @JvmStatic
    fun pxToDp(context: Context?, px: Number): Int = (px.toFloat() / metrics(context).density + 0.5f).toInt()

    /** Same as [pxToDp]. */
    @JvmStatic
    fun px2dp(context: Context?, px: Number): Int = pxToDp(context, px)

    /** The screen density (px per dp). */
    @JvmStatic
    fun density(context: Context?): Float = metrics(context).density

    /** [value] dp in px, unrounded ([value] × density). */
    @JvmStatic
    fun density(value: Number): Float = value.toFloat() * metrics().density

    /** Same as [density]. */
    @JvmStatic
    fun getDensity(context: Context?): Float = density(context)

    /** The screen's dots per inch. */
    @JvmStatic
    fun getDensityDpi(context: Context?): Int = metrics(context).densityDpi

    /** Same as [getDensityDpi]. */
    @JvmStatic
    fun dpi(context: Context?): Int = getDensityDpi(context)

    /**
     * Width in px of the chosen metrics, read at the moment of the call.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    /**
     * Height in px from the same metrics that getScreenWidth uses.
     */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /** Same as [getScreenWidth]. */
    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    /** Same as [getScreenHeight]. */
    @JvmStatic
    fun screenHeight(context: Context?): Int = getScreenHeight(context)

    /** Same as [getScreenWidth]. */
    @JvmStatic
    fun width(context: Context?): Int = getScreenWidth(context)

    /** Same as [getScreenHeight]. */
    @JvmStatic
    fun height(context: Context?): Int = getScreenHeight(context)

    /** The status bar's height in px (0 when the system doesn't say). */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: Resources.getSystem()
        // Looks the dimension up by name in the platform's android package; getIdentifier returns
        // 0 when no such resource exists.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Only a found id (> 0) is read, converted to whole px; otherwise the height is reported
        // as 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** True on a tablet (a large or larger screen). */
    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        val resources = context?.resources ?: Resources.getSystem()
        // Masking screenLayout leaves only the size class (small 1, normal 2, large 3, xlarge 4),
        // so >= large is true for both large and xlarge screens.
        return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /** True when [activity]'s window has a display cutout (a notch). */
    @JvmStatic
    fun hasNotch(activity: Activity?): Boolean {
        // Cutout insets exist from API 28 (P); older devices and a null activity report no notch.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        // rootWindowInsets is null while the decor view is not attached, so a call made before the
        // window is shown gives false.
        return activity.window?.decorView?.rootWindowInsets?.displayCutout != null
    }

    /** Lets [dialog]'s window fill the screen. */
    @JvmStatic
    fun setFullScreen(dialog: Dialog?) {
        val window = dialog?.window ?: return
        // Drops the decor view's own padding, which would otherwise keep the content away from the
        // screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The attributes are edited on the returned object and then set back; setting them back is
        // what makes the new size take effect.
        window.attributes = params
        // Lets the window extend past the screen's normal limits, such as under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}
