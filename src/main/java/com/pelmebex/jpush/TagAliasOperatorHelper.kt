/*
 * Logs the results JPush reports for alias, tag, tag-check and mobile-number operations. Each
 * public entry point picks a label and the value to show, and report() chooses the log level. A
 * null message logs a warning, error code 0 logs success at info level, and any other code logs a
 * warning that includes that code.
 */
package com.pelmebex.jpush

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushMessage

/**
 * Reports the outcome of the JPush alias, tag and mobile-number operations that the receiver is
 * told about: success, or the error code of a failed operation.
 */
object TagAliasOperatorHelper {

    private const val TAG = "TagAliasOperatorHelper"

    @JvmStatic
    fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        report("alias", jPushMessage, jPushMessage?.alias)
    }

    @JvmStatic
    fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // Tags are joined with commas, so a set of "a" and "b" logs as "a,b". When the message or
        // its tags are null, the value logs as null.
        report("check tag", jPushMessage, jPushMessage?.tags?.joinToString(","))
    }

    @JvmStatic
    fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // No value is shown for mobile-number results, only the outcome and the sequence.
        report("mobile number", jPushMessage, null)
    }

    @JvmStatic
    fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        report("tag", jPushMessage, jPushMessage?.tags?.joinToString(","))
    }

    private fun report(operation: String, message: JPushMessage?, value: String?) {
        if (message == null) {
            Log.w(TAG, "$operation operation: no result")
            return
        }
        // Only 0 counts as success. Any other code is logged together with the operation's
        // sequence number.
        if (message.errorCode == 0) {
            Log.i(TAG, "$operation operation ${message.sequence} succeeded: $value")
        } else {
            Log.w(TAG, "$operation operation ${message.sequence} failed, errorCode=${message.errorCode}")
        }
    }
}
