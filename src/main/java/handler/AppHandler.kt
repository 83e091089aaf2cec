/*
 * Creates one Handler on the main Looper on first use and returns that same instance under both
 * names, for Java and Kotlin callers.
 */
package handler

import android.os.Handler
import android.os.Looper

/**
 * The app's main-thread Handler: `AppHandler.getHandler().post { }` / `.postDelayed({ }, ms)` run
 * code on the main thread. `.handler` from Kotlin is the same Handler.
 */
object AppHandler {
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler

    /**
     * Without this name the property's Java getter would be getHandler() and clash with the
     * function above.
     */
    @get:JvmName("handler")
    @JvmStatic
    val handler: Handler
        get() = mainHandler
}
