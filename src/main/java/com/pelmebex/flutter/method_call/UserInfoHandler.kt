/*
 * Replies to a Flutter call with the printer device's role type and device type and the personal
 * info's userSn, all read from the user config, and logs the map as JSON first.
 */
package com.pelmebex.flutter.method_call

import com.pelmebex.base.config.UserConfig
import log.Logger
import json.JsonUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap
import javax.inject.Inject

class UserInfoHandler @Inject constructor() : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logger.e("flutter. GetAppUserInfo")
        val map = HashMap<String, Any?>()
        // A missing printer device or missing personal info yields an empty string instead of
        // null.
        map["userIdentity"] = UserConfig.getPrinterDevice()?.roleType ?: ""
        map["deviceType"] = UserConfig.getPrinterDevice()?.deviceType ?: ""
        map["userSn"] = UserConfig.getPersonalInfo()?.userSn ?: ""
        Logger.e("flutter. GetAppUserInfo = ${JsonUtils.toJson(map)}")
        result.success(map)
    }
}
