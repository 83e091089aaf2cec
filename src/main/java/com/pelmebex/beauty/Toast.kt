/*
 * Every show variant funnels into one private show, which drops null or empty text. For other text
 * it builds a Runnable that cancels the previous toast, makes the new one with the application
 * context and remembers it. That Runnable runs at once on the main thread and is otherwise posted
 * through AppHandler's handler. The outer Toast companion only forwards to ToastHelper's lazily
 * built single instance.
 */
package com.pelmebex.beauty

import android.os.Looper
import android.view.Gravity
import com.pelmebex.base.base.BaseApplication
import handler.AppHandler

/**
 * The app's toasts. `Toast.ToastHelper.getHelper().showText(msg)` (or `ToastHelper.helper`) shows
 * [msg] over the app from any thread; a new toast replaces the one still showing. Empty messages
 * are not shown. `Toast.getHelper()` / `Toast.helper` answer the same ToastHelper.
 */
class Toast private constructor() {

    companion object {
        @JvmStatic
        fun getHelper(): ToastHelper = ToastHelper.getHelper()

        @get:JvmName("helper")
        @JvmStatic
        val helper: ToastHelper
            get() = ToastHelper.getHelper()
    }

    class ToastHelper private constructor() {
        /**
         * The toast still on screen, cancelled before the next one appears, so toasts replace each
         * other instead of queueing.
         */
        private var current: android.widget.Toast? = null

        /** The message shown last (for tests and logs). */
        @Volatile
        var lastText: CharSequence? = null
            private set

        private fun show(text: CharSequence?, duration: Int, gravity: Int? = null, yOffset: Int = 0) {
            if (text.isNullOrEmpty()) return
            val show = Runnable {
                // While BaseApplication has no application set, the message is silently dropped.
                val context = BaseApplication.application ?: return@Runnable
                current?.cancel()
                val toast = android.widget.Toast.makeText(context, text, duration)
                // The horizontal offset is always 0; yOffset moves the toast away from the edge
                // chosen by gravity.
                if (gravity != null) toast.setGravity(gravity, 0, yOffset)
                current = toast
                // Set only when a toast is really shown, so dropped empty text leaves the previous
                // value.
                lastText = text
                toast.show()
            }
            if (Looper.myLooper() == Looper.getMainLooper()) show.run() else AppHandler.getHandler().post(show)
        }

        /**
         * The duration constants come from android.widget.Toast, not from this class, which shares
         * the name.
         */
        fun showText(text: CharSequence?) = show(text, android.widget.Toast.LENGTH_SHORT)

        /** Same as [showText]. */
        fun show(text: CharSequence?) = showText(text)

        /** Same as [showText]. */
        fun showToast(text: CharSequence?) = showText(text)

        /** [text] for long, or short when [short]. */
        fun showTextLong(text: CharSequence?, short: Boolean) =
            show(text, if (short) android.widget.Toast.LENGTH_SHORT else android.widget.Toast.LENGTH_LONG)

        /** A failure message. */
        fun showError(text: CharSequence?) = showText(text)

        /** A failure message for long, or short when [short]. */
        fun showErrorLong(text: CharSequence?, short: Boolean) = showTextLong(text, short)

        /** [text] placed at [gravity] (Gravity flags), [yOffset] px from that edge. */
        fun showAt(text: CharSequence?, gravity: Int = Gravity.CENTER, yOffset: Int = 0) =
            show(text, android.widget.Toast.LENGTH_SHORT, gravity, yOffset)

        companion object {
            private val HELPER by lazy { ToastHelper() }

            @JvmStatic
            fun getHelper(): ToastHelper = HELPER

            @get:JvmName("helper")
            @JvmStatic
            val helper: ToastHelper
                get() = HELPER
        }
    }
}
