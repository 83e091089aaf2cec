/*
 * Connects a BridgeWebView page to native code in both directions. registerHandler installs a JS
 * handler under the "appHandler." prefix, resolves the incoming name to a MethodName and
 * dispatches on it: it answers through the bridge callback, delegates to a PlatformBridge,
 * navigates with TheRouter or ActivityLauncher, or calls methods on the hosting activity. callJs
 * goes the other way, invoking a prefixed JS handler and parsing the reply only for js_back. Many
 * branches parse on the bridge thread and post the real work to AppHandler's handler. Payment
 * parameters end up in jsBridgeWebPayBean and aiPhotoNeedRequestOrder, which this class writes
 * only from such a posted task.
 */
package com.ixrirel.model.model.details

import android.app.Activity
import android.text.TextUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.JsonParser
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.model.JSRes
import com.pelmebex.bridge.model.JsBridgeWebBean
import com.pelmebex.bridge.model.JsBridgeWebPayBean
import com.pelmebex.bridge.platform.MethodName
import com.pelmebex.bridge.platform.Platform
import com.pelmebex.bridge.platform.PlatformApiImpl
import com.pelmebex.bridge.platform.PlatformBridge
import com.pelmebex.bridge.ui.PrintProcessTransitionAct
import com.therouter.TheRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import json.JsonUtils
import app.device.DisplayUtils
import log.Logger
import org.json.JSONObject
import app.util3.WebViewCache
import notification.NotificationHelper as PreferenceStore
import prefs.SpHelper
import app.core.ActivityLauncher
import app.core.AppDataSet
import handler.AppHandler
import java.lang.ref.SoftReference
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * One instance serves one activity and its web view; a JS name is reachable only after
 * registerHandler has been called for it.
 */
class JsBridgeModelHandler(
    private val webAct: ModelWebCommonActivity,
    val webView: BridgeWebView
) {
    private val logTag = "--JsBridgeHandler--"
    /**
     * Handlers and setTitleBarVisible read the activity through this reference on every call and
     * stop when get() returns null.
     */
    private val activityRef = SoftReference(webAct)
    /**
     * Created on first use and fixed to the H5 platform; every delegated bridge call shares this
     * one instance.
     */
    private val platformApi: PlatformBridge by lazy { PlatformApiImpl(Platform.H5) }

    companion object {
        /**
         * Prepended by both callJs and registerHandler, so the page must use full names such as
         * appHandler.withToast.
         */
        const val HANDLER_PREFIX = "appHandler."
        const val JS_BACK = "js_back"
        const val UPLOAD_SUCCESS = "uploadSuccess"
        const val BUY_SVIP_SUC = "buy_svip_suc"
        const val SELECT_STAGE = "selectStage"
        const val WITH_IMAGE_SHARE = "withImageShare"
        const val BUY_MEMBER_SUCCESS = "buy_member_success"
        const val SOFT_KEY_SHOW = "softKeyShow"
        const val MODEL_IS_RECOMMENDED_SCALE = "modelIsRecommendedScale"
        const val COLLECTION_SELECTED_RESULT = "collectionSelectedResult"
        /**
         * Matched as a substring of a response by checkHideTitleBar, not used as a handler name.
         */
        const val HIDE_TITLE_BAR = "hideTitleBar=true"
        const val PRODUCTION_PROGRESS = "productionProgress"
    }

    /**
     * Holds the parsed pay parameters only while their ai_photo is 0; applyPayBean clears it for
     * any other value.
     */
    var jsBridgeWebPayBean: JsBridgeWebPayBean? = null
    /**
     * applyPayBean always sets this together with jsBridgeWebPayBean, so it is true exactly when
     * that bean is kept.
     */
    var aiPhotoNeedRequestOrder = false

    /**
     * 主动调用js并传参
     * @param handlerName js处理names
     * @param data json
     * @param callback 回调
     */
    fun callJs(handlerName: String, data: String = "", callback: ((JSRes?) -> Unit)? = null) {
        Logger.info("$logTag callJs handlerName=$handlerName  data:$data")
        // The reply lambda runs for every handler name, but only js_back replies are parsed and
        // forwarded; for any other name the callback is never invoked.
        webView.callHandler(HANDLER_PREFIX + handlerName, data) { res: String ->
            Logger.info("$logTag callJs res=$res")
            if (JS_BACK == handlerName) {
                // If parsing the reply throws, the callback still hears back, with JSRes(false).
                try {
                    val m = JsonUtils.fromJson(res, JSRes::class.java)
                    callback?.invoke(m)
                } catch (e: Exception) {
                    callback?.invoke(JSRes(false))
                }
            }
        }
    }

    /**
     * Matches either the enum constant's name or its h5AliasName; the first entry in declaration
     * order wins, and null sends the call to the empty else branch.
     */
    fun findMethodName(methodName: String): MethodName? {
        for (item in MethodName.entries) {
            // Entries flagged onlyFlutter can never be reached from this web bridge, even if their
            // name matches.
            if (item.onlyFlutter) continue
            if (TextUtils.equals(methodName, item.name) ||
                TextUtils.equals(methodName, item.h5AliasName)
            ) {
                return item
            }
        }
        return null
    }


    fun registerHandler(handlerName: String) {
        // The l label lets a branch return from the lambda early; an unmatched name or a cleared
        // activity ends without completing callback.
        webView.registerHandler(HANDLER_PREFIX + handlerName) l@{ data: String?, callback: CallBackFunction ->
            Logger.info("$logTag registerHandler $handlerName response = $data")
            val act = activityRef.get() ?: return@l
            // An Exception from any branch is caught below and logged, and callback is then left
            // uncompleted. Examples are a NullPointerException from data!! when the page sends no
            // data, or malformed JSON.
            try {

                val name = findMethodName(handlerName)
                when (name) {

                    MethodName.withSelectImage -> {
                        // Started for a result with request code 402, so the pick returns through
                        // the activity's result handling and callback is not completed here.
                        TheRouter.build("/ph/ChoosePhotoTransparentAct")
                            .navigation(act, 402)

                    }

                    MethodName.withToast -> {
                        platformApi.showToast(data)
                    }

                    MethodName.withPlatform -> {
                        callback.completedCall(platformApi.getPlatformName())
                    }

                    MethodName.backToNative -> {
                        platformApi.backToNative()
                    }

                    MethodName.getLastPage -> {
                        callback.completedCall(platformApi.getLastPage())
                    }

                    MethodName.withToken -> {
                        callback.completedCall(platformApi.getAuthToken())
                    }

                    MethodName.userInfo -> {
                        callback.completedCall(platformApi.getUserInfo())
                    }

                    MethodName.withKidToken -> {
                        callback.completedCall(platformApi.getKidToken())
                    }

                    MethodName.eventReport -> {
                        platformApi.reportEvent(data)
                    }

                    MethodName.eventReportAll -> {
                        platformApi.reportAllEvents(data)
                    }

                    MethodName.version -> {
                        callback.completedCall(platformApi.getAppVersionName(act))
                    }

                    MethodName.log -> {
                        platformApi.log(data!!)
                    }

                    MethodName.logcat -> {
                        platformApi.logcat(data!!)
                    }

                    MethodName.printPdf -> {
                        platformApi.printPdf(data!!)
                    }

                    MethodName.downloadRes -> {
                        platformApi.downloadRes(data!!)
                    }

                    MethodName.withStatusBarColor -> {
                        platformApi.setStatusBarColor(act, data)
                    }

                    MethodName.withParseRoute -> {
                        // The JSON is parsed on the bridge thread and only the route opening is
                        // posted; the other posting branches split their work the same way.
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java)
                        AppHandler.getHandler().post { openRoute(bean) }
                    }

                    MethodName.ex_pay -> {
                        handlePayParams(data!!)
                    }

                    MethodName.withCustomService -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java)
                        AppHandler.getHandler().post { startTransitionWithPath(act, bean) }
                    }

                    MethodName.withTitleBar -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java)
                        // Only an explicit showTitle of false hides the bar; a null bean or a null
                        // showTitle both give true.
                        setTitleBarVisible(!(bean?.showTitle == false))
                    }

                    MethodName.withStatusBarHeight -> {
                        // Answers with {"statusBarHeight": dp, "navBarHeight": 40}, where dp is
                        // the activity's cutout top height passed through px2dp.
                        val jsonObject = JSONObject()
                        val statusBarHeight = BarUtils.getStatusBarHeight()
                        jsonObject.put("statusBarHeight",
                            DisplayUtils.px2dp(act, act.getCutOutTopHeight()))
                        jsonObject.put("navBarHeight", 40)
                        Logger.info("$logTag withStatusBarHeight  JSONObject = $jsonObject")
                        callback.completedCall(jsonObject.toString())
                    }

                    MethodName.localState -> {
                        // Always answers with an empty string.
                        callback.completedCall("")
                    }

                    MethodName.withFeedback -> {
                        AppHandler.getHandler().post { startPrintTransition(act) }
                    }

                    MethodName.withImageShare -> {
                        AppHandler.getHandler().post { }
                    }

                    MethodName.close_baidu_page -> {
                        // Finishing with RESULT_OK hands control back to the activity that started
                        // this one for a result.
                        act.setResult(Activity.RESULT_OK)
                        act.finish()
                    }

                    MethodName.withBuyOut -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java)
                        AppHandler.getHandler().post { openLeaseBuyOut(bean) }
                    }

                    MethodName.withPay -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java)
                        AppHandler.getHandler().post { startAliPayTransition(act, bean) }
                    }

                    MethodName.withLaunchMini -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java)
                        AppHandler.getHandler().post { startMiniProgramTransition(act, bean) }
                    }

                    MethodName.withBuyCombinedCommodity -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java)
                        AppHandler.getHandler().post { openPayDetail(bean) }
                    }

                    MethodName.buy_svip -> {
                        // data is parsed once for each field; a missing key yields "" through the
                        // elvis operator.
                        val pageType = JsonParser.parseString(data).asJsonObject.get("pageType")?.asString ?: ""
                        val sn = JsonParser.parseString(data).asJsonObject.get("sn")?.asString ?: ""
                        Logger.info("buy_svip res:$data pageType is :$pageType ,sn is $sn")
                        // Without an sn the dialog opens with key_is_print_buy true. With an sn,
                        // for example "A1", the flag is false and "A1" is passed as key_order_sn.
                        // Both paths use request code 1060.
                        if (sn.isEmpty()) {
                            TheRouter.build("/pay/MemberCenterDialogAct")
                                .withBoolean("key_is_print_buy", true)
                                .navigation(act, 1060)
                            return@l
                        }
                        TheRouter.build("/pay/MemberCenterDialogAct")
                            .withBoolean("key_is_print_buy", false)
                            .withString("key_order_sn", sn)
                            .navigation(act, 1060)
                    }

                    MethodName.putStore -> {
                        // An unparseable payload ends the handler without an answer; the getters
                        // below also stay silent when key is null.
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java) ?: return@l
                        platformApi.putValue(bean.key, bean.value)
                    }

                    MethodName.getInt -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java) ?: return@l
                        // Numbers and booleans are sent as text via toString, for example 5
                        // becomes "5" and true becomes "true".
                        bean.key?.let { callback.completedCall(platformApi.getInt(it).toString()) }
                    }

                    MethodName.getFloat -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java) ?: return@l
                        bean.key?.let { callback.completedCall(platformApi.getFloat(it).toString()) }
                    }

                    MethodName.getLong -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java) ?: return@l
                        bean.key?.let { callback.completedCall(platformApi.getLong(it).toString()) }
                    }

                    MethodName.getString -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java) ?: return@l
                        bean.key?.let { callback.completedCall(platformApi.getString(it)) }
                    }

                    MethodName.getBoolean -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java) ?: return@l
                        bean.key?.let { callback.completedCall(platformApi.getBoolean(it).toString()) }
                    }

                    MethodName.withInterface -> {
                        val bean = JsonUtils.fromJson(data, JsBridgeWebBean::class.java) ?: return@l
                        callback.completedCall(platformApi.getAppInfo(bean.param, bean.requestId))
                    }

                    MethodName.getSystemMessageState -> {
                        // The result is not answered through callback; it is pushed to the page's
                        // getSystemMessageState handler as {"authorized": true} or {"authorized":
                        // false}.
                        val authorized = PreferenceStore.getDefault()
                            .isNotificationEnabled("push_message", "推送消息通知")
                        val map: MutableMap<String, Any> = LinkedHashMap()
                        map["authorized"] = authorized
                        val json: String = JsonUtils.GsonString(map)
                        callJs("getSystemMessageState", json)
                    }

                    MethodName.printGcode -> {
                        // If getGcode returns null, toString sends the text "null" rather than an
                        // empty string.
                        var gcode = act.getGcode()
                        Logger.info("$logTag printGcode gcode= $gcode")
                        callback.completedCall(gcode.toString())
                    }


                    MethodName.checkPrinterStatus -> {//检查打印机状态是否能打印
                        // The callback is handed to the activity, which decides when to answer it.
                        act.onWebEvent(callback)
                    }

                    MethodName.toPrintAction -> {
                        // Only ModelWebSplitActivity handles this; other hosts ignore the call and
                        // never answer modelName below.
                        if (act is ModelWebSplitActivity) {
                            act.handleSplitResult(data!!)
                        }
                    }

                    MethodName.modelName -> {
                        if (act is ModelWebSplitActivity) {

                            val name = act.getObjModelName()
                            Logger.info("$logTag getObjModelName name= $name")
                            callback.completedCall(name ?: "")
                        }
                    }

                    MethodName.getGcodePreviewParams -> {
                        callback.completedCall(act.getGcodePreviewParams() ?: "")
                    }

                    MethodName.showSupportFilamentPopup -> {//在web页面中主动控制切片时支持兼容耗材弹窗的显示
                        act.showSupportFilamentPopup()
                    }

                    MethodName.clearModelCache -> {
                        WebViewCache.clearWebViewCache()
                    }

                    MethodName.scanToUnlockCourse -> {
                        TheRouter.build("/common/common_permission_request_dialog")
                            .withBoolean("key_course_scan_unlock", true)
                            .withBoolean("key_course_refresh_tab", true)
                            .navigation(ActivityUtils.getTopActivity())

                    }

                    MethodName.withSafeBottomPadding -> {
                        // The measured navigation bar height is only logged; the answer is always
                        // {"padding":20}.
                        val navBarHeight = BarUtils.getNavBarHeight()
                        Logger.info("$logTag withSafeBottomPadding navBarHeight:$navBarHeight")
                        val map: MutableMap<String, Any> = HashMap()
                        map["padding"] = 20
                        callback.completedCall(GsonUtils.toJson(map))
                    }

                    MethodName.getUserInfo -> {
                        // deviceInfo comes from the activity for gcode and print-details hosts and
                        // from UserConfig for every other host. The map is then serialised with
                        // Gson.
                        val map: MutableMap<String?, Any?> = HashMap()
                        map["userInfo"] = UserConfig.getPersonalInfo()
                        if (act is ModelWebGcodeActivity) {
                            map["deviceInfo"] = act.getPrintDeviceInfo()

                        } else if (act is ModelWebPrintDetailsActivity) {
                            map["deviceInfo"] = act.getPrintDeviceInfo()

                        } else {
                            map["deviceInfo"] = UserConfig.getPrinterDevice()
                        }

                        callback.completedCall(GsonUtils.toJson(map))
                    }

                    MethodName.gcodeDetailPrintAction -> {
                        //打印
                        if (act is ModelWebGcodeActivity) {
                            act.handlePrintEvent(data!!)
                        }
                        if (act is ModelWebPrintDetailsActivity) {
                            act.onPrintParamReceived(data!!)
                        }

                    }

                    MethodName.reprint -> {
                        act.reprint()
                    }

                    MethodName.appStoreScore -> {
                        //显示应用大商店评分引导弹框
                        if (SpHelper.getBoolean("key_app_store_config")) {
                            callback.completedCall("true")
                            return@l
                        }
                        TheRouter.build("/common/common_app_store_score_dialog")
                            .navigation(AppDataSet.getCurrActivity(), 405)

                    }

                    MethodName.pageReady -> {
                        if (act is ModelWebPrintActivity) {
                            // ModelWebPrintActivity answers later through the lambda; every other
                            // host returns its parameters directly from onPageReady2.
                            act.onPageReady { params ->
                                callback.completedCall(params)
                            }
                        } else {
                            callback.completedCall(act.onPageReady2())
                        }
                    }

                    MethodName.uploadComplete -> {
                        if (act is ModelWebPrintActivity) {
                            // Only ModelWebPrintActivity submits; other hosts drop the uploaded
                            // data.
                            act.submit3DPrint(data)
                        }
                    }

                    MethodName.shareDrawingFile -> {
                        var base64 = ""
                        var filename = ""
                        // If parsing fails, base64 and filename stay empty and ShareDrawingLambda
                        // still runs with them.
                        try {
                            val params: Map<String, String> = GsonUtils.fromJson(data, ShareDrawingParamsType().type)
                            base64 = params["base64"] ?: ""
                            filename = params["filename"] ?: ""
                            val mimeType = params["mimeType"]
                        } catch (e: Throwable) {
                        }

                        // The coroutine starts on the main thread; the lambda moves decoding and
                        // file writing to Dispatchers.IO itself and comes back to the main thread
                        // for sharing or the toast.
                        MainScope().launch(Dispatchers.Main) {
                            ShareDrawingLambda(base64, filename, logTag)
                        }
                    }

                    MethodName.saveImage2Album -> {
                        var base64 = ""

                        try {
                            val params: Map<String, String> = GsonUtils.fromJson(data, SaveImageParamsType().type)
                            base64 = params["base64"] ?: ""
                        } catch (e: Throwable) {
                        }

                        // After a parse failure base64 is empty, which decodes to no bitmap and
                        // ends in the failure toast.
                        MainScope().launch(Dispatchers.Main) {
                            SaveImageToAlbumLambda(base64, act, logTag)
                        }
                    }

                    else -> {
                    }

                }
            } catch (e: Exception) {
                // Only the exception message is logged, not the stack trace.
                Logger.info(logTag + " error = " + e.message)
            }
        }
    }

    /**
     * Only checks the activity reference and logs the requested visibility; withTitleBar and
     * checkHideTitleBar both route here.
     */
    fun setTitleBarVisible(visible: Boolean) {
        activityRef.get() ?: return
        Logger.info("$logTag handlerWithTitleBar showTitle:$visible")
    }

    private fun applyPayBean(p: JsBridgeWebPayBean) {
        val aiPhoto = p.ai_photo
        // An ai_photo of 0 keeps the bean and sets the order flag; null or any other value, such
        // as 1, clears both.
        if (aiPhoto == null || aiPhoto.toInt() != 0) {
            aiPhotoNeedRequestOrder = false
            jsBridgeWebPayBean = null
        } else {
            aiPhotoNeedRequestOrder = true
            jsBridgeWebPayBean = p
        }
    }

    /**
     * Expects the pay bean as a JSON string under the params key. JSONObject throws on a malformed
     * response, which the bridge handler catches, and optString gives "" when params is absent. A
     * null parse result leaves the current pay state unchanged.
     */
    fun handlePayParams(response: String) {
        val json = JSONObject(response)
        val paramsStr = json.optString("params")
        val p = JsonUtils.fromJson(paramsStr, JsBridgeWebPayBean::class.java)
        if (p != null) {
            // Posted so that both fields change together on AppHandler's thread.
            AppHandler.getHandler().post { applyPayBean(p) }
        }
    }

    fun checkHideTitleBar(response: String?) {
        // A substring match: a response containing hideTitleBar=true anywhere, such as inside a
        // URL query, hides the bar; a null response does nothing.
        if (response != null && response.contains(HIDE_TITLE_BAR)) {
            setTitleBarVisible(false)
        }
    }

    private fun openRoute(bean: JsBridgeWebBean?) {
        platformApi.openRoute(bean?.route)
    }

    private fun startMiniProgramTransition(activity: ModelWebCommonActivity, bean: JsBridgeWebBean?) {
        // The transition launchers share one target and differ only in the key_transition_type
        // value and their extras; this one adds the bean's userName and path.
        ActivityLauncher(activity)
            .setTarget(PrintProcessTransitionAct::class.java)
            .putInt("key_transition_type", -2)
            .putString("key_mp_custom_user_name", bean?.userName)
            .putString("key_mp_custom_path", bean?.path)
            .start()
    }

    private fun startTransitionWithPath(activity: ModelWebCommonActivity, bean: JsBridgeWebBean?) {
        ActivityLauncher(activity)
            .setTarget(PrintProcessTransitionAct::class.java)
            .putInt("key_transition_type", -5)
            .putString("key_mp_custom_path", bean?.path)
            .start()
    }

    private fun openLeaseBuyOut(bean: JsBridgeWebBean?) {
        // The bean's mac is passed under key_path.
        TheRouter.build("/pay/LeaseBuyOutAct")
            .withString("key_path", bean?.mac)
            .navigation()
    }

    private fun openPayDetail(bean: JsBridgeWebBean?) {
        // The bean's commoditySn is passed as key_order_sn.
        TheRouter.build("/pay/PayDetailDialogAct")
            .withString("key_order_sn", bean?.commoditySn)
            .navigation()
    }

    private fun startPrintTransition(activity: ModelWebCommonActivity) {
        ActivityLauncher(activity)
            .setTarget(PrintProcessTransitionAct::class.java)
            .putInt("key_transition_type", -3)
            .start()
    }

    private fun startAliPayTransition(activity: ModelWebCommonActivity, bean: JsBridgeWebBean?) {
        ActivityLauncher(activity)
            .setTarget(PrintProcessTransitionAct::class.java)
            .putInt("key_transition_type", -4)
            .putString("key_ali_pay_order", bean?.order)
            .start()
    }

}
