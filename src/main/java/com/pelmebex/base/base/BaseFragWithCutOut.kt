/*
 * Base fragment that, once its view is laid out, sets a subclass-supplied view's height to its
 * first measured height plus the cutout top inset. The inset follows the same API rules as the
 * activity variant.
 */
package com.pelmebex.base.base

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.device.DisplayUtils

abstract class BaseFragWithCutOut <T : ViewDataBinding> : BaseFragmentX<T>() {

    fun getCutOutTopHeight(): Int {
        // Returns the 30dp fallback when no activity is attached.
        val activity = mActivity ?: return DisplayUtils.dp2px(30f).toInt()
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            DisplayUtils.getStatusBarHeight(activity)
        } else {
            val insets = activity.window?.decorView?.rootWindowInsets?.displayCutout
            insets?.safeInsetTop ?: DisplayUtils.dp2px(30f).toInt()
        }
    }


    /**
     * -1 means the base height has not been captured yet. Only the first measured height is kept,
     * so a recreated view gets base plus inset again; for example, a 100px base with a 40px inset
     * stays at 140px.
     */
    private var cutOutBaseHeight = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCutOutView()?.let { cutOutView ->
            // 顶部视图高度加上刘海高度
            cutOutView.post {
                val lp = cutOutView.layoutParams
                if (cutOutBaseHeight < 0) cutOutBaseHeight = cutOutView.height
                lp.height = getCutOutTopHeight() + cutOutBaseHeight
                cutOutView.layoutParams = lp
            }
        }
    }

    abstract fun getCutOutView(): View?

}
