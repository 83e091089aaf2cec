/*
 * Keeps the app's ad placement keys and a per-session set of placements that are switched on.
 * updateAdsShowPageList replaces that set from a caller-supplied page list. It also stores, in a
 * boolean preference keyed by the user serial number, whether the launch placement open_page was
 * in the list. restoreOpenPageState reads that preference back, so open_page can be on before a
 * new list arrives. isAdsPageOpen answers lookups against the set, with three keys hard-wired open
 * and docPrint folded onto printHome; the other helpers only compare a key with fixed constants.
 */
package com.pelmebex.bridge.config

import com.pelmebex.base.config.UserSession
import log.Logger
import prefs.SpHelper
import app.core.AppDataSet

object AdsConfig {

    const val indexZero = 0
    const val indexOne = 1
    const val indexTwo = 2
    const val indexThree = 3
    const val indexFour = 4

    //首页顶部banner
    const val bannerPage = "banner"

    //首页插播
    const val homeChaping = "home_chaping"

    //首页浮层
    const val homeFloorPage = "home_floor"
    const val homeFloorNew = "home_floor_new"

    //首页提示语
    const val homeUpperfloor = "HomeUpperfloor"

    const val paimonPlan = "paimon_plan"

    //开屏
    const val openPage = "open_page"
    var openAdPrivacy = false
    /**
     * Holds the switched-on placement keys. Only updateAdsShowPageList and restoreOpenPageState
     * change it, and isAdsPageOpen reads it, so until one of them runs every lookup except the
     * hard-wired keys returns false.
     */
    private val adsShowPageList = ArrayList<String>()
    /**
     * Holds 16 keys that none of the functions here copy into adsShowPageList. It can name
     * constants declared further down because const vals are compile-time constants inlined where
     * used, so their place in the object does not affect initialization.
     */
    val adsShowPageListDefault = arrayListOf(
        openPage,
        homeRightTop,
        homeSearchIcon,
        homeChaping,
        printFinishAds,
        printcomRec,
        newPrinted,
        printHome,
        deviceList,
        imageListFromApp,
        docListFromApp,
        homeFloorPage,
        userCenterTop,
        homeFloorNew,
        printedKaiping,
        homeFlyFull
    )

    const val resourceDe = "resource_de"

    //文档打印
    const val docPrint = "doc_print"

    //首页右上方
    const val homeRightTop = "home_right_top"

    const val errorBookRightSide = "errorBookRightSide"

    const val memberZonePage = "memberZone"
    const val memberZoneAisj = "memberZone_AISJ"

    //右侧固定窗口
    const val windowRightSide = "windowRightSide"
    const val wrongPrint = "wrong_print"

    const val sjbHomePaper = "sjb_home_paper"
    const val sjbTopicPaper = "sjb_topicpaper"
    const val sjbAiPaper = "sjb_aipaper"

    const val rewardPage = "reward"
    const val flyPage = "fly"
    const val flyFullPage = "fly_full"    //全屏飞屏广告
    const val zhongqingPage = "zhongqing"
    const val jiaofuPage = "jiaofu"
    const val xueersiPage = "xueersi"
    const val mentalPracPage = "mental_prac"
    const val handwrittenPage = "handwritten"
    const val educationalPage = "educational" //教辅广告位
    const val synchronousPage = "synchronous" //同步练

    //个人中心广告
    const val userCenterPage = "user_center"
    /**
     * Has the same value as userCenterPage, so both keys match the same entry in adsShowPageList.
     */
    const val userCenterTab = "user_center"
    const val userCenterLeft = "user_center_left"

    const val printRecord = "print_record"

    const val memberCenter = "member_center"
    const val homePage = "homePage"
    const val homeSearchIcon = "home_search_icon"
    const val homeTab = "home"
    const val vipZone = "vip_zone"

    const val zqCenter = "zq_center"

    const val memberCenterHeaderNew = "memberCenterHeaderNew"
    const val userCenterTop = "user_center_top"

    const val homeDoc = "home_doc"

    const val imageListFromApp = "image_list_from_app"

    // 添加设备
    const val deviceList = "device_list"
    const val deviceList1 = "device_list1"
    const val addDevice = "add_device"

    const val docListFromApp = "doc_list_from_app"
    const val aiPaper = "AI_paper"

    const val afterClass: String = "after_class"

    //本页无广告
    const val noAd = "no_ad"

    const val homeFlyFull = "home_fly_full"

    const val printedKaiping = "printed_kaiping"

    const val messageCenter: String = "message_center"

    const val adAppIdNormal = "AD_APP_ID_NORMAL_PLACEHOLDER"

    const val adAppIdSpecial = "AD_APP_ID_SPECIAL_PLACEHOLDER"

    const val speEnhance: String = "spe_enhance"


    const val photoSizePopup: String = "photoSizePopup"

    const val memberPopupTy: String = "memberPopup_TY"

    const val memberPopupCtdy: String = "memberPopup_CTDY"

    const val tbxModel: String = "tbx_model"

    const val memberPopupSjfx: String = "memberPopup_SJFX"

    const val memberPopupAijzx = "memberPopup_AIJZX"

    const val svipPurchaseDone: String = "svip_purchase_done"

    const val memberPopupKhst: String = "memberPopup_KHST"

    const val memberPopupAisj: String = "memberPopup_AISJ"

    const val memberZoneHygx: String = "memberZone_HYGX"

    const val memberZoneVipqy: String = "memberZone_VIPQY"

    const val memberZoneJpzl: String = "memberZone_JPZL"

    const val memberZoneXxgj: String = "memberZone_XXGJ"

    const val memberZoneMgg: String = "memberZone_MGG"

    const val memberZoneAitbx: String = "memberZone_AITBX"

    const val memberZoneAijzl: String = "memberZone_AIJZL"

    const val aiPrecision: String = "ai_precision"

    const val welfareCj: String = "welfare_CJ"

    const val welfareXm: String = "welfare_XM"

    const val silentChi: String = "silent_chi"

    const val printFinish: String = "print_finish"

    const val docPrintList1: String = "doc_print_list1"

    const val docPrintList2: String = "doc_print_list2"

    const val a0Key = "A0"

    const val printHome: String = "print_home"

    var jumpAdProbability: Int = 0

    fun updateAdsShowPageList(pageList: List<String>?) {
        // Clearing first makes each call a full replacement rather than a merge. It also drops an
        // open_page entry that restoreOpenPageState added earlier.
        adsShowPageList.clear()

        // A null list stores false, the same as a list without open_page, so the next
        // restoreOpenPageState adds nothing. The preference key is the user serial number, an
        // underscore and "open_page".
        if (pageList == null) {
            //缓存设置为无开屏广告
            SpHelper.putBooleanPref("${UserSession.getUserSn()}_$openPage", false)
        } else {
            adsShowPageList.addAll(pageList)

            //缓存开屏广告信息
            if (adsShowPageList.contains(openPage)) {
                SpHelper.putBooleanPref(
                    "${UserSession.getUserSn()}_$openPage",
                    true
                )
            } else {
                SpHelper.putBooleanPref(
                    "${UserSession.getUserSn()}_$openPage",
                    false
                )
            }
        }
    }

    fun isAdsPageOpen(page: String): Boolean {
        // These three keys return true without consulting the set and without logging.
        if (page == homeFloorNew
            || page == homeFlyFull
            || page == homeSearchIcon
        ) {
            //这些页面始终开启
            return true
        }
        //文档打印页沿用打印首页的开关
        val checkPage = if (page == docPrint) printHome else page
        // Example: with the set ["print_home"], docPrint maps to print_home and returns true,
        // while a set holding only "doc_print" makes docPrint return false. Every lookup that
        // reaches this line is logged at error level.
        Logger.e("Ads2Config checkAdsPageOpen page=$page, open=${adsShowPageList.contains(checkPage)}")
        return adsShowPageList.contains(checkPage)
    }

    /**
     * 广告类型开关，当前始终关闭
     * */
    fun isAdsTypeOpen(type: String): Boolean {
        return false
    }

    fun getAdAppId(adType: String?): String {
        // Only the noAd key yields an id: adAppIdSpecial when AppDataSet reports the test
        // environment, otherwise adAppIdNormal. A null key, an empty key or any other key returns
        // an empty string.
        return if (!adType.isNullOrEmpty() && adType == noAd) {
            if (AppDataSet.isTestEnvironment()) {
                adAppIdSpecial
            } else {
                adAppIdNormal
            }
        } else {
            ""
        }
    }

    //登录状态下恢复缓存的开屏广告开关
    fun restoreOpenPageState() {
        // Without an auth token the cached flag is ignored and the set stays as it is.
        if (UserSession.getAuthToken().isNullOrEmpty()) return

        try {
            // Only the flag stored for the current user serial number is read. open_page is added
            // even if already present, and a second copy does not change isAdsPageOpen results.
            // Any exception from preference access is printed and swallowed, leaving the set
            // unchanged.
            if (SpHelper.getBooleanPref("${UserSession.getUserSn()}_$openPage")) {
                adsShowPageList.add(openPage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only for printFinishAds, printcomRec and homeDoc, and false for null.
     */
    fun isPrintFinishAdsPage(page: String?): Boolean =
        if (page != null) {
            printFinishAds == page || printcomRec == page || homeDoc == page
        } else false

    /**
     * A null page is not equal to userCenterLeft, so it returns true.
     */
    fun isNotUserCenterLeft(page: String?): Boolean = userCenterLeft != page

    const val homeAgeCombinFirst = "home_age_combin_first"
    const val homeAgeCombinTwo = "home_age_combin_two"
    const val homeAgeCombinThree = "home_age_combin_three"

    const val printFinishDialog = "print_finish_dialog"         // 打印成功弹窗
    const val printFinishAds = "print_finish_ads"
    const val printcomRec = "printcomRec"
    const val printcomChannelId = "1000110003"
    const val newPrinted = "new_printed"

    const val paperDetail = "paper_detail"
    const val paperRepage = "paper_repage"
    const val topSchoolPaper = "top_school_paper"
    const val topicDe = "topic_de"
    const val paperDe = "paper_de"

    const val xuekewangSpecialTopic = "xuekewang_special_topic"
    const val xuekewangAiPaper = "xuekewang_ai_paper"
    const val combinedCommodityTop = "combined_commodity_top"
    const val combinedCommodityMiddle = "combined_commodity_middle"
    const val combinedCommodityConfirm = "combined_commodity_confirm"
    const val searchAll = "search_all"
    const val frequentErrorList = "frequent_error_list"
    const val addDeviceSuccess = "add_device_success"
    const val photoSearchQuestions = "photo_search_questions"
    const val copyBook = "copy_book"
    const val splashPage = "splash"
    const val lanPrintFail = "lan_print_fail"
    const val campaignCenter1 = "campaign_center1"
    const val campaignCenter2 = "campaign_center2"
    /**
     * Has the same value as rewardPage.
     */
    const val rewardType = "reward"
    const val paperXBHome = "paperXBhome"
    const val memberPopupPg = "memberPopup_PG"
    const val memberPopupTbx = "memberPopup_TBX"
    /**
     * Has the same value as homeFloorPage.
     */
    const val homeFloor = "home_floor"
    const val printedPage = "printed"
    const val priSynTab = "pri_syn_tab"
    const val premium = "premium"
    const val teachPaper = "teach_paper"
    const val template = "template"
    const val scanCopyHome = "ScanCopyHome"
    const val photoPrint = "photo_print"
    const val scanCopy = "scan_copy"
    const val perfectPaperHome = "perfect_paper_home"
    const val userCenter = "userCenter"
    const val calligraphy = "calligraphy"
}
