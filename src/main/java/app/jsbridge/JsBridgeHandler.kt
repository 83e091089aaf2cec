/*
 * Connects an H5 page in a BridgeWebView to native code in both directions. Every page-to-native
 * call arrives under a name with the "appHandler." prefix. registerHandler maps that name to a
 * MethodName and runs the matching action: navigation, clipboard, storage reads and writes, or
 * status bar and title bar changes. Query-style calls send their answer back through the bridge
 * callback. callJs goes the other way and invokes a named JS handler, but it only passes a reply
 * to Kotlin for the back handler. Pay parameters from the page are kept in two public fields,
 * which are always set or cleared together on the main handler.
 */
package app.jsbridge

import android.app.Activity
import android.text.TextUtils
import app.clipboard.ClipboardHelper
import com.blankj.utilcode.util.ActivityUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixrirel.model.workh5.R
import com.pelmebex.base.base.BaseActWithCutOut
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.extension.setVisibleOrHide
import com.pelmebex.bridge.model.JSRes
import com.pelmebex.bridge.model.JsBridgeWebBean
import com.pelmebex.bridge.model.JsBridgeWebPayBean
import com.pelmebex.bridge.platform.MethodName
import com.pelmebex.bridge.platform.Platform
import com.pelmebex.bridge.platform.PlatformApiImpl
import com.pelmebex.bridge.platform.PlatformBridge
import com.pelmebex.bridge.ui.PrintProcessTransitionAct
import com.therouter.TheRouter
import app.core.ActivityLauncher
import app.core.AppDataSet
import app.device.DisplayUtils
import json.JsonUtils
import log.Logger
import notification.NotificationHelper
import org.json.JSONException
import org.json.JSONObject
import app.util.getStringRes
import prefs.SpHelper
import handler.AppHandler as MainHandler
import java.lang.ref.SoftReference

/**
 * Dispatches JS bridge calls of an H5 page to native handlers and calls JS handlers from native code.
 */
class JsBridgeHandler(
    private val webAct: BaseActWithCutOut<*>,
    val webView: BridgeWebView,
) {
    /**
     * Prefix for every log line written here, so bridge traffic can be filtered in logcat.
     */
    private val logTag = "--JsBridgeHandler--"
    /**
     * Handlers read the activity through this reference. When get() returns null they stop without
     * doing anything or replying.
     */
    private val activityRef = SoftReference(webAct)

    var faceDirty: String = ""
    /**
     * Holds the parsed pay parameters only while aiPhotoNeedRequestOrder is true. applyAiPhotoFlag
     * sets it back to null otherwise.
     */
    var jsBridgeWebPayBean: JsBridgeWebPayBean? = null
    var aiPhotoNeedRequestOrder: Boolean = false

    /**
     * Created on first use and bound to the H5 platform. It serves the token, user info, key-value
     * storage, logging and routing calls below.
     */
    private val platformApi: PlatformBridge by lazy { PlatformApiImpl(Platform.H5) }

    /**
     * The JS side receives CALLBACK_PREFIX + handlerName. For example, "getSystemMessageState" is
     * sent as "appHandler.getSystemMessageState". Pass an empty data string when there is no
     * payload.
     */
    fun callJs(handlerName: String, data: String = "", callback: ((JSRes) -> Unit)? = null) {
        Logger.e("$logTag callJs handlerName=$handlerName  data:$data")
        webView.callHandler(CALLBACK_PREFIX + handlerName, data) { res ->
            Logger.e("$logTag callJs res=$res")
            // The reply is logged for every handler, but callback runs only for JS_BACK. Replies
            // to any other handler never reach the caller, even when a callback is given.
            if (handlerName == JS_BACK) {
                try {
                    // An unparseable reply and a null parse result both give the callback
                    // JSRes(false). The callback is therefore always invoked exactly once for
                    // JS_BACK.
                    callback?.invoke(JsonUtils.fromJson(res, JSRes::class.java) ?: JSRes(false))
                } catch (e: Exception) {
                    callback?.invoke(JSRes(false))
                }
            }
        }
    }

    /** Look through [MethodName] for one matching the wire name (or its H5 alias), skipping Flutter-only ones. */
    fun findMethodName(handlerName: String): MethodName? {
        // Scans enum constants in declaration order and returns the first match. If two constants
        // share a name or alias, the earlier one wins.
        for (m in MethodName.values()) {
            if (m.onlyFlutter) continue
            // Both the enum constant name and its H5 alias are accepted. The page can therefore
            // call either "withToken" or that constant's h5AliasName and reach the same branch.
            if (TextUtils.equals(handlerName, m.name) || TextUtils.equals(handlerName, m.h5AliasName)) {
                return m
            }
        }
        // A null result makes registerHandler return without a reply, so unknown names fail
        // silently.
        return null
    }

    /** Handles [MethodName.ex_openMiniApp]; currently does nothing. */
    fun onExOpenMiniApp(response: String) {}

    /** Reads the pay params and records whether an AI photo order still has to be requested. */
    @Throws(JSONException::class)
    fun handlePayParams(response: String) {
        // JSONObject throws JSONException on malformed input, and callers see it through @Throws.
        // optString returns "" when "params" is missing, and the parse is then expected to yield
        // null so nothing is posted.
        val payParams = JsonUtils.fromJson(JSONObject(response).optString("params"), JsBridgeWebPayBean::class.java)
        if (payParams != null) {
            // Posted to the main handler, so the two pay fields are only written from that thread.
            MainHandler.getHandler().post { applyAiPhotoFlag(payParams, this) }
        }
    }

    /**
     * A plain substring test on the whole URL. "hideTitleBar=true" anywhere in the URL hides the
     * bar, while "hideTitleBar=false" does not match and leaves the bar unchanged.
     */
    fun hideTitleBarIfNeeded(url: String) {
        if (url.contains(HIDE_TITLE_BAR)) setTitleBarVisible(false)
    }

    fun setTitleBarVisible(visible: Boolean) {
        // Returns quietly once the activity is gone. A missing titleBar on the activity is also
        // skipped.
        val activity = activityRef.get() ?: return
        Logger.e("$logTag handlerWithTitleBar showTitle:$visible")
        activity.titleBar?.let { it.setVisibleOrHide(visible) }
    }

    /** Registers a JS handler under [CALLBACK_PREFIX] and routes its calls by [MethodName]. */
    fun registerHandler(handlerName: String) {
        // The name registered on the WebView carries the prefix, but findMethodName receives
        // handlerName without it. Call this once for each name the page uses.
        webView.registerHandler(CALLBACK_PREFIX + handlerName) l@{ response, callback ->
            Logger.e("$logTag registerHandler $handlerName response = $response")
            // Any early return@l leaves the JS callback unanswered. The page must not wait for a
            // reply on these paths.
            val activity = activityRef.get() ?: return@l
            // Collects a failure from any branch so it is logged once, after the when, instead of
            // escaping into the bridge.
            var error: Exception? = null
            try {
                val method: MethodName = findMethodName(handlerName) ?: return@l
                when (method) {
                    MethodName.backToNative -> platformApi.backToNative()

                    MethodName.buy_svip -> {
                        // asJsonObject throws if the payload is not a JSON object. The outer catch
                        // then logs it and no screen opens.
                        val jsonObject = JsonParser.parseString(response).asJsonObject
                        val pageType = jsonObject.get("pageType")?.asString ?: ""
                        val sn = jsonObject.get("sn")?.asString ?: ""
                        Logger.e("buy_svip res:$response pageType is :$pageType ,sn is $sn")
                        // A missing or empty "sn" opens the member center in print-purchase mode.
                        // A non-empty sn opens it for that existing order instead. Both use
                        // request code 1060, so the result comes back to this activity.
                        if (sn.isEmpty()) {
                            TheRouter.build("/pay/MemberCenterDialogAct")
                                .withBoolean("key_is_print_buy", true)
                                .navigation(activity, 1060)
                        } else {
                            TheRouter.build("/pay/MemberCenterDialogAct")
                                .withBoolean("key_is_print_buy", false)
                                .withString("key_order_sn", sn)
                                .navigation(activity, 1060)
                        }
                    }

                    MethodName.copyText -> {
                        // runCatching captures both a parse failure and a clipboard failure.
                        // Exactly one of the two toasts below is then posted.
                        val task = Result.runCatching {
                            // The payload must be a flat JSON object of strings. The text to copy
                            // is taken from the "textStr" key.
                            val map: Map<String, String> = Gson().fromJson(response, object : TypeToken<Map<String, String>>() {}.type)
                            ClipboardHelper.getDefault().setText(map["textStr"])
                        }
                        if (task.isFailure) {
                            MainHandler.getHandler().post { showCopyFailedToast() }
                        }
                        if (task.isSuccess) {
                            MainHandler.getHandler().post { showCopySuccessToast() }
                        }
                    }

                    MethodName.withBuyOut -> {
                        // The buy-out, pay, combined-commodity, route, custom-service and
                        // launch-mini branches share one pattern. Each parses a JsBridgeWebBean on
                        // this thread, then posts the screen change to the main handler with a
                        // possibly null bean.
                        val jsonWebBean = JsonUtils.fromJson(response, JsBridgeWebBean::class.java)
                        MainHandler.getHandler().post { openLeaseBuyOut(jsonWebBean) }
                    }

                    MethodName.withPay -> {
                        val jsonWebBean = JsonUtils.fromJson(response, JsBridgeWebBean::class.java)
                        MainHandler.getHandler().post { openAliPayTransition(activity, jsonWebBean) }
                    }

                    MethodName.withBuyCombinedCommodity -> {
                        val jsonWebBean = JsonUtils.fromJson(response, JsBridgeWebBean::class.java)
                        MainHandler.getHandler().post { openPayDetailDialog(jsonWebBean) }
                    }

                    MethodName.withParseRoute -> {
                        val jsonWebBean = JsonUtils.fromJson(response, JsBridgeWebBean::class.java)
                        MainHandler.getHandler().post { openRoute(this, jsonWebBean) }
                    }

                    MethodName.withImageShare -> MainHandler.getHandler().post { doNothing() }

                    MethodName.withCustomService -> {
                        val jsonWebBean = JsonUtils.fromJson(response, JsBridgeWebBean::class.java)
                        MainHandler.getHandler().post { openMiniProgramTransition(activity, jsonWebBean) }
                    }

                    MethodName.withFeedback -> MainHandler.getHandler().post { openPrintTransition(activity) }

                    MethodName.withToast -> platformApi.showToast(response)

                    MethodName.withLaunchMini -> {
                        val jsonWebBean = JsonUtils.fromJson(response, JsBridgeWebBean::class.java)
                        MainHandler.getHandler().post { openMiniProgramWithUser(activity, jsonWebBean) }
                    }

                    // These branches answer synchronously with callback.reply. Other branches send
                    // no reply at all.
                    MethodName.withPlatform -> callback.reply(platformApi.getPlatformName())

                    MethodName.withToken -> callback.reply(platformApi.getAuthToken())

                    MethodName.withKidToken -> callback.reply(platformApi.getKidToken())

                    // Opens the photo picker with request code 402. The picked image returns
                    // through the activity result, not through this callback.
                    MethodName.withSelectImage -> TheRouter.build("/ph/ChoosePhotoTransparentAct")
                        .navigation(activity, 402)

                    MethodName.withTitleBar -> {
                        val jsonWebBean = JsonUtils.fromJson(response, JsBridgeWebBean::class.java)
                        // A null bean or a missing showTitle both count as visible. The title bar
                        // is only hidden on an explicit false.
                        val visible = jsonWebBean?.showTitle ?: true
                        setTitleBarVisible(visible)
                    }

                    MethodName.withInterface -> {
                        // The requestId is passed through so the page can match this reply to its
                        // request.
                        val jsonWebBean = JsonUtils.fromJson(response, JsBridgeWebBean::class.java) ?: return@l
                        callback.reply(platformApi.getAppInfo(jsonWebBean.param, jsonWebBean.requestId))
                    }

                    MethodName.withStatusBarColor -> platformApi.setStatusBarColor(activity, response)

                    MethodName.withStatusBarHeight -> {
                        val obj = JSONObject().apply {
                            // The cutout top height is measured in pixels and converted to dp,
                            // matching the units the page lays out in.
                            put("statusBarHeight", DisplayUtils.pxToDp(activity, activity.getCutOutTopHeight()))
                            // 目前默认就是40
                            put("navBarHeight", 40)
                        }

                        Logger.e("$logTag withStatusBarHeight  JSONObject = $obj")
                        // Replies with a JSON object holding the statusBarHeight and navBarHeight
                        // keys.
                        callback.reply(obj.toString())
                    }

                    MethodName.userInfo -> callback.reply(platformApi.getUserInfo())

                    MethodName.version -> callback.reply(platformApi.getAppVersionName(activity))

                    MethodName.downloadRes -> platformApi.downloadRes(response)

                    MethodName.log -> platformApi.log(response)

                    MethodName.logcat -> platformApi.logcat(response)

                    MethodName.getLastPage -> callback.reply(platformApi.getLastPage())

                    MethodName.printPdf -> platformApi.printPdf(response)

                    MethodName.getSystemMessageState -> {
                        // Checks whether the "push_message" notification channel is enabled.
                        val authorized = NotificationHelper.getDefault()
                            .isChannelEnabled("push_message", "推送消息通知")
                        // linkedMapOf keeps key order, so the JSON body is {"authorized":true} or
                        // {"authorized":false}.
                        val res = linkedMapOf<String, Any>(
                            "authorized" to authorized
                        )
                        val body = JsonUtils.GsonString(res)
                        try {
                            // The state is not returned through callback. It is pushed to the page
                            // by calling its own "getSystemMessageState" handler, and no reply is
                            // read back.
                            callJs("getSystemMessageState", body)
                        } catch (e: Exception) {
                            error = e
                        }
                    }

                    MethodName.scanToUnlockCourse -> {
                        // Navigates from whatever activity is on top, not from the activity that
                        // owns this WebView.
                        TheRouter.build("/common/common_permission_request_dialog")
                            .withBoolean("key_course_scan_unlock", true)
                            .withBoolean("key_course_refresh_tab", true)
                            .navigation(ActivityUtils.getTopActivity())
                    }
                    MethodName.eventReport -> platformApi.reportEvent(response)

                    MethodName.eventReportAll -> platformApi.reportAllEvents(response)

                    MethodName.close_baidu_page -> {
                        // The result must be set before finish(), or the caller would not receive
                        // RESULT_OK.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }

                    MethodName.appStoreScore -> {
                        // Once the preference is set, the page gets "true" and no dialog opens.
                        // Otherwise the rating dialog opens with request code 405 and the page
                        // gets no reply.
                        if (SpHelper.getBoolean("key_app_store_config")) {
                            callback.reply("true")
                        } else {
                            TheRouter.build("/common/common_app_store_score_dialog")
                                .navigation(AppDataSet.getCurrActivity(), 405)
                        }
                    }

                    // A JSONException from here reaches the outer catch and is only logged.
                    MethodName.ex_pay -> handlePayParams(response)

                    MethodName.ex_openMiniApp -> onExOpenMiniApp(response)

                    MethodName.putStore -> {
                        // A null parse result ends the call without storing anything.
                        val putStoreModel = JsonUtils.fromJson(response, JsBridgeWebBean::class.java) ?: return@l
                        platformApi.putValue(putStoreModel.key, putStoreModel.value)
                    }

                    MethodName.getInt -> {
                        val getIntModel = JsonUtils.fromJson(response, JsBridgeWebBean::class.java) ?: return@l
                        // The typed getters reply with toString() of the value. An Int 5 is sent
                        // as "5" and a Boolean as "true". A missing key gets no reply.
                        getIntModel.key?.let { key ->
                            callback.reply(platformApi.getInt(key).toString())
                        }
                    }

                    MethodName.getFloat -> {
                        val getIntModel = JsonUtils.fromJson(response, JsBridgeWebBean::class.java) ?: return@l
                        getIntModel.key?.let { key ->
                            callback.reply(platformApi.getFloat(key).toString())
                        }
                    }

                    MethodName.getLong -> {
                        val getLongModel = JsonUtils.fromJson(response, JsBridgeWebBean::class.java) ?: return@l
                        getLongModel.key?.let { key ->
                            callback.reply(platformApi.getLong(key).toString())
                        }
                    }

                    MethodName.getString -> {
                        val getStringModel = JsonUtils.fromJson(response, JsBridgeWebBean::class.java) ?: return@l
                        getStringModel.key?.let { key ->
                            callback.reply(platformApi.getString(key))
                        }
                    }

                    MethodName.getBoolean -> {
                        val getBooleanModel = JsonUtils.fromJson(response, JsBridgeWebBean::class.java) ?: return@l
                        getBooleanModel.key?.let { key ->
                            callback.reply(platformApi.getBoolean(key).toString())
                        }
                    }

                    // Always replies with an empty string.
                    MethodName.localState -> callback.reply("")

                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception is swallowed here. The page gets no reply, and only the message is
                // logged.
                error = e
            }
            error?.let { Logger.e("$logTag error = ${it.message}") }
        }
    }

    companion object {
        /**
         * Prepended to names in both directions: to incoming handler names in registerHandler and
         * to outgoing names in callJs.
         */
        const val CALLBACK_PREFIX = "appHandler."

        /**
         * Only this handler's replies are passed to the callback in callJs.
         */
        const val JS_BACK = "js_back"
        const val UPLOAD_SUCCESS = "uploadSuccess"
        const val BUY_SVIP_SUC = "buy_svip_suc"
        const val SELECT_STAGE = "selectStage"
        const val WITH_IMAGE_SHARE = "withImageShare"
        const val BUY_MEMBER_SUCCESS = "buy_member_success"
        const val SOFT_KEY_SHOW = "softKeyShow"
        const val RELOAD_COURSE_DETAIL = "reloadCourseDetail"
        const val COLLECTION_SELECTED_RESULT = "collectionSelectedResult"
        /**
         * Not a handler name. It is the URL fragment tested by hideTitleBarIfNeeded.
         */
        const val HIDE_TITLE_BAR = "hideTitleBar=true"
        const val PRODUCTION_PROGRESS = "productionProgress"

        private fun doNothing() {}

        private fun openMiniProgramWithUser(
            activity: BaseActWithCutOut<*>,
            jsonWebBean: JsBridgeWebBean?,
        ) {
            // The four transition helpers all open PrintProcessTransitionAct. They differ only in
            // the transition type value and which bean fields go along as extras. A null bean
            // sends null extras.
            ActivityLauncher(activity).setTarget(PrintProcessTransitionAct::class.java)
                .putInt("key_transition_type", -2)
                .putString("key_mp_custom_user_name", jsonWebBean?.userName)
                .putString("key_mp_custom_path", jsonWebBean?.path)
                .start()
        }

        private fun openMiniProgramTransition(
            activity: BaseActWithCutOut<*>,
            jsonWebBean: JsBridgeWebBean?,
        ) {
            ActivityLauncher(activity).setTarget(PrintProcessTransitionAct::class.java)
                .putInt("key_transition_type", -5)
                .putString("key_mp_custom_path", jsonWebBean?.path)
                .start()
        }

        private fun openLeaseBuyOut(jsonWebBean: JsBridgeWebBean?) {
            TheRouter.build("/pay/LeaseBuyOutAct")
                .withString("key_path", jsonWebBean?.mac)
                .navigation()
        }

        /**
         * Lives in the companion, so it takes the handler explicitly to reach its private
         * platformApi.
         */
        private fun openRoute(handler: JsBridgeHandler, jsonWebBean: JsBridgeWebBean?) {
            handler.platformApi.openRoute(jsonWebBean?.route)
        }

        private fun openAliPayTransition(
            activity: BaseActWithCutOut<*>,
            jsonWebBean: JsBridgeWebBean?,
        ) {
            ActivityLauncher(activity).setTarget(PrintProcessTransitionAct::class.java)
                .putInt("key_transition_type", -4)
                .putString("key_ali_pay_order", jsonWebBean?.order)
                .start()
        }

        private fun openPrintTransition(activity: BaseActWithCutOut<*>) {
            ActivityLauncher(activity).setTarget(PrintProcessTransitionAct::class.java)
                .putInt("key_transition_type", -3)
                .start()
        }

        private fun openPayDetailDialog(jsonWebBean: JsBridgeWebBean?) {
            // The bean's commoditySn is forwarded as the order sn. No request code is given, so no
            // result comes back.
            TheRouter.build("/pay/PayDetailDialogAct")
                .withString("key_order_sn", jsonWebBean?.commoditySn)
                .navigation()
        }

        private fun showCopySuccessToast() {
            // The text comes from string resources, so it follows the app's locale.
            ToastHelper.getHelper().showText(getStringRes(R.string.base_copy_success))
        }

        private fun showCopyFailedToast() {
            ToastHelper.getHelper().showText(getStringRes(R.string.base_copy_failed))
        }

        private fun applyAiPhotoFlag(
            payParams: JsBridgeWebPayBean,
            handler: JsBridgeHandler,
        ) {
            val aiPhoto = payParams.ai_photo
            // Only ai_photo equal to 0 marks an order as still to be requested. With ai_photo 0
            // the flag becomes true and the params are kept. With ai_photo 1 or a missing value,
            // the flag becomes false and the stored params are dropped.
            if (aiPhoto == null || aiPhoto != 0) {
                handler.aiPhotoNeedRequestOrder = false
                handler.jsBridgeWebPayBean = null
            } else {
                handler.aiPhotoNeedRequestOrder = true
                handler.jsBridgeWebPayBean = payParams
            }
        }
    }
}
