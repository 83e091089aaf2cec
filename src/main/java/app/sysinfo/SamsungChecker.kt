/*
 * True when Build.MANUFACTURER or Build.BRAND, lowercased with Locale.ROOT, contains the name in
 * the code; a null field counts as empty.
 */
package app.sysinfo

import android.os.Build
import java.util.Locale

/** Samsung phones. */
object SamsungChecker {
    @JvmStatic
    fun isSamsung(): Boolean =
        Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT).contains("samsung") ||
            Build.BRAND.orEmpty().lowercase(Locale.ROOT).contains("samsung")
}
