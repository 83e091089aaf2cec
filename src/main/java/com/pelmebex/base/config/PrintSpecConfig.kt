/*
 * Defines string keys for photo, card, capture, scan and correction print types, colour filters
 * and certificate kinds, plus numeric paper and card size values, with a few helpers that classify
 * a key or pick a paper size. Many keys exist under two or three names that hold the same string,
 * so comparing against any of them matches the same input. Every helper works on exact
 * whole-string equality; none of them parse prefixes or suffixes. The card, certificate and
 * sticker sizes are public vars rather than consts, so they act as mutable state shared across the
 * whole process.
 */
package com.pelmebex.base.config

import android.text.TextUtils

/**
 * 打印规格配置
 */
object PrintSpecConfig {
    // ==================== 照片打印类型 ====================
    /** 证件照智能打印 */
    const val SMART_ID_PHOTO = "smart_id_photo"
    const val ID_CARD = "id_card"
    /** 工牌 */
    const val CHEST_CARD = "chestCard"
    /**
     * LOMO, LOMO_ALT and LOMO_THIRD all equal "lomo", so they behave the same in any comparison.
     */
    const val LOMO = "lomo"
    const val LOMO_ALT = "lomo"
    const val LOMO_THIRD = "lomo"

    /** 拼接A4 */
    const val MOSAIC_A4_NEW = "mosaic_a4_new"
    /**
     * Same value as MOSAIC_A4_NEW. Each *_ALT constant in this object holds the same string as the
     * name before it.
     */
    const val MOSAIC_A4_NEW_ALT = "mosaic_a4_new"

    /** 水晶 */
    const val CRYSTAL = "crystal"
    /** 拼接5寸 */
    const val MOSAIC_5IN = "mosaic_5in"
    const val MOSAIC_5IN_ALT = "mosaic_5in"

    /** 拼接6寸 */
    const val MOSAIC_6IN = "mosaic_6in"
    const val MOSAIC_6IN_ALT = "mosaic_6in"

    /** 拼接7寸 */
    const val MOSAIC_7IN = "mosaic_7in"
    const val MOSAIC_7IN_ALT = "mosaic_7in"

    /** 冰箱贴 */
    const val FRIDGE_MAGNET = "fridge_magnet"
    const val FRIDGE_MAGNET_ALT = "fridge_magnet"

    /** 桌面照 */
    const val DESKTOP_PHOTO = "desktop_photo"
    /** 相框 */
    const val PHOTO_FRAME = "photo_frame"
    /** 生活卡片 */
    const val LIFE_CARD = "life_card"
    const val LIFE_CARD_ALT = "life_card"
    const val CARD_STICKER = "card_sticker"
    const val CHILD_ICON = "child_icon"
    const val CRAFT_LARGE_PIC = "craft_large_pic"
    /** 复印 */
    const val REPROGRAPHY = "reprography"
    const val COPY = "copy"
    const val COPY_ALT = "copy"

    // ==================== 卡片打印类型 ====================
    /** 身份证+银行卡 */
    const val ID_BANK = "id_bank"
    const val CARD_ID_AND_BANK = "card_id_and_bank"
    /** 车辆 */
    const val CARD_CAR = "card_car"
    /** 身份+驾照 */
    const val CARD_DRIVER = "card_driver"
    /** 身份+户口本 */
    const val CARD_ID_AND_FAMILY = "card_id_and_family"
    const val CARD_ID_AND_FAMILY_ALT = "card_id_and_family"
    /** 身份+社保卡 */
    const val CARD_ID_AND_SOCIAL = "card_id_and_social"
    const val CARD_ID_AND_SOCIAL_ALT = "card_id_and_social"
    /** 社保卡+户口本 */
    const val CARD_SOCIAL_AND_FAMILY = "card_social_and_family"
    const val CARD_SOCIAL_AND_FAMILY_ALT = "card_social_and_family"
    /** 组合打印 */
    const val MORE_COMBINATION = "more_combination"
    /**
     * Same string as MORE_COMBINATION, so the card-type checks also return true for it.
     */
    const val MORE_COMBINATION_CARD = "more_combination"
    /** 公司 */
    const val CARD_COMPANY = "card_company"
    const val CARD_COMPANY_H = "card_company_h"
    const val CARD_COMPANY_H_ALT = "card_company_h"
    const val COMPANY_ID = "company_id"
    /** 证件复印 */
    const val CAPTURE_CARD_COPY = "capture_card_copy"
    const val CARD_ID = "card_id"
    const val CARD_SINGLE = "card_single"
    const val CARD_FAMILY = "card_family"

    // ==================== 拍摄/扫描打印类型 ====================
    /** 拍试卷 */
    const val CAPTURE_PAPER = "capture_paper"
    /** 拍答案 */
    const val CAPTURE_ANSWER = "capture_answer"
    const val CAPTURE_NICE_WORK = "capture_nice_work"
    /** 拍错题 */
    const val CAPTURE_WRONG_QUESTION = "capture_wrong_question"
    const val CAPTURE_WRONG_QUESTION_ALT = "capture_wrong_question"
    /** 拍错题（理科） */
    const val CAPTURE_WRONG_QUESTION_SCIENCE = "capture_wrong_question_with_science"
    /** 拍错题（打印） */
    const val CAPTURE_WRONG_QUESTION_PRINT = "capture_wrong_question_print"
    /** 添加到照片打印 */
    const val CAPTURE_APPEND_PHOTO = "capture_append_photo"
    /** 添加到文件打印 */
    const val CAPTURE_APPEND_PDF = "capture_append_pdf"
    /** 添加到扫描打印 */
    const val CAPTURE_SCAN_FILE = "capture_scan_file"
    /** 扫证件 */
    const val SCAN_CERTIFICATE = "scan_certificate"
    const val SCAN_CERTIFICATE_SINGLE = "scan_certificate_single"
    /** 扫描 */
    const val SCAN_FILE = "scan_file"
    const val SCANNER_FILE = "scanner_file"
    /** 文件扫描 */
    const val PIC_SCAN = "pic_scan"
    const val SCAN_ID = "scan_id"
    /** 相机拍纸 */
    const val CAMERA_PAPER = "camera_paper"
    const val FAMILY_ID = "family_id"
    /** 美化纸 */
    const val BEAUTIFY_PAPER = "beautify_paper"

    // ==================== 其他打印类型 ====================
    /** 文件转换 */
    const val PIC_TO_PDF = "pic_to_pdf"
    const val PIC2DOC = "pic2doc"
    const val PIC2DOC_ALT = "pic2doc"
    const val PIC_TO_DOC = "pic_to_doc"
    const val CARD_BANK = "card_bank"
    /** 拼图A4 */
    const val PIC_A4 = "pic_a4"
    /** 拼图 */
    const val PIC_IN5 = "pic_in5"
    const val PIC_IN6 = "pic_in6"
    const val PIC_IN7 = "pic_in7"
    /** A4拼接 */
    const val A4_COMBINATION = "a4_combination"
    const val A4_APPEND = "a4_append"
    const val A4_APPEND_HEALTH = "a4_append_health"
    const val SUFFIX_A4 = "_a4"
    const val SUFFIX_5INCH = "_5inch"
    const val SUFFIX_6INCH = "_6inch"
    const val SUFFIX_7INCH = "_7inch"
    /**
     * getPaperSizeForType recognises only the A4, 6-inch and 5-inch append suffixes.
     * SUFFIX_7INCH_APPEND and the bare suffixes fall through to its default size.
     */
    const val SUFFIX_A4_APPEND = "_a4_append"
    const val SUFFIX_6INCH_APPEND = "_6inch_append"
    const val SUFFIX_5INCH_APPEND = "_5inch_append"
    const val SUFFIX_7INCH_APPEND = "_7inch_append"


    /**
     * Each of these equals its counterpart above, for example SUFFIX_A4_ALT and SUFFIX_A4 are both
     * "_a4".
     */
    const val SUFFIX_A4_ALT = "_a4"
    const val SUFFIX_5INCH_ALT = "_5inch"
    const val SUFFIX_6INCH_ALT = "_6inch"
    const val SUFFIX_7INCH_ALT = "_7inch"


    // ==================== 其他打印类型 ====================
    /** 发票PDF */
    const val INVOICE_PDF = "invoice_pdf"
    /** 错题本 */
    const val ERROR_BOOK = "error_book"
    /** 口算批改 */
    const val TYPE_ORAL_CALCULATION_CORRECT = "type_oral_calculation_correct"
    /** 英语作文批改 */
    const val TYPE_ENGLISH_COMPOSITION_CORRECT = "type_english_composition_correct"
    /** 拍作业批改 */
    const val TYPE_CAPTURE_WORK_CORRECT = "type_capture_work_correct"
    /** 扫描批改 */
    const val TYPE_SCAN_CORRECT = "type_scan_correct"



    /** 颜色滤镜 */
    const val COLOR_FILTER_SOURCE = "color_filter_source"
    const val COLOR_FILTER_POWER = "color_filter_power"
    const val COLOR_FILTER_BW = "color_filter_bw"
    const val COLOR_FILTER_LOW_INK = "color_filter_low_ink"
    const val COLOR_FILTER_GRAY = "color_filter_gray"

    // 证件类型
    const val BUSINESS_LICENSE = "business_license"
    const val CAR_ID = "car_id"
    const val FAMILY_BOOK = "family_book"
    const val DRIVER_LICENSE = "driver_license"
    const val PASSPORT = "passport"
    const val BANK_CARD = "bank_card"
    const val BANK_CARD_ALT = "bank_card"
    const val VEHICLE_LICENSE = "vehicle_license"
    const val SOCIAL_SECURITY = "social_security"
    const val CARD_PASSPORT = "card_passport"
    /**
     * Same value as SOCIAL_SECURITY, so the card-type checks accept it as well.
     */
    const val SOCIAL_SECURITY_CARD = "social_security"


    /**
     * 判断是否是卡片类型
     */
    @JvmStatic
    fun isCardTypeKey(key: String?): Boolean {
        // Null and "" return false before the when, so the branches only ever see non-empty keys.
        if (key.isNullOrEmpty()) return false
        // Matches whole strings only. For example "card_id" returns true, but "id_card" (ID_CARD)
        // and "id_bank" (ID_BANK) return false. Constants that share a value, such as
        // MORE_COMBINATION_CARD and SOCIAL_SECURITY_CARD, match through their twins.
        return when (key) {
            CARD_COMPANY_H, CARD_SOCIAL_AND_FAMILY, CARD_COMPANY, CARD_BANK, CARD_CAR, CARD_DRIVER, CARD_FAMILY, CAPTURE_CARD_COPY -> true
            CARD_ID, CARD_SINGLE, CARD_ID_AND_BANK, CARD_PASSPORT, CARD_ID_AND_FAMILY, CARD_ID_AND_SOCIAL, MORE_COMBINATION -> true

            // SOCIAL_SECURITY belongs to the certificate keys and has no CARD_ prefix, yet it is
            // accepted here.
            SOCIAL_SECURITY -> true
            else -> false
        }
    }

    /**
     * 获取打印纸张规格
     */
    fun getPaperSizeForType(type: String?): FloatArray {
        // Returns a two-element array chosen by an exact match on the type. For example
        // "_6inch_append" gives [1300, 1950] and "_5inch_append" gives [1092, 1560]. Null, "_a4"
        // and "_7inch_append" all fall through to [1560, 2148].
        return if (TextUtils.equals(type, SUFFIX_A4_APPEND)) {
            floatArrayOf(PAPER_SCALE_2520_A, PAPER_SCALE_3564)
        } else if (TextUtils.equals(type, SUFFIX_6INCH_APPEND)) {
            floatArrayOf(PAPER_SCALE_1300, PAPER_SCALE_1950)
        } else if (TextUtils.equals(type, SUFFIX_5INCH_APPEND)) {
            floatArrayOf(PAPER_SCALE_1092, PAPER_SCALE_1560_A)
        } else {
            // This default covers every other input, including null, because TextUtils.equals
            // treats null as unequal to each non-null constant.
            floatArrayOf(PAPER_SCALE_1560_B, PAPER_SCALE_2148)
        }
    }

    // 纸张尺寸常量
    const val PAPER_SCALE_200_A = 200f
    const val PAPER_SCALE_200_B = 200f
    const val PAPER_SCALE_863 = 863f
    const val PAPER_SCALE_1223 = 1223f
    const val PAPER_SCALE_874 = 874f
    const val PAPER_SCALE_1240 = 1240f
    const val PAPER_SCALE_1092 = 1092f
    const val PAPER_SCALE_1560_A = 1560f
    const val PAPER_SCALE_1560_B = 1560f
    const val PAPER_SCALE_1300 = 1300f
    const val PAPER_SCALE_1950 = 1950f
    const val PAPER_SCALE_2520_A = 2520f
    const val PAPER_SCALE_2520_B = 2520f
    const val PAPER_SCALE_3564 = 3564f
    const val PAPER_SCALE_2148 = 2148f
    const val PAPER_SCALE_1636 = 1636f





    /**
     * 计算宽高比
     */
    fun getAspectRatio(width: Int, height: Int) = width * 1f / height

    /**
     * 判断是否是卡片打印类型
     */
    fun isCardTypeName(type: String?): Boolean {
        if (type.isNullOrEmpty()) return false
        // Accepts the same set of keys as isCardTypeKey, with the same null and empty guard, so
        // the two give identical results for every input.
        return when (type) {
            CARD_COMPANY_H, CARD_SOCIAL_AND_FAMILY, CARD_COMPANY, CARD_BANK, CARD_CAR, CARD_DRIVER, CARD_FAMILY, CAPTURE_CARD_COPY -> true
            CARD_ID, CARD_SINGLE, CARD_ID_AND_BANK, CARD_PASSPORT, CARD_ID_AND_FAMILY, CARD_ID_AND_SOCIAL, MORE_COMBINATION -> true

            SOCIAL_SECURITY -> true
            else -> false
        }
    }

    /**
     * 判断是否是 Pic2Doc 类型
     */
    fun isPic2DocType(type: String?): Boolean {
        // Only the exact string "pic2doc" (PIC2DOC or PIC2DOC_ALT) passes. "pic_to_doc"
        // (PIC_TO_DOC), null and "" all return false.
        return if (type.isNullOrEmpty()) false else type == PIC2DOC
    }

    // ==================== 身份证尺寸 ====================
    var SIZE_ID_CARD_WIDTH = 1028
    var SIZE_ID_CARD_HEIGHT = 648

    // ==================== 车辆证件尺寸 ====================
    var SIZE_CAR_CARD_WIDTH = 1050
    var SIZE_CAR_CARD_HEIGHT = 720

    // ==================== 银行卡尺寸 ====================
    var SIZE_BANK_CARD_WIDTH = 1028
    /**
     * Same numbers as the ID card size, but held in separate vars, so changing one pair does not
     * change the other.
     */
    var SIZE_BANK_CARD_HEIGHT = 648

    // ==================== 户口本尺寸 ====================
    var SIZE_FAMILY_CARD_WIDTH = 1716
    var SIZE_FAMILY_CARD_HEIGHT = 1260

    // ==================== 营业执照尺寸 ====================
    var SIZE_BUSINESS_CARD_WIDTH = 2520f
    /**
     * Float, unlike the Int sizes around it, and equal to PAPER_SCALE_2520_A and PAPER_SCALE_3564,
     * the pair returned for "_a4_append".
     */
    var SIZE_BUSINESS_CARD_HEIGHT = 3564f

    // ==================== 护照尺寸 ====================
    var SIZE_PASSPORT_WIDTH = 1500
    var SIZE_PASSPORT_HEIGHT = 2112

    // ==================== 贴纸尺寸 ====================
    var SIZE_STICKER_WIDTH = 645
    var SIZE_STICKER_HEIGHT = 1024

}
