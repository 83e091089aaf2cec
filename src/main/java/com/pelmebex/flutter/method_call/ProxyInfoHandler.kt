/*
 * Replies to a Flutter call with the JVM's HTTP proxy host and port as a map.
 */
package com.pelmebex.flutter.method_call

import oj.BaseApiClient
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap
import javax.inject.Inject

class ProxyInfoHandler @Inject constructor(): MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val map = HashMap<String, Any?>()
        val info = BaseApiClient.getRequestInfo()
        // 非调试环境不返回代理信息
        if (info != null && info.isDebug().not()) {
            result.success(map)
            return
        }
        // Unset proxy properties leave null values under "host" and "port".
        val httpProxyHost = System.getProperty("http.proxyHost")
        val httpProxyPort = System.getProperty("http.proxyPort")
        map["host"] = httpProxyHost
        map["port"] = httpProxyPort
        result.success(map)
    }
}
