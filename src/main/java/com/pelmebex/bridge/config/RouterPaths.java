/*
 * Groups path strings into static nested classes, one per area such as login, course, settings,
 * model, common, device and app, each with a root string, its member paths and its own instance.
 * Callers reach a value through the nested class, so equal field names in different classes, such
 * as setInfoNick, imagePreview, scanCode and videoPlayerAct, still yield distinct strings. All
 * values are compile-time String constants that the compiler copies into callers, so changes need
 * those callers rebuilt.
 */
package com.pelmebex.bridge.config;

import androidx.annotation.NonNull;

/**
 * Final with no declared constructor, so the default public constructor builds instance below; the
 * same applies to each nested class.
 */
public final class RouterPaths {
    /**
     * Holds no fields of its own; all paths live in the nested classes.
     */
    @NonNull
    public static final RouterPaths instance = new RouterPaths();

    /**
     * Values start with root, /login; loginPreActivity alone uses a class-style name where the
     * others use snake_case.
     */
    public static final class LoginRoutes {
        @NonNull
        public static final String root = "/login";
        @NonNull
        public static final String phoneLogin = "/login/phone_login";
        @NonNull
        public static final String verifyCode = "/login/verify_code";
        @NonNull
        public static final String loginPreActivity = "/login/LoginPreActivity";

        /**
         * Nested classes are static, so this instance needs no RouterPaths object; each nested
         * class has its own such field.
         */
        @NonNull
        public static final LoginRoutes instance = new LoginRoutes();
    }

    public static final class CourseRoutes {
        @NonNull
        public static final String root = "/course";
        /**
         * Differs from CommonRoutes.videoPlayerAct, which starts with /common, though the field
         * names match; the enclosing class picks the value.
         */
        @NonNull
        public static final String videoPlayerAct = "/course/course_video_player_act";
        @NonNull
        public static final String videoProjectionAct = "/course/course_video_projection_act";
        @NonNull
        public static final String scanQrCode = "/course/scan_qr_code";

        @NonNull
        public static final CourseRoutes instance = new CourseRoutes();
    }

    public static final class HomeRoutes {
        @NonNull
        public static final String root = "/home";
        /**
         * Same field name as SettingRoutes.setInfoNick, but this value starts with /home, so which
         * class is named decides the path.
         */
        @NonNull
        public static final String setInfoNick = "/home/set_info_nick";

        @NonNull
        public static final HomeRoutes instance = new HomeRoutes();
    }

    public static final class SettingRoutes {
        @NonNull
        public static final String root = "/setting";
        @NonNull
        public static final String setMain = "/setting/set_main";
        @NonNull
        public static final String setPrivacy = "/setting/set_privacy";
        @NonNull
        public static final String setSystemPermission = "/setting/set_system_permission";
        @NonNull
        public static final String setSystemMessageDnd = "/setting/set_system_message_dnd";
        /**
         * This and systemMessageOpenAct start with /message, not with root, so root is not a
         * prefix of every value in this class.
         */
        @NonNull
        public static final String messageSettingAct = "/message/message_setting_act";
        @NonNull
        public static final String systemMessageOpenAct = "/message/system_message_open_act";
        @NonNull
        public static final String accountCancel = "/setting/account_cancel";
        @NonNull
        public static final String accountCancelConfirm = "/setting/account_cancel_confirm";
        @NonNull
        public static final String setInfoMain = "/setting/set_info_main";
        //查看模型
        @NonNull
        public static final String modelDownloadList = "/setting/model_download_list";
        @NonNull
        public static final String setInfoNick = "/setting/set_info_nick";
        @NonNull
        public static final String setInfoGender = "/setting/set_info_gender";
        /**
         * Same name as CommonRoutes.scanCode but under /setting; imagePreview below has the same
         * split with CommonRoutes.imagePreview.
         */
        @NonNull
        public static final String scanCode = "/setting/scan_code";
        @NonNull
        public static final String imagePreview = "/setting/image_preview";
        @NonNull
        public static final String modifyPhone = "/setting/modify_phone";
        @NonNull
        public static final String accountSecurity = "/setting/account_security";

        @NonNull
        public static final SettingRoutes instance = new SettingRoutes();
    }

    public static final class ModelRoutes {
        @NonNull
        public static final String root = "/model";
        @NonNull
        public static final String toolKitAct = "/model/model_tool_kit_act";
        /**
         * The only ModelRoutes value with a class-style last segment; the rest use snake_case.
         */
        @NonNull
        public static final String libraryTab = "/model/ModelLibraryTab";
        @NonNull
        public static final String webEditAct = "/model/model_web_edit_act";
        @NonNull
        public static final String webPreviewAct = "/model/model_web_preview_act";
        @NonNull
        public static final String webPrintAct = "/model/model_web_print_act";
        @NonNull
        public static final String printGcodeAct = "/model/model_print_gcode_act";
        @NonNull
        public static final String printGcodePreviewAct = "/model/model_print_gcode_preview_act";
        @NonNull
        public static final String printHistoryDetailAct = "/model/model_print_history_detail_act";
        @NonNull
        public static final String doodleEditAct = "/model/doodle_edit_act";
        @NonNull
        public static final String webSplitObjAct = "/model/model_web_split_obj_act";
        @NonNull
        public static final String downloadDialog = "/model/model_download_dialog";
        @NonNull
        public static final String importDialog = "/model/model_import_dialog";
        @NonNull
        public static final String printDialog = "/model/model_print_dialog";
        @NonNull
        public static final String printFeedback = "/model/model_print_feedback";
        @NonNull
        public static final String guidanceListAct = "/model/model_guidance_list_act";
        @NonNull
        public static final String commonDialogPrint = "/model/model_common_dialog_print";
        @NonNull
        public static final ModelRoutes instance = new ModelRoutes();
    }

    public static final class CommonRoutes {
        @NonNull
        public static final String root = "/common";
        @NonNull
        public static final String appStoreScoreDialog = "/common/common_app_store_score_dialog";
        @NonNull
        public static final String permissionRequestDialog = "/common/common_permission_request_dialog";
        @NonNull
        public static final String imagePreview = "/common/image_preview";
        @NonNull
        public static final String videoPlayerAct = "/common/common_video_player_act";
        @NonNull
        public static final String webBrowser = "/common/web_browser";
        @NonNull
        public static final String scanCode = "/common/scan_code";
        @NonNull
        public static final CommonRoutes instance = new CommonRoutes();
    }

    public static final class DeviceRoutes {
        @NonNull
        public static final String root = "/device";
        @NonNull
        public static final String commonHintDialog = "/device/common_hint_dialog";
        @NonNull
        public static final String bindSuccess = "/device/bind_success";
        @NonNull
        public static final String newGuide = "/device/new_guide";
        @NonNull
        public static final String factoryReSettings = "/device/factory_re_settings";
        /**
         * Starts with /calibration rather than root, /device, like the /message entries in
         * SettingRoutes.
         */
        @NonNull
        public static final String calibrationEntryAct = "/calibration/calibration_entry_act";
        @NonNull
        public static final String resetDeviceWifi = "/device/reset_device_wifi";
        @NonNull
        public static final String list = "/device/list";
        @NonNull
        public static final String addAct = "/device/add_act";
        @NonNull
        public static final String deviceStatus = "/device/device_status";
        @NonNull
        public static final String blindBox = "/device/blind_box";
        @NonNull
        public static final String deviceWarehouse = "/device/device_warehouse";
        @NonNull
        public static final String serialDebug = "/device/serial_debug";
        @NonNull
        public static final String factoryTest = "/device/factory_test";
        @NonNull
        public static final String deviceLogin = "/device/device_login";
        @NonNull
        public static final String factorySettings = "/device/factory_settings";
        @NonNull
        public static final DeviceRoutes instance = new DeviceRoutes();
    }

    public static final class AppRoutes {
        @NonNull
        public static final String root = "/app";
        /**
         * Uses the /app segment also found in ActivityPaths values such as docOnLineConvertAct.
         */
        @NonNull
        public static final String splashAct = "/app/SplashActivity";
        @NonNull
        public static final String flutterMainAct = "/app/flutter_main_act";
        @NonNull
        public static final AppRoutes instance = new AppRoutes();
    }
}
