/*
 * Every public method funnels into write. write drops the message unless isLoggable passes its
 * priority against level, turns a Throwable into its full stack trace and anything else into
 * toString, and uses TAG for a null or empty tag. level is one mutable global, so enableLog or an
 * assignment to logLevel changes filtering for every caller at once.
 */
package log

import android.util.Log

/**
 * The app's static logger, written to logcat through android.util.Log.
 *
 * A message is written when its priority is at least [level]: in the default (release) level only
 * errors are written; [enableLog] (the developer switch "log_set") lowers it to DEBUG so that every
 * message is written. Calls without a tag use [TAG].
 */
object Logger {
    const val TAG = "Print3D"

    /** Lowest priority written (android.util.Log constants): 3 = DEBUG, 6 = ERROR (release). */
    @JvmStatic
    var level: Int = Log.ERROR

    /** Same value as [level]. */
    @JvmStatic
    var logLevel: Int
        get() = level
        set(value) {
            level = value
        }

    /** Writes every message from here on. */
    @JvmStatic
    fun enableLog() {
        level = Log.DEBUG
    }

    @JvmStatic
    fun isLoggable(priority: Int): Boolean = priority >= level

    private fun write(priority: Int, tag: String?, msg: Any?) {
        if (!isLoggable(priority)) return
        // A null message is written as the text "null", since Kotlin's toString on null yields
        // that.
        val text = when (msg) {
            is Throwable -> Log.getStackTraceString(msg)
            else -> msg.toString()
        }
        // Log.println takes the priority as an argument, so this single call serves every level.
        Log.println(priority, if (tag.isNullOrEmpty()) TAG else tag, text)
    }

    @JvmStatic
    fun d(msg: Any?) = write(Log.DEBUG, null, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) = write(Log.DEBUG, tag, msg)

    @JvmStatic
    fun i(msg: Any?) = write(Log.INFO, null, msg)

    @JvmStatic
    fun i(tag: String?, msg: Any?) = write(Log.INFO, tag, msg)

    @JvmStatic
    fun w(msg: Any?) = write(Log.WARN, null, msg)

    @JvmStatic
    fun w(tag: String?, msg: Any?) = write(Log.WARN, tag, msg)

    @JvmStatic
    fun e(msg: Any?) = write(Log.ERROR, null, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) = write(Log.ERROR, tag, msg)

    @JvmStatic
    fun debug(msg: Any?) = d(msg)

    @JvmStatic
    fun debug(tag: String?, msg: Any?) = d(tag, msg)

    @JvmStatic
    fun info(msg: Any?) = i(msg)

    @JvmStatic
    fun info(tag: String?, msg: Any?) = i(tag, msg)

    @JvmStatic
    fun warn(msg: Any?) = w(msg)

    @JvmStatic
    fun warn(tag: String?, msg: Any?) = w(tag, msg)

    @JvmStatic
    fun warning(msg: Any?) = w(msg)

    @JvmStatic
    fun error(msg: Any?) = e(msg)

    @JvmStatic
    fun error(tag: String?, msg: Any?) = e(tag, msg)

    /** Plain log line (debug priority). */
    @JvmStatic
    fun log(msg: Any?) = d(msg)

    @JvmStatic
    fun logI(msg: Any?) = i(msg)

    @JvmStatic
    fun logE(msg: Any?) = e(msg)

    /** A line with its own tag, such as a tracking report (info priority). */
    @JvmStatic
    fun f(tag: String?, msg: Any?) = i(tag, msg)
}
