/*
 * Every log call builds one timestamped line and sends it to Logger by level. It then appends the
 * line to a bounded in-memory deque under that deque's lock and hands the file append to a single
 * daemon writer thread, so callers never wait on disk. All callers share one lazily created
 * instance from get().
 */
package com.pelmebex.base.work

import dateutil.DateFormatUtil
import log.Logger
import storage.AppStorage
import java.io.File
import java.util.concurrent.Executors

/**
 * The app's event and error log: each line goes to logcat (Logger) and, off the main thread, to
 * the day's log file "applog/<yyyy.MM.dd>.txt" in the app's private folder. The last lines are
 * also kept in memory ([recentLogs]).
 */
class AppLogTask private constructor() {

    /**
     * Guarded by its own monitor; push trims it to MAX_RECENT lines, dropping the oldest first.
     */
    private val recent = ArrayDeque<String>()

    /** One writer thread keeps the file's lines in order. */
    private val writer = Executors.newSingleThreadExecutor { r -> Thread(r, "app-log").apply { isDaemon = true } }

    /** Logs an event of [tag]. */
    fun pushEventLog(tag: String?, msg: String?) = push("EVENT", tag, msg)

    /** Logs an error of [tag]. */
    fun pushErrorLog(tag: String?, msg: String?) = push("ERROR", tag, msg)

    /** The last lines logged, oldest first. */
    fun recentLogs(): List<String> = synchronized(recent) { recent.toList() }

    private fun push(level: String, tag: String?, msg: String?) {
        // Example: an error tagged Net with message timeout gives "12:30:01.234 ERROR [Net]
        // timeout"; a null tag or message becomes empty text, so the tag part reads "[]".
        val line = DateFormatUtil.formatNow("HH:mm:ss.SSS") + " " + level + " [" + tag.orEmpty() + "] " + msg.orEmpty()
        if (level == "ERROR") Logger.error(tag, msg) else Logger.info(tag, msg)
        synchronized(recent) {
            recent.addLast(line)
            while (recent.size > MAX_RECENT) recent.removeFirst()
        }
        writer.execute {
            try {
                val dir = File(AppStorage.getInstance().getExternalStoragePrivate(), "applog")
                AppStorage.getInstance().writeToFile(line + "\n", dir, DateFormatUtil.formatNow("yyyy.MM.dd") + ".txt", true)
            } catch (e: Exception) {
                // A failed write is only logged; the line stays in memory and the writer thread
                // goes on with later lines.
                Logger.e("AppLogTask", e)
            }
        }
    }

    companion object {
        private const val MAX_RECENT = 200
        private val INSTANCE by lazy { AppLogTask() }

        fun get(): AppLogTask = INSTANCE
    }
}
