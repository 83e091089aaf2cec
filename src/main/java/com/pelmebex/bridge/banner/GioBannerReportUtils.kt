/*
 * Derives a page name for reporting from the visible fragment, or else from the current activity,
 * and maps it through realPage.
 */
package com.pelmebex.bridge.banner

import android.content.Context
import app.util.findActivity
import app.util.findVisibleFragment
import com.pelmebex.event.data.realPage
import log.Logger

object GioBannerReportUtils {

    fun getCentralType(context: Context): String {
        var pageName: String? = null
        val currentDialogFragment = context.findVisibleFragment()
        pageName = if (currentDialogFragment != null) {
            currentDialogFragment.javaClass.simpleName
        } else {
            val currentActivity = context.findActivity()
            if (currentActivity != null) {
                currentActivity.javaClass.simpleName
            } else {
                Logger.e("GioBannerReportUtils currentActivity is null")
                ""
            }
        }
        // Each branch above assigns a non-null String, so the assertion holds; a null result from
        // realPage or a null first element gives an empty string.
        pageName = realPage(pageName!!)?.first
        return pageName ?: ""
    }

}
