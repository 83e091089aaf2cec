/*
 * Opens a permission dialog route to scan and unlock a course. It holds the Flutter result until
 * onScanResult answers it once from the returned intent and then clears it.
 */
package com.pelmebex.flutter.method_call

import android.content.Intent
import app.core.AppDataSet
import com.therouter.TheRouter
import log.Logger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject

class ScanUnlockCourseHandler @Inject constructor() : MethodChannel.MethodCallHandler {

    var pendingResult: MethodChannel.Result? = null

    fun onScanResult(result: Intent?) {
        pendingResult?.run {
            // A null intent replies null, while an intent without the extra replies false.
            success(result?.getBooleanExtra("key_scan_execute_result", false))
            pendingResult = null
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logger.e("flutter. scanToUnlockCourseCall")
        // A missing or non-String courseSn becomes an empty string.
        val courseSn = call.argument<Any?>("courseSn")
            .run { if (this is String) this else null } ?: ""
        pendingResult = result
        TheRouter.build("/common/common_permission_request_dialog")
            .withBoolean("key_course_scan_unlock", true)
            .withString("key_course_sn", courseSn)
            .navigation(
                AppDataSet.getCurrActivity(),
                404
            )
    }
}
