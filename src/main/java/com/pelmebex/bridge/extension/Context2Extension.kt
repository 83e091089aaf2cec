/*
 * Answers display and system questions from a Context or Activity: bar and screen sizes, notch,
 * orientation, whether the decor view holds a navigation bar background view, and whether a named
 * service is running. Navigation bar height and presence both rest on the same lookup of the
 * platform dimen resource. The status bar, screen size and notch queries go through DisplayUtils.
 */
package com.pelmebex.bridge.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.device.DisplayUtils
import log.Logger

const val navigationBarBackgroundName =
    "navigationBarBackground"

/**
 * Returns 0 when the platform has no navigation_bar_height dimen, otherwise its pixel size.
 * Nothing here checks whether the bar is currently shown.
 */
fun Context.getNavigationBarHeight(): Int {
    val resourceId = getNavigationBarHeightResId(this)
    return if (resourceId != 0) this.resources.getDimensionPixelSize(resourceId)
            else 0
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
private fun getNavigationBarHeightResId(context: Context): Int {
    return context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
}

fun Context.getStatusBarHeight(): Int {
    return DisplayUtils.getStatusBarHeight(this)
}

fun Context.getScreenWidth(): Int {
    return DisplayUtils.getScreenWidth(this)
}

fun Context.getScreenHeight(): Int {
    return DisplayUtils.getScreenHeight(this)
}

@JvmName("hasNavBar")
fun Context.hasNavBar(): Boolean {
    return getNavigationBarHeightResId(this) != 0
}

fun Activity.hasNotch(): Boolean {
    return DisplayUtils.hasNotch(this)
}

fun Activity.hasNavigationBarView(): Boolean {
    val contentView: ViewGroup? = this.window.decorView as ViewGroup?
    if (contentView == null) return false
    // Looks for a direct child of the decor view whose resource entry name equals
    // navigationBarBackgroundName. Children with NO_ID are skipped because there is no entry name
    // to look up.
    val child = (0 until contentView.childCount).firstOrNull {
        val forChild = contentView.getChildAt(it)
        if (forChild.id != View.NO_ID) {
            resources.getResourceEntryName(contentView.getChildAt(it).id) ==
                    navigationBarBackgroundName
        } else {
            false
        }
    }
    return child != null
}

fun Activity.isPortrait(): Boolean {
    val o = this.resources.configuration.orientation
    return o == Configuration.ORIENTATION_PORTRAIT
}

fun Activity.isLandscape(): Boolean {
    val o = this.resources.configuration.orientation
    return o == Configuration.ORIENTATION_LANDSCAPE
}

fun Context.isServiceRunning(className: String?): Boolean {
    if (TextUtils.isEmpty(className)) {
        return false
    }
    val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Only up to 10 running services reported by ActivityManager are checked. Each one's class
    // name is logged at error level before it is compared.
    val serviceList = am.getRunningServices(10) as ArrayList<ActivityManager.RunningServiceInfo>
    for (i in serviceList.indices) {
        Logger.e("isServiceRunning className=" + serviceList[i].service.className)
        if (serviceList[i].service.className == className) {
            return true
        }
    }
    return false
}
