/*
 * Null-tolerant string conversion helpers and a package-name lookup.
 */
package app.util5

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

fun toStringOrEmpty(any: Any?): String {
  return toStringOrDefault(any);
}

fun toStringOrDefault(any: Any?, defaultOne: String = ""): String {
  if (any != null) {
    val str: String = any.toString()
    // A null value, or one whose toString is empty, yields the default.
    if (!TextUtils.isEmpty(str)) {
      return str
    }
  }
  return defaultOne;
}

@Throws(PackageManager.NameNotFoundException::class)
fun getAppPackageName(context: Context?): String? {
  var packageName: String? = null
  // With a null context the result stays null. Otherwise getPackageInfo can throw
  // NameNotFoundException.
  context?.let {
    packageName = it.packageManager?.getPackageInfo(it.packageName, 0)?.packageName
  }
  return packageName
}
