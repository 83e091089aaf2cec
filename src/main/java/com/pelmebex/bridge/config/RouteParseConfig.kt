/*
 * Turns route strings of the form "/path?{json}" into a path plus a RouteArgsBean, and opens the
 * matching screen through TheRouter. Mini programs, H5 pages, shopping apps, and model and device
 * pages each get their own handling. routeByScheme is the scheme-level entry: it filters by
 * scheme, then hands the action URL to parseRoute and the result to navigateToRoute. parseRoute
 * only splits and decodes the string. navigateToRoute runs the version gate, then the root-path
 * check, then picks a target by the bean's type or by the path.
 */
package com.pelmebex.bridge.config

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.pelmebex.base.config.UrlConfig
import com.pelmebex.base.config.WeChatConfig
import com.pelmebex.base.work.AppLogTask
import com.pelmebex.bean.RouteArgsBean
import com.therouter.TheRouter
import json.JsonUtils
import log.Logger
import notification.NotificationHelper as PushNotifier
import app.core.AppDataSet
import app.core.WxShareSender
import app.sysinfo.DeviceInfo2

object RouteParseConfig {
    /**
     * Each of these uses the form parseRoute expects: a path, then "?", then a JSON object. For
     * example, memberCenterRoute yields the path "/pay/MemberCenterAct" and a bean whose module is
     * "resource".
     */
    const val memberCenterRoute = "/pay/MemberCenterAct?{\"module\":\"resource\"}"
    const val activePageRouteFirst = "/tools/AvtivePageAct?{\"module\":\"resource\",\"type\":\"activity\",\"itemId\":\"ActivePage/8329726507552737\"}"
    const val activePageRouteSecond = "/tools/AvtivePageAct?{\"module\":\"resource\",\"type\":\"activity\",\"itemId\":\"ActivePage/5818008713728893\"}"
    const val activePageRouteThird = "/tools/AvtivePageAct?{\"module\":\"resource\",\"type\":\"activity\",\"itemId\":\"ActivePage/9006645081014110\"}"

    /**
     * 是否是  "/" 开头的路由
     */
    fun isRootPath(route: String?): Boolean {
        // Once the startsWith test has passed, the first character is always '/'. So any non-empty
        // route starting with a slash returns true, and a null or empty route returns false.
        if (TextUtils.isEmpty(route) || route?.startsWith("/") == false) {
            return false
        }
        val rule = route!!.toCharArray()
        return if (rule.isNotEmpty()) TextUtils.equals("/", rule[0].toString()) else false
    }

    /**
     * Each scheme check compares the whole string exactly, so a null scheme matches none of them.
     */
    fun isRedirectScheme(scheme: String?): Boolean {
        return TextUtils.equals(scheme, "app_redirect")
    }

    fun isJdScheme(scheme: String?): Boolean {
        return TextUtils.equals(scheme, "app_jd")
    }

    fun isMiniProgramShopScheme(scheme: String?): Boolean {
        // Both spellings are treated as the same shop scheme.
        return TextUtils.equals(scheme, "xiaochengxushangc") || TextUtils.equals(scheme, "miniprogram_shop")
    }

    fun isPinduoduoScheme(scheme: String?): Boolean {
        return TextUtils.equals(scheme, "app_pinduoduo")
    }

    fun isTaobaoScheme(scheme: String?): Boolean {
        return TextUtils.equals(scheme, "app_taobao")
    }

    /**
     * 解析跳转参数 route， 返回 Pair<String, RouteArgsBean>
     */
    fun parseRoute(route: String?): Pair<String?, RouteArgsBean?> {
        // Logs every call, including null and empty routes.
        Logger.error("parseRoute route = $route")
        if (TextUtils.isEmpty(route)) {
            return Pair(null, null)
        }

        // 不是 "/" 开头的路由
        if (route?.startsWith("/") == false) {
            return Pair(null, null)
        }

        val question = "?"
        // Splits at the first "?" only, so any later "?" stays in the JSON part. For example,
        // "/a/b?{\"type\":\"open_h5\"}" gives the path "/a/b" and the JSON {"type":"open_h5"}.
        if (route!!.contains(question)) {
            val index = route.indexOf(question)
            val routePath = route.substring(0, index)
            val dataJson = route.substring(index + 1, route.length)
            var routeBean: RouteArgsBean? = null
            // A decode failure is logged and pushed as an event log. The path is still returned
            // with a null bean, so navigation can go on without arguments.
            try {
                routeBean = JsonUtils.fromJson(dataJson, RouteArgsBean::class.java)
            } catch (e: Exception) {
                Logger.error("parseRoute error = ${e.message}")
                AppLogTask.get().pushEventLog(
                    "RouteParseConfig",
                    "parseRoute error ${e.message}, $route"
                )
            }

            return Pair(routePath, routeBean)
        } else {
            // Without a "?", the whole route becomes the path and the bean is null.
            return Pair(route, null)
        }
    }

    /**
     * scheme 协议路由处理
     */
    fun routeByScheme(context: Context?, scheme: String?, actionUrl: String?) {
        // The shop scheme is tested first and returns without any action, before the redirect test
        // runs.
        if (isMiniProgramShopScheme(scheme)) {
            // app: xiaochengxushangc
            return
        }

        // Redirect schemes and unrecognised schemes both take the parse-and-navigate path. Only
        // the three shopping schemes go to AppDataSet.openWithInstallCheck, with one flag true for
        // the matching app and a null actionUrl passed as empty text.
        if (isRedirectScheme(scheme)) {
            // app: app_redirect
            navigateToRoute(context, parseRoute(actionUrl))
        } else if (isTaobaoScheme(scheme) || isJdScheme(scheme) || isPinduoduoScheme(scheme)) {
            // app: app_taobao/app_jd/app_pinduoduo
            AppDataSet.openWithInstallCheck(
                context,
                actionUrl ?: "", isTaobaoScheme(scheme),
                isJdScheme(scheme),
                isPinduoduoScheme(scheme)
            )
        } else {
            navigateToRoute(context, parseRoute(actionUrl))
        }
    }

    /**
     * 执行跳转动作
     */
    fun navigateToRoute(context: Context?, pair: Pair<String?, RouteArgsBean?>) {
        // A missing bean or version counts as 0, which skips the update check.
        val routeArgsBean = pair.second
        val routeVersion = routeArgsBean?.version ?: 0
        if (routeVersion > 0) {
            val localVersionCode = DeviceInfo2.getVersionCode(context)
            // A route version above the installed version code opens the update prompt instead;
            // for example, version 120 against a local 110. This runs before the path is
            // validated, so it applies even when the path is null or not rooted.
            if (routeVersion > localVersionCode) {
                // 客户端 app 版本小于 路由版本, 提示更新
                TheRouter.build("/bd/AppUpdateAskAct").navigation()
                return
            }
        }

        // Paths that are null, empty or not slash-rooted end here, which makes pair.first!! below
        // non-null.
        if (!isRootPath(pair.first)) {
            return
        }

        // The builder for the parsed path is created up front; branches that launch a different
        // target leave it unused.
        val navigator = TheRouter.build(pair.first!!)
        // Inside this and the later type checks, routeArgsBean is smart-cast to non-null, because
        // a null bean cannot equal the type text.
        if (routeArgsBean?.type == "open_mini") {
            // 如果是跳转到小程序
            var originalId = routeArgsBean.itemId
            if (TextUtils.isEmpty(originalId)) {
                originalId = WeChatConfig.getMiniOriginalId()
            }

            // 拉起原生模块小程序的请求
            val request = WxShareSender.getDefault().buildLaunchRequest()
            request.setUserName(originalId) // 跳转小程序页的原始Id
                .setPath(routeArgsBean.url) // 跳转小程序页面路径
                // 调整小程序环境
                .setTypeFromConfig()
                .sendMiniProgramWithTip(routeArgsBean.toast)

            return
        }

        if (routeArgsBean?.type == "open_h5") {
            // 如果是打开 h5 页面
            var openH5WithParams = false
            // When itemId equals "true", the URL goes to the default web view with extra as
            // key_type. Any other itemId sends the URL to the parsed path instead.
            if ("true" == routeArgsBean.itemId) {
                openH5WithParams = true
            }

            if (openH5WithParams) {
                TheRouter.build("/web/DefaultWebViewAct")
                    .withString("url", routeArgsBean.url)
                    .withInt("key_type", routeArgsBean.extra)
                    .navigation()
                return
            }

            navigator.withString("url", routeArgsBean.url).navigation()
            return
        }

        // Same choice as open_h5, except the URL first passes through UrlConfig.appendAuthParams,
        // with a null URL passed as empty text.
        if (routeArgsBean?.type == "open_h5_with_params") {
            // 如果是打开 h5 页面
            var openH5WithParams = false
            if ("true" == routeArgsBean.itemId) {
                openH5WithParams = true
            }

            if (openH5WithParams) {
                TheRouter.build("/web/DefaultWebViewAct")
                    .withString(
                        "url",
                        UrlConfig.appendAuthParams(routeArgsBean.url ?: "")
                    )
                    .withInt("key_type", routeArgsBean.extra)
                    .navigation()
            } else {
                navigator.withString(
                    "url",
                    UrlConfig.appendAuthParams(routeArgsBean.url ?: "")
                ).navigation()
            }
            return
        }

        // This handles paths with no special type. Cases that only add extras fall through to the
        // shared navigation at the end. Cases ending in return launch a different target or send a
        // notification, and skip that navigation.
        when (pair.first) {
            "/web/DefaultWebViewAct" -> {
                // Unlike the H5 branches, a missing extra is passed here as 0.
                navigator.withString("url", routeArgsBean?.url)
                navigator.withInt("key_type", routeArgsBean?.extra ?: 0)
            }
            "/message/system_message_open_act" -> {
                // 通知消息跳转
                PushNotifier.getDefault()
                    .channel("push_message", "推送消息通知")
                    .send(ActivityUtils.getTopActivity(), "push_message")
                // Only a notification on the push_message channel is sent, with the top activity;
                // no screen is opened for this path.
                return
            }
            "/app/flutter_main_act" -> {
                // 如果是flutter页面跳转
                navigator.withString("arguments", routeArgsBean?.arguments)
                navigator.withString("flutterPath", routeArgsBean?.flutterPath)
            }
            "/device/reset_device_wifi" -> {
                // 重试连接wifi
                TheRouter.build("/device/add_act")
                    .withString("key_device_mac", routeArgsBean?.deviceMac)
                    .withBoolean("key_device_reset_wifi", true)
                    .navigation()
                // Reset-wifi opens the add-device screen with the device MAC and the reset flag,
                // not the parsed path.
                return
            }
            "/model/model_print_gcode_act" -> {
                // 去打印模型
                TheRouter.build("/model/model_common_dialog_print")
                    .withParcelable("key_args_bean", routeArgsBean)
                    .navigation()
                // A print request opens the common print dialog with the whole bean, not the
                // parsed path.
                return
            }
            "/model/model_print_history_detail_act" -> {
                navigator.withParcelable("key_args_bean", routeArgsBean)
            }
            "/model/model_web_edit_act" -> {
                // 去编辑模型
                navigator.withParcelable("key_args_bean", routeArgsBean)
            }
            "/model/model_web_print_act" -> {
                // 去云打印模型
                navigator.withParcelable("key_args_bean", routeArgsBean)
            }
            "/model/model_web_split_obj_act" -> {
                // 去切割模型
                navigator.withParcelable("key_args_bean", routeArgsBean)
            }
            "/model/model_web_preview_act" -> {
                // 去预览模型
                navigator.withParcelable("key_args_bean", routeArgsBean)
            }
            "/model/model_download_dialog" -> {
                navigator.withString("modelFrom", routeArgsBean?.modelFrom)
                navigator.withString("downloadFrom", routeArgsBean?.downloadFrom)
                navigator.withString("defaultStl", routeArgsBean?.defaultStl)
                navigator.withString("modelSn", routeArgsBean?.modelSn)
                // componentSns is converted to JSON text because it travels as a string extra.
                navigator.withString(
                    "componentSns",
                    JsonUtils.toJson(routeArgsBean?.componentSns)
                )
            }
            "/model/ModelLibraryTab" -> {
                // 去模型库
                TheRouter.build("/model/MainActivity")
                    .withString("key_main_select_tab", "select_model_tab_event")
                    .navigation()
                // The model library path opens the main screen with its model tab selected,
                // instead of the parsed path.
                return
            }
            "/course/course_video_player_act" -> {
                // 视频播放
                navigator.withParcelable("key_args_bean", routeArgsBean)
            }
            else -> {
                // Any other path receives the whole bean as a parcelable under key_args_bean.
                navigator.withParcelable("key_args_bean", routeArgsBean)
            }
        }

        // Reached only by the cases above that did not return.
        navigator.navigation()
    }

}
