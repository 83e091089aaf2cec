/*
 * Answers a Flutter method call with one map of app settings: API and web addresses taken from the
 * config objects, fixed platform, app name and business code strings, the environment, and the
 * version code. The map is logged as JSON and then sent back through the result.
 */
package com.pelmebex.flutter.method_call

import android.content.pm.PackageManager
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.config.UrlConfig
import com.pelmebex.bridge.config.WebLinkConfig
import app.core.AppDataSet
import app.sysinfo.DeviceInfo2
import log.Logger
import json.JsonUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap
import javax.inject.Inject

class AppBaseInfoHandler @Inject constructor(): MethodChannel.MethodCallHandler {
    @Throws(PackageManager.NameNotFoundException::class)
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logger.e("flutter. getAppBaseInfo")
        val map = HashMap<String, Any?>()
        //当前基础API地址
        val config = UrlConfig
        map["baseUrl"] = config.get3DPlatformApi()
        //平台，android
        map["platform"] = "android"
        //app名称
        map["appName"] = "zxb3d"
        //当前环境
        map["env"] = if (AppDataSet.isTestEnvironment()) "staging" else "production"
        //当前基础Flutter平台API地址
        map["middlePlatformUrl"] = config.get3DPlatformApiFlutter()
        //web域名地址
        map["webUrl"] = WebLinkConfig.webDomain
        //webThreejs地址
        map["threeUrl"] = WebLinkConfig.threeJsWebDomain
        //业务码
        map["bizCode"] = "ZXB"
        //版本号
        map["versionCode"] = DeviceInfo2.getVersionCode(BaseApplication.getApplication()).toString()
        Logger.e("flutter. getAppBaseInfo = ${JsonUtils.toJson(map)}")
        result.success(map)
    }
}
