/*
 * Reads this app's own version code and name from PackageManager. Any exception, not only a
 * missing package, yields 0 or an empty string.
 */
package app.sysinfo

import android.content.Context
import android.os.Build

/** This app's versionCode (0 when the package is not found). */
fun getVersionCode(context: Context): Long = try {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // longVersionCode exists from Android 9 on; before that only the int versionCode is available.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
    else @Suppress("DEPRECATION") info.versionCode.toLong()
} catch (e: Exception) {
    0L
}

/** This app's versionName ("" when the package is not found). */
fun getVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
} catch (e: Exception) {
    ""
}
