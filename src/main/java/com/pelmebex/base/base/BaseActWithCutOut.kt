/*
 * Base activity that grows a subclass-supplied top view by the display cutout height after layout.
 * It also buffers log lines until they are pushed to AppLogTask under the activity's class name.
 */
package com.pelmebex.base.base

import android.os.Build
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelmebex.base.work.AppLogTask
import app.device.DisplayUtils

abstract class BaseActWithCutOut<T : ViewDataBinding> : BaseActivity<T>() {

    private val logTaskSb: StringBuilder by lazy { StringBuilder() }

    private var titleBarView: View? = null

    /** The screen's title bar, set by the screen, so a web page can hide it (JsBridgeHandler). */
    val titleBar: View?
        get() = titleBarView

    fun setTitleBar(view: View?) {
        titleBarView = view
    }

    /**
     * Below API 28 the status bar height is used. From API 28 it uses the cutout's safe top inset,
     * or 30dp when no cutout or insets are reported.
     */
    fun getCutOutTopHeight(): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            DisplayUtils.getStatusBarHeight(this)
        } else {
            val insets = window.decorView.rootWindowInsets?.displayCutout
            insets?.safeInsetTop ?: DisplayUtils.dp2px(30f).toInt()
        }
    }

    override fun setSystemBar() {
        super.setSystemBar()
        setTopView()?.let { view ->
            // 顶部视图高度加上刘海高度
            view.post {
                // Runs in a posted block so view.height is the laid-out height before the inset is
                // added to it.
                val lp = view.layoutParams
                lp.height = view.height + getCutOutTopHeight()
                view.layoutParams = lp
            }
        }
    }

    abstract fun setTopView(): View?

    fun appendLog(log: String, pushNow: Boolean = false) {
        // Each line ends with a newline, so the pushed text keeps one entry per line.
        logTaskSb.append(log).append("\n")
        if (pushNow) {
            pushLog()
        }
    }

    fun pushLog() {
        AppLogTask.get().pushEventLog(javaClass.simpleName, logTaskSb.toString())
        // Cleared after each push, so the next push sends only the lines appended since this one.
        logTaskSb.clear()
    }
}
