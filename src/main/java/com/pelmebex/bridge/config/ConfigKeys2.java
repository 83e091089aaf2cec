/*
 * Collects string keys as public static final compile-time constants in one final class, and
 * callers use them as ConfigKeys2.NAME. Nearly every value is the field name in lower case, most
 * with a key_ prefix; the few exceptions are noted where they appear. The compiler inlines these
 * literals into each class that uses them. If a value is edited, classes compiled earlier keep the
 * old string until they are rebuilt, and two classes built at different times can then disagree on
 * the same key.
 */
package com.pelmebex.bridge.config;

/**
 * The class has only static members and the default constructor, so an instance, INSTANCE
 * included, has no fields or methods of its own beyond those of Object.
 */
public final class ConfigKeys2 {

  /**
   * Key lookups match only on equal strings. Several names below differ from one another by a
   * single letter or a suffix, so picking the wrong constant silently reads or writes a different
   * entry, and the compiler does not catch it.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_COUNT = "key_count";
  /**
   * KEY_TYPE_ID_CARD further down begins with this same text, but whole strings are compared, so
   * the two are separate keys.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_TYPE = "key_type";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_LIST = "key_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_CHILD_ITEM = "key_child_item";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_TIP = "key_tip";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_RESULT = "key_result";
  /**
   * Differs from KEY_IMG_URL only by the trailing s, so swapping the two addresses a different
   * entry without any compile error.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IMG_URLS = "key_img_urls";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SERIALIZABLE_BEAN_LIST = "key_serializable_bean_list";
  /**
   * The _2 suffix is part of the value, so this key and KEY_SERIALIZABLE_BEAN_LIST can hold
   * separate entries side by side in one store.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SERIALIZABLE_BEAN_LIST_2 = "key_serializable_bean_list_2";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_ANSWER = "key_is_answer";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_TIME = "key_time";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_USER_NAME = "key_user_name";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_FOLDER_ID = "key_folder_id";
  /**
   * INSTANCE sits between constants, but Java initializes constant-valued static fields before
   * running other static initializers, so its position does not change when the strings become
   * available.
   */
  @org.jetbrains.annotations.NotNull
  public static final ConfigKeys2 INSTANCE = new ConfigKeys2();
  /**
   * The value keeps the same kye_ spelling as the name, so a lookup built with key_ would not find
   * it. The six KYE_ constants all share this form.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KYE_IMG_STEP_GUIDE = "kye_img_step_guide";
  @org.jetbrains.annotations.NotNull
  public static final String KYE_TEXT_STEP_GUIDE = "kye_text_step_guide";
  @org.jetbrains.annotations.NotNull
  public static final String KYE_IMPORT_STEP_GUIDE = "kye_import_step_guide";
  @org.jetbrains.annotations.NotNull
  public static final String KYE_SEAL_STEP_GUIDE = "kye_seal_step_guide";
  @org.jetbrains.annotations.NotNull
  public static final String KYE_MODELING_STEP_GUIDE = "kye_modeling_step_guide";
  @org.jetbrains.annotations.NotNull
  public static final String KYE_DEVICE_STEP_GUIDE = "kye_device_step_guide";
  /**
   * HIDE and SHOW, and likewise SUBJECT_NAME and the PHOTO_, PIC_, PDF and GPRINT_ constants
   * below, have no key_ prefix; each value is simply the lower-cased name.
   */
  @org.jetbrains.annotations.NotNull
  public static final String HIDE = "hide";
  @org.jetbrains.annotations.NotNull
  public static final String SHOW = "show";
  @org.jetbrains.annotations.NotNull
  public static final String SUBJECT_NAME = "subject_name";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_WEB_VIEW_CHOOSE_TYPE = "key_web_view_choose_type";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_DEVICE_SN = "key_device_sn";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_DEVICE_TYPE = "key_device_type";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_LIB_COLLECT_IDS = "key_lib_collect_ids";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PRINT_NUMBER = "key_print_number";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_BATCH_SET = "key_batch_set";
  @org.jetbrains.annotations.NotNull
  public static final String PHOTO_FIXED_IS_COLOR = "photo_fixed_is_color";
  @org.jetbrains.annotations.NotNull
  public static final String PHOTO_FIXED_URL = "photo_fixed_url";
  @org.jetbrains.annotations.NotNull
  public static final String PIC_LOCAL_PATH = "pic_local_path";
  @org.jetbrains.annotations.NotNull
  public static final String PIC_PRINT_NUM = "pic_print_num";
  /**
   * PDF_PREVIEW starts with this value but is a distinct full string, so it names a separate
   * entry.
   */
  @org.jetbrains.annotations.NotNull
  public static final String PDF = "pdf";
  @org.jetbrains.annotations.NotNull
  public static final String PDF_PREVIEW = "pdf_preview";
  @org.jetbrains.annotations.NotNull
  public static final String GPRINT_SET_TEXT = "gprint_set_text";
  @org.jetbrains.annotations.NotNull
  public static final String GPRINT_SET_PHONE = "gprint_set_phone";
  /**
   * This is the only value here written in upper case. String comparison is case-sensitive, so a
   * lower-case lookup would not find it.
   */
  @org.jetbrains.annotations.NotNull
  public static final String REBOOT_APP_ON_TODAY = "REBOOT_APP_ON_TODAY";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_CHECK_TIP_DATE_OF_DAY = "key_check_tip_date_of_day";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SHOW_DLG_CONTENT = "key_show_dlg_content";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_BIND_BROTHER = "key_bind_brother";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_LOGIN_CLIENT_SN = "key_login_client_sn";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IMG_URL = "key_img_url";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_WRITING_PROCESSED_RESULT = "key_writing_processed_result";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MULT_IMG_URL = "key_mult_img_url";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MULT_IMG_INDEX = "key_mult_img_index";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_GET_BLUETOOTH_LIST = "key_get_bluetooth_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_JUMP_CORRECT = "key_jump_correct";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_CORRECT_LIST = "key_correct_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ADD_DEVICE = "key_add_device";
  /**
   * The digit 2 in this name appears as-is in the value, and the same holds for
   * KEY_PHOTO_2_DOC_EDIT_TYPE.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MOVE_2_DIRECTORY = "key_move_2_directory";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PARCEL = "key_parcel";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PARCEL_LIST = "key_parcel_list";
  /**
   * KEY_SOCKET_PARAM further down is a separate key, so a result and a parameter stored under the
   * two names never overwrite each other.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SOCKET_RESULT = "key_socket_result";
  /**
   * KEY_RANGE_TYPE and KEY_RANGE_NUMBER, two lines below, are separate strings, so a caller that
   * needs both must supply each entry.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_RANGE_TYPE = "key_range_type";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_CONTINUE_ADD = "key_continue_add";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_RANGE_NUMBER = "key_range_number";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_ADMIN = "key_is_admin";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_PULLING_WECHAT = "key_is_pulling_wechat";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_HOME_PRINT_PHOTO_INTRO_VIDEO = "key_home_print_photo_intro_video";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_HOME_PRINT_PHOTO_INTRO_BEAN = "key_home_print_photo_intro_bean";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_STENCIL_URL = "key_stencil_url";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_WX_FILE_PARAM = "key_wx_file_param";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PAPER_IMAGE_LIST = "key_paper_image_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_SWITCH_SEMESTER = "key_is_switch_semester";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SHOW_PRINT_HOME_GUIDE = "key_show_print_home_guide";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_FEEDBACK_PARENT_NAME = "key_feedback_parent_name";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_FEEDBACK_PRINT_RELATE = "key_feedback_print_relate";
  /**
   * The AI paper and paper province keys come in id and name pairs for topic, province area and
   * famous school. Each half of a pair has its own string, so setting one leaves the other unset.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_AI_PAPER_EXAM_TYPE = "key_ai_paper_exam_type";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_AI_PAPER_TOPIC_NAME = "key_ai_paper_topic_name";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_AI_PAPER_TOPIC_ID = "key_ai_paper_topic_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PAPER_PROVINCE_AREA_NAME = "key_paper_province_area_name";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PAPER_PROVINCE_AREA_ID = "key_paper_province_area_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_AI_PAPER_FAMOUS_SCHOOL_ID = "key_ai_paper_famous_school_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_AI_PAPER_FAMOUS_SCHOOL_TAG = "key_ai_paper_famous_school_tag";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_AI_PAPER_FAMOUS_SCHOOL_NAME = "key_ai_paper_famous_school_name";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_AI_PAPER_TOPIC_CHILD_ID = "key_ai_paper_topic_child_id";
  /**
   * This key and KEY_USER_NAME near the top are independent strings; neither value is derived from
   * the other.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_USER_INFO = "key_user_info";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PROTOCOL_TITLE = "key_protocol_title";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_CURRENT_COUNT = "key_current_count";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_SELECT = "key_is_select";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_EDIT_TENCENT_FILE = "key_edit_tencent_file";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_PRINT_OPT = "key_is_print_opt";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_TENCENT_FILE_ID = "key_tencent_file_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_USER_COUPON_NUM = "key_user_coupon_num";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_GO_DOC_LIST = "key_go_doc_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_HOME_LESSON_ID = "key_home_lesson_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_FROM_HOME_LESSON = "key_is_from_home_lesson";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PAPER_FOLDER_DELETE = "key_paper_folder_delete";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PAPER_FOLDER_SN = "key_paper_folder_sn";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_ADDED_MISTAKE_COUNT = "key_is_added_mistake_count";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ROUTE_PATH = "key_route_path";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_NOT_ROUTE = "key_not_route";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ADS_POPUP_LIST = "key_ads_popup_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ADD_FILE = "key_add_file";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_NEED_OPEN_MEMBER = "key_need_open_member";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_OPEN_MEMBER_SUCCESS = "key_is_open_member_success";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_APP_STORE_CONFIG = "key_app_store_config";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SHOW_ACTIVATE_DIALOG = "key_show_activate_dialog";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_NEED_MORE_TAG = "key_need_more_tag";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_PRINT_RESOURCE = "key_is_print_resource";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_DOC_CHOOSE_COMPRESS = "key_doc_choose_compress";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_NEED_SWITCH_PRINTER_IN_DIALOG = "key_need_switch_printer_in_dialog";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MISTAKE_ID = "key_mistake_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ONLY_ONE_IN_PRINT_LIST = "key_only_one_in_print_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SHOW_PRINT_SET = "key_show_print_set";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_EXECUTE_FINISH = "key_execute_finish";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MEMBER_CENTER_IS_VIP = "key_member_center_is_vip";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ENTER_MEMBER_CENTER_TIMES = "key_enter_member_center_times";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_XES_COURSE = "key_xes_course";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SHOW_PERSONALISE_GUIDE = "key_show_personalise_guide";
  /**
   * The activate keys form a group of id, name, lifetime flag and bean. Each is a separate string,
   * so any one of them can be present without the others.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ACTIVATE_MEMBER_ID = "key_activate_member_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ACTIVATE_MEMBER_NAME = "key_activate_member_name";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ACTIVATE_IS_LIFETIME = "key_activate_is_lifetime";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ACTIVATE_MEMBER_BEAN = "key_activate_member_bean";
  /**
   * KEY_QRCODE_RESULT below spells qrcode without the underscore, and KEY_RESULT near the top is a
   * third string, so none of the three collide.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_QR_CODE = "key_qr_code";
  /**
   * KEY_MALL_TYPE_POS on the next constant extends this value with _pos and is its own key, in the
   * same way as KEY_FRAME_DATA_LIST and KEY_FRAME_DATA_LIST_POS below.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MALL_TYPE = "key_mall_type";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MALL_TYPE_POS = "key_mall_type_pos";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SHOW_GUESS_ENGLISH_GUIDE = "key_show_guess_english_guide";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SHOW_GUESS_WORD_GUIDE = "key_show_guess_word_guide";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_GUESS_WORD_FROM_UNFAMILIAR = "key_guess_word_from_unfamiliar";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ONLINE_FILE = "key_online_file";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_GUESS_WORD_TITLE = "key_guess_word_title";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_GUESS_WORD_IDS = "key_guess_word_ids";
  /**
   * KEY_GUESS_WORD_QUESTIONS and KEY_GUESS_WORDS_QUESTIONS, two constants apart, differ only by
   * the s in word, so they are easy to swap but address different entries.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_GUESS_WORD_QUESTIONS = "key_guess_word_questions";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_GUESS_WORDS_QUESTIONS = "key_guess_words_questions";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_NEED_CHOOSE_NUM = "key_need_choose_num";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_TERM_END_REPORT = "key_is_term_end_report";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_GUESS_WORD_NAMES = "key_guess_word_names";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_VERTICAL = "key_is_vertical";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_INTEREST_PRINT_IMG_URL = "key_interest_print_img_url";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_TYPE_ID_CARD = "key_type_id_card";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_REMOTE_DEVICE_TYPE = "key_remote_device_type";
  /**
   * The value is key_from_notification, without the is_ that the field name carries. Every other
   * KEY_IS_ constant has a value that repeats its name.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_FROM_NOTIFICATION = "key_from_notification";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_AI_PAPER = "key_is_ai_paper";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_UP_PRINTER = "key_is_up_printer";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_SIMILAR = "key_is_similar";
  /**
   * Here both the name and the value put from before is, the reverse of the KEY_IS_FROM_ constants
   * around it.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_FROM_IS_CAPTURE_PAPER = "key_from_is_capture_paper";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SOCKET_PARAM = "key_socket_param";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_PRINT_BUY = "key_is_print_buy";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PHOTO_2_DOC_EDIT_TYPE = "key_photo_2_doc_edit_type";
  /**
   * The two KEY_PHOTO_ID_PREVIEW_ keys share a prefix but differ in the rest of the string, so
   * each addresses its own entry.
   */
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PHOTO_ID_PREVIEW_SELECTED_POS = "key_photo_id_preview_selected_pos";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PHOTO_ID_PREVIEW_TYPE_ADD_IMG = "key_photo_id_preview_type_add_img";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_QRCODE_RESULT = "key_qrcode_result";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_TEXT_BOOK_VERSION_ID = "key_text_book_version_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_DEVICE_ACTIVATE_MEMBER_TYPE = "key_device_activate_member_type";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_XES_COURSE_ID = "key_xes_course_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_XES_COURSE_ADD = "key_xes_course_add";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_ADDED_PAPER_FOLDER = "key_is_added_paper_folder";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_SHOW_DOC_SET = "key_show_doc_set";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_WPS_CONVERT = "key_wps_convert";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_FRAME_DATA_LIST = "key_frame_data_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_VIDEO_LIST = "key_video_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_FRAME_DATA_LIST_POS = "key_frame_data_list_pos";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IMG_LIST = "key_img_list";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ORDER_ID = "key_order_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_NOT_SHOW_EXAMS_PAPER = "key_is_not_show_exams_paper";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_ERROR_SUMMARY_ID = "key_error_summary_id";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MODIFIED_SUBJECT_GRADE_TERM = "key_modified_subject_grade_term";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_FROM_ALBUM = "key_is_from_album";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_PRINT_PHOTO_SET_SHOW_EDGE = "key_print_photo_set_show_edge";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_XES_PAY = "key_is_xes_pay";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_XES_RENEW = "key_is_xes_renew";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_FIRST_PAGE = "key_is_first_page";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_XES_PAY_WX = "key_is_xes_pay_wx";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_FROM_WEB_VIEW = "key_is_from_web_view";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_FOLDER_NAME = "key_folder_name";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_OTHER_RESOURCE = "key_is_other_resource";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_XKW_RESOURCE = "key_is_xkw_resource";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_IS_HEALTH_CODE = "key_is_health_code";
  @org.jetbrains.annotations.NotNull
  public static final String KEY_MAIN_SELECT_TAB = "key_main_select_tab";
  /**
   * MISTAKE_PARAM, like HIDE and SHOW, has no key_ prefix, and its value is the lower-cased name.
   */
  @org.jetbrains.annotations.NotNull
  public static final String MISTAKE_PARAM = "mistake_param";
}
