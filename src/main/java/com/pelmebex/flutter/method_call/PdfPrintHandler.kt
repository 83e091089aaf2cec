package com.pelmebex.flutter.method_call

import log.Logger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import javax.inject.Inject

/**
 * Only logs; no result is ever sent, so the Dart side keeps waiting.
 */
class PdfPrintHandler @Inject constructor(): MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val args = call.arguments
        Logger.e("flutter. withPdfPrint")
    }
}
