/*
 * Process-wide wrapper around the JPush SDK. initPreJPushSDK turns collection authorisation off.
 * initJPushSDK turns it on, starts the SDK only once per process and disables debug mode. Alias
 * and tag requests share one counter, so each request gets its own sequence number.
 */
package com.pelmebex.jpush

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

object PushConfig {

    private var initPush = false

    private var sequence = 1

    fun getRegistrationID(context: Context): String? {
        return JPushInterface.getRegistrationID(context)
    }

    fun initPreJPushSDK(context: Context) { //预初始化
        JCollectionAuth.setAuth(context, false)
    }

    fun initJPushSDK(context: Context) {
        // The initPush flag makes every call after the first successful one a no-op.
        if (initPush) return
        JCollectionAuth.enableAutoWakeup(context, false) //用于禁止极光推送的自启动功能
        JCollectionAuth.setAuth(context, true)
        JPushInterface.init(context)
        JPushInterface.setDebugMode(false)
        initPush = true
    }

    fun setPushAlias(context: Context, alias: String) {
        // Post-increment means the first alias or tag request uses 1, the next 2, and so on.
        JPushInterface.setAlias(context, sequence++, alias)
    }

    /**
     * 用户分组的方式给用户打上一个或多个标签，可以用于推送
     */
    fun setPushTags(context: Context, tags: MutableSet<String>) {
        JPushInterface.setTags(context, sequence++, tags)
    }

}
