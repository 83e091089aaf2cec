/*
 * Base activity for web screens that fixes the start-up order: resource preparation, then the
 * subclass's layout, then status bar styling. Subclasses override hooks rather than onCreate or
 * onResume.
 */
package com.pelmebex.bridge.web.ui

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.pelmebex.base.base.BaseTransparentActivity

/**
 * Base of the web screens: shows the layout that the subclass names, with a transparent status
 * bar and dark status-bar icons, and offers the subclass a hook on every resume.
 */
abstract class AbstractWebViewAct : BaseTransparentActivity() {

    abstract fun setLayoutId(): Int

    /** Resources that the screen prepares before its layout is shown; the result is not used. */
    open fun initResource(): Byte = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initResource()
        // initResource runs before the layout is set, and setSystemBar after it, so the bar
        // styling applies to the window that shows the layout.
        setContentView(setLayoutId())
        setSystemBar()
    }

    open fun setSystemBar() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    /** Called on every resume. */
    open fun onResumeHook() {
    }
}
