/*
 * Matches the device against lists of brand names and reports storage rules tied to the Android
 * version. Every brand check goes through brandIs with the lowercase names it looks for. All the
 * storage checks, isTargetBrand included, compare SDK_INT with Android 10, so they always agree.
 */
package app.sysinfo

import android.os.Build
import java.util.Locale

/**
 * Phone brand checks (Build.MANUFACTURER and Build.BRAND) and the storage rules of this Android
 * version.
 */
object BrandChecker {

    /**
     * Matches a substring in either field. Both fields are lowercased with Locale.ROOT, so the
     * device locale can't change the letters, and the names passed in must already be lowercase.
     */
    private fun brandIs(vararg names: String): Boolean {
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)
        val brand = Build.BRAND.orEmpty().lowercase(Locale.ROOT)
        return names.any { manufacturer.contains(it) || brand.contains(it) }
    }

    @JvmStatic
    fun isHonor(): Boolean = brandIs("honor")

    @JvmStatic
    fun isHuawei(): Boolean = brandIs("huawei")

    @JvmStatic
    fun isVivo(): Boolean = brandIs("vivo", "iqoo")

    @JvmStatic
    fun isOppo(): Boolean = brandIs("oppo", "realme", "oneplus")

    @JvmStatic
    fun isXiaomi(): Boolean = brandIs("xiaomi", "redmi")

    /** Brands whose clipboard is emptied with ClipboardManager.clearPrimaryClip. */
    @JvmStatic
    fun isSpecialBrand(): Boolean = isHuawei() || isHonor() || isXiaomi() || isOppo() || isVivo()

    /** True from Android 10 (scoped storage): shared files are reached through content Uris. */
    @JvmStatic
    fun usesScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Same as [usesScopedStorage]: images are decoded from their Uri, not their path. */
    @JvmStatic
    fun shouldUseUri(): Boolean = usesScopedStorage()

    /** Same as [shouldUseUri]. */
    @JvmStatic
    fun needsUriDecode(): Boolean = shouldUseUri()

    /** True when MediaStore takes a RELATIVE_PATH (Android 10 and later). */
    @JvmStatic
    fun supportsRelativePath(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Same as [supportsRelativePath]. */
    @JvmStatic
    val isTargetBrand: Boolean
        get() = supportsRelativePath()
}
