/*
 * Forwards the tag and the throwable's stack trace text to AppLogTask's error log;
 * Log.getStackTraceString gives an empty string for a null throwable.
 */
package com.ixrirel.model.model.details

import android.util.Log
import com.pelmebex.base.work.AppLogTask

/** Writes a failure of [tag] with its stack trace to the app's error log. */
internal fun reportErrorLog(tag: String, throwable: Throwable?) {
    AppLogTask.get().pushErrorLog(tag, Log.getStackTraceString(throwable))
}
