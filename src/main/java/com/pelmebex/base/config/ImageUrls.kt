/*
 * Holds the app's remote image addresses as string constants, plus five getters that depend on a
 * Context. Most entries are const val, which Kotlin copies into every caller at compile time. The
 * @JvmField entries are ordinary static fields that Java reads directly, without a getter, and
 * their values are read at runtime. Each getter asks
 * AppProcessConfig.initCommonInfoLegacy(context) for a Boolean and returns the _JD_ address when
 * it is true, otherwise the default one. Nothing here loads or checks the images; callers pass the
 * strings on to whatever loads them.
 */
package com.pelmebex.base.config

import android.content.Context

/**
 * 图片资源地址常量管理
 * 管理APP中使用的图片URL地址
 */
object ImageUrls {
    
    // 科目相关图片
    const val SUBJECT_GREEN_IMAGE = "https://cdn.assets.example/LearningBox/resources/img_subject_green.png"
    /**
     * A changed const val only reaches callers once they are recompiled, because the string is
     * copied into their bytecode.
     */
    const val SUBJECT_BLUE_IMAGE = "https://cdn.assets.example/LearningBox/resources/img_subject_blue.png"
    const val SUBJECT_PURPLE_IMAGE = "https://cdn.assets.example/LearningBox/resources/img_subject_purple.png"
    
    // 打印机相关图片
    @JvmField
    val PRINTER_PUT_PAPER_IMAGE = "https://obs-east.assets.example/kfb/app/image/appfile/base_printer_put_paper.png"
    /**
     * Unlike the const entries around it, this is a plain field, so its value is read from
     * ImageUrls at runtime and Java code sees it as ImageUrls.PRINTER_PUT_PAPER_IMAGE.
     */
    @JvmField
    val BASE_PUT_PHOTO_PAPER_GIF = "https://obs-east.assets.example/kfb/app/image/base/base_put_photo_paper.gif"
    /**
     * The addresses use two hosts, obs and obs-east, so keep the host when replacing a file name,
     * since the same path is not shown to exist on both.
     */
    const val CAMERA_NEW_PAPER_GIF = "https://obs-east.assets.example/kfb/app/image/base/camera_gif_new_paper.gif"

    // 拍照扫描相关图片
    const val NICE_WORK_EXAMPLE_IMAGE = "https://obs-east.assets.example/kfb/app/image/base/camera_img_nice_work_example_fix_new.jpeg"
    const val SCAN_PAPER_EXAMPLE_BW_IMAGE = "https://obs-east.assets.example/kfb/app/image/base/camera_img_scan_paper_example_0525_bw.png"
    const val SCAN_PAPER_EXAMPLE_SRC_IMAGE = "https://obs-east.assets.example/kfb/app/image/base/camera_img_scan_paper_example_src_new.png"
    
    // 更新相关图片
    const val UPDATE_FAIL_ICON = "https://obs-east.assets.example/kfb/app/image/base/base_icon_dlg_update_fail_v3.png"
    const val UPDATE_DIALOG_BG_ICON = "https://obs-east.assets.example/kfb/app/image/base/base_icon_dlg_update_bg_v3.png"
    const val UPDATE_DIALOG_TOP_ICON = "https://obs-east.assets.example/kfb/app/image/base/base_icon_dlg_update_top_v3.png"
    const val UPDATE_PROGRESS_APNG_ICON = "https://obs-east.assets.example/kfb/app/image/base/base_icon_update_progress_apng.png"
    
    // 其他编组图片
    const val ENCODED_IMAGE_13 = "https://obs.assets.example/kfb/app/image/%E7%BC%96%E7%BB%84%2013.png"
    /**
     * YELLOW_OK_ICON is also the result of getBindSuccessHint when the flag is false, so changing
     * it changes that result too.
     */
    const val YELLOW_OK_ICON = "https://obs-east.assets.example/kfb/app/image/base/bd_icon_yellow_ok.png"
    /**
     * The ENCODED_ entries hold paths that are already percent-escaped and must be passed on as
     * they are, because encoding them again would turn each % into %25 and break the address.
     */
    const val ENCODED_IMAGE_17 = "https://obs.assets.example/kfb/app/image/%E7%BC%96%E7%BB%84%2017.png"
    const val DELETE_ORDER_IMAGE = "https://obs-east.assets.example/kfb/app/image/personal/personal_del_order.png"
    /**
     * The certificate tip paths also contain an escape sequence before their numeric suffix, so
     * the same rule applies: use them verbatim.
     */
    @JvmField
    val ID_CARD_UP_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_ID_UP_%201650870194.png"
    const val PERSONAL_TOP_BG_IMAGE = "https://obs.assets.example/kfb/app/image/personal/PERSONAL_TOP_BG.png"
    const val ID_CARD_DOWN_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_ID_DOWN_%201650870194.png"
    @JvmField
    val HOME_TOP_PUT_PAPER_IMAGE = "https://obs.assets.example/kfb/app/image/appfile/home_top_put_paper.png"
    const val SINGLE_CARD_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_SINGLE_%201650870194.png"
    @JvmField
    val BAIDU_ARTICLE_LINK_IMAGE = "https://obs.assets.example/kfb/app/image/appfile/link_baidu_article.png"
    const val ENCODED_IMAGE_19 = "https://obs.assets.example/kfb/app/image/%E7%BC%96%E7%BB%84%2019.png"
    @JvmField
    val XXQG_ARTICLE_LINK_IMAGE = "https://obs.assets.example/kfb/app/image/appfile/link_xxqg_article.png"
    /**
     * Unlike the other ENCODED_ entries, which are on obs, this one sits under scan/ on obs-east.
     */
    @JvmField
    val ENCODED_SCAN_IMAGE_2 = "https://obs-east.assets.example/kfb/app/image/scan/%E7%BC%96%E7%BB%842.png"
    @JvmField
    val WECHAT_ARTICLE_LINK_IMAGE = "https://obs.assets.example/kfb/app/image/appfile/link_wechat_article.png"
    const val ENCODED_IMAGE_21 = "https://obs.assets.example/kfb/app/image/%E7%BC%96%E7%BB%84%2021.png"
    const val ENCODED_IMAGE_22 = "https://obs.assets.example/kfb/app/image/%E7%BC%96%E7%BB%84%2022.png"

    //证件拍照图片
    const val SOCIAL_CARD_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_SOCIAL_%201650870194.png"
    /**
     * Each certificate tip name is the card type, then UP or DOWN where the card has two sides,
     * then a shared escaped suffix. Nothing builds these names, so a new card type needs its own
     * constant.
     */
    const val PASSPORT_CARD_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_PASSPORT_%201650870194.png"
    const val CAR_CARD_UP_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_CAR_UP_%201650870194.png"
    const val CAR_CARD_DOWN_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_CAR_DOWN_%201650870194.png"
    const val DRIVE_CARD_UP_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_DRIVE_UP_%201650870194.png"
    const val DRIVE_CARD_DOWN_TIP_IMAGE = "https://obs.assets.example/kfb/app/image/photo/PHOTO_CERT_UPLOAD_TIP_CARD_DRIVE_DOWN_%201650870194.png"

    const val PRACTICE_TEMPLATE_NORMAL_ICON = "https://obs-east.assets.example/kfb/app/image/res/tool_icon_practice_custome_tempalte_normal.png"
    const val PRACTICE_TEMPLATE_STROKE_ICON = "https://obs-east.assets.example/kfb/app/image/res/tool_icon_practice_custome_tempalte_stroke.png"
    
    // 错题本模板相关图片
    const val ERROR_SUMMARY_STENCIL_1 = "https://obs.assets.example/kfb/app/image/tool/tool_error_summary_stencil_1.png"
    /**
     * The stencil numbers are not sequential and there is no list that holds them, so code must
     * pick each stencil by its constant name.
     */
    const val ERROR_SUMMARY_STENCIL_6 = "https://obs.assets.example/kfb/app/image/tool/tool_error_summary_stencil_6.png"
    const val ERROR_SUMMARY_STENCIL_4 = "https://obs.assets.example/kfb/app/image/tool/tool_error_summary_stencil_4.png"
    const val ERROR_SUMMARY_STENCIL_EMPTY = "https://obs.assets.example/kfb/app/image/tool/tool_error_summary_stencil_empty.png"
    const val ERROR_SUMMARY_STENCIL_H2 = "https://obs.assets.example/kfb/app/image/tool/tool_error_summary_stencil_h_2.png"
    const val ERROR_SUMMARY_STENCIL_V2 = "https://obs.assets.example/kfb/app/image/tool/tool_error_summary_stencil_v_2.png"
    /**
     * The simple empty stencil is on obs-east, while the other stencils are on obs.
     */
    const val ERROR_SUMMARY_STENCIL_EMPTY_SIMPLE = "https://obs-east.assets.example/kfb/app/image/tool/tool_error_summary_stencil_empty_simple.png"
    
    /**
     * 获取绑定成功提示图片，JD渠道使用专属图片
     */
    fun getBindSuccessHint(context: Context): String {
        // The flag is fetched again on every call and not cached here, so the result follows what
        // initCommonInfoLegacy returns at that moment. For example, true gives
        // BIND_SUCCESS_HINT_JD_ICON and false gives YELLOW_OK_ICON.
        return if (AppProcessConfig.initCommonInfoLegacy(context)) {
            BIND_SUCCESS_HINT_JD_ICON
        } else {
            YELLOW_OK_ICON
        }
    }
    
    /**
     * 获取WiFi检查提示图片，JD渠道使用专属图片
     */
    fun getWifiCheckHint(context: Context): String {
        // This makes the same true/false choice as the other getters, and true selects
        // WIFI_CHECK_HINT_JD_ICON.
        return if (AppProcessConfig.initCommonInfoLegacy(context)) {
            WIFI_CHECK_HINT_JD_ICON
        } else {
            WIFI_CHECK_HINT_ICON
        }
    }
    
    /**
     * 获取WiFi图标，JD渠道使用专属图片
     */
    fun getWifiIcon(context: Context): String {
        // Both branches return constants declared further down, and because const values are
        // inlined, their place after this method does not matter.
        return if (AppProcessConfig.initCommonInfoLegacy(context)) {
            WIFI_JD_ICON
        } else {
            WIFI_ICON
        }
    }
    
    /**
     * 获取WiFi打印机图片，JD渠道使用专属图片
     */
    fun getWifiPrinterImage(context: Context): String {
        // The getters rely on pairs named NAME and NAME_JD, so adding another variant means adding
        // both constants and another getter with the same if.
        return if (AppProcessConfig.initCommonInfoLegacy(context)) {
            WIFI_PRINTER_JD_IMAGE
        } else {
            WIFI_PRINTER_IMAGE
        }
    }
    
    /**
     * 获取照片追加提示图片，JD渠道使用专属图片
     */
    fun getPhotoAppendHint(context: Context): String {
        // This chooses between the two photo/ addresses declared at the end of the object.
        return if (AppProcessConfig.initCommonInfoLegacy(context)) {
            PHOTO_APPEND_HINT_JD_IMAGE
        } else {
            PHOTO_APPEND_HINT_IMAGE
        }
    }
    
    // 设备售卖及提示图片
    const val JD_STICK_SOLD_IMAGE = "https://obs-east.assets.example/kfb/app/image/device/device_img_jd_stick_sold.png"
    /**
     * These sold images are fixed constants and are not chosen through the flag, so callers use
     * them directly.
     */
    const val JD_BOX_SOLD_IMAGE = "https://obs-east.assets.example/kfb/app/image/device/device_img_jd_box_s_sold.png"
    const val EC_HINT_IMAGE = "https://obs.assets.example/kfb/app/image/device/personal_ec_hint.png"
    const val EC_HINT2_IMAGE = "https://obs.assets.example/kfb/app/image/device/personal_ec_hint2.png"
    
    // 设备相关图片
    const val WIFI_CHECK_HINT_ICON = "https://obs-east.assets.example/kfb/app/image/device/ipp_icon_wifi_check_hint.png"
    /**
     * Each default/JD pair here is read by one getter above, so renaming a constant means updating
     * the matching getter.
     */
    const val WIFI_CHECK_HINT_JD_ICON = "https://obs-east.assets.example/kfb/app/image/device/ipp_icon_wifi_check_hint_jd.png"
    const val WIFI_PRINTER_IMAGE = "https://obs-east.assets.example/kfb/app/image/device/ipp_img_wifi_printer.png"
    const val WIFI_PRINTER_JD_IMAGE = "https://obs-east.assets.example/kfb/app/image/device/ipp_img_wifi_printer_jd.png"
    const val WIFI_ICON = "https://obs-east.assets.example/kfb/app/image/device/ipp_icon_wifi.png"
    const val WIFI_JD_ICON = "https://obs-east.assets.example/kfb/app/image/device/ipp_icon_wifi_jd.png"
    const val BIND_SUCCESS_HINT_ICON = "https://obs-east.assets.example/kfb/app/image/device/ipp_icon_bind_success_hint.png"
    const val BIND_SUCCESS_HINT_JD_ICON = "https://obs-east.assets.example/kfb/app/image/device/ipp_icon_bind_success_hint_jd.png"
    
    // 照片相关图片
    const val PHOTO_APPEND_HINT_IMAGE = "https://obs-east.assets.example/kfb/app/image/photo/ph_photo_append_hint.png"
    /**
     * Within this object, only getPhotoAppendHint returns this image, and only when the flag is
     * true.
     */
    const val PHOTO_APPEND_HINT_JD_IMAGE = "https://obs-east.assets.example/kfb/app/image/photo/ph_photo_append_hint_jd.png"
    
    // 开发者模式提示图片
    const val DEVELOP_MODE_HINT_IMAGE = "https://obs-east.assets.example/kfb/app/image/base/bd_img_develop_mode_hint.png"
}
