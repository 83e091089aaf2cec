/*
 * Answers a Flutter call about the app store rating prompt. If the stored flag is set it replies
 * at once; otherwise it keeps the Result and opens a routed dialog from the current activity, and
 * handleIntent later completes that kept call. Only one Result is kept, so a second call before
 * handleIntent replaces the first.
 */
package com.pelmebex.flutter.method_call

import android.content.Intent
import app.core.AppDataSet
import log.Logger
import prefs.SpHelper
import com.therouter.TheRouter
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import javax.inject.Inject

class AppStoreScoreHandler @Inject constructor() : MethodCallHandler {
    private var pendingResult: Result? = null

    override fun onMethodCall(call: MethodCall, result: Result) {
        Logger.e("flutter. AppStoreScore")
        // The reply here is the string "true", not a Boolean, while the dialog path later replies
        // null.
        if (SpHelper.getBoolean("key_app_store_config")) {
            result.success("true")
            return
        }
        // Otherwise the dialog opens with request code 405, and this call is answered with null when
        // the dialog closes (handleIntent).
        pendingResult = result
        TheRouter.build("/common/common_app_store_score_dialog")
            .navigation(AppDataSet.getCurrActivity(), 405)
    }

    fun handleIntent(intent: Intent?) {
        // The intent is ignored. Clearing the field makes a repeated handleIntent do nothing.
        pendingResult?.success(null)
        pendingResult = null
    }
}
