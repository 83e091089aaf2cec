/*
 * Lets Flutter ask the user to pick a period. onMethodCall keeps the Result and opens the picker
 * screen with request code 403, and sendResult later answers it with the user's choice.
 */
package com.pelmebex.flutter.method_call

import app.core.AppDataSet
import log.Logger
import com.therouter.TheRouter
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import javax.inject.Inject

/**
 * 通知选择"开课日期"
 * */
class ChangePeriodHandler @Inject constructor() : MethodCallHandler {
    private var pendingResult: Result? = null
    override fun onMethodCall(call: MethodCall, result: Result) {
        Logger.e("flutter. changePeriod")
        pendingResult = result
        TheRouter.build("/bd/ChoosePeriodAct")
            .navigation(AppDataSet.getCurrActivity(), 403)
    }

    fun sendResult(isChoose: Boolean) {
        // Answers at most once per kept call; a sendResult with nothing kept is ignored.
        pendingResult?.let {
            it.success(isChoose)
            pendingResult = null
        }
    }
}
