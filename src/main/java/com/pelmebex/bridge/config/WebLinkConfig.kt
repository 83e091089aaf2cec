/*
 * Collects fixed links, such as mini program page paths, video, font and document files and
 * service domains, and derives web page URLs from whichever domain is active. On every read,
 * webDomain and threeJsWebDomain pick a non-empty override from UserConfig first. Failing that,
 * they use the test domain when AppDataSet reports the H5 API enabled, and the release domain
 * otherwise. The LINK_WEB_* values are concatenated once, when the object is first initialized, so
 * they keep the domain and timestamp of that moment. The model and printDetail getters rebuild
 * their URLs on each read. appendTimestamp and appendQueryParam both choose "?" or "&" depending
 * on whether a "?" is already present.
 */
package com.pelmebex.bridge.config

import app.core.AppDataSet
import app.util.isNotNullOrEmpty
import com.pelmebex.base.config.UserConfig

object WebLinkConfig {
    /**
     * Mini program page paths, relative and with their query already attached; the blank-page
     * share paths carry a further path, already percent-encoded, as the weappSharePath value.
     */
    const val goodsDetailPathAlias2xbm3 = "pages/goods/detail/index?alias=2xbm3pfbecmm9"
    const val blankPageSharePath1 =
        "pages/common/blank-page/index?weappSharePath=pages%2Fhome%2Ffeature%2Findex%3Falias%3Dgp46vGYJKn%26kdt_id%3D43980401"
    const val blankPageSharePath2 =
        "pages/common/blank-page/index?weappSharePath=pages%2Fhome%2Ffeature%2Findex%3Falias%3DG5TuSas4Gd%26kdt_id%3D18440888"
    const val miniProgramHomePath = "pages/home/dashboard/index"
    const val packagesGoodsDetailPath271j = "packages/goods/detail/index?alias=271j79l0384cobo&shopAutoEnter=1"
    const val packagesGoodsDetailPath3f5b = "packages/goods/detail/index?alias=3f5bsxat1l3qwvw&shopAutoEnter=1"
    const val packagesGoodsDetailPath3nms = "packages/goods/detail/index?alias=3nmsnkcfb0gooa9&shopAutoEnter=1"
    const val blankPageSharePath3 =
        "pages/common/blank-page/index?weappSharePath=pages%2Fhome%2Ffeature%2Findex%3Falias%3D6ZDGN0bMPf%26kdt_id%3D18440888"
    const val goodsDetailPathAlias2742 = "pages/goods/detail/index?alias=274289qfexykh"
    const val goodsDetailPathAlias3npa = "pages/goods/detail/index?alias=3npang2qx47c1"
    const val packagesGoodsDetailPath1y45 = "packages/goods/detail/index?alias=1y45977ximb5dbl&shopAutoEnter=1"
    const val packagesGoodsDetailPath1yis = "packages/goods/detail/index?alias=1yismgth2fkgonu&shopAutoEnter=1"
    const val goodsDetailPathAlias2x7w = "pages/goods/detail/index?alias=2x7wprgtnzpox"
    const val manualDuplexTutorialUpSideVideo: String =
        "https://storage.example/kfb/app/video/manual_duplex_tutorial_up_side_feeding.mp4"
    const val manualDuplexTutorialBottomSideVideo: String =
        "https://storage.example/kfb/app/video/manual_duplex_tutorial_bottom_side_feeding.mp4"
    const val cameraVideo5x264: String =
        "https://storage.example/kfb/app/video/5_x264.mp4"

    const val deviceNoScreenSetnetVideo: String =
        "https://storage.example/kfb/app/video/device_video_ec_setnet_no_screen.mp4"
    const val deviceNoScreenSetnetVideo3258: String =
        "https://storage.example/kfb/app/video/device_video_ec_setnet_no_screen_3258.mp4"
    const val deviceHaveScreenSetnetVideo: String =
        "https://storage.example/kfb/app/video/device_video_ec_setnet_have_screen.mp4"

    const val webHomeUrl = "https://portal.example"

    const val testWebDomain = "http://tunnel-one.example"

    /**
     * Hash-route fragments ending in "?", so parameters can follow directly once a domain is put
     * in front.
     */
    const val learningGiveCardPath = "/#/learning/giveCard/index?"
    const val wisdomGiveCardPath = "/#/wisdom/giveCard/index?"
    const val alileaseStgDomain = "https://rental-test.example"
    const val alileaseDomain = "https://rental.example"
    /**
     * Templates with one %s for a mac value, filled with String.format; each test/release pair
     * differs only in domain.
     */
    const val alileaseStgHomePath = "$alileaseStgDomain/#/home?mac=%s"
    const val alileaseHomePath = "$alileaseDomain/#/home?mac=%s"
    const val alileaseStgUnsubPath = "$alileaseStgDomain/#/unsub/startUnsub?mac=%s"
    const val alileaseUnsubPath = "$alileaseDomain/#/unsub/startUnsub?mac=%s"
    const val shareKeyLinkUrl = "https://link-one.example/?k=inkc06tjv2eo2"
    const val shareKeyLinkUrlAlt = "https://link-two.example/?k=dar2gciotpbo2"
    const val devServerIp = "192.168.223.1"
    const val qaMobileH5Domain = "https://app-pages-test.example/#/"
    const val mobileH5Domain = "https://app-pages.example/#/"
    const val testBossApiUrl = "http://tunnel-two.example"
    const val releaseBossApiUrl = "https://admin-api.example"

    // input image size + x-image-process / watermark
    const val imageWatermarkSuffix: String =
        "?x-image-process=image/resize,w_500,limit_0/quality,Q_95/format,jpg/marker,u_plus/watermark,text_5bCP55m95a2m5Lmg5omT5Y2w,size_40,color_000000,type_ZmFuZ3poZW5naGVpdGk,rotate_30,fill_1,t_10/marker,u_plus"
    const val imageWatermarkSuffixLarge: String =
        "?x-image-process=image/resize,w_700,limit_0/watermark,text_5bCP55m95pm65oWn5omT5Y2w5omT5Y2w5peg5rC05Y2wDQo=,size_40,color_000000,type_ZmFuZ3poZW5naGVpdGk,rotate_30,fill_1,t_10"

    /**
     * The auth paths end in "sn=" or "open_id=", so the caller appends the id and then
     * appAndroidSuffix, which starts with "&" because the query is already open.
     */
    const val epboxDomain = "https://device-service.example/"
    const val baiduAuthPath = "auth/baidu?sn="
    const val appAndroidSuffix = "&app=android"
    const val baiduUsersAuthPath = "users/auth/baidu?open_id="

    const val pcInstallerUrl: String =
        "https://files.example/kfb/pc/xbprintpc_20221122.exe"

    const val deviceInkVideoUrl: String =
        "https://files.example/EcMiniProgram/device/ink/device_ink.mp4"

    const val serviceAgreementPdfUrl: String =
        "https://storage.example/kfb/app/doc/%E3%80%8A%E5%85%84%E5%BC%9F%E6%89%93%E5%8D%B0%E6%9C%BA%E4%BA%91%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE%E3%80%8B.pdf"

    // 佳能 - 使用手册链接
    const val canonManualUrl: String =
        "https://ij.manual.canon/ij/webmanual/WebPortal/PTL/ptl-model.html?lng=sc&type=app&area=cn&return=1"

    // 字体 - OPPOSans
    const val oppoSansFontUrl: String =
        "https://storage.example/kfb/app/font/OPPOSans-R-2.ttf"

    // 字体 - 方正楷体
    const val fangZhengFontUrl: String =
        "https://storage.example/kfb/app/font/FangZhengKaiTi-GBK-1.ttf"

    const val feishuFormUrl: String =
        "https://forms.example/share/base/form/shrcn8oxyYH11qrDV5gjRQ32dnq"

    const val userProtocolHtmlUrl: String =
        "https://storage.example/kfb/app/html/%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.html"

    /**
     * Mutable, so the dynamic-model domains can be replaced at runtime; threeJsWebDomain reads
     * them on every access.
     */
    var LINK_WEB_DOMAIN_DYNAMIC_MODEL_RELEASE: String = "https://model-viewer.example/#/"
    var LINK_WEB_DOMAIN_DYNAMIC_MODEL_DEBUG: String = qaMobileH5Domain

    /**
     * The override wins only when it is non-null and non-empty, which is what backs the !! below.
     */
    val threeJsWebDomain: String
        get() = if (isNotNullOrEmpty(UserConfig.LINK_WEB_DOMAIN_DYNAMIC_MODEL))
            UserConfig.LINK_WEB_DOMAIN_DYNAMIC_MODEL!!
        else if (AppDataSet.isH5ApiEnabled())
            LINK_WEB_DOMAIN_DYNAMIC_MODEL_DEBUG
        else
            LINK_WEB_DOMAIN_DYNAMIC_MODEL_RELEASE

    val webDomain: String
        get() = if (isNotNullOrEmpty(UserConfig.LINK_WEB_DOMAIN_DYNAMIC)) UserConfig.LINK_WEB_DOMAIN_DYNAMIC!!
        else if (AppDataSet.isH5ApiEnabled()) qaMobileH5Domain
        else mobileH5Domain

    val LINK_WEB_MODEL_SHARE: String = (webDomain + "modelShare").appendTimestamp()
    val LINK_WEB_DEVICE_SHARE: String = (webDomain + "deviceShare").appendTimestamp()
    val LINK_WEB_USER_PROTOCOL: String = (webDomain + "userProtocol").appendTimestamp()
    val LINK_WEB_PRIVACY_POLICY: String = (webDomain + "privacyPolicy").appendTimestamp()

    /**
     * Chosen on every read, so a change of test environment takes effect on the next access.
     */
    val bossApi: String
        get() {
            return if (AppDataSet.isTestEnvironment()) testBossApiUrl else releaseBossApiUrl
        }
    val LINK_WEB_NEWS: String = (webDomain + "news").appendTimestamp()
    val LINK_WEB_KNOB_SETTING: String = (webDomain + "knobSetting").appendTimestamp()
    val LINK_WEB_PRINT_HISTORY: String = (webDomain + "printHistory").appendTimestamp()
    val LINK_WEB_FEEDBACK: String = (webDomain + "feedback").appendTimestamp()
    val LINK_WEB_MINE_FEEDBACK: String = (webDomain + "mineFeedback").appendTimestamp()
    /**
     * Declared var, unlike its neighbours, so it can be reassigned after init.
     */
    var LINK_WEB_MODEL_RECORD: String = (webDomain + "modelRecord").appendTimestamp()
    val LINK_WEB_GENERATE_DETAIL: String = (webDomain + "generateDetail").appendTimestamp()
    val LINK_WEB_MATERIAL_DETAIL: String = (webDomain + "materialDetail").appendTimestamp()
    val LINK_WEB_MATERIAL_ITEM: String = (webDomain + "materialItem").appendTimestamp()
    val LINK_WEB_COMMON_QUESTION: String = (webDomain + "commonQuestion").appendTimestamp()

    /**
     * Does no URL encoding of key or value: "a".appendQueryParam("k","v") gives "a?k=v", and
     * "a?x=1" gives "a?x=1&k=v".
     */
    fun String.appendQueryParam(key: String, value: String): String {
        return if (this.contains("?")) "$this&$key=$value" else "$this?$key=$value"
    }

    /**
     * The "?" test looks at the whole string, so a "?" inside a fragment also switches to "&".
     * Each call reads the clock, so two calls produce different t values.
     */
    fun String.appendTimestamp(): String {
        return if (this.contains("?")) "$this&t=${System.currentTimeMillis()}" else "$this?t=${System.currentTimeMillis()}"
    }

    /**
     * The timestamp is appended to "display" before concatenation, giving
     * <domain>display?t=<millis>, so the "?" check never sees the domain. The URL is rebuilt with
     * the current domain and a new timestamp on every read.
     */
    val modelPreviewUrl get() = threeJsWebDomain + "display".appendTimestamp()

    val modelEditUrl get() = threeJsWebDomain + "edit".appendTimestamp()

    val modelGCodeUrl get() = threeJsWebDomain + "gcodeDetail".appendTimestamp()

    val printDetailUrl get() = threeJsWebDomain + "gcodePrintDetail".appendTimestamp()

    val modelSplitUrl get() = threeJsWebDomain + "split".appendTimestamp()
}
