package com.pelmebex.flutter.method_call

import log.Logger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject

/**
 * Only logs, then replies with null, so the Dart side's call completes.
 */
class PdfPrintHandler @Inject constructor(): MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val args = call.arguments
        Logger.e("flutter. withPdfPrint")
        result.success(null)
    }
}
