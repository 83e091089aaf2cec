/*
 * Receives JPush callbacks. Tag, alias and mobile-number results go to TagAliasOperatorHelper
 * before the base implementation runs. Custom messages are rate-limited and their extra is parsed
 * as JSON. Tapping a notification opens TestAct with the path taken from the notification's
 * extras. Registration sends a broadcast with a fixed action, and most other callbacks only log
 * what they received.
 */
package com.pelmebex.jpush

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.AppUtils
import com.therouter.TheRouter
import org.json.JSONObject

open class PushMessageReceiver : JPushMessageReceiver() {

    /**
     * Time of the last custom message let through on this instance; 0 means none has passed yet.
     */
    private var sendToastTime: Long = 0

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    /**
     *  收到消息 都不进行处理，只打印
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {  // 消息回调
        // Locking on the receiver keeps the read and the update of sendToastTime together when
        // callbacks overlap.
        synchronized(this) {
            var isPost = true
            //一分钟内只处理一条消息
            if (sendToastTime != 0L && (System.currentTimeMillis() - sendToastTime <= 60 * 1000L)) {
                isPost = false
            } else {
                sendToastTime = System.currentTimeMillis()
            }
            Log.i("PushMessageReceiver", "onMessage post=" + isPost)
            if (isPost) {
                Log.i("PushMessageReceiver", "onMessage  " + customMessage.extra)
                // An extra that is not valid JSON is logged and the message is skipped.
                val jsonObj = try {
                    JSONObject(customMessage.extra)
                } catch (e: Exception) {
                    Log.i("PushMessageReceiver", "onMessage e=" + e)
                    return
                }
                val path = jsonObj.optString("android_path")
                if (AppUtils.isAppForeground()) {
                }
            }
        }
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    //  app连接jpush是否成功
    override fun onConnected(context: Context?, isConnected: Boolean) {
        Log.i("PushMessageReceiver", "onConnected $isConnected")
    }

    ///通知栏消息 点击回调
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.i("PushMessageReceiver", "onNotifyMessageOpened $message")
        try {
            // A malformed extras string throws here and is caught below, so no activity is
            // launched.
            val jsonObj = JSONObject(message.notificationExtras)
            val path = jsonObj.optString("path")
            //跳转到测试页面
            val intent = Intent(context, TestAct::class.java)
            intent.putExtra("key_path", path)
            // Starting an activity from a receiver context needs NEW_TASK. CLEAR_TOP drops any
            // activities above an existing TestAct in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            Log.i("PushMessageReceiver", "onNotifyMessageOpened e=" + e)
        }
    }

    //  jpush注册回调
    override fun onRegister(context: Context, registrationId: String) {
        Log.i("PushMessageReceiver", "onRegister $registrationId")
        // Listeners for this action learn only that registration happened, because the
        // registration ID is not put in the intent.
        context.sendBroadcast(Intent("com.pelmebex.lib.jiguang.register"))
    }

    ///tag 操作结果回调
    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Log.i("PushMessageReceiver", "onCommandResult $cmdMessage")
    }

    //点击通知栏中的一个按钮后收到的通知
    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        Log.i(
            "PushMessageReceiver", "onMessage  用户点击了通知栏按钮 ${
                intent.getExtras()!!.getString(
                    "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA"
                )
            }"
        )
    }

    //通知权限检查回调
    override fun onNotificationSettingsCheck(
        context: Context?,
        isOn: Boolean,
        source: Int
    ) {
        super.onNotificationSettingsCheck(context, isOn, source)
        Log.i(
            "PushMessageReceiver",
            "onNotificationSettingsCheck isOn:" + isOn + ",source:" + source
        )
    }

    ///通知栏消息 到达回调
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        Log.i("PushMessageReceiver", "onNotifyMessageArrived $message")
    }

    ///通知栏消息 达到并且已经被删除回调
    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        Log.i("PushMessageReceiver", "onNotifyMessageDismiss $message")
    }

    /**
     * Sends the path to the splash route with the same task flags as the notification tap. Routing
     * errors are logged rather than thrown.
     */
    private fun msgClick(context: Context, path: String) {
        Log.i("PushMessageReceiver", "msgClick $path")
        try {
            TheRouter.build("/app/SplashActivity")
                .withString("key_path", path)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        } catch (e: Exception) {
            Log.i("PushMessageReceiver", " e=" + e)
        }
    }
}
