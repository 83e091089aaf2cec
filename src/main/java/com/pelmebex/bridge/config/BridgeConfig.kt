/*
 * Holds analytics event names and user-segment attribute keys, builds the parameter object for
 * capture events, and dispatches incoming open-URL strings. parseOpenUrl is the entry point. A
 * string starting with "{" is decoded as a push message and passed to handlePushMessage, which
 * chooses a mini program launch, a web page or a router navigation by its action. A string
 * starting with "/" goes to RouteParseConfig for parsing and navigation. Every path returns
 * whether the string was handled, and no state is kept between calls.
 */
package com.pelmebex.bridge.config

import android.text.TextUtils
import com.pelmebex.base.bean.PushMsgBean
import com.pelmebex.base.config.UrlConfig
import com.pelmebex.bean.RouteArgsBean
import com.therouter.TheRouter
import app.context.AppContextHolder
import app.core.WxShareSender
import json.JsonUtils
import log.Logger
import org.json.JSONException
import org.json.JSONObject

object BridgeConfig {
    // 扫描打印 - 相机扫描页
    const val gioEventViewCameraScan = "GIO_EVENT_VIEW_CAMERA_SCAN"
    const val gioEventClickStartToUseOnCamera = "GIO_EVENT_CLICK_START_TO_USE_ON_CAMERA"
    const val gioEventClickDismissCameraScan = "GIO_EVENT_CLICK_DISMISS_CAMERA_SCAN"
    const val gioEventClickHdOnCamera = "GIO_EVENT_CLICK_HD_ON_CAMERA"
    const val gioEventCameraShootCount = "GIO_EVENT_CAMERA_SHOOT_COUNT"
    const val gioEventCameraClickPhotoAlbum = "GIO_EVENT_CAMERA_CLICK_PHOTO_ALBUM"
    const val gioEventCameraClickTutorial = "GIO_EVENT_CAMERA_CLICK_TUTORIAL"

    // 扫描打印 - 扫描列表页
    const val gioEventScanListClickButton = "GIO_EVENT_SCAN_LIST_CLICK_BUTTON"
    const val gioEventScanExportClickOption = "GIO_EVENT_SCAN_EXPORT_CLICK_OPTION"
    const val gioEventFilterUsage = "GIO_EVENT_FILTER_USAGE"
    const val gioEventUseWaterMark = "GIO_EVENT_USE_WATER_MARK"

    // 用户分群属性
    const val registerDays = "registerDays"
    const val cycleSubscribed = "cycleSubscribed"
    const val logoutDays = "logoutDays"
    const val vipExpiresDays = "vipExpiresDays"
    const val superVipExpiresDays = "superVipExpiresDays"
    const val joinStudyPlan = "joinStudyPlan"
    const val loginDays = "loginDays"
    const val ifAiMember = "ifAiMember"
    const val ifBaseMember = "ifBaseMember"
    const val stageName = "stageName"
    const val gradeName = "gradeName"
    const val city = "city"
    const val birthday = "birthday"
    const val aiMemberExpires = "aiMemberExpires"
    const val baseMemberExpires = "baseMemberExpires"
    const val owner = "owner"
    const val hasBindDevice = "hasBindDevice"
    const val subscribe = "subscribe"
    const val localPrinter = "localPrinter"
    const val withoutBoxStick = "withoutBoxStick"
    const val freshUser = "freshUser"

    // 会员埋点
    const val membershipPopupDismiss = "Event" + "_" + "MembershipPopup" + "_" + "Dismiss"
    const val membershipPopupDismissAlt = "Event_MembershipPopup_Dismiss"
    const val membershipPageLeave = "Event" + "_" + "MembershipPage" + "_" + "Leave"

    //添加设备
    const val gioEventAddDeviceLocal = "GIO_EVENT_ADD_DEVICE_LOCAL"
    const val gioEventAddDeviceStick = "GIO_EVENT_ADD_DEVICE_STICK"
    const val gioEventAddDeviceBox = "GIO_EVENT_ADD_DEVICE_BOX"
    const val gioEventAddDeviceBoxS = "GIO_EVENT_ADD_DEVICE_BOX_S"
    const val gioEventAddDeviceEp320 = "GIO_EVENT_ADD_DEVICE_EP320"
    const val gioEventEnterPrintFinishPage = "GIO_EVENT_ENTER_PRINT_FINISH_PAGE"

    const val gioEventViewScanHome = "GIO_EVENT_VIEW_SCAN_HOME"
    const val gioEventClickEntryOnScanHome = "GIO_EVENT_CLICK_ENTRY_ON_SCAN_HOME"

    fun init() {
    }

    fun release() {
    }

    /**
     * Shortcut for a capture event carrying only the feature field; for "card_id" the result is
     * {"feature":"scan_id"}.
     */
    @JvmStatic
    fun buildCaptureEvent(captureType: String): JSONObject {
        return buildCaptureEventParams(captureType, null)
    }

    /**
     * Optional fields are added only when non-null, so an omitted argument leaves no key at all
     * rather than a null value.
     */
    @JvmStatic
    fun buildCaptureEventParams(
        captureType: String,
        buttonOnPage: String? = null,
        option: String? = null,
        filter: String? = null,
    ): JSONObject {
        try {
            val jObj = JSONObject()
            buttonOnPage?.let {
                jObj.put("button_on_page", it)
            }
            option?.let {
                jObj.put("option", it)
            }
            filter?.let {
                jObj.put("filter", it)
            }
            // Maps the capture type to its feature name; a type not listed adds no feature key, so
            // "capture_other" with option "pdf" yields just {"option":"pdf"}.
            when (captureType) {
                "capture_paper" -> jObj.put("feature", "camera_paper")
                "capture_nice_work" -> jObj.put("feature", "beautify_paper")
                "capture_scan_file" -> jObj.put("feature", "scan_file")
                "card_company" -> jObj.put("feature", "company_id")
                "card_bank" -> jObj.put("feature", "bank_card")
                "card_car" -> jObj.put("feature", "driver_license")
                "card_driver" -> jObj.put("feature", "vehicle_license")
                "card_family" -> jObj.put("feature", "family_id")
                "card_id" -> jObj.put("feature", "scan_id")
                "card_single" -> jObj.put("feature", "scan_certificate_single")
                "capture_append_photo" -> jObj.put("feature", "craft_large_pic")
                "card_passport" -> jObj.put("feature", "passport")
                "capture_append_pdf" -> jObj.put("feature", "pic_to_pdf")
            }
            // An empty capture type discards everything put above and returns a fresh empty
            // object, even if buttonOnPage, option or filter were given.
            if (!TextUtils.isEmpty(captureType)) {
                return jObj
            }
            return JSONObject()
        } catch (e: JSONException) {
            e.printStackTrace()
            return JSONObject()
        }
    }

    /**
     * Returns true only when the string was recognized and acted on; null, empty, or a string
     * starting with neither "{" nor "/" returns false.
     */
    @JvmStatic
    fun parseOpenUrl(openUrl: String?): Boolean {
        Logger.e("GioConfig parseOpenUrl openUrl=$openUrl")
        if (TextUtils.isEmpty(openUrl)) {
            return false
        }
        // The non-null assertion holds because the isEmpty check above already returned on null. A
        // leading brace is treated as push-message JSON; if JsonUtils cannot map it and yields
        // null, the result is false.
        if (openUrl!!.startsWith("{")) {
            val pushMsgBean: PushMsgBean? =
                JsonUtils.fromJson(openUrl, PushMsgBean::class.java)
            return if (pushMsgBean == null) {
                false
            } else handlePushMessage(pushMsgBean)
        } else if (openUrl.startsWith("/")) {
            // Route form, e.g. "/some/page?x=1": the pair from parseRoute goes straight to
            // navigateToRoute with the application context, and true is returned whatever the
            // navigation does.
            val pair: Pair<String?, RouteArgsBean?> = RouteParseConfig.parseRoute(openUrl)
            RouteParseConfig.navigateToRoute(AppContextHolder.config.getApplicationContext(), pair)
            return true
        }
        return false
    }

    /**
     * TextUtils.equals treats a null action as unequal to every literal, so a message without an
     * action falls through to false. Every recognized action needs params; missing params return
     * false before any side effect.
     */
    fun handlePushMessage(pushMsgBean: PushMsgBean): Boolean {
        val action = pushMsgBean.action
        if (TextUtils.equals(action, "launch_mini_program")) {
            val params = pushMsgBean.params ?: return false
            // The two launch branches differ only in the id setter called, setMiniOriginalId here
            // and setOfficialAccountId for launch_mall_program; both use params.path as the page
            // path.
            WxShareSender.getDefault().buildLaunchRequest().setMiniOriginalId()
                .setPath(params.path).setTypeFromConfig().sendMiniProgramRequest()
            return true
        } else if (TextUtils.equals(action, "launch_mall_program")) {
            val params = pushMsgBean.params ?: return false
            WxShareSender.getDefault().buildLaunchRequest().setOfficialAccountId()
                .setPath(params.path).setTypeFromConfig().sendMiniProgramRequest()
            return true
        } else if (TextUtils.equals(action, "open_h5")) {
            val params = pushMsgBean.params ?: return false
            val path = params.path
            AppData2Set.openWebPage(path)
            return true
        } else if (TextUtils.equals(action, "open_h5_with_params")) {
            val params = pushMsgBean.params ?: return false
            val path = params.path
            // Same as open_h5, except the path first passes through UrlConfig.appendAuthParams.
            AppData2Set.openWebPage(UrlConfig.appendAuthParams(path))
            return true
        } else if (TextUtils.equals(action, "open_native")) {
            val params = pushMsgBean.params ?: return false
            // Treats params.path as a router path and navigates immediately.
            TheRouter.build(params.path).navigation()
            return true
        }
        return false
    }
}
