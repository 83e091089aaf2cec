/*
 * Every call resolves the context afresh in prefs: BaseApplication.application comes first, then
 * the context saved by init. If neither is set, prefs throws IllegalStateException, so the call
 * fails rather than returning a default. Reads go straight to SharedPreferences. Writes go through
 * edit, which applies one change per editor, except putSp, which commits synchronously and reports
 * whether the save succeeded.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.pelmebex.base.base.BaseApplication

/**
 * The app's key-value store: one SharedPreferences file of the application. A missing key reads as
 * false / 0 / null. Writes are applied at once in memory and saved to disk in the background.
 */
object SpHelper {
    const val PREFS_NAME = "app_preferences"

    /**
     * Volatile so that a context set by init on one thread is seen by prefs on another.
     */
    @Volatile
    private var context: Context? = null

    /** Remembers [context]'s application, for calls before BaseApplication.application is set. */
    @JvmStatic
    fun init(context: Context) {
        // Keeping the application context stops an activity from being held by this static field.
        // The given context itself is kept only when it has no application context.
        this.context = context.applicationContext ?: context
    }

    private fun prefs(): SharedPreferences {
        val ctx = BaseApplication.application ?: context
            ?: throw IllegalStateException("SpHelper used before the application was created")
        // getSharedPreferences returns the same cached instance for the same name, so calling it
        // on every access doesn't reread the file.
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // Each write opens its own editor, so several puts in a row are saved as separate writes
        // rather than as one batch.
        prefs().edit().apply(block).apply()
    }

    @JvmStatic
    fun contains(key: String): Boolean = prefs().contains(key)

    @JvmStatic
    fun remove(key: String) = edit { remove(key) }

    /**
     * When a value of another type, such as an int, is stored under key, SharedPreferences throws
     * ClassCastException instead of returning defValue; the same holds for the other getters.
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = prefs().getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }

    /** Same as [putBoolean], first remembering [context] (see [init]). */
    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        init(context)
        putBoolean(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defValue: Int = 0): Int = prefs().getInt(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = edit { putInt(key, value) }

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defValue: Long = 0L): Long = prefs().getLong(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = edit { putLong(key, value) }

    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String, defValue: Float = 0f): Float = prefs().getFloat(key, defValue)

    @JvmStatic
    fun putFloat(key: String, value: Float) = edit { putFloat(key, value) }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defValue: String? = null): String? = prefs().getString(key, defValue)

    /**
     * Putting null removes the key, so a later getString returns its default.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = edit { putString(key, value) }

    /** Same as [getString]. */
    @JvmStatic
    fun get(key: String): String? = getString(key)

    /** Same as [putString]. */
    @JvmStatic
    fun put(key: String, value: String?) = putString(key, value)

    /** Same as [getString]. */
    @JvmStatic
    fun getSp(key: String): String? = getString(key)

    /** Writes [value] and saves it to disk now; true when it was saved. */
    @JvmStatic
    fun putSp(key: String, value: String?): Boolean = prefs().edit().putString(key, value).commit()

    /** Same as [getBoolean]. */
    @JvmStatic
    fun getBooleanPref(key: String): Boolean = getBoolean(key)

    /** Same as [putBoolean]. */
    @JvmStatic
    fun putBooleanPref(key: String, value: Boolean) = putBoolean(key, value)
}
