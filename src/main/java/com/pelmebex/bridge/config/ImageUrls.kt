/*
 * Maps readable names to remote asset addresses, mostly images sorted by a feature folder in each
 * path, plus two helpers that each return one of those addresses. Every entry is a compile-time
 * String constant, and the object holds no mutable state of its own. Callers either read a
 * constant directly or call a helper with a Context. A helper first consults
 * AppProcessConfig.initCommonInfoLegacy and then returns one of the constants unchanged. Nothing
 * here fetches, caches or validates an address, so a wrong path only shows up when a caller tries
 * to load it.
 */
package com.pelmebex.bridge.config

import android.content.Context
import com.pelmebex.base.config.AppProcessConfig

/**
 * Declared as an object because const val is allowed only at top level or inside an object or
 * companion. Each const val is inlined into the calling code at compile time, so an edited address
 * reaches a caller only after that caller's module is recompiled; an older build keeps the old
 * string. Entries from different features are interleaved rather than grouped, so find related
 * constants by name prefix or path folder, not by position.
 */
object ImageUrls {
    /**
     * First of the double-print help family: this base image, the _UP and _DOWN images, their
     * _SIMPLE forms, and two _COPY constants further down whose strings equal the _UP and _DOWN
     * values character for character. Because each is a separate constant, editing one of a
     * base/_COPY pair leaves the other pointing at the old file.
     */
    const val APP_IMG_MANUAL_DOUBLE_PRINT_HELP = "https://media-east.example/assets/app/image/appfile/app_img_manual_double_print_help.png"

    /**
     * Sharing-method imagery in the device folder; the selected-state dialog image for the same
     * feature is declared much later in that folder, and nothing in this object links the two.
     */
    const val DEVICE_ICON_SHARE_METHOD_LINK_REMIND = "https://media-east.example/assets/app/image/device/device_icon_share_method_link_remind.png"

    /**
     * One of three calendar images in the photo folder, alongside the wood-print example and the
     * DIY calendar. The wood-print example is a .jpg while the other two are .png, so a loader
     * that filters by extension must accept both.
     */
    const val PH_IMG_XBXX_CALENDAR = "https://media-east.example/assets/app/image/photo/ph_img_xbxx_calendar.png"

    /**
     * Member-detail images are numbered constants scattered through the object; the numbers
     * declared are 1 to 5 and 7 to 11, and they appear out of numeric order in the file.
     */
    const val PAY_IMG_MEMBER_DETAIL_10 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_10.png"

    /**
     * Upload-photo logo for the home folder; its companion tips image, HOME_IMG_UPLOAD_PHOTO_TIPS,
     * sits in the same folder and on the same host.
     */
    const val HOME_IMG_UPLOAD_PHOTO_LOGO = "https://media-east.example/assets/app/image/home/home_img_upload_photo_logo.png"

    /**
     * Uses the 3d/img path segment rather than the image/<feature> layout. The other IC_DEVICE_*
     * entries, PJ_PROJECTION_DESC_LAND_V3 and MODEL_IC_LOAD_COURSE share that segment, so
     * relocating it on the server means editing each of those constants too.
     */
    const val IC_DEVICE_MODEL_PRECISION = "https://media-east.example/assets/app/3d/img/ic_device_model_precision.png"

    const val APP_IMG_MANUAL_DOUBLE_PRINT_HELP_UP = "https://media-east.example/assets/app/image/appfile/app_img_manual_double_print_help_up.png"

    /**
     * Start of an add-device set in the device folder, followed by the
     * DEVICE_IMG_EC_ADD_DEVICE_BIND and DEVICE_IMG_EC_ADD_DEVICE_EMAIL_BIND images; note the
     * prefix of this first one differs from the other two, so a prefix search must try both.
     */
    const val DEVCIE_IMG_EC_ADD_DEVICE_FIRST = "https://media-east.example/assets/app/image/device/devcie_img_ec_add_device_first.png"

    const val PH_IMG_CALENDAR_WOOD_PRINT_EXAMPLE2 = "https://media-east.example/assets/app/image/photo/ph_img_calendar_wood_print_example2.jpg"

    const val PAY_IMG_MEMBER_DETAIL_11 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_11.png"

    /**
     * One of two introduce images in the home folder, with HOME_IMG_INTRODUCE_COMMON; nothing in
     * this object selects between them.
     */
    const val HOME_IMG_INTRODUCE_PRE_SCHOOL = "https://media-east.example/assets/app/image/home/home_img_introduce_pre_school.png"

    const val IC_DEVICE_EDGE_BURRS = "https://media-east.example/assets/app/3d/img/ic_device_edge_burrs.png"

    const val APP_IMG_MANUAL_DOUBLE_PRINT_HELP_DOWN = "https://media-east.example/assets/app/image/appfile/app_img_manual_double_print_help_down.png"

    const val DEVICE_IMG_EC_ADD_DEVICE_BIND = "https://media-east.example/assets/app/image/device/device_img_ec_add_device_bind.png"

    /**
     * Each PC-print image in this photo group has a _HINT partner: the base, _WINDOW, _MAC and _EC
     * forms, four pairs in all. Adding a new form means declaring both halves of its pair.
     */
    const val PH_MORE_IMG_PC_PRINT = "https://media-east.example/assets/app/image/photo/ph_more_img_pc_print.png"

    /**
     * Buy-out images in the pay folder: this background plus _DEVICE, _SUCCESS and _POWER. The
     * background is spelled BUYOUT while the others use BUY_OUT, so a name search for the set must
     * match both spellings.
     */
    const val PAY_IMG_BUYOUT_BG = "https://media-east.example/assets/app/image/pay/pay_img_buyout_bg.png"

    const val HOME_IMG_INTRODUCE_COMMON = "https://media-east.example/assets/app/image/home/home_img_introduce_common.png"

    const val APP_IMG_MANUAL_DOUBLE_PRINT_HELP_UP_SIMPLE = "https://media-east.example/assets/app/image/appfile/app_img_manual_double_print_help_up_simple.png"

    const val DEVICE_IMG_EC_ADD_DEVICE_EMAIL_BIND = "https://media-east.example/assets/app/image/device/device_img_ec_add_device_email_bind.png"

    const val PH_MORE_IMG_PC_PRINT_HINT = "https://media-east.example/assets/app/image/photo/ph_more_img_pc_print_hint.png"

    const val PAY_IMG_BUY_OUT_DEVICE = "https://media-east.example/assets/app/image/pay/pay_img_buy_out_device.png"

    /**
     * With the primary and senior constants declared further down, covers all nine combinations of
     * junior, primary and senior with review, real_paper and simulation. Extra AI-paper images
     * such as _SCHOOL_BG, _SPECIAL, _START_TEST, _SYNC_LEARN and _HOLIDAY_WORK share the topic
     * folder but fall outside that grid.
     */
    const val TP_IMG_AI_PAPER_JUNIOR_REVIEW = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_junior_review.png"

    /**
     * The path ends in .html rather than an image extension, so this value points at a page even
     * though its name contains IMG; APP_FILE_PAGE_MERGE_INTRODUCE is built the same way.
     */
    const val APP_IMG_FILE_FIX = "https://media-east.example/assets/app/image/appfile/app_img_file_fix.html"

    /**
     * Sits on a different host and under an app/florist/device folder, unlike the image/<feature>
     * layout around it. An _ENGLISH variant sits beside it on the same path, and nothing in this
     * object picks between the two.
     */
    const val PRINT_IMG_ADD_DEVICE_FIRST = "https://media.example/assets/app/florist/device/print_img_add_device_first.png"

    const val PH_MORE_IMG_PC_PRINT_WINDOW = "https://media-east.example/assets/app/image/photo/ph_more_img_pc_print_window.png"

    const val PAY_IMG_BUY_OUT_SUCCESS = "https://media-east.example/assets/app/image/pay/pay_img_buy_out_success.png"

    const val TP_IMG_AI_PAPER_JUNIOR_REAL_PAPER = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_junior_real_paper.png"

    /**
     * Returned by getModelListUrl. PT_JD_IMG_MODEL_LIST_COPY holds an equal string, so comparing
     * either constant with the helper's result by value gives a match.
     */
    const val PT_JD_IMG_MODEL_LIST = "https://media-east.example/assets/app/image/device/pt_jd_img_model_list.png"

    const val PRINT_IMG_ADD_DEVICE_FIRST_ENGLISH = "https://media.example/assets/app/florist/device/print_img_add_device_first_english.png"

    const val PH_MORE_IMG_PC_PRINT_WINDOW_HINT = "https://media-east.example/assets/app/image/photo/ph_more_img_pc_print_window_hint.png"

    const val PAY_IMG_BUY_OUT_POWER = "https://media-east.example/assets/app/image/pay/pay_img_buy_out_power.png"

    const val TP_IMG_AI_PAPER_JUNIOR_SIMULATION = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_junior_simulation.png"

    const val PT_JD_IMG_MODEL_LIST_COPY = "https://media-east.example/assets/app/image/device/pt_jd_img_model_list.png"

    /**
     * Tool images mix formats: this one is .webp, TOOL_ICON_CAPTURE_MISTAKES is .gif and most
     * others are .png, so whatever displays them has to handle all three.
     */
    const val TOOL_ICON_PRACTICE_GUIDE_CONTENT = "https://media-east.example/assets/app/image/tool/tool_icon_practice_guide_content.webp"

    const val PH_MORE_IMG_PC_PRINT_MAC = "https://media-east.example/assets/app/image/photo/ph_more_img_pc_print_mac.png"

    /**
     * The three VIP-area AI-paper images are split across two hosts: this one differs from the
     * _SCHOOL and _EXAM entries, so a host move must be checked constant by constant. The _SCHOOL
     * file name also writes vip-area with a hyphen, which a search by underscore form will miss.
     */
    const val PAY_IMG_VIP_AREA_AI_PAPER_IMAGE = "https://media.example/assets/app/image/pay/pay_img_vip_area_ai_paper_image.png"

    const val TP_IMG_AI_PAPER_PRIMARY_SIMULATION = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_primary_simulation.png"

    /**
     * Printer-mode image under the ipp path segment. Most IPP_IMG_* constants that follow share
     * that segment, but some, such as IPP_IMG_PRINT_IP, live in the device folder, so the name
     * prefix alone doesn't tell you the folder.
     */
    const val PT_IMG_PRINTER_MODE = "https://media-east.example/assets/app/image/ipp/pt_img_printer_mode.png"

    const val TOOL_ICON_CAPTURE_MISTAKES = "https://media-east.example/assets/app/image/tool/tool_icon_capture_mistakes.gif"

    const val PH_MORE_IMG_PC_PRINT_MAC_HINT = "https://media-east.example/assets/app/image/photo/ph_more_img_pc_print_mac_hint.png"

    const val PAY_IMG_VIP_AREA_AI_PAPER_SCHOOL = "https://media-east.example/assets/app/image/pay/pay_img_vip-area_ai_paper_school.png"

    const val TP_IMG_AI_PAPER_PRIMARY_REAL_PAPER = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_primary_real_paper.png"

    const val PT_JD_IMG_WRITE_WIFI_HINT = "https://media-east.example/assets/app/image/ipp/pt_jd_img_write_wifi_hint.png"

    const val TOOL_ICON_GUESS_WORD_GUIDE_BG = "https://media-east.example/assets/app/image/tool/tool_icon_guess_word_guide_bg.png"

    const val PH_PHOTO_APPEND_HINT_V2 = "https://media-east.example/assets/app/image/photo/ph_photo_append_hint_v2.png"

    const val PAY_IMG_VIP_AREA_AI_PAPER_EXAM = "https://media-east.example/assets/app/image/pay/pay_img_vip_area_ai_paper_exam.png"

    const val TP_IMG_AI_PAPER_PRIMARY_REVIEW = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_primary_review.png"

    const val IPP_IMG_PRINT_IP = "https://media-east.example/assets/app/image/device/ipp_img_print_ip.png"

    const val TOOL_ICON_GUESS_ENGLISH_GUIDE_BG = "https://media-east.example/assets/app/image/tool/tool_icon_guess_english_guide_bg.png"

    const val PH_MORE_IMG_PC_PRINT_EC = "https://media-east.example/assets/app/image/photo/ph_more_img_pc_print_ec.png"

    /**
     * One of three activate-use-code backgrounds, with the _XB and _EC variants; all three share
     * one host and folder, and nothing in this object chooses among them.
     */
    const val PAY_ICON_BG_ACTIVATE_USE_CODE_DOG = "https://media.example/assets/app/image/pay/pay_icon_bg_activate_use_code_dog.png"

    const val TP_IMG_AI_PAPER_SCHOOL_BG = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_school_bg.png"

    const val IPP_IMG_GET_PRINTER_IP_ALL = "https://media-east.example/assets/app/image/ipp/ipp_img_get_printer_ip_all.png"

    const val TOOL_IMG_LIGHT_YELLOW = "https://media-east.example/assets/app/image/tool/tool_img_light_yellow.png"

    const val PH_MORE_IMG_PC_PRINT_EC_HINT = "https://media-east.example/assets/app/image/photo/ph_more_img_pc_print_ec_hint.png"

    const val PAY_ICON_BG_ACTIVATE_USE_CODE_XB = "https://media.example/assets/app/image/pay/pay_icon_bg_activate_use_code_xb.png"

    const val TP_IMG_AI_PAPER_SENIOR_REAL_PAPER = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_senior_real_paper.png"

    const val IPP_IMG_PRINT_NOTE_HINT = "https://media-east.example/assets/app/image/ipp/ipp_img_print_note_hint.png"

    /**
     * The three IMG_SUBJECT_* colours sit on a separate host and folder tree, outside the
     * assets/app/image layout used by most entries, so a change to that layout leaves them
     * untouched.
     */
    const val IMG_SUBJECT_GREEN = "https://cdn.example/LearningBox/resources/img_subject_green.png"

    /**
     * Suffixed with a spelled-out ONE and TWO rather than digits, unlike the numbered sets
     * elsewhere, so code that pairs these by number has to map the words itself.
     */
    const val PH_IMG_PHOTO_ID_HINT_ACT_HINT_ONE = "https://media-east.example/assets/app/image/photo/ph_img_photo_id_hint_act_hint_one.png"

    const val PAY_ICON_BG_ACTIVATE_USE_CODE_EC = "https://media.example/assets/app/image/pay/pay_icon_bg_activate_use_code_ec.png"

    const val TP_IMG_AI_PAPER_SENIOR_SIMULATION = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_senior_simulation.png"

    const val IPP_IMG_BROTHER_NET_SET_BUTTON = "https://media-east.example/assets/app/image/ipp/ipp_img_brother_net_set_button.png"

    const val IMG_SUBJECT_BLUE = "https://cdn.example/LearningBox/resources/img_subject_blue.png"

    const val PH_IMG_PHOTO_ID_HINT_ACT_HINT_TWO = "https://media-east.example/assets/app/image/photo/ph_img_photo_id_hint_act_hint_two.png"

    /**
     * Login-folder images; the base-print hide hint below has an _EC twin in the same folder.
     */
    const val LG_IMG_GPS_OFF = "https://media-east.example/assets/app/image/login/lg_img_gps_off.png"

    const val TP_IMG_AI_PAPER_SENIOR_REVIEW = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_senior_review.png"

    const val IPP_IMG_CANON_NET_SET_ACTION = "https://media-east.example/assets/app/image/ipp/ipp_img_canon_net_set_action.png"

    const val IMG_SUBJECT_PURPLE = "https://cdn.example/LearningBox/resources/img_subject_purple.png"

    const val PH_IMG_PHOTO_ID_INTRODUCE2 = "https://media-east.example/assets/app/image/photo/ph_img_photo_id_introduce2.png"

    const val LG_IMG_BASE_PRINT_HIDE_HINT = "https://media-east.example/assets/app/image/login/lg_img_base_print_hide_hint.png"

    const val TP_IMG_AI_PAPER_SPECIAL = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_special.png"

    const val IPP_IMG_CANON_MODEL_LIST = "https://media-east.example/assets/app/image/ipp/ipp_img_canon_model_list.png"

    /**
     * Mistake images in three variants, GREEN, BLUE and INDIUM as written, all on one host and in
     * the tool folder.
     */
    const val TOOL_IMG_MISTAKE_GREEN = "https://media.example/assets/app/image/tool/tool_img_mistake_green.png"

    const val PH_ICON_FIX_PHOTO_TIP = "https://media.example/assets/app/image/photo/ph_icon_fix_photo_tip.png"

    const val LG_IMG_BASE_PRINT_HIDE_HINT_EC = "https://media-east.example/assets/app/image/login/lg_img_base_print_hide_hint_ec.png"

    const val TP_IMG_AI_PAPER_START_TEST = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_start_test.png"

    const val IPP_IMG_LENOVO_OPEN_NET_SET = "https://media-east.example/assets/app/image/ipp/ipp_img_lenovo_open_net_set.png"

    const val TOOL_IMG_MISTAKE_BLUE = "https://media.example/assets/app/image/tool/tool_img_mistake_blue.png"

    /**
     * The fix-photo examples come in three parallel sets, _EXAMPLE_n, _EXAMPLE_FIXED_n and
     * _EXAMPLE_PREVIEW_n, each declared for n from 1 to 3, so an index picked for one set is
     * present in the other two.
     */
    const val PH_ICON_FIX_PHOTO_EXAMPLE_1 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_1.png"

    const val LG_ICON_SWITCH_SEMESTER_TOP_BG = "https://media-east.example/assets/app/image/login/lg_icon_switch_semester_top_bg.png"

    const val TP_IMG_AI_PAPER_SYNC_LEARN = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_sync_learn.png"

    const val IPP_IMG_PUSH_BUTTON = "https://media-east.example/assets/app/image/ipp/ipp_img_push_button.png"

    const val TOOL_IMG_MISTAKE_INDIUM = "https://media.example/assets/app/image/tool/tool_img_mistake_indium.png"

    const val PH_ICON_FIX_PHOTO_EXAMPLE_2 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_2.png"

    /**
     * HOME_GIF_NEWBIE_1_COPY holds this exact string and HOME_GIF_NEWBIE_2 continues the sequence;
     * all three point into the home folder as .gif files.
     */
    const val HOME_GIF_NEWBIE_1 = "https://media-east.example/assets/app/image/home/home_gif_newbie_1.gif"

    const val TP_IMG_AI_PAPER_HOLIDAY_WORK = "https://media-east.example/assets/app/image/topic/tp_img_ai_paper_holiday_work.png"

    const val IPP_IMG_WIFI_CONNECT = "https://media-east.example/assets/app/image/ipp/ipp_img_wifi_connect.png"

    const val TOOL_IMG_ISSUE_RESULT_LIGHT = "https://media-east.example/assets/app/image/tool/tool_img_issue_result_light.png"

    const val PH_ICON_FIX_PHOTO_EXAMPLE_3 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_3.png"

    /**
     * Network-setup steps in the base folder; only steps 2 and 3 are declared as constants here.
     */
    const val BASE_ICON_NET_SET_STEP_2 = "https://media-east.example/assets/app/image/base/base_icon_net_set_step_2.png"

    const val BASE_ICON_AI_PAPER_EXAM_SHOW = "https://media-east.example/assets/app/image/base/base_icon_ai_paper_exam_show.png"

    /**
     * Part of a three-member sequence whose first member, IPP_IMG_PUSH_BUTTON, carries no digit;
     * IPP_IMG_WIFI_CONNECT and IPP_IMG_BROTHER_NET_SET_BUTTON follow the same base, 2, 3 pattern.
     */
    const val IPP_IMG_PUSH_BUTTON2 = "https://media-east.example/assets/app/image/ipp/ipp_img_push_button2.png"

    const val TOOL_IMG_VIDEO_PREVIEW = "https://media-east.example/assets/app/image/tool/tool_img_video_preview.png"

    const val PH_ICON_FIX_PHOTO_EXAMPLE_FIXED_1 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_fixed_1.png"

    const val BASE_ICON_NET_SET_STEP_3 = "https://media-east.example/assets/app/image/base/base_icon_net_set_step_3.png"

    const val PJ_PROJECTION_DESC = "https://media-east.example/assets/app/image/home/pj_projection_desc.png"

    const val IPP_IMG_PUSH_BUTTON3 = "https://media-east.example/assets/app/image/ipp/ipp_img_push_button3.png"

    const val TOOL_IMG_AUDIO_PREVIEW = "https://media-east.example/assets/app/image/tool/tool_img_audio_preview.png"

    const val PH_ICON_FIX_PHOTO_EXAMPLE_FIXED_2 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_fixed_2.png"

    const val BASE_IMG_CONNECT_PRINTER = "https://media-east.example/assets/app/image/base/base_img_connect_printer.png"

    const val PJ_PROJECTION_DESC_LAND_V3 = "https://media-east.example/assets/app/3d/img/pj_projection_desc_land_v3.png"

    const val IPP_IMG_BROTHER_NET_SET_BUTTON2 = "https://media-east.example/assets/app/image/ipp/ipp_img_brother_net_set_button2.png"

    const val TOOL_ICON_CONDITION_REPORT_TOP_BG = "https://media-east.example/assets/app/image/tool/tool_icon_condition_report_top_bg.png"

    const val PH_ICON_FIX_PHOTO_EXAMPLE_FIXED_3 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_fixed_3.png"

    /**
     * The camera animation images keep a .png extension even where the name says APNG, so the
     * extension alone doesn't tell a loader whether animation frames follow; each capture
     * animation also has an _A3 variant.
     */
    const val CAMERA_IMG_SCAN_CORRECT_ANIM = "https://media-east.example/assets/app/image/base/camera_img_scan_correct_anim.png"

    const val TP_ICON_PAPER2_EMPTY = "https://media-east.example/assets/app/image/topic/tp_icon_paper2_empty.png"

    const val IPP_IMG_BROTHER_NET_SET_BUTTON3 = "https://media-east.example/assets/app/image/ipp/ipp_img_brother_net_set_button3.png"

    const val HOME_ICON_AI_MAKE_QUESTION_ANIMATOR_IMG = "https://media.example/assets/app/image/tool/home_icon_ai_make_question_animator_img.png"

    const val PH_ICON_FIX_PHOTO_EXAMPLE_PREVIEW_1 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_preview_1.png"

    const val CAMERA_IMG_ORAL_CALCULATION_CORRECT_ANIM = "https://media-east.example/assets/app/image/base/camera_img_oral_calculation_correct_anim.png"

    const val TP_IMG_NOT_FOUND_DATA = "https://media.example/assets/app/image/topic/tp_img_not_found_data.png"

    const val IPP_IMG_BROTHER_NET_SET_BUTTON_ERROR = "https://media-east.example/assets/app/image/ipp/ipp_img_brother_net_set_button_error.png"

    /**
     * First of three cup-boom images, numbered 1 to 3, all named APNG and stored with a .png
     * extension in the tool folder.
     */
    const val TOOL_APNG_CUP_BOOM_1 = "https://media-east.example/assets/app/image/tool/tool_apng_cup_boom_1.png"

    const val PH_ICON_FIX_PHOTO_EXAMPLE_PREVIEW_2 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_preview_2.png"

    const val CAMERA_IMG_ENGLISH_COMPOSITION_CORREAT_ANIM = "https://media-east.example/assets/app/image/base/camera_img_english_composition_correat_anim.png"

    /**
     * Paper-status icons in the base folder; this one and BD_ICON_PAPER_SLEEP are on a different
     * host from BD_IMG_NO_DEVICE_PAPER and BD_IMG_EMPTY_PAPER.
     */
    const val BD_ICON_PAPER_NO_DATA = "https://media.example/assets/app/image/base/bd_icon_paper_no_data.png"

    const val IPP_IMG_WIFI_CONNECT2 = "https://media-east.example/assets/app/image/ipp/ipp_img_wifi_connect2.png"

    const val TOOL_APNG_CUP_BOOM_2 = "https://media-east.example/assets/app/image/tool/tool_apng_cup_boom_2.png"

    const val PH_ICON_FIX_PHOTO_EXAMPLE_PREVIEW_3 = "https://media-east.example/assets/app/image/photo/ph_icon_fix_photo_example_preview_3.png"

    const val CAMERA_APNG_CAPTURE_PAPER_A3_ANIM = "https://media-east.example/assets/app/image/base/camera_apng_capture_paper_a3_anim.png"

    const val BD_ICON_PAPER_SLEEP = "https://media.example/assets/app/image/base/bd_icon_paper_sleep.png"

    const val IPP_IMG_WIFI_CONNECT3 = "https://media-east.example/assets/app/image/ipp/ipp_img_wifi_connect3.png"

    const val TOOL_APNG_CUP_BOOM_3 = "https://media-east.example/assets/app/image/tool/tool_apng_cup_boom_3.png"

    const val PH_ICON_OLG_PHOTO_FIC_APNG = "https://media.example/assets/app/image/photo/ph_icon_olg_photo_fic_apng.png"

    const val CAMERA_APNG_CAPTURE_PRINT_ERROR_BOOK_ANIM = "https://media-east.example/assets/app/image/base/camera_apng_capture_print_error_book_anim.png"

    const val BD_IMG_NO_DEVICE_PAPER = "https://media-east.example/assets/app/image/base/bd_img_no_device_paper.png"

    const val IPP_IMG_NET_SET_HINT = "https://media-east.example/assets/app/image/ipp/ipp_img_net_set_hint.png"

    const val TOOL_ICON_KOUSUAN_CORRECT_EMPTY = "https://media.example/assets/app/image/tool/tool_icon_kousuan_correct_empty.png"

    const val PERSONAL_IMG_LOGOFF_DESC = "https://media-east.example/assets/app/image/personal/personal_img_logoff_desc.png"

    const val CAMERA_APNG_CAPTURE_PRINT_ERROR_BOOK_A3_ANIM = "https://media-east.example/assets/app/image/base/camera_apng_capture_print_error_book_a3_anim.png"

    const val BD_IMG_EMPTY_PAPER = "https://media-east.example/assets/app/image/base/bd_img_empty_paper.png"

    const val IPP_IMG_MODEL_BG2 = "https://media-east.example/assets/app/image/ipp/ipp_img_model_bg2.png"

    const val TOOL_ICON_GUESS_WORD_FIRST_LAYER_1 = "https://media-east.example/assets/app/image/tool/tool_icon_guess_word_first_layer_1.png"

    /**
     * The personal backgrounds cover all four pairings of SVIP or VIP with EC or XB, one constant
     * each, sharing the personal folder and host.
     */
    const val PERSONAL_IMG_BG_SVIP_EC = "https://media-east.example/assets/app/image/personal/personal_img_bg_svip_ec.png"

    const val CAMERA_APNG_CAPTURE_RECORD_ERROR_BOOK_ANIM = "https://media-east.example/assets/app/image/base/camera_apng_capture_record_error_book_anim.png"

    const val DEVICE_IMG_SUCCESS_BIND_DEVICE_PAPER = "https://media-east.example/assets/app/image/device/device_img_success_bind_device_paper.png"

    /**
     * Returned by getLinkPrintHintUrl when AppProcessConfig.initCommonInfoLegacy yields false.
     */
    const val LINK_IMG_PRINT_HINT = "https://media-east.example/assets/app/image/appfile/link_img_print_hint.png"

    const val IPP_IMG_MI_MODE_LIST = "https://media-east.example/assets/app/image/ipp/ipp_img_mi_mode_list.png"

    const val TOOL_ICON_GUESS_WORD_FIRST_LAYER_2 = "https://media-east.example/assets/app/image/tool/tool_icon_guess_word_first_layer_2.png"

    const val PERSONAL_IMG_BG_VIP_EC = "https://media-east.example/assets/app/image/personal/personal_img_bg_vip_ec.png"

    const val CAMERA_APNG_CAPTURE_RECORD_ERROR_BOOK_A3_ANIM = "https://media-east.example/assets/app/image/base/camera_apng_capture_record_error_book_a3_anim.png"

    const val PERSONAL_ICON_NO_COUPON = "https://media.example/assets/app/image/personal/personal_icon_no_coupon.png"

    /**
     * Returned by getLinkPrintHintUrl when AppProcessConfig.initCommonInfoLegacy yields true; it
     * shares the appfile folder with LINK_IMG_PRINT_HINT.
     */
    const val LINK_IMG_PRINT_HINT_JD = "https://media-east.example/assets/app/image/appfile/link_img_print_hint_jd.png"

    const val IPP_IMG_CANON_NET_SET_ACTION2 = "https://media-east.example/assets/app/image/ipp/ipp_img_canon_net_set_action2.png"

    const val TOOL_ICON_GUESS_ENGLISH_FIRST_LAYER_1 = "https://media-east.example/assets/app/image/tool/tool_icon_guess_english_first_layer_1.png"

    const val PERSONAL_IMG_BG_SVIP_XB = "https://media-east.example/assets/app/image/personal/personal_img_bg_svip_xb.png"

    const val HOME_GIF_NEWBIE_1_COPY = "https://media-east.example/assets/app/image/home/home_gif_newbie_1.gif"

    /**
     * Yellow status icons in the base folder: NO_DATA, NO_WIFI, NO_CONNECT, NO_DEVICE and OK, five
     * in all on one host.
     */
    const val BD_ICON_YELLOW_NO_DATA = "https://media-east.example/assets/app/image/base/bd_icon_yellow_no_data.png"

    /**
     * Each HOME_IMG_GUIDE_* base image from here on has an _EC twin declared a few entries later,
     * five pairs in all, every one in the appfile folder; nothing in this object picks between a
     * base and its twin.
     */
    const val HOME_IMG_GUIDE_QQ = "https://media-east.example/assets/app/image/appfile/home_img_guide_qq.png"

    const val IPP_IMG_CANON_MODEL_LIST2 = "https://media-east.example/assets/app/image/ipp/ipp_img_canon_model_list2.png"

    const val TOOL_ICON_GUESS_ENGLISH_FIRST_LAYER_2 = "https://media-east.example/assets/app/image/tool/tool_icon_guess_english_first_layer_2.png"

    const val PERSONAL_IMG_BG_VIP_XB = "https://media-east.example/assets/app/image/personal/personal_img_bg_vip_xb.png"

    const val HOME_GIF_NEWBIE_2 = "https://media-east.example/assets/app/image/home/home_gif_newbie_2.gif"

    const val BD_ICON_YELLOW_NO_WIFI = "https://media-east.example/assets/app/image/base/bd_icon_yellow_no_wifi.png"

    const val HOME_IMG_GUIDE_QQ_EC = "https://media-east.example/assets/app/image/appfile/home_img_guide_qq_ec.png"

    const val IPP_IMG_XD_MODEL_LIST = "https://media-east.example/assets/app/image/ipp/ipp_img_xd_model_list.png"

    /**
     * The error-summary stencils use mixed suffixes, numeric 1, 4 and 6, EMPTY and EMPTY_SIMPLE,
     * and H_2 and V_2; EMPTY_SIMPLE sits on a different host from the rest.
     */
    const val EC_TOOL_ERROR_SUMMARY_STENCIL_1 = "https://media.example/assets/app/image/tool/ec_tool_error_summary_stencil_1.png"

    const val PERSONAL_IMG_WPS_CONVERT_HINT = "https://media-east.example/assets/app/image/personal/personal_img_wps_convert_hint.png"

    const val HOME_ICON_AUDIO_PLAY_ANIMATOR = "https://media-east.example/assets/app/image/home/home_icon_audio_play_animator.png"

    const val BD_ICON_YELLOW_NO_CONNECT = "https://media-east.example/assets/app/image/base/bd_icon_yellow_no_connect.png"

    const val HOME_IMG_GUIDE_DINGDING = "https://media-east.example/assets/app/image/appfile/home_img_guide_dingding.png"

    const val IPP_IMG_OHTER_PRINTER_SET_NET = "https://media-east.example/assets/app/image/ipp/ipp_img_ohter_printer_set_net.png"

    const val EC_TOOL_ERROR_SUMMARY_STENCIL_4 = "https://media.example/assets/app/image/tool/ec_tool_error_summary_stencil_4.png"

    const val PERSONAL_ICON_BENA_CHECK = "https://media-east.example/assets/app/image/personal/personal_icon_bena_check.gif"

    const val HOME_ICON_PERSONALISE_LOADING_ANIMATOR = "https://media-east.example/assets/app/image/home/home_icon_personalise_loading_animator.png"

    const val BD_ICON_YELLOW_NO_DEVICE = "https://media-east.example/assets/app/image/base/bd_icon_yellow_no_device.png"

    const val HOME_IMG_GUIDE_DINGDING_EC = "https://media-east.example/assets/app/image/appfile/home_img_guide_dingding_ec.png"

    const val IPP_IMG_BROTHER_OPEN_NET_MODE = "https://media-east.example/assets/app/image/ipp/ipp_img_brother_open_net_mode.png"

    const val EC_TOOL_ERROR_SUMMARY_STENCIL_6 = "https://media.example/assets/app/image/tool/ec_tool_error_summary_stencil_6.png"

    const val RES_PIC_DETAIL_MAX_NUM_IMG = "https://media-east.example/assets/app/image/res/res_pic_detail_max_num_img.png"

    const val HOME_GIF_BROTHER_SCAN = "https://media-east.example/assets/app/image/home/home_gif_brother_scan.gif"

    const val BD_ICON_YELLOW_OK = "https://media-east.example/assets/app/image/base/bd_icon_yellow_ok.png"

    const val HOME_IMG_GUIDE_WPS = "https://media-east.example/assets/app/image/appfile/home_img_guide_wps.png"

    const val IPP_IMG_NO_PRINTER_WAY = "https://media-east.example/assets/app/image/ipp/ipp_img_no_printer_way.png"

    const val EC_TOOL_ERROR_SUMMARY_STENCIL_EMPTY = "https://media.example/assets/app/image/tool/ec_tool_error_summary_stencil_empty.png"

    const val RES_IMG_TEACH_ASSISTANT_RECOMMEND_TITLE = "https://media-east.example/assets/app/image/res/res_img_teach_assistant_recommend_title.png"

    const val HOME_IMG_BROTHER_SCAN_TIP = "https://media-east.example/assets/app/image/home/home_img_brother_scan_tip.png"

    const val HOME_IMG_UPLOAD_PHOTO_TIPS = "https://media-east.example/assets/app/image/home/home_img_upload_photo_tips.png"

    const val HOME_IMG_GUIDE_WPS_EC = "https://media-east.example/assets/app/image/appfile/home_img_guide_wps_ec.png"

    const val PERSONAL_IMG_DEVICE_CHECK_BG = "https://media-east.example/assets/app/image/device/personal_img_device_check_bg.png"

    const val EC_TOOL_ERROR_SUMMARY_STENCIL_EMPTY_SIMPLE = "https://media-east.example/assets/app/image/tool/ec_tool_error_summary_stencil_empty_simple.png"

    /**
     * Ink images live on yet another host and folder tree; the three declared are INK00_1,
     * INK002_1 and INK004_1.
     */
    const val DEVICE_INK00_1 = "https://cdn.example/EcMiniProgram/device/ink/device_ink00_1.png"

    const val HOME_IMG_FILE_PROCESS_WAY = "https://media-east.example/assets/app/image/home/home_img_file_process_way.png"

    const val PERSONAL_ICON_YELLOW_NO_COUPON = "https://media.example/assets/app/image/personal/personal_icon_yellow_no_coupon.png"

    const val HOME_IMG_GUIDE_QQMAIL = "https://media-east.example/assets/app/image/appfile/home_img_guide_qqmail.png"

    const val PERSONAL_IMG_EP300_TYPE = "https://media-east.example/assets/app/image/device/personal_img_ep300_type.png"

    const val EC_TOOL_ERROR_SUMMARY_STENCIL_H_2 = "https://media.example/assets/app/image/tool/ec_tool_error_summary_stencil_h_2.png"

    const val DEVICE_INK002_1 = "https://cdn.example/EcMiniProgram/device/ink/device_ink002_1.png"

    /**
     * The file name uses hyphens while the constant uses underscores, so matching the two by text
     * needs that substitution.
     */
    const val HELP_MODAL_BANNER1 = "https://cdn.example/LearningBox/subject/personalise/help-modal-banner1.png"

    /**
     * The file name here is upper case while the folder and nearly every other file name are lower
     * case; paths on most web servers are case-sensitive, so the exact case matters.
     */
    const val BD_IMG_EMPTY_FOLDER = "https://media-east.example/assets/app/image/base/BD_IMG_EMPTY_FOLDER.png"

    const val HOME_IMG_GUIDE_QQMAIL_EC = "https://media-east.example/assets/app/image/appfile/home_img_guide_qqmail_ec.png"

    const val PERSONAL_IMG_EP300_TYPE2 = "https://media-east.example/assets/app/image/device/personal_img_ep300_type2.png"

    const val EC_TOOL_ERROR_SUMMARY_STENCIL_V_2 = "https://media.example/assets/app/image/tool/ec_tool_error_summary_stencil_v_2.png"

    const val DEVICE_INK004_1 = "https://cdn.example/EcMiniProgram/device/ink/device_ink004_1.png"

    /**
     * The two personalise guide layers are on different hosts, so moving one does not move the
     * other.
     */
    const val HOME_ICON_PERSONALISE_GUIDE_LAYER_1 = "https://media-east.example/assets/app/image/home/home_icon_personalise_guide_layer_1.png"

    const val BD_IMG_EMPTY = "https://media-east.example/assets/app/image/base/bd_img_empty.png"

    const val HOME_IMG_GUIDE_BAIDUPAN = "https://media-east.example/assets/app/image/appfile/home_img_guide_baidupan.png"

    const val E3_ICON_CHECK_TYPE = "https://media-east.example/assets/app/image/device/e3_icon_check_type.png"

    const val TOOLS_ICON_ERROR_CORRECT_NO_ERROR_TIP_APNG = "https://media-east.example/assets/app/image/tool/tools_icon_error_correct_no_error_tip_apng.png"

    const val PAY_ICON_SVIP_QRCODE = "https://media-east.example/assets/app/image/pay/pay_icon_svip_qrcode.png"

    const val HOME_ICON_PERSONALISE_GUIDE_LAYER_2 = "https://media.example/assets/app/image/home/home_icon_personalise_guide_layer_2.png"

    const val DEVICE_ADD_DEVICE_WIFI_DONE = "https://media.example/assets/app/image/device/device_add_device_wifi_done.png"

    const val HOME_IMG_GUIDE_BAIDUPAN_EC = "https://media-east.example/assets/app/image/appfile/home_img_guide_baidupan_ec.png"

    const val PERSONAL_ICON_UNAUTHORIZED = "https://media-east.example/assets/app/image/personal/personal_icon_unauthorized.png"

    /**
     * The bean-center images are split between TOOLS_ and TOOL_ prefixes;
     * TOOL_ICON_BEAN_CENTER_RULE_BG belongs to the same set, so a prefix search must cover both
     * forms.
     */
    const val TOOLS_ICON_BEAN_CENTER_BG = "https://media.example/assets/app/image/tool/tools_icon_bean_center_bg.png"

    const val PAY_IMG_SVIP_BG = "https://media-east.example/assets/app/image/pay/pay_img_svip_bg.png"

    const val HOME_ICON_TAB_STUDY_AND_THINK = "https://media-east.example/assets/app/image/home/home_icon_tab_study_and_think.png"

    const val DEVICE_IMG_TEST_DEVICE = "https://media-east.example/assets/app/image/device/device_img_test_device.png"

    /**
     * This path and HOME_ICON_UNCHECKIN end without a file extension, unlike most entries, so the
     * format isn't visible from the address.
     */
    const val HOME_ICON_CHECKIN = "https://media-east.example/assets/app/image/home/home_icon_checkin"

    const val XB_IMG_LEASE_AGREEMENT = "https://media-east.example/assets/app/image/device/xb_img_lease_agreement.png"

    const val TOOLS_ICON_BEAN_CENTER_ANIMATOR_CLICK = "https://media.example/assets/app/image/tool/tools_icon_bean_center_animator_click.gif"

    const val PAY_IMG_MEMBER_ACT_BG = "https://media-east.example/assets/app/image/pay/pay_img_member_act_bg.png"

    /**
     * The three study-and-think images are .jpg files in the home folder, numbered 1 to 3,
     * alongside the tab icon HOME_ICON_TAB_STUDY_AND_THINK.
     */
    const val HOME_IMG_STUDY_AND_THINK_1 = "https://media-east.example/assets/app/image/home/home_img_study_and_think_1.jpg"

    const val DEVICE_IMG_SUCCESS_BIND_DEVICE = "https://media-east.example/assets/app/image/device/device_img_success_bind_device.png"

    const val HOME_ICON_UNCHECKIN = "https://media-east.example/assets/app/image/home/home_icon_uncheckin"

    const val DEVICE_IMG_BROTHER_DEVICE = "https://media-east.example/assets/app/image/device/device_img_brother_device.png"

    const val TOOLS_ICON_BEAN_CENTER_ANIMATOR_DOG = "https://media.example/assets/app/image/tool/tools_icon_bean_center_animator_dog.gif"

    /**
     * Member-activity study images: a general one plus CHINESE, MATH and ENGLISH forms, all in the
     * pay folder on one host.
     */
    const val PAY_IMG_MEMBER_ACT_STUDY = "https://media-east.example/assets/app/image/pay/pay_img_member_act_study.png"

    const val HOME_IMG_STUDY_AND_THINK_2 = "https://media-east.example/assets/app/image/home/home_img_study_and_think_2.jpg"

    const val HOME_IMG_BROTHER_SCAN_EMPTY = "https://media-east.example/assets/app/image/home/home_img_brother_scan_empty.png"

    const val APP_IMG_COMPRESSED_GUIDE = "https://media-east.example/assets/app/image/appfile/app_img_compressed_guide.png"

    const val DEVICE_IMG_BG_LEASE_DEVICE_UNAUTHORIZED = "https://media-east.example/assets/app/image/device/device_img_bg_lease_device_unauthorized.png"

    const val TOOL_ICON_BEAN_CENTER_RULE_BG = "https://media.example/assets/app/image/tool/tool_icon_bean_center_rule_bg.png"

    const val PAY_IMG_MEMBER_ACT_STUDY_CHINESE = "https://media-east.example/assets/app/image/pay/pay_img_member_act_study_chinese.png"

    const val HOME_IMG_STUDY_AND_THINK_3 = "https://media-east.example/assets/app/image/home/home_img_study_and_think_3.jpg"

    const val IPP_IMG_BROTHER_NET_SET_STEP_2_DOG = "https://media-east.example/assets/app/image/ipp/ipp_img_brother_net_set_step_2_dog.png"

    /**
     * Holds the same string as APP_IMG_COMPRESSED_GUIDE; the same base/_COPY pattern recurs for
     * the invoice guide, the A5 doc guide and the model list.
     */
    const val APP_IMG_COMPRESSED_GUIDE_COPY = "https://media-east.example/assets/app/image/appfile/app_img_compressed_guide.png"

    const val DEVICE_IMG_BROTHER_DEVICE2 = "https://media-east.example/assets/app/image/device/device_img_brother_device2.png"

    const val TOOL_ICON_CHECKIN_DIALOG_BG = "https://media-east.example/assets/app/image/tool/tool_icon_checkin_dialog_bg.png"

    const val PAY_IMG_MEMBER_ACT_STUDY_MATH = "https://media-east.example/assets/app/image/pay/pay_img_member_act_study_math.png"

    const val HOME_ICON_VIDEO_PREVIEW_ENGLISH = "https://media-east.example/assets/app/image/home/home_icon_video_preview_english.png"

    /**
     * The constant name starts BASE_GIF but the file name starts bd_gif_ and ends in .png, so
     * searching the asset store by the constant's words won't find it; BASE_GIF_NEW_LOADING
     * follows the same pattern.
     */
    const val BASE_GIF_NEW_REFRESH = "https://media-east.example/assets/app/image/base/bd_gif_new_refresh.png"

    const val APP_IMG_INVOICE_GUIDE = "https://media-east.example/assets/app/image/appfile/app_img_invoice_guide.png"

    const val DEVICE_TYPE_IV_LOCAL2 = "https://media-east.example/assets/app/image/ipp/device_type_iv_local2.png"

    const val TOOL_ICON_CHECK_SUCCESS_BG = "https://media-east.example/assets/app/image/tool/tool_icon_check_success_bg.png"

    const val PAY_IMG_MEMBER_ACT_STUDY_ENGLISH = "https://media-east.example/assets/app/image/pay/pay_img_member_act_study_english.png"

    const val HOME_ICON_VIDEO_PREVIEW_CHINESE = "https://media-east.example/assets/app/image/home/home_icon_video_preview_chinese.png"

    const val BASE_GIF_NEW_LOADING = "https://media-east.example/assets/app/image/base/bd_gif_new_loading.png"

    const val APP_IMG_INVOICE_GUIDE_COPY = "https://media-east.example/assets/app/image/appfile/app_img_invoice_guide.png"

    const val DEVICE_IMG_BOXS_ADD_FIRST_COMBO = "https://media-east.example/assets/app/image/device/device_img_boxs_add_first_combo.png"

    const val TOOL_ICON_CAPTURE_MISTYAKE_BIG_VIP_4LIFE = "https://media-east.example/assets/app/image/tool/tool_icon_capture_mistyake_big_vip_4life.png"

    const val PAY_IMG_MEMBER_DETAIL_1 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_1.png"

    const val HOME_ICON_VIDEO_PREVIEW_MATH = "https://media-east.example/assets/app/image/home/home_icon_video_preview_math.png"

    /**
     * Sits on a separate host under an image/bridge folder, unlike the other base-folder images.
     */
    const val BD_IMG_UPDATE_APP_DEFAULT = "https://cdn.example/assets/app/image/bridge/bd_img_update_app_default.png"

    const val BASE_IMG_A5DOC_GUIDE = "https://media-east.example/assets/app/image/appfile/base_img_a5doc_guide.png"

    const val DEVICE_APNG_SCAN_DEVICE = "https://media-east.example/assets/app/image/device/device_apng_scan_device.png"

    const val PH_IMG_SCAN_PAPER_EXAMPLE_BG = "https://media-east.example/assets/app/image/photo/ph_img_scan_paper_example_bg.png"

    const val PAY_IMG_MEMBER_DETAIL_2 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_2.png"

    const val HOME_ICON_PERSONALISE_AI_PAPER_BG = "https://media.example/assets/app/image/home/home_icon_personalise_ai_paper_bg.png"

    const val LG_ICON_DIALOG_SUCCESS_BACKGROUND = "https://cdn.example/assets/app/image/login/lg_icon_dialog_success_background.png"

    const val BASE_IMG_A5DOC_GUIDE_COPY = "https://media-east.example/assets/app/image/appfile/base_img_a5doc_guide.png"

    const val DEVICE_IMG_ADD_BOXS_SUCCESS_TIP = "https://media.example/assets/app/image/device/device_img_add_boxs_success_tip.png"

    const val PH_IMG_NICE_WORK_EXAMPLE_NEW = "https://media-east.example/assets/app/image/photo/ph_img_nice_work_example_new.png"

    const val PAY_IMG_MEMBER_DETAIL_3 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_3.png"

    const val HOME_IMG_PHOTO_FAMILY_GUIDE_EC = "https://media-east.example/assets/app/image/home/home_img_photo_family_guide_ec.png"

    const val PERSONAL_IC_WECHAT = "https://media-east.example/assets/app/image/3d/personal_ic_wechat.png"

    const val APP_IMG_MERGE_ONE_INTRDUCE = "https://media-east.example/assets/app/image/appfile/app_img_merge_one_intrduce.png"

    const val DEVICE_IMG_ADD_COMBO_SUCCESS_TIP = "https://media.example/assets/app/image/device/device_img_add_combo_success_tip.png"

    const val PH_IMG_HEALTH_CODE = "https://media-east.example/assets/app/image/photo/ph_img_health_code.png"

    const val PAY_IMG_MEMBER_DETAIL_4 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_4.png"

    const val HOME_IMG_NEWBEE_TOP = "https://media-east.example/assets/app/image/home/home_img_newbee_top.png"

    /**
     * A .webp file under the 3d/img segment shared with the IC_DEVICE_* images.
     */
    const val MODEL_IC_LOAD_COURSE = "https://media-east.example/assets/app/3d/img/model_ic_load_course.webp"

    /**
     * Like APP_IMG_FILE_FIX, this path ends in .html, so the value names a page rather than an
     * image file.
     */
    const val APP_FILE_PAGE_MERGE_INTRODUCE = "https://media-east.example/assets/app/image/appfile/app_file_page_merge_introduce.html"

    const val DEVICE_IMG_ADD_BOX_FIRST = "https://media.example/assets/app/image/device/device_img_add_box_first.png"

    const val PH_IMG_PHOTO_2_DOC_GUIDE = "https://media-east.example/assets/app/image/photo/ph_img_photo_2_doc_guide.png"

    const val PAY_IMG_MEMBER_DETAIL_5 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_5.png"

    const val HOME_ICON_MESSAGE2_PASSIVE = "https://media-east.example/assets/app/image/home/home_icon_message2_passive.png"

    const val IC_DEVICE_SELF_CHECK_CALIBRATION_NEW = "https://media-east.example/assets/app/3d/img/ic_device_self_check_calibration_new.png"

    /**
     * Equal string to APP_IMG_MANUAL_DOUBLE_PRINT_HELP_DOWN; the _UP_COPY entry that follows does
     * the same for the _UP image.
     */
    const val APP_IMG_MANUAL_DOUBLE_PRINT_HELP_DOWN_COPY = "https://media-east.example/assets/app/image/appfile/app_img_manual_double_print_help_down.png"

    const val DEVICE_IMG_ADD_BOX_SECOND = "https://media.example/assets/app/image/device/device_img_add_box_second.png"

    const val PH_IMG_PHOTO_2_DOC_GUIDE_V2 = "https://media-east.example/assets/app/image/photo/ph_img_photo_2_doc_guide_v2.png"

    const val PAY_IMG_MEMBER_DETAIL_7 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_7.png"

    const val HOME_ICON_AI_STUDY_CHINESE = "https://media-east.example/assets/app/image/home/home_icon_ai_study_chinese.png"

    const val IC_DEVICE_BUILD_PLATE_TOLERANCE = "https://media-east.example/assets/app/3d/img/ic_device_build_plate_tolerance.png"

    const val APP_IMG_MANUAL_DOUBLE_PRINT_HELP_UP_COPY = "https://media-east.example/assets/app/image/appfile/app_img_manual_double_print_help_up.png"

    const val DEVICE_IMG_STICK_FIRST_ADD = "https://media-east.example/assets/app/image/device/device_img_stick_first_add.png"

    const val PH_IMG_SPLIT_HINT = "https://media-east.example/assets/app/image/photo/ph_img_split_hint.png"

    const val PAY_IMG_MEMBER_DETAIL_8 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_8.png"

    const val HOME_ICON_AI_STUDY_MATH = "https://media-east.example/assets/app/image/home/home_icon_ai_study_math.png"

    const val IC_DEVICE_SUPPORT_BREAKAGE = "https://media-east.example/assets/app/3d/img/ic_device_support_breakage.png"

    const val APP_IMG_MANUAL_DOUBLE_PRINT_HELP_DOWN_SIMPLE = "https://media-east.example/assets/app/image/appfile/app_img_manual_double_print_help_down_simple.png"

    const val DEVICE_ICON_DIALOG_SHARE_METHOD_SELECTED_IMG = "https://media-east.example/assets/app/image/device/device_icon_dialog_share_method_selected_img.png"

    const val PH_IMG_DIY_CALENDAR = "https://media-east.example/assets/app/image/photo/ph_img_diy_calendar.png"

    const val PAY_IMG_MEMBER_DETAIL_9 = "https://media-east.example/assets/app/image/pay/pay_img_member_detail_9.png"

    const val HOME_ICON_AI_STUDY_ENGLISH = "https://media-east.example/assets/app/image/home/home_icon_ai_study_english.png"

    const val IC_DEVICE_UNEVEN_THICKNESS = "https://media-east.example/assets/app/3d/img/ic_device_uneven_thickness.png"



    /**
     * Chooses between the two print-hint images on the Boolean from
     * AppProcessConfig.initCommonInfoLegacy(context): true gives LINK_IMG_PRINT_HINT_JD, false
     * gives LINK_IMG_PRINT_HINT. Nothing is cached here, so each call asks AppProcessConfig again,
     * and two calls return different constants if that answer changes between them.
     */
    fun getLinkPrintHintUrl(context: Context): String {
        // The context is handed straight through; this method reads nothing from it itself.
        return if (AppProcessConfig.initCommonInfoLegacy(context)) {
            // The true branch; for example, a caller whose config check yields true gets the _JD
            // file from the appfile folder.
            LINK_IMG_PRINT_HINT_JD
        } else {
            // The false branch; the result is the plain print-hint image in the same folder.
            LINK_IMG_PRINT_HINT
        }
    }

    /**
     * Returns PT_JD_IMG_MODEL_LIST whatever the config call yields; the call is still made first,
     * so any effect it has happens before the return, and its Boolean is not used.
     */
    fun getModelListUrl(context: Context): String {
        // Both variants use the same model list image.
        AppProcessConfig.initCommonInfoLegacy(context)
        // PT_JD_IMG_MODEL_LIST_COPY holds an equal string, so returning either would give callers
        // the same address.
        return PT_JD_IMG_MODEL_LIST
    }
}
