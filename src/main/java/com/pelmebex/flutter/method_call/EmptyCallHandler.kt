package com.pelmebex.flutter.method_call

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject

/**
 * Takes arguments and does nothing with them; it replies with null, so the Dart caller's future completes.
 */
class EmptyCallHandler @Inject constructor(): MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val args = call.arguments
        result.success(null)
    }
}
