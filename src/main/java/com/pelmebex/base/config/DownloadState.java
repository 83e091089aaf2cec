/*
 * Defines a long run of public static final string constants and one shared instance of the class.
 * Nearly every value is a literal fixed at compile time. The three model-cache strings instead
 * pick one of two texts once, while the class initialises, based on
 * AppDataSet.isTestEnvironment(). The class holds no per-object state, and its only instance
 * methods are three getters that return those cache strings, so reading the static field or
 * calling the getter gives the same text.
 */
package com.pelmebex.base.config;

import androidx.annotation.NonNull;
import app.core.AppDataSet;

/**
 * No constructor is declared, so Java supplies a public no-argument one; any new object is
 * equivalent to instance because every field is static.
 */
public final class DownloadState {

    /**
     * Each literal-valued field here is a compile-time constant, so javac copies the text into
     * every class that uses it; after a value changes, callers compiled separately keep the old
     * text until they are rebuilt.
     */
    @NonNull
    public final static String subjectSnKey = "subject_sn";
    @NonNull
    public final static String subjectIdKey = "subject_id";
    @NonNull
    public final static String tabIdKey = "tab_id";
    @NonNull
    public final static String courseNameKey = "course_name";
    @NonNull
    public final static String savePathKey = "save_path";
    /**
     * The texts follow no single pattern: some start with key_ and some do not, and a field name
     * does not reliably predict its literal, so take the exact value from the declaration rather
     * than from the name.
     */
    @NonNull
    public final static String saveCrashKey = "key_save_crash";
    /**
     * save port
     */
    @NonNull
    public final static String savePortKey = "key_save_port";
    /**
     * Holds key_path, which differs from pathKeyName's path_key and from filePathKey's
     * file_path_key; string matching is exact, so these three never compare equal.
     */
    @NonNull
    public final static String pathKey = "key_path";
    @NonNull
    public final static String filePathKey = "file_path_key";
    @NonNull
    public static final String pageCountKey = "page_count";
    @NonNull
    public static final String configModeKey = "config_mode";
    @NonNull
    public static final String modelNameKey = "key_model_name";
    /**
     * 设备
     */
    @NonNull
    public static final String deviceDataKey = "key_device_data";
    /**
     * 从档案的那些事列表来的
     */
    @NonNull
    public static final String fromDocSetKey = "key_from_doc_set";

    /**
     * key_local_device_data and localDeviceStateKey's key_local_device_state differ from
     * deviceDataKey's key_device_data only by the local_ part, so using one in place of another
     * compiles but yields a different string.
     */
    @NonNull
    public static final String localDeviceDataKey = "key_local_device_data";
    @NonNull
    public static final String localDeviceStateKey = "key_local_device_state";

    @NonNull
    public static final String positionKey = "position";

    @NonNull
    public static final String idProcessBackKey = "id_process_back";


    @NonNull
    public static final String activePageIdKey = "key_active_page_id";
    @NonNull
    public static final String exitAppKey = "key_exit_app";
    /**
     * 二维码
     */
    @NonNull
    public static final String scanKey = "key_scan";

    /**
     * Plain scan, not the key_scan held by scanKey; scanExecuteResultKey below uses the key_ form.
     */
    @NonNull
    public static final String scanActionKey = "scan";

    @NonNull
    public static final String scanExecuteResultKey = "key_scan_execute_result";


    //隐私协议
    @NonNull
    public static final String showPrivacyKey = "show_privacy";

    @NonNull
    public static final String updateIgnoreKey = "update_ignore";

    @NonNull
    public static final String scoreDialogShowedInVersionKey = "score_dialog_showed_in_version_";

    /**
     * Every field whose name ends in KeyName (guide, app, print, type, from, path) uses _key as a
     * suffix instead of a key_ prefix, so rewriting one into the key_ form changes the string.
     */
    @NonNull
    public static final String guideKeyName = "guide_key";

    @NonNull
    public static final String appKeyName = "app_key";

    /**
     * print type
     */
    @NonNull
    public static final String printKeyName = "print_key";

    /**
     * type
     */
    @NonNull
    public static final String typeKeyName = "type_key";

    /**
     * from
     */
    @NonNull
    public static final String fromKeyName = "from_key";

    /**
     * tutor_title, tutor_resource, resource and comefrom carry no key_ prefix; resource is also
     * distinct from the longer resource texts further down such as key_resource_name and
     * key_resource_type.
     */
    @NonNull
    public static final String tutorTitleKey = "tutor_title";

    @NonNull
    public static final String tutorResourceKey = "tutor_resource";

    @NonNull
    public static final String resourceKey = "resource";

    @NonNull
    public static final String comefromKey = "comefrom";

    /**
     * path
     */
    @NonNull
    public static final String pathKeyName = "path_key";

    /**
     * version
     */
    @NonNull
    public static final String appVersionKey = "key_app_version";

    @NonNull
    public static final String urlVideoKey = "key_url_video";

    /**
     * key_printer_scan_rs, key_printer_scan_protocol and key_printer_scan_port share the
     * key_printer_scan_ stem; the port text is separate from savePortKey's key_save_port and
     * supportPdlPortKey's key_support_pdl_port.
     */
    @NonNull
    public static final String printerScanRsKey = "key_printer_scan_rs";

    /**
     * 扫二维码返回的
     */
    @NonNull
    public static final String printerScanProtocolKey = "key_printer_scan_protocol";
    @NonNull
    public static final String printerScanPortKey = "key_printer_scan_port";
    /**
     * 允许打印pdl
     */
    @NonNull
    public static final String supportPdlKey = "key_support_pdl";
    @NonNull
    public static final String supportPdlPortKey = "key_support_pdl_port";

    /**
     * handy channel
     */
    @NonNull
    public static final String handyChannelKey = "key_handy_channel";

    @NonNull
    public static final String ssidKey = "key_ssid";
    @NonNull
    public static final String ssidPasswordKey = "key_ssid_password";

    /**
     * printer and printer_sn use the printer spelling without key_, while printSnKey below holds
     * key_print_sn; the two sn texts never match.
     */
    @NonNull
    public static final String printerKey = "printer";
    @NonNull
    public static final String printerSnKey = "printer_sn";

    @NonNull
    public static final String deviceBindKey = "key_device_bind";

    /**
     * print_type here, key_print_type in printTypeKey and print_key in printKeyName are three
     * different strings, so the field chosen decides which text is produced.
     */
    @NonNull
    public static final String printTypeValueKey = "print_type";
    @NonNull
    public static final String printIdKey = "key_print_id";

    @NonNull
    public static final String printSingleKey = "key_print_single";

    @NonNull
    public static final String printSnKey = "key_print_sn";

    /**
     * print_url_list and print_name_list have no key_ prefix and are not equal to printUrlKey's
     * key_print_url.
     */
    @NonNull
    public static final String printUrlListKey = "print_url_list";
    @NonNull
    public static final String printNameListKey = "print_name_list";

    /**
     * The four print-option texts (size type, color, side, copies) all start with key_, unlike the
     * unprefixed target_width and target_height that follow.
     */
    @NonNull
    public static final String sizeTypeKey = "key_size_type";
    @NonNull
    public static final String colorValueKey = "key_color_value";
    @NonNull
    public static final String sideValueKey = "key_side_value";
    @NonNull
    public static final String copiesValueKey = "key_copies_value";
    /**
     * target_width and target_height are distinct from widthKey's width and heightKey's height
     * further down.
     */
    @NonNull
    public static final String targetWidthKey = "target_width";
    @NonNull
    public static final String targetHeightKey = "target_height";
    @NonNull
    public static final String updateResultKey = "update_result";
    @NonNull
    public static final String photoListKey = "photo_list";


    @NonNull
    public static final String optionShareKey = "option_share";
    @NonNull
    public static final String rangeStartValueKey = "key_range_start_value";
    @NonNull
    public static final String rangeEndValueKey = "key_range_end_value";

    /**
     * The four share texts use the key_share_ stem, which shareBeanKey's key_share_bean also
     * follows; optionShareKey's option_share does not.
     */
    @NonNull
    public static final String shareTitleKey = "key_share_title";
    @NonNull
    public static final String shareContentKey = "key_share_content";
    @NonNull
    public static final String shareIconKey = "key_share_icon";
    @NonNull
    public static final String shareUrlKey = "key_share_url";
    @NonNull
    public static final String vipReceiverDialogShowTimeKey = "key_vip_receiver_dialog_show_time";

    @NonNull
    public final static String isActivityDismissKey = "key_is_activity_dismiss";

    @NonNull
    public final static String paperKey = "key_paper";

    @NonNull
    public final static String photoUrlKey = "photo_url";

    @NonNull
    public final static String msgCategoryKey = "key_msg_category";

    @NonNull
    public final static String mpCustomPathKey = "key_mp_custom_path";

    @NonNull
    public final static String mpCustomUserNameKey = "key_mp_custom_user_name";

    /**
     * Declared among the constants, so Java initialises it after the earlier non-constant statics
     * but before the three ternary-valued cache keys. The empty constructor reads nothing, but a
     * constructor that read those keys during class initialisation would see null. Literal
     * constants are unaffected because they are constant variables.
     */
    @NonNull
    public static final DownloadState instance = new DownloadState();

    /**
     * 设备mac地址key
     * */
    @NonNull
    public static final String deviceMacKey = "key_device_mac";

    /**
     * userDataKey and userDataKey2 both hold key_user_data, so they compare equal and are
     * interchangeable; userDataMergeKey is a separate text.
     */
    @NonNull
    public static final String userDataKey = "key_user_data";
    @NonNull
    public static final String userDataMergeKey = "key_user_data_merge";

    @NonNull
    public static final String ketRecordKey = "ket_record";

    @NonNull
    public static final String consumableBeanKey = "key_consumable_bean";
    @NonNull
    public static final String shareBeanKey = "key_share_bean";
    /**
     *     url
     * */
    @NonNull
    public static final String urlKey = "url";
    /**
     * key_type differs from typeKeyName's type_key and from the stringTypeKey and booleanTypeKey
     * texts further down.
     */
    @NonNull
    public static final String typeKey = "key_type";
    @NonNull
    public static final String logSetKey = "log_set";
    /**
     *     跟踪事件点
     * */
    @NonNull
    public static final String trackEventKey = "key_track_event";
    /**
     * log_set, track_set and das_set keep the _set suffix without any key_ prefix, while the event
     * text above uses key_track_event and trackReportKey uses track_report.
     */
    @NonNull
    public static final String trackSetKey = "track_set";
    /**
     *     das事件集合
     * */
    @NonNull
    public static final String dasSetKey = "das_set";
    @NonNull
    public static final String questionKey = "key_question";
    /**
     * Plain title; titleKey2 holds key_title, so these two fields are not interchangeable, unlike
     * the userDataKey pair.
     */
    @NonNull
    public static final String titleKey = "title";
    @NonNull
    public static final String dataKey = "data";
    @NonNull
    public static final String takeErrorKey = "take_error";
    @NonNull
    public static final String resourceNameKey = "key_resource_name";
    @NonNull
    public static final String mistakeDetailKey = "mistake_detail";
    @NonNull
    public static final String errorSummaryListKey = "error_summary_list";
    /**
     * The four error_switch_ texts differ only in their last word (type, source, importance,
     * difficult) and, like error_summary_list, have no key_ prefix.
     */
    @NonNull
    public static final String errorSwitchTypeKey = "error_switch_type";
    @NonNull
    public static final String errorSwitchSourceKey = "error_switch_source";
    @NonNull
    public static final String errorSwitchImportanceKey = "error_switch_importance";
    @NonNull
    public static final String errorSwitchDifficultKey = "error_switch_difficult";
    @NonNull
    public static final String questionIdKey = "key_question_id";
    @NonNull
    public static final String pringAnswerKey = "pring_answer";
    @NonNull
    public static final String messagePointRemindersKey = "key_message_point_reminders";
    @NonNull
    public static final String messagePrintSuccessKey = "key_message_print_success";
    @NonNull
    public static final String messagePrintFailKey = "key_message_print_fail";
    @NonNull
    public static final String answerResultKey = "answer_result";
    /**
     * key_ai_paper_type and aiPaperPaperTypeIdKey's key_aipaper_papertypeid spell the stem
     * differently (ai_paper versus aipaper), so neither text can be built from the other by
     * appending.
     */
    @NonNull
    public static final String aiPaperTypeKey = "key_ai_paper_type";
    @NonNull
    public static final String aiPaperPaperTypeIdKey = "key_aipaper_papertypeid";
    @NonNull
    public static final String copyBookTypeKey = "key_copy_book_type";
    @NonNull
    public static final String photoSizeTypeKey = "key_photo_size_type";
    @NonNull
    public static final String aiPaperTopicDetailKey = "key_ai_paper_topic_detail";
    @NonNull
    public static final String copyTypeKey = "copy_type";
    @NonNull
    public static final String largeKey = "large";
    @NonNull
    public static final String mistakeListKey = "mistake_list";
    @NonNull
    public static final String exportKey = "export";
    /**
     * isLocalDevice is camel-cased and has no key_ prefix; string comparison is case-sensitive, so
     * normalising it to is_local_device would produce a different key.
     */
    @NonNull
    public static final String isLocalDeviceKey = "isLocalDevice";
    @NonNull
    public static final String isPrintListenerKey = "key_is_print_listener";


    @NonNull
    public static final String errorInputKey = "error_input";
    @NonNull
    public static final String appWidgetConfigKey = "key_app_widget_config_key";
    @NonNull
    public static final String fromMainEnterKey = "key_from_main_enter";


    @NonNull
    public static final String captureResultKey = "capture_result";
    @NonNull
    public static final String onlyAnswerKey = "only_answer";

    @NonNull
    public static final String currentPlanKey = "current_plan";
    @NonNull
    public static final String preferenceGetInstallParamsKey = "key_preference_get_install_params";

    @NonNull
    public static final String aliPayOrderKey = "key_ali_pay_order";

    /**
     * KEY_JS_AI_PHOTO_DATA is upper case, and because comparison is case-sensitive it is not equal
     * to a lower-case key_js_ai_photo_data.
     */
    @NonNull
    public static final String jsAiPhotoDataKey = "KEY_JS_AI_PHOTO_DATA";

    @NonNull
    public static final String vaidKey = "key_vaid";
    @NonNull
    public static final String oaidKey = "key_oaid";

    @NonNull
    public static final String latitudeKey = "key_latitude";
    @NonNull
    public static final String longitudeKey = "key_longitude";

    @NonNull
    public static final String adsCloseKey = "key_ads_close";

    @NonNull
    public static final String adsVideoPlayTimeKey = "key_ads_video_play_time";

    @NonNull
    public static final String invoiceKey = "key_invoice";
    @NonNull
    public static final String reverseEnterInKey = "key_reverse_enter_in";

    @NonNull
    public static final String printBeanKey = "key_print_bean";

    @NonNull
    public static final String showJudgePrinterKey = "show_judge_printer";


    @NonNull
    public static final String photoLimitKey = "key_photo_limit";

    @NonNull
    public static final String printerNetSetTypeKey = "printer_net_set_type";

    @NonNull
    public static final String docPrintBeanKey = "key_doc_print_bean";

    @NonNull
    public static final String isAppendKey = "key_is_append";

    @NonNull
    public static final String showImglistRightTopTipKey = "show_imglist_right_top_tip";

    @NonNull
    public static final String showUnDocSetKey = "key_show_un_doc_set";

    @NonNull
    public static final String localSearchKey = "local_search";

    @NonNull
    public static final String showNavKey = "show_nav";

    @NonNull
    public static final String h5ApiKey = "key_h5_api";
    @NonNull
    public static final String xbkApiKey = "key_xbk_api";

    @NonNull
    public static final String developPwdKey = "key_develop_pwd";

    @NonNull
    public static final String orderSnKey = "key_order_sn";

    @NonNull
    public static final String deviceTypeKey = "key_device_type";

    @NonNull
    public static final String courseScanUnlockKey = "key_course_scan_unlock";

    /**
     * The payment and activity texts from here through operationTypeKey are upper case
     * (KEY_PAY_METHOD and so on), unlike paySnKey's key_pay_SN and payIdKey's key_pay_id.
     */
    @NonNull
    public static final String payMethodKey = "KEY_PAY_METHOD";

    @NonNull
    public static final String payableTypeKey = "KEY_PAYABLE_TYPE";

    @NonNull
    public static final String payableNameKey = "KEY_PAYABLE_NAME";

    @NonNull
    public static final String payablePriceKey = "KEY_PAYABLE_PRICE";

    @NonNull
    public static final String actTypeKey = "KEY_ACT_TYPE";

    @NonNull
    public static final String operationTypeKey = "KEY_OPERATION_TYPE";

    // test environment builds keep their model caches under separate keys
    @NonNull
    public static final String cacheModelCategoriesKey = AppDataSet.isTestEnvironment() ? "key_cache_model_categories_debug" : "key_cache_model_categories";
    /**
     * Like the categories key, this key and the hot key are not compile-time constants.
     * AppDataSet.isTestEnvironment() is called while the class initialises, and the chosen text
     * stays fixed from then on. Callers read the field at run time instead of having the text
     * copied into their own code.
     */
    @NonNull
    public static final String cacheModelSeriesKey = AppDataSet.isTestEnvironment() ? "key_cache_model_series_debug" : "key_cache_model_series";
    @NonNull
    public static final String cacheModelHotKey = AppDataSet.isTestEnvironment() ? "key_cache_model_hot_debug" : "key_cache_model_hot";

    @NonNull
    public static final String captureSubtypeKey = "key_capture_subtype";

    /**
     * key_plan_id differs from planSubscribedKey's key_plan_subscribed and from
     * playSubscribedIdKey's key_plan_subscribed_id.
     */
    @NonNull
    public static final String planIdKey = "key_plan_id";

    @NonNull
    public static final String memberTagKey = "key_member_tag";

    /**
     * choose_num_key places the key marker at the end and adds a choose_ word that the field name
     * lacks.
     */
    @NonNull
    public static final String numKey = "choose_num_key";


    @NonNull
    public static final String planSubscribedKey = "key_plan_subscribed";

    /**
     * flutterPath is camel-cased like isLocalDevice. arguments below is the only String field here
     * whose name has no Key in it. Neither text has a key_ prefix.
     */
    @NonNull
    public static final String flutterPathKey = "flutterPath";

    @NonNull
    public static final String arguments = "arguments";

    @NonNull
    public static final String isPhoneNumberKey = "key_is_phone_number";

    @NonNull
    public static final String cameraBridgeKey = "key_camera_bridge";

    @NonNull
    public static final String cameraPhotoDataKey = "key_camera_photo_data";

    /**
     * The four layer flags share the key_show_ stem and a _layer suffix; they are independent
     * strings, and nothing in the class groups them.
     */
    @NonNull
    public static final String showPracticeLayerKey = "key_show_practice_layer";

    @NonNull
    public static final String showKousuanLayerKey = "key_show_kousuan_layer";

    @NonNull
    public static final String showPrintHomePhotoLayerKey = "key_show_print_home_photo_layer";

    @NonNull
    public static final String showPrintHomeDocLayerKey = "key_show_print_home_doc_layer";

    /**
     * capture_one, capture_card_first and capture_add omit key_, unlike the key_capture_type text
     * just below.
     */
    @NonNull
    public static final String captureOneKey = "capture_one";

    @NonNull
    public static final String captureCardFirstKey = "capture_card_first";

    @NonNull
    public static final String captureAddKey = "capture_add";

    /**
     * key_capture_type, captureSubtypeKey's key_capture_subtype, childCaptureTypeKey's
     * key_child_capture_type and captureOptionTypeKey's capture_option_type are four separate
     * texts.
     */
    @NonNull
    public static final String captureTypeKey = "key_capture_type";

    @NonNull
    public static final String captureOptionTypeKey = "capture_option_type";

    @NonNull
    public static final String isAiPhotoTypeKey = "key_is_ai_photo_type";

    @NonNull
    public static final String isFromTipicKey = "key_is_from_tipic";

    @NonNull
    public static final String topicIdKey = "key_topic_id";

    @NonNull
    public static final String isPhoneSceneKey = "key_is_phone_scene";

    @NonNull
    public static final String modelStlKey = "key_model_stl";

    @NonNull
    public static final String modelSnKey = "key_model_sn";

    @NonNull
    public static final String photoDataKey = "key_photo_data";

    @NonNull
    public static final String transitionTypeKey = "key_transition_type";

    @NonNull
    public static final String showDefaultSvipIconKey = "key_show_default_svip_icon";

    @NonNull
    public static final String searchKey = "key_search";

    @NonNull
    public static final String topicNameKey = "key_topic_name";

    @NonNull
    public static final String planDetailMenuKey = "plan_detail_menu";

    @NonNull
    public static final String feedbackSceneTypeKey = "key_feedback_scene_type";

    @NonNull
    public static final String messageNdnKey = "key_message_ndn";

    @NonNull
    public static final String personalizedRecommendationKey = "key_personalized_recommendation";

    /**
     * The resource texts mix forms: key_resource_pdfurl and key_resource_answer_pdfurl run pdf and
     * url together, while resourceItemIdKey further down uses resource_itemid without key_.
     */
    @NonNull
    public static final String resourcePdfUrlKey = "key_resource_pdfurl";

    @NonNull
    public static final String resourceAnswerPdfUrlKey = "key_resource_answer_pdfurl";

    @NonNull
    public static final String resourceAnswerImagesKey = "key_resource_answer_images";

    @NonNull
    public static final String resourceImagesKey = "key_resource_images";
    @NonNull
    public static final String resourceCopybookKey = "key_resource_cppybook";

    @NonNull
    public static final String fromLoginKey = "key_from_login";

    @NonNull
    public static final String addressBeanKey = "key_address_bean";

    @NonNull
    public static final String bindPhoneKey = "key_bind_phone";

    @NonNull
    public static final String fromOrderKey = "key_from_order";
    @NonNull
    public static final String noDeviceInAppKey = "key_no_device_in_app";
    @NonNull
    public static final String superVipKey = "key_super_vip";

    /**
     * The three getters are the only instance methods and just return the static fields. So
     * DownloadState.instance.getKEY_CACHE_MODEL_CATEGORIES() and cacheModelCategoriesKey always
     * yield the same already-chosen text, and no test-environment check runs again per call.
     */
    @NonNull
    public final String getKEY_CACHE_MODEL_CATEGORIES() {
        return cacheModelCategoriesKey;
    }

    /**
     * Returns whichever series text was picked when the class initialised.
     */
    @NonNull
    public final String getKEY_CACHE_MODEL_SERIES() {
        return cacheModelSeriesKey;
    }

    /**
     * Returns whichever hot text was picked when the class initialised.
     */
    @NonNull
    public final String getKEY_CACHE_MODEL_HOT() {
        return cacheModelHotKey;
    }

    @NonNull
    public static final String userTokenKey = "key_user_token";

    @NonNull
    public static final String showFilePermissionDialogKey = "key_show_file_permission_dialog";

    @NonNull
    public static final String deviceResetWifiKey = "key_device_reset_wifi";

    @NonNull
    public static final String lastExecuteTimeKey = "last_execute_time";

    @NonNull
    public static final String stringTypeKey = "key_string_type";

    @NonNull
    public static final String booleanTypeKey = "key_boolean_type";

    @NonNull
    public static final String modelPrintGuideKey = "key_model_print_guide";

    /**
     * The field name says play, but the text is key_plan_subscribed_id; it extends
     * planSubscribedKey's key_plan_subscribed but never equals it.
     */
    @NonNull
    public static final String playSubscribedIdKey = "key_plan_subscribed_id";

    @NonNull
    public static final String showExampleKey = "key_show_example";

    @NonNull
    public static final String showPhotoSetKey = "key_show_photo_set";

    @NonNull
    public static final String courseSnKey = "key_course_sn";

    @NonNull
    public static final String payIdKey = "key_pay_id";

    @NonNull
    public static final String cooperatePrintKey = "key_cooperate_print";

    /**
     * key_pay_SN mixes a lower-case prefix with upper-case SN, while key_order_sn, key_course_sn
     * and key_print_sn are all lower case; case-sensitive matching keeps them apart.
     */
    @NonNull
    public static final String paySnKey = "key_pay_SN";

    @NonNull
    public static final String serializableBeanKey = "key_serializable_bean";

    @NonNull
    public static final String printUrlKey = "key_print_url";

    @NonNull
    public static final String saveDbKey = "save_db";

    @NonNull
    public static final String clipboardPermissionKey = "key_clipboard_permission";

    @NonNull
    public static final String adsEnvKey = "key_ads_env";

    @NonNull
    public static final String resourceTypeKey = "key_resource_type";

    @NonNull
    public static final String photoUploadKey = "photo_upload";

    @NonNull
    public static final String trackReportKey = "track_report";

    /**
     * key_list is generic; localPrinterListKey and localPdlPrinterListKey add printer context and
     * differ from each other only by the pdl_ part.
     */
    @NonNull
    public static final String listKey = "key_list";

    @NonNull
    public static final String localPrinterListKey = "key_local_printer_list";

    @NonNull
    public static final String localPdlPrinterListKey = "key_local_pdl_printer_list";

    /**
     * The appraise texts come in pairs for health code and pic-2-doc, a plain text and a
     * _local_control variant, with dialog-hint texts interleaved between them.
     */
    @NonNull
    public static final String errorBookAppraiseKey = "key_error_book_appraise";

    @NonNull
    public static final String titleKey2 = "key_title";

    @NonNull
    public static final String healthCodeAppraiseKey = "key_health_code_appraise";

    @NonNull
    public static final String pic2DocAppraiseKey = "key_pic_2_doc_appraise";

    /**
     * The dialog-hint texts use key_ and end in _hint, unlike the unprefixed dialog_ texts near
     * the end (dialog_right_text, dialog_left_text, dialog_content, dialog_ask).
     */
    @NonNull
    public static final String titleDialogHintKey = "key_title_dialog_hint";

    @NonNull
    public static final String healthCodeAppraiseLocalControlKey = "key_health_code_appraise_local_control";

    @NonNull
    public static final String contentDialogHintKey = "key_content_dialog_hint";

    @NonNull
    public static final String pic2DocAppraiseLocalControlKey = "key_pic_2_doc_appraise_local_control";

    @NonNull
    public static final String positiveDialogHintKey = "key_positive_dialog_hint";

    @NonNull
    public static final String courseRefreshTabKey = "key_course_refresh_tab";

    @NonNull
    public static final String resourceItemIdKey = "resource_itemid";

    @NonNull
    public static final String childCaptureTypeKey = "key_child_capture_type";

    @NonNull
    public static final String forbidWaterMarkKey = "key_forbid_water_mark";

    @NonNull
    public static final String localKey = "key_local";

    @NonNull
    public static final String userDataKey2 = "key_user_data";

    /**
     * Plain limit, not equal to photoLimitKey's key_photo_limit.
     */
    @NonNull
    public static final String limitKey = "limit";

    @NonNull
    public static final String printTypeKey = "key_print_type";

    @NonNull
    public static final String dialogRightTextKey = "dialog_right_text";

    @NonNull
    public static final String dialogLeftTextKey = "dialog_left_text";

    @NonNull
    public static final String dialogContentKey = "dialog_content";

    @NonNull
    public static final String widthKey = "width";

    @NonNull
    public static final String dialogAskKey = "dialog_ask";

    @NonNull
    public static final String heightKey = "height";

    /**
     * Every args text starts with key_args_, and the three gcode texts all begin with
     * key_args_gcode, so a match on that prefix alone would cover all three.
     */
    @NonNull
    public static final String argsBeanKey = "key_args_bean";

    @NonNull
    public static final String argsGcodeKey = "key_args_gcode";

    @NonNull
    public static final String argsGcodeBeanKey = "key_args_gcode_bean";

    @NonNull
    public static final String argsGcodeSliceSnKey = "key_args_gcode_slice_sn";

    @NonNull
    public static final String argsFinenessKey = "key_args_fineness";

    @NonNull
    public static final String argsCompositeUrlKey = "key_args_composite_url";

    /**
     * key_svip_dlg_close_times abbreviates dialog as dlg, unlike the dialog_ texts above.
     */
    @NonNull
    public static final String svipDlgCloseTimesKey = "key_svip_dlg_close_times";

    /**
     * key_doc_feature shares only the key_doc_ stem with docPrintBeanKey's key_doc_print_bean, so
     * the two never compare equal.
     */
    @NonNull
    public static final String docFeatureKey = "key_doc_feature";

}
