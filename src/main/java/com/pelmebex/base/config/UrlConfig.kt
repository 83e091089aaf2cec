/*
 * Holds the app's server addresses, page links and mini-program paths as compile-time constants,
 * plus a few values computed on each read. appendAuthParams and shareH5 read UserSession.authToken
 * at call time, so their results follow the current session. The agreement getters pick one of two
 * hosts with RegionChecker.isDomestic on the application context. The 3D and gateway getters
 * return localServerUrl first; a missing or blank system property gives null, and the choice then
 * falls to AppDataSet.isTestEnvironment() between a QA and a production constant. Because const
 * vals are inlined into callers, changing one needs callers recompiled. Several constants hold
 * identical strings, so editing one leaves its twin unchanged.
 */
package com.pelmebex.base.config

import android.content.Context
import app.core.AppDataSet
import app.context.AppContextHolder

/**
 * URL 与小程序路径常量统一管理
 */
object UrlConfig {

    // ============================================================
    // 1. K端 — API 基础地址
    // ============================================================

    /** K端 API 基础地址（测试环境） */
    const val API_BASE_STG_URL: String = "https://api-k-stg.printapp.example/"

    /** K端 API 基础地址 */
    const val API_BASE_URL: String = "https://api.printapp.example/"

    /** K端 GraphQL 地址（测试环境） */
    const val API_GRAPHQL_STG_URL: String = "https://api-k-stg.printapp.example/graphql/"

    /** K端 GraphQL 地址 */
    const val API_GRAPHQL_URL: String = "https://api.printapp.example/graphql/"

    /** K端 服务中心信息（测试环境） */
    const val MINI_WEB_SERVICE_CENTERS_STG_URL: String =
        "https://api-k-stg.printapp.example/mini_web/service_centers"

    /** K端 服务中心信息 */
    const val MINI_WEB_SERVICE_CENTERS_URL: String = "https://api.printapp.example/mini_web/service_centers"

    /** K端 异常查询（测试环境） */
    const val ERROR_SOLUTION_STG_URL: String =
        "https://api-k-stg.printapp.example/mini_web/service_centers/error_solution"

    /** K端 异常查询 */
    const val ERROR_SOLUTION_URL: String =
        "https://api.printapp.example/mini_web/service_centers/error_solution"

    // ============================================================
    // 2. JD端 — API 基础地址
    // ============================================================

    /** JD端 API 基础地址 */
    const val JD_BASE_URL: String = "https://jd.printhub.example/"

    /** JD端 GraphQL 地址 */
    const val JD_GRAPHQL_URL: String = "https://jd.printhub.example/graphql/"

    /** JD端 Action Cable 地址（wss://，测试环境） */
    const val JD_CABLE_WS_STG_URL: String = "wss://jd-cable-stg.printhub.example/cable"

    /** JD端 Action Cable 地址（wss://） */
    const val JD_CABLE_WS_URL: String = "wss://jd-cable.printhub.example/cable"

    /** JD端 Action Cable HTTP 地址（测试环境） */
    const val JD_CABLE_STG_URL: String = "https://jd-cable-stg.printhub.example"

    /** JD端 Action Cable HTTP 地址 */
    const val JD_CABLE_URL: String = "https://jd-cable.printhub.example"

    /** JD端 本地调试地址（测试环境） */
    const val JD_STG_LOCAL_URL: String = "http://192.168.178.1:1788/"

    /** JD端 GCP 地址（测试环境） */
    const val JD_STG_GCP_URL: String = "https://gcp-staging-1.printhub.example"

    /** JD端 本地调试地址 */
    const val JD_LOCAL_URL: String = "http://192.168.178.1:1788/"

    /** JD端 GCP 地址 */
    const val JD_GCP_URL: String = "https://gcp.printapp.example/"

    // ============================================================
    // 3. CMS — 图片地址
    // ============================================================

    /** CMS 图片基础地址 */
    const val CMS_IMG_URL: String = "https://cms-micro.printhub.example/img"

    // ============================================================
    // 4. Leased 端 — API 基础地址
    // ============================================================

    /** Leased端 API 基础地址 */
    const val LEASED_URL: String = "https://leased.printapp.example/"

    // ============================================================
    // 5. 用户中心 — API 基础地址
    // ============================================================

    /** Heimdall 用户中心 API */
    const val HEIMDALL_URL: String = "https://heimdall.printhub.example/"

    /** Paimon 网关 API */
    const val PAIMON_URL: String = "https://paimon.printhub.example/"

    /** Leased API（测试环境） */
    const val LEASED_STG_URL: String = "https://leased-stg.printapp.example/"

    /** Heimdall 用户中心 API（测试环境） */
    const val HEIMDALL_STG_URL: String = "https://heimdall-stg.printhub.example/"

    // ============================================================
    // 6. EPBOX 端
    // ============================================================

    /** EPBOX API 基础地址（测试环境） */
    const val EPBOX_BASE_STG_URL: String = "https://epbox-k-stg.printhub.example/"

    /** EPBOX API 基础地址 */
    const val EPBOX_BASE_URL: String = "https://epbox.printhub.example/"

    /** EPBOX GraphQL 地址（测试环境） */
    const val EPBOX_GRAPHQL_STG_URL: String = "https://epbox-k-stg.printhub.example/graphql/"

    /** EPBOX GraphQL 地址 */
    const val EPBOX_GRAPHQL_URL: String = "https://epbox.printhub.example/graphql/"

    /** EPBOX Action Cable 地址（wss://，测试环境） */
    const val EPBOX_CABLE_WS_STG_URL: String = "wss://epbox-cable-k-stg.printhub.example/cable"

    /** EPBOX Action Cable 地址（wss://） */
    const val EPBOX_CABLE_WS_URL: String = "wss://epbox-cable.printhub.example:8443/cable"

    /** EPBOX Action Cable HTTP 地址（测试环境） */
    const val EPBOX_CABLE_STG_URL: String = "https://epbox-cable-k-stg.printhub.example"

    /** EPBOX Action Cable HTTP 地址 */
    const val EPBOX_CABLE_URL: String = "https://epbox-cable.printhub.example:8443"

    /** EPBOX 本地调试地址（测试环境） */
    const val EPBOX_STG_LOCAL_URL: String = "http://192.168.178.1:1788/"

    /** EPBOX GCP 地址（测试环境） */
    const val EPBOX_STG_GCP_URL: String = "https://gcp-staging-1.printhub.example"

    /** EPBOX 本地调试地址 */
    const val EPBOX_LOCAL_URL: String = "http://192.168.178.1:1788/"

    /** EPBOX GCP 地址 */
    const val EPBOX_GCP_URL: String = "https://gcp.printapp.example/"

    /** EPBOX 服务中心信息（测试环境） */
    const val EPBOX_SERVICE_CENTERS_STG_URL: String =
        "https://epbox-k-stg.printhub.example/mini_app/service_centers"

    /** EPBOX 服务中心信息 */
    const val EPBOX_SERVICE_CENTERS_URL: String = "https://epbox.printhub.example/mini_app/service_centers"

    /** EPBOX 异常查询（测试环境） */
    const val EPBOX_ERROR_SOLUTION_STG_URL: String =
        "https://epbox-k-stg.printhub.example/mini_app/service_centers/error_solution"

    /** EPBOX 异常查询 */
    const val EPBOX_ERROR_SOLUTION_URL: String =
        "https://epbox.printhub.example/mini_app/service_centers/error_solution"

    // ============================================================
    // 7. K端 Cable (WebSocket)
    // ============================================================

    /** K端 WebSocket 地址（测试环境） */
    const val CABLE_WS_STG_URL: String = "wss://cable-k-stg.printapp.example/cable"

    /** K端 WebSocket 地址 */
    const val CABLE_WS_URL: String = "wss://cable.printapp.example/cable"

    /** K端 HTTP 地址（测试环境） */
    const val CABLE_STG_URL: String = "https://cable-k-stg.printapp.example"

    /** K端 HTTP 地址 */
    const val CABLE_URL: String = "https://cable.printapp.example"

    // ============================================================
    // 8. GCP Staging 服务器
    // ============================================================

    /** GCP Staging 地址 */
    const val GCP_STAGING_URL: String = "https://gcp-staging-1.printhub.example"

    // ============================================================
    // 10. 本地开发 / 调试
    // ============================================================

    /** 本地开发工具地址 */
    const val LOCAL_TOOLS_URL: String = "http://192.168.6.110/tools/public/index.php/"

    /** K端 本地调试地址 */
    const val API_LOCAL_URL: String = "http://192.168.178.1:1788/"

    // ============================================================
    // 11. 服务中心地址
    // ============================================================

    /** 服务中心基础地址 */
    const val SERVICE_CENTER_URL: String = "https://api.printapp.example/service_center#/serviceIndex"

    /** 服务中心基础地址 2 */
    const val SERVICE_CENTER_URL_2: String = "https://api.printapp.example/service_center#/serviceIndex"

    /** 服务中心基础地址 2（测试环境） */
    const val SERVICE_CENTER_STG_URL_2: String =
        "https://api-k-stg.printapp.example/service_center_stag#/serviceIndex"

    // ============================================================
    // 12. 外部链接
    // ============================================================

    /** K端用户协议 */
    const val KFB_TERMS_URL: String = "https://kfb.printapp.example/app/terms"

    /** K端隐私协议 */
    const val KFB_PRIVACY_URL: String = "https://kfb.printapp.example/app/privacy"

    /** EPBOX 用户协议 */
    const val EPBOX_TERMS_URL: String = "https://epbox.printhub.example/app/terms"

    /** EPBOX 隐私协议 */
    const val EPBOX_PRIVACY_URL: String = "https://epbox.printhub.example/app/privacy"

    /** 云打印下单页 */
    const val CLOUD_PRINT_ORDER_URL: String = "https://docorder.example/pc/document_orders/new"

    /** 引导视频 CDN 地址 */
    const val CDN_VIDEO_URL: String = "https://cdn-h.printhub.example/Leviathan/backend/vedio/1587361249361832.mp4"

    /** 分裂金弹窗背景图 */
    const val FISSION_MY_BG_IMAGE_URL: String =
        "https://cdn-h.printhub.example/LearningBox/fission/fission-my-bg.png"

    /** 分裂金成就页顶部动图 */
    const val FISSION_MY_GIFT_IMAGE_URL: String =
        "https://cdn-h.printhub.example/LearningBox/fission/fisssion-my-gift.gif"

    /** 分裂金分享 H5 地址（后接 token） */
    const val FISSION_SHARE_URL: String = "https://web.printhub.example/#/fission?token="

    /** CDN 域名 */
    const val CDN_HOST: String = "cdn-h.printhub.example"

    /** AI 介绍视频 */
    const val AI_INTRO_VIDEO_URL: String =
        "https://cdn-h.printhub.example/LearningBox/subject/ai_intro.mp4"

    /** OBS 资源 HOST */
    const val OBS_HOST: String = "micro.obs.cn-east-2.myhuaweicloud.com"

    /** JD端 staging GraphQL 地址 */
    const val JD_STG_GRAPHQL_URL: String = "https://jd-stg.printhub.example/graphql/"

    /** JD端 staging 基础地址 */
    const val JD_STG_BASE_URL: String = "https://jd-stg.printhub.example/"

    /** 地址 186 */
    const val IP_ADDRESS_186: String = "192.168.186.1"

    /** 内网穿透隧道地址 */
    const val NATAPP_TUNNEL_URL: String = "http://dev-tunnel.example/"

    /** 打印 3D API */
    const val PRINT_3D_API_URL: String = "https://print.model3d.example/app/"

    /** 云打印基础地址 */
    const val PRINT_BASE_URL: String = "https://print.learnprint.example/"

    /** APPGW API */
    const val APPGW_API_URL: String = "https://appgw.printhub.example/app/"

    /** QA APPGW API */
    const val QA_APPGW_API_URL: String = "https://qa-appgw.printhub.example/app/"

    // ============================================================
    // 常量 URL
    // ============================================================

    /** 本地调试地址（测试环境） */
    const val LOCAL_DEV_URL: String = "http://192.168.178.1:1788/"

    /** 地址 118 */
    const val IP_ADDRESS_118: String = "192.168.118.1"

    /** 地址 223 */
    const val IP_ADDRESS_223: String = "192.168.223.1"

    /** 服务中心基础地址（测试环境） */
    const val SERVICE_CENTER_STG_URL: String = "https://api-k-stg.printapp.example/service_center_stag#/serviceIndex"

    /** GCP 基础地址 */
    const val GCP_BASE_URL: String = "https://gcp.printapp.example/"

    /** 家庭打印介绍页 */
    const val FAMILY_PRINT_URL: String = "http://printhub.example/familyPrint.html"

    /** 短链基础地址 */
    const val SHORT_LINK_URL: String = "https://t.printhub.example/"

    /** 事件上报地址 */
    const val EVENT_URL: String = "https://event.printhub.example/event/"

    /** 事件上报地址（测试环境） */
    const val EVENT_QA_URL: String = "https://qa-event.printhub.example/event/"

    // ============================================================
    // 9. 微信小程序页面路径
    // ============================================================

    /** 订单发票小程序路径（后接参数） */
    const val INVOICE_FROM_BAG_PATH: String = "pages/package_common/invoice_from_bag/index?params="

    /** 首页小程序路径 */
    const val INDEX_PAGE_PATH: String = "pages/index/index?"

    /** 访客页小程序路径 */
    const val GUEST_PAGE_PATH: String = "pages/package_account/guest/index?source=app"

    /** 成员分组小程序路径 */
    const val GROUP_PAGE_PATH: String = "pages/package_member/group/index?"

    /** talkFile 页面路径（后接参数） */
    const val TALK_FILE_PATH: String = "/pages/talkFile/index?params="

    /** 文档资源小程序路径 */
    const val DOC_RESOURCE_PATH: String = "pages/package_resource/doc_resource/index"

    /** 外部资源小程序路径 */
    const val EXTERNAL_RESOURCE_PATH: String = "pages/package_resource/external/resource"

    /** 空白分享页小程序路径 */
    const val BLANK_SHARE_PAGE_PATH: String =
        "pages/common/blank-page/index?weappSharePath=pages%2Fhome%2Fdashboard%2Findex%3Fkdt_id%3D43980401"

    // ============================================================
    // 13. 商品详情页路径
    // ============================================================

    /** 商品详情页：alias=27428m0nfary9yu */
    const val GOODS_DETAIL_27428_PATH: String =
        "packages/goods/detail/index?alias=27428m0nfary9yu&shopAutoEnter=1"

    /** 商品详情页：alias=1yf7bfwxnf601 */
    const val GOODS_DETAIL_1YF7_PATH: String =
        "packages/goods/detail/index?alias=1yf7bfwxnf601&shopAutoEnter=1"

    /** 商品详情页：alias=1ygfbgll1v6dd */
    const val GOODS_DETAIL_1YGF_PATH: String =
        "packages/goods/detail/index?alias=1ygfbgll1v6dd&shopAutoEnter=1"

    /** 商品详情页：alias=1y45977ximb5dbl */
    const val GOODS_DETAIL_1Y45_PATH: String =
        "packages/goods/detail/index?alias=1y45977ximb5dbl&shopAutoEnter=1"

    // ============================================================
    // Query Params 拼接
    // ============================================================

    fun appendAuthParams(url: String): String {
        // The token is read fresh on every call and inserted in its string form with no encoding.
        // There is no check for an existing token parameter, so passing a URL that has already
        // been through this method adds a second token and app pair.
        val token = UserSession.authToken
        // The separator depends only on whether a question mark appears anywhere in the string,
        // fragment included. SERVICE_CENTER_URL has none, so its parameters land after the hash
        // part. INDEX_PAGE_PATH already ends in a question mark, so it takes the ampersand branch
        // and yields "pages/index/index?&token=T&app=android" for token T.
        return if (url.contains("?")) {
            // For the input "a/b?x=1" and token T, the result is "a/b?x=1&token=T&app=android".
            // The else branch turns "a/b" into "a/b?token=T&app=android".
            url + "&token=" + token + "&app=android"
        } else {
            "$url?token=$token&app=android"
        }
    }

    /** 邀请好友页面 */
    val shareH5: String
        get() = "${FISSION_SHARE_URL}${UserSession.authToken}&platform=app"

    /** 会员协议页面 */
    const val MEMBER_AGREEMENT_URL: String = "https://api.printapp.example/UserAgreement.html"

    /** EPBOX 会员协议页面 */
    const val EPBOX_MEMBER_AGREEMENT_URL: String = "https://epbox.printhub.example/UserAgreement.html"

    /** 周期协议页面 */
    const val CYCLE_AGREEMENT_URL: String = "https://api.printapp.example/Cycle.html"

    /** EPBOX 周期协议页面 */
    const val EPBOX_CYCLE_AGREEMENT_URL: String = "https://epbox.printhub.example/Cycle.html"

    /** 终身协议页面 */
    const val LIFETIME_AGREEMENT_URL: String = "https://api.printapp.example/LifetimeUserAgreement.html"

    /** EPBOX 终身协议页面 */
    const val EPBOX_LIFETIME_AGREEMENT_URL: String = "https://epbox.printhub.example/LifetimeUserAgreement.html"

    /** 会员协议页面 */
    val memberAgreement: String
        get() {
            // The non-null assertion throws NullPointerException if AppContextHolder.config has no
            // application context yet. This getter and the four below must therefore not be read
            // before that context is set. Nothing is cached, so each read queries it again.
            val context = AppContextHolder.config.applicationContext!!
            // The two literals equal MEMBER_AGREEMENT_URL and EPBOX_MEMBER_AGREEMENT_URL but do
            // not reference them, so editing those constants does not change what this getter
            // returns.
            return if (RegionChecker.isDomestic(context))
                "https://api.printapp.example/UserAgreement.html"
            else
                "https://epbox.printhub.example/UserAgreement.html"
        }

    /** 周期协议页面 */
    val cycleAgreement: String
        get() {
            // Like the other region getters, the region check runs on every read, so two reads may
            // return different hosts if RegionChecker.isDomestic answers differently between them.
            val context = AppContextHolder.config.applicationContext!!
            // These literals repeat CYCLE_AGREEMENT_URL and EPBOX_CYCLE_AGREEMENT_URL; keep both
            // places in step when a host or page changes.
            return if (RegionChecker.isDomestic(context))
                "https://api.printapp.example/Cycle.html"
            else
                "https://epbox.printhub.example/Cycle.html"
        }

    /** 终身协议页面 */
    val lifetimeMemberAgreement: String
        get() {
            // Same null precondition as memberAgreement: reading this before the application
            // context is available throws rather than falling back to either host.
            val context = AppContextHolder.config.applicationContext!!
            // These literals repeat LIFETIME_AGREEMENT_URL and EPBOX_LIFETIME_AGREEMENT_URL rather
            // than referencing them, so the constants and this getter can drift apart.
            return if (RegionChecker.isDomestic(context))
                "https://api.printapp.example/LifetimeUserAgreement.html"
            else
                "https://epbox.printhub.example/LifetimeUserAgreement.html"
        }

    /** 用户协议页面 */
    val userAgreement: String
        get() {
            // The terms page uses the KFB host when isDomestic is true, unlike the three agreement
            // getters above, which use the API host in that case.
            val context = AppContextHolder.config.applicationContext!!
            // These literals repeat KFB_TERMS_URL and EPBOX_TERMS_URL; changing the constants
            // alone leaves this getter on the old addresses.
            return if (RegionChecker.isDomestic(context))
                "https://kfb.printapp.example/app/terms"
            else
                "https://epbox.printhub.example/app/terms"
        }

    /** 隐私政策页面 */
    val privacyTeams: String
        get() {
            // The property name privacyTeams is what callers bind to, so renaming it means
            // updating every caller as well.
            val context = AppContextHolder.config.applicationContext!!
            // These literals repeat KFB_PRIVACY_URL and EPBOX_PRIVACY_URL; a true region check
            // gives the first and a false one the second.
            return if (RegionChecker.isDomestic(context))
                "https://kfb.printapp.example/app/privacy"
            else
                "https://epbox.printhub.example/app/privacy"
        }

    /** 企业微信客服页面 */
    const val WECOM_SUPPORT_URL: String =
        "https://work.weixin.qq.com/kfid/YOUR_KF_ID?enc_scene=YOUR_ENC_SCENE"

    /** 学习打印 SVIP 会员介绍视频 */
    const val LEARNING_PRINT_SVIP_VIDEO_URL: String =
        "https://micro.obs.cn-east-2.myhuaweicloud.com/kfb/app/video/%E5%B0%8F%E7%99%BD%E5%AD%A6%E4%B9%A0%E6%89%93%E5%8D%B0SVIP%E4%BC%9A%E5%91%98%E4%BB%8B%E7%BB%8D.mp4"

    /** 智慧打印 SVIP 会员介绍视频 */
    const val PRINT_SVIP_INTRO_VIDEO_URL: String =
        "https://micro.obs.cn-east-2.myhuaweicloud.com/kfb/app/video/%E5%B0%8F%E7%99%BD%E6%99%BA%E6%85%A7%E6%89%93%E5%8D%B0SVIP%E4%BC%9A%E5%91%98%E4%BB%8B%E7%BB%8D%E8%A7%86%E9%A2%91.mp4"

    /** 根据区域获取 SVIP 介绍视频 URL */
    fun getPrintSvipVideoUrl(context: Context): String =
        if (RegionChecker.isDomestic(context)) LEARNING_PRINT_SVIP_VIDEO_URL
        else PRINT_SVIP_INTRO_VIDEO_URL

    /**
     * The replacement server on this machine (stubs/stub/server), set with the JVM property
     * app.server.url (ending in "/"); null means the real hosts.
     */
    val localServerUrl: String?
        get() = System.getProperty("app.server.url")?.takeIf { it.isNotBlank() }

    /** APPGW API 基础地址（测试环境返回 QA 地址） */
    fun get3DMiddlePlatformApi(): String = localServerUrl ?:
        if (AppDataSet.isTestEnvironment()) QA_APPGW_API_URL else APPGW_API_URL

    /** 打印 3D API（测试环境返回 QA 地址） */
    fun get3DPlatformApi(): String = localServerUrl ?:
        if (AppDataSet.isTestEnvironment()) QA_APPGW_HWSH_API_URL else PRINT_3D_API_URL

    /** 云打印基础地址（测试环境返回 QA 地址） */
    fun get3DPlatformApiFlutter(): String = localServerUrl ?:
        if (AppDataSet.isTestEnvironment()) QA_APPGW_HWSH_BASE_URL else PRINT_BASE_URL

    /** 设备设置页面小程序路径 */
    fun buildDeviceSettingPath(sn: String?): String =
        "$DEVICE_SETTING_PAGE_PATH${sn.orEmpty()}"

    /** 设备设置页面小程序路径（后接设备序列号） */
    const val DEVICE_SETTING_PAGE_PATH: String = "pages/package_device/setting/index?sn="

    // ============================================================
    // QA / 备用环境地址
    // ============================================================

    /** QA HWSH 基础地址 */
    const val QA_APPGW_HWSH_BASE_URL: String = "https://qa-appgw-hwsh.printhub.example/"

    /** QA HWSH API 地址 */
    const val QA_APPGW_HWSH_API_URL: String = "https://qa-appgw-hwsh.printhub.example/app/"

    /** Heimdall 用户中心 API 2（测试环境） */
    const val HEIMDALL_STG_URL_2: String = "https://heimdall-stg.printhub.example/"

    /** Heimdall 用户中心 API 2 */
    const val HEIMDALL_URL_2: String = "https://heimdall.printhub.example/"

    /** QA APPGW API 2 */
    const val QA_APPGW_API_URL_2: String = "https://qa-appgw.printhub.example/app/"

    /** APPGW API 2 */
    const val APPGW_API_URL_2: String = "https://appgw.printhub.example/app/"
}
