/*
 * Drives push SDK setup through PushConfig and fetches the registration ID. It polls on the app
 * handler until an ID appears, then hands it to the callback.
 */
package com.pelmebex.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface
import handler.AppHandler as HandlerHolder
import log.Logger

class BindJpushTask {

    companion object {
        const val TAG = "--jiguang--"
    }

    var getCount = 0

    fun initPrePush(context: Context) {
        PushConfig.initPreJPushSDK(context)
    }

    fun initPush(context: Context) {
        PushConfig.initJPushSDK(context)
    }

    /**
     *  获取 registrationID 并回调；未获取到时延迟 2 秒重试
     */
    fun bindJpush(context: Context, callback: ((String) -> Unit)? = null) {
        // getCount counts attempts. Calls 1 to 3 with an empty ID each schedule a retry 2 s later,
        // and call 4 raises it to 4 and stops if the ID is still empty.
        getCount++
        val registrationID = PushConfig.getRegistrationID(context)
        Logger.e("$TAG bindJpush registrationID:" + registrationID)
        if (registrationID.isNullOrEmpty()) {
            if (getCount > 3) {
                return
            }
            HandlerHolder.getHandler().postDelayed({
                bindJpush(context, callback)
            }, 2000)
            return
        }
        // Reset so a later bind starts with a fresh retry budget.
        getCount = 0
        callback?.invoke(registrationID)
        JPushInterface.setBadgeNumber(context, 0)
    }

}
