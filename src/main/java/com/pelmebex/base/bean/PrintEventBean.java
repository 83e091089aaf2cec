/*
 * Defines the shared vocabulary and payload of an event object. String constants under
 * EVENT_OBSERVER_ names are plain text keys. Int constants under EVENT_TAG_, EVENT_SHOW_,
 * EVENT_CAPTURE_ and EVENT_MASK_ names identify what happened. Each instance carries one such int
 * in eventTag plus optional payload fields. A sender fills an instance through setters and a
 * receiver reads it back through getters; no method validates, copies or derives anything, so any
 * field never set keeps the Java default of 0, false or null. The int tags are not unique across
 * groups, so for some events the int alone cannot tell them apart.
 */
package com.pelmebex.base.bean;

import android.graphics.Bitmap;

import com.therouter.router.Navigator;

import java.util.List;

/**
 * Events class
 **/
public class PrintEventBean {

    /**
     * All EVENT_OBSERVER_ literals in this class differ from one another, but a literal does not
     * always echo its constant name. For example, EVENT_OBSERVER_TOPIC_HOME holds menu_home,
     * EVENT_OBSERVER_EDIT_CAMERA_PHOTO holds share_edit_camera and EVENT_OBSERVER_COMPRESSED_PRINT
     * holds uncompress, so search by the literal when tracing where a key is used.
     */
    public static final String EVENT_OBSERVER_MAIN = "main_observer";
    public static final String EVENT_OBSERVER_HOME = "home_observer";
    public static final String EVENT_OBSERVER_HOME_PAGE = "home_page_observer";
    public static final String EVENT_OBSERVER_COLLECTION_ACT = "collections_act"; //我的收藏页面的观察者
    public static final String EVENT_OBSERVER_DOCALL = "docall_observer";
    public static final String EVENT_OBSERVER_PIC_EDIT = "picedit_observer";
    public static final String EVENT_OBSERVER_PICLIST = "piclist_observer";
    public static final String EVENT_OBSERVER_PIT_LIST = "pit_list";
    public static final String EVENT_OBSERVER_DOCAPPS = "docapps_observer";
    public static final String EVENT_OBSERVER_DOCLIBS = "doclibs_observer";
    public static final String EVENT_OBSERVER_DOCQQ = "docqq_observer";
    public static final String EVENT_OBSERVER_DOCWECHAT = "docwechat_observer";
    public static final String EVENT_OBSERVER_DOCSET = "docset_observer";
    public static final String EVENT_OBSERVER_DEVICE_SET = "deviceset_observer";
    public static final String EVENT_OBSERVER_DEVICE_MAINTAIN = "device_maintain";
    public static final String EVENT_OBSERVER_SET_PERSONAL = "setpersonal_observer";
    public static final String EVENT_OBSERVER_PERSONAL = "personal_observer";
    public static final String EVENT_OBSERVER_ORDERS = "orders_observer";
    public static final String EVENT_OBSERVER_SHARE_SET = "share_observer";
    public static final String EVENT_OBSERVER_STICK_SEARCH = "stick_search";
    public static final String EVENT_OBSERVER_STICK_SET_IP = "stick_set_ip";
    public static final String EVENT_OBSERVER_MISTAKE_SAVE = "mistake_save";
    public static final String EVENT_OBSERVER_MISTAKE_SEARCH = "mistake_search";
    public static final String EVENT_OBSERVER_MISTAKE_COURSE = "mistake_course";
    public static final String EVENT_OBSERVER_MISTAKE_DETAIL = "mistake_detail";
    public static final String EVENT_OBSERVER_MISTAKE_PRINT = "mistake_print";
    public static final String EVENT_OBSERVER_TOPIC_CATEGORY = "topic_category";
    public static final String EVENT_OBSERVER_TOPIC_HOME = "menu_home";
    public static final String EVENT_OBSERVER_TOPIC_MENU = "topic_menu";
    public static final String EVENT_OBSERVER_TOPIC_DETAIL = "topic_detail";
    public static final String EVENT_OBSERVER_TEXT_PRINT = "text_print";
    /**
     * This literal repeats the constant name in lower case, unlike most keys above, which use
     * short forms such as docset_observer.
     */
    public static final String EVENT_OBSERVER_UPDATE_MESSAGE_COUNT = "event_observer_update_message_count";
    public static final String EVENT_OBSERVER_COMPRESSED_PRINT = "uncompress"; //压缩包打印页面
    public static final String EVENT_OBSERVER_DOCPRINT_LIST = "docprint_list_observer";
    public static final String EVENT_OBSERVER_WRONG_NOTE = "wrong_note";
    public static final String EVENT_OBSERVER_STICK_PRINTER = "stick_printer";
    public static final String EVENT_OBSERVER_TEXTBOOK_LIST = "textbook_list";
    public static final String EVENT_OBSERVER_TEXTBOOK_DETAIL = "textbook_detail";
    public static final String EVENT_OBSERVER_ERROR_BOOK_LIST_ACT = "error_book_list_act_observer";
    public static final String EVENT_OBSERVER_PHOTO_SHOOT = "photo_shoot";
    public static final String EVENT_OBSERVER_AUDIO_VIDEO_PLAY = "audio_video_play";
    public static final String EVENT_OBSERVER_EC_CONNECT = "ec_connect_camera";
    public static final String EVENT_OBSERVER_EDIT_CAMERA_PHOTO = "share_edit_camera";
    public static final String EVENT_OBSERVER_LIB_TAB = "lib_tab";
    public static final String EVENT_OBSERVER_LOGIN = "login_observer";
    public static final String EVENT_OBSERVER_IPP_PRINT = "ipp_print_observer";
    public static final String EVENT_OBSERVER_STUDYPLAN = "studyplan_observer";
    public static final String EVENT_OBSERVER_STUDYPLAN_ADAPTER = "studyplan_adapter_observer";
    public static final String EVENT_OBSERVER_STUDYPLAN_DETAIL_ACT = "studyplan_detailact_observer";
    public static final String EVENT_OBSERVER_STUDYPLAN_TOOLS_ACT = "studyplan_toolsact_observer";
    /**
     * Unlike the EVENT_TAG_ ints, this EVENT_-prefixed constant is a String, so it belongs with
     * the keys above and cannot be stored in eventTag.
     */
    public static final String EVENT_PAPER_FOLDER_APPEND = "event_paper_folder_append";//将文件追加到试卷文件夹
    // topic detail 页面 1 2 类型图标状态
    public static final int EVENT_TAG_TOPIC_MENU_LIST_ITEM_CHECKED_COUNT = 1009;
    // 进入一级目录页面
    public static final int EVENT_TAG_TOPIC_MENU_ADD_FIRST_FRAG = 1010;
    // 进入二级目录页面
    public static final int EVENT_TAG_TOPIC_MENU_ADD_SECOND_FRAG = 1011;
    // 详情页面加载成功
    public static final int EVENT_TAG_TOPIC_DETAIL_SUCCESS = 1012;
    // 分类页面 tabs 加载成功
    public static final int EVENT_TAG_TOPIC_CATEGORY_TABS_SUCCESS = 1013;
    // 分类列表加载成功
    public static final int EVENT_TAG_TOPIC_CATEGORY_LIST_SUCCESS = 1014;
    // 分类列表页面数据为空
    public static final int EVENT_TAG_TOPIC_CATEGORY_EMPTY = 1015;
    // 分类页面加载失败
    public static final int EVENT_TAG_TOPIC_CATEGORY_ERROR = 1016;
    // 分类页面列表数据刷新
    public static final int EVENT_TAG_TOPIC_CATEGORY_LIST_REFRESH = 1017;
    /**
     * Tags 1009 to 1017 above and 1018 to 1028 from here continue the 1000 to 1008 topic range
     * declared further down, so the 1000s block runs unbroken from 1000 to 1028. Value 1029 is
     * unused before the next group at 1030.
     */
    public static final int EVENT_TAG_PIT_LIST_SUCCESS = 1018;
    //tab
    public static final int EVENT_TAG_PIT_TAB_SUCCESS = 1019;
    // 音视频播放成功
    public static final int EVENT_TAG_AUDIO_VIDEO_PLAY_SUCCESS = 1020;
    //教材版本
    public static final int EVENT_TAG_TEXTBOOK_VERSION_SUCCESS = 1021;
    //第一单元讲解
    public static final int EVENT_TAG_TEXTBOOK_CHAPTER_1_SUCCESS = 1022;
    //其他单元讲解
    public static final int EVENT_TAG_TEXTBOOK_CHAPTER_OTHER_SUCCESS = 1023;
    //教材更换版本
    public static final int EVENT_TAG_TEXTBOOK_UPDATE_TEXTBOOK_VERSION = 1024;
    //教材更换版本图片
    public static final int EVENT_TAG_TEXTBOOK_UPDATE_TEXTBOOK_VERSION_IMAGE_URL = 1025;
    //教材列表为空了
    public static final int EVENT_TAG_TEXTBOOK_EMPTY = 1026;
    //获取教材详情成功
    public static final int EVENT_TAG_TEXTBOOK_DETAIL_SUCCESS = 1027;
    //获取试题集合列表成功
    public static final int EVENT_TAG_GET_COLLECTION_SUCCESS = 1028;

    /**
     * 试卷中心
     */
    public static final int EVENT_TAG_AI_PAPER_HOME_CONTENT = 1030;
    /**
     * Values 1030 to 1036 form one contiguous group. Values 1037 to 1039 are unassigned before the
     * personal tab tag at 1040 and the coupon tag at 1041, which are declared in reverse order
     * below.
     */
    public static final int EVENT_TAG_AI_PAPER_HOME_TYPES = 1031;
    public static final int EVENT_TAG_AI_PAPER_OPEN_SOCKET = 1032;
    public static final int EVENT_TAG_AI_PAPER_BANNERS = 1033;
    public static final int EVENT_TAG_AI_PAPER_LIST_FILTER = 1034;
    public static final int EVENT_TAG_AI_PAPER_LIST_CONTENT = 1035;
    public static final int EVENT_TAG_AI_PAPER_SOCKET_FAILED = 1036;
    //获取我购买的优惠卷列表
    public static final int EVENT_TAG_COUPONS_SUCCESS = 1041;
    //个人页面 tab 信息
    public static final int EVENT_TAG_PERSONAL_FRAG_TAB_INFO = 1040;
    //获取支付订单成功
    public static final int EVENT_TAG_PAYMENT_ORDERS_SUCCESS = 1042;
    //取消订单成功
    public static final int EVENT_TAG_CANCEL_ORDER_SUCCESS = 1043;
    //刷新订单
    public static final int EVENT_TAG_PAYMENT_ORDERS_REFRESH = 1044;
    /**
     * 1045 follows the order tags 1042 to 1044 numerically; 1046 to 1049 are unassigned before the
     * message tags at 1050.
     */
    public static final int EVENT_TAG_START_WEB_SERVICE = 1045;
    //获取消息成功
    public static final int EVENT_TAG_GET_MESSAGES_SUCCESS = 1050;
    //获取分类消息列表成功
    public static final int EVENT_TAG_GET_CATEGORY_LIST_MESSAGE_SUCCESS = 1051;
    //已读消息
    public static final int EVENT_TAG_READ_MESSAGES = 1052;
    /**
     * 商城
     */
    public static final int EVENT_TAG_MALL_CONSUMABLE_DATA = 1060;
    /**
     * 课辅
     */
    //刷新
    public static final int EVENT_TAG_STUDY_GUIDE_REFRESH= 1061;
    /**
     * 地址
     */
    public static final int EVENT_TAG_CREATE_CONSIGNEE_SUCCESS = 1073;
    //修改或创建地址
    public static final int EVENT_TAG_MUTATE_ADDRESS_SUCCESS = 1072;
    //获取地址列表成功
    public static final int EVENT_TAG_ADDRESS_LIST_SUCCESS = 1071;
    /**
     * 工具箱
     */
    public static final int EVENT_TAG_TOOLS_PRACTICE_LIBSTAGESFILTER = 1101;
    /**
     * The tool tags run contiguously from 1101 to 1113, well above the address tags, which are
     * declared in descending order as 1073, 1072 and 1071.
     */
    public static final int EVENT_TAG_TOOLS_PRACTICE_LIBCOPYBOOKS = 1102;
    public static final int EVENT_TAG_TOOLS_PRACTICE_SUBSCRIPTIONS = 1103;
    public static final int EVENT_TAG_TOOLS_COPYBOOK_CUSTOME_SOCKET_SUCCESS = 1104;
    public static final int EVENT_TAG_TOOLS_PRACTICE_CHOOSE_VERSION= 1105;
    public static final int EVENT_TAG_TOOLS_KOUSUAN_CATEGORIES_SUCCESS= 1106;
    public static final int EVENT_TAG_TOOLS_CREATE_KOUSUAN_EXERCISE_SOCKET_SUCCESS= 1107;
    public static final int EVENT_TAG_TOOLS_CREATE_KOUSUAN_ANSWER_SOCKET_SUCCESS= 1108;
    public static final int EVENT_TAG_TOOLS_ELECTRONIC_FILTER_DATA_SUCCESS= 1109;
    public static final int EVENT_TAG_TOOLS_ELECTRONIC_CONTENT_DATA_SUCCESS= 1110;
    public static final int EVENT_TAG_TOOLS_MANUSCRIPT_DATA_SUCCESS= 1111;
    public static final int EVENT_TAG_TOOLS_ACTIVEPAGE_DATA_SUCCESS= 1112;
    /**
     * 1113 closes the 1101 to 1113 run; apart from it, only 1200 and 1201, declared further down,
     * are higher than anything else in the class.
     */
    public static final int EVENT_TAG_CAPTURE_AUTO= 1113;


    //模版界面预览
    public static final int EVENT_SHOW_CAPTURE_RESULT = 1;
    /**
     * The preview tags share their values with the document-list tags declared below. 1 equals
     * EVENT_TAG_ENABLED_PRINT, 4 equals EVENT_TAG_DOC_DATA_REMOVE, 5 equals
     * EVENT_TAG_DOC_DATA_REMOVE_ERROR and 6 equals EVENT_TAG_DOC_LIST_UPDATE_UI, so an eventTag of
     * 4 alone does not say which of the two was meant.
     */
    public static final int EVENT_SHOW_LOADING = 4;
    public static final int EVENT_CAPTURE_RESULT = 5;
    public static final int EVENT_CAPTURE_NEXT = 6;
    //错题本
    public static final int EVENT_TAG_WRONG_NOTE = 180;
    /**
     * The wrong-note tags 180 to 183 overlap hex tags declared later. 180 is 0xB4,
     * EVENT_TAG_INPUT_EMAIL. 181 is 0xB5, EVENT_TAG_SCAN_CODE. 182 is 0xB6, EVENT_TAG_BIND_EC. 183
     * is 0xB7, EVENT_TAG_SIGNUP_HINT.
     */
    public static final int EVENT_TAG_WRONG_NOTE_TOPICS = 181;
    public static final int EVENT_TAG_WRONG_NOTE_TOPICS_REFRESH = 182;
    public static final int EVENT_TAG_WRONG_NOTE_TOPICS_ERROR = 183;
    //随心学
    public static final int EVENT_TAG_TOPIC_HOME_LIST_SUCCESS = 1000;
    /**
     * Each topic list has a success, empty and error tag in that order: 1000 to 1002 for the home
     * list, 1003 to 1005 for menu levels 1 and 2, and 1006 to 1008 for level 3. Adding a fourth
     * outcome would collide with 1009, which is already taken.
     */
    public static final int EVENT_TAG_TOPIC_HOME_LIST_EMPTY = 1001;
    public static final int EVENT_TAG_TOPIC_HOME_LIST_ERROR = 1002;
    public static final int EVENT_TAG_TOPIC_MENU_LIST_1_2_SUCCESS = 1003;
    public static final int EVENT_TAG_TOPIC_MENU_LIST_1_2_EMPTY = 1004;
    public static final int EVENT_TAG_TOPIC_MENU_LIST_1_2_ERROR = 1005;
    public static final int EVENT_TAG_TOPIC_MENU_LIST_3_SUCCESS = 1006;
    public static final int EVENT_TAG_TOPIC_MENU_LIST_3_EMPTY = 1007;
    public static final int EVENT_TAG_TOPIC_MENU_LIST_3_ERROR = 1008;
    /**
     * 2 and 3 are reused by EVENT_TAG_LOAD_DOC_DATA and EVENT_TAG_LOAD_DOC_DATA_ERROR, matching
     * the overlap of 1 and 4 to 8 with the document tags.
     */
    public static final int EVENT_MASK_CLEAR = 2;
    public static final int EVENT_MASK_UPDATE_POINT = 3;
    // 加载压缩包界面
    public static final int EVENT_TAG_COMPRESSED_STATE_EMPTY = 301;  // 数据为空
    /**
     * The compressed-archive states are the only tags in the 301 to 309 range, so none of them
     * shares a value with another tag here. The nearest neighbours are the mini-program tags
     * starting at 0x140, which is 320.
     */
    public static final int EVENT_TAG_COMPRESSED_STATE_ERROR = 302;  // 出现异常
    public static final int EVENT_TAG_COMPRESSED_STATE_CONTENT = 303; // 显示加载解压包内容页面
    public static final int EVENT_TAG_COMPRESSED_STATE_PROGRESS = 304; // 显示进度条界面
    public static final int EVENT_TAG_COMPRESSED_STATE_INPUT_PWD = 305; // 显示输入压缩密码界面
    public static final int EVENT_TAG_COMPRESSED_STATE_UPDATE_UI = 306; // 更新界面
    public static final int EVENT_TAG_COMPRESSED_CHANG_TO_GUIDE = 307; // 前往引导页面
    public static final int EVENT_TAG_COMPRESSED_CHANG_TO_MAIN = 308; // 前往首页
    /**
     * 309 ends the archive range; 310 is not used by any other constant in the class.
     */
    public static final int EVENT_TAG_COMPRESSED_STATE_EXTRACT_START = 309; // 开始解压

    //捕获错误界面
    public static final int EVENT_CAPTURE_ERROR = 7;

    //拍照检测 点击拍照
    public static final int EVENT_CAPTURE_PHOTO = 8;

    /**
     * The capture tags take 1 and 4 to 9, with 2 and 3 taken by the mask tags. Of these, 7 and 8
     * equal EVENT_TAG_ADD_PRINT_LIST and EVENT_TAG_ADD_PRINT_LIST_ERROR, while 9 has no other
     * user.
     */
    public static final int EVENT_ABLUM_PHOTO_ERROR = 9;
    //加载PIC数据
    public static final int EVENT_TAG_PIC_DATA_CHECK = -1;
    /**
     * These picture and loading tags use negative values, -1 to -6 and -8, so they never equal a
     * positive tag. -7 is unassigned, and -14 to -18 and -30 continue the negative series further
     * down.
     */
    public static final int EVENT_TAG_LOAD_PIC_DATA = -2;
    public static final int EVENT_TAG_LOAD_PIC_DB_DATA = -3;
    //从数据库中删除SD卡的文件
    public static final int EVENT_TAG_REMOVE_PIC_ITEM = -4;
    //显示加载页面
    public static final int EVENT_TAG_SHOW_LOADING = -5;
    //隐藏加载页面
    public static final int EVENT_TAG_HIDE_LOADING = -6;
    //修改完成头像或昵称
    public static final int EVENT_TAG_EDIT_SAVE = -8;
    //是否启用了打印页面
    public static final int EVENT_TAG_ENABLED_PRINT = 1;
    //加载文档列表
    public static final int EVENT_TAG_LOAD_DOC_DATA = 2;
    // 加载文档列表失败
    public static final int EVENT_TAG_LOAD_DOC_DATA_ERROR= 3;
    //文档列表删除
    public static final int EVENT_TAG_DOC_DATA_REMOVE = 4;
    //文档列表删除失败
    public static final int EVENT_TAG_DOC_DATA_REMOVE_ERROR= 5;
    // 文档列表更新UI
    public static final int EVENT_TAG_DOC_LIST_UPDATE_UI = 6;
    // 添加到打印列表
    public static final int EVENT_TAG_ADD_PRINT_LIST = 7;
    // 添加到打印列表失败
    public static final int EVENT_TAG_ADD_PRINT_LIST_ERROR = 8;
    //加载打印列表数据
    public static final int EVENT_TAG_LOAD_DOC_PRINT_DATA = 10;
    // 加载打印列表数据失败
    public static final int EVENT_TAG_LOAD_DOC_PRINT_DATA_ERROR= 11;
    // 批量删除打印列表数据
    public static final int EVENT_TAG_DOC_PRINT_DATA_REMOVE = 12;
    //加载打印能力
    public static final int EVENT_TAG_LOAD_CAPABILITY = 13;
    //加载打印能力失败
    public static final int EVENT_TAG_LOAD_CAPABILITY_ERROR= 14;
    // 保存打印设置
    public static final int EVENT_TAG_DOC_SET_SAVE_SETTING = 15;
    // 保存打印设置失败
    public static final int EVENT_TAG_DOC_SET_SAVE_SETTING_ERROR= 16;
    //文档转换失败
    public static final int EVENT_TAG_DOC_CONVERT_FAIL = 17;
    //文档提交失败
    public static final int EVENT_TAG_DOC_COMMIT_FAIL = 18;
    //文档提交成功
    public static final int EVENT_TAG_DOC_COMMIT_SUCCESS = 19;
    // 文档下载成功
    public static final int EVENT_TAG_DOC_DOWNLOAD_SUCCESS = 20;
    // 大文件非PDF文档打印
    public static final int EVENT_TAG_DOC_PRINT_BIG_FILE_NOT_PDF = 23;


    /**
     * -17 sits between EVENT_TAG_COMMIT_PRINT_SUCCESS at -16 and EVENT_TAG_BACK_HOME_FRAG at -18,
     * both declared later, completing -14 to -18 with no gaps.
     */
    public static final int EVENT_TAG_EXPORT_PHOTO = -17;
    // 本地打印机延迟
    public final static int EVENT_TAG_LOCAL_PRINTER_DELAY = -30;

    //----------------------------文档模块---------------------//
    //绑定百度返回就刷新到数据
    public final static int EVENT_TAG_DOC_BAIDU_TOKEN_NAME = 450;
    //绑定百度成功，更新文档云盘列表
    public final static int EVENT_TAG_DOC_BAIDU_FILE_LIST = 451;
    //解绑百度云盘
    public final static int EVENT_TAG_DOC_ACCOUNT_UNBIND = 453;

    //文档打印
    //批量导出
    public final static int EVENT_TAG_INVOICE_BATCH_LARGE_FILE = 0x14b;
    //导出 做界面刷新
    public final static int EVENT_TAG_INVOICE_SINGLE_LARGE_FILE = 0x14a;
    //清除大文件
    public final static int EVENT_TAG_INVOICE_CLEAR_LARGE_FILE = 0x14c;

    //--------------------------Home-首页-------------------------------//
    //加载首页数据4直播VIP
    public final static int EVENT_TAG_HOME_FRAG_LOAD_FIRST_TAB_DATA_4LIVE_VIP = 0x171;
    //首先获取首页数据
    public final static int EVENT_TAG_HOME_FRAG_LOAD_FIRST_TAB_DATA = 0x172;
    //首页添加TAB Layout数据
    public final static int EVENT_TAG_HOME_FRAG_ADD_TAB_LAYOUT_DATA = 0x173;
    //首页切换学段
    public final static int EVENT_TAG_HOME_FRAG_CHANGE_STAG = 0x174;
    //首页加载分页数据
    public final static int EVENT_TAG_HOME_FRAG_LOAD_PAGE_DATA = 0x175;
    //首页刷新当前页数据
    public final static int EVENT_TAG_HOME_FRAG_REFRESH_CURRENT_PAGE_DATA = 0x176;
    //首页刷新tab id
    public final static int EVENT_TAG_HOME_FRAG_REFRESH_TABID = 0x177;
    //首页开始刷新
    public final static int EVENT_TAG_HOME_FRAG_START_REFRESH = 0x178;
    //首页刷新完成
    public final static int EVENT_TAG_HOME_FRAG_FINISH_REFRESH = 0x179;
    // 设备绑定后刷新首页数据
    public final static int EVENT_TAG_HOME_FRAG_DEVICE_REFRESH = 0x17a;
    // 首页添加TabLayout失败
    public final static int EVENT_TAG_HOME_FRAG_ADD_TAB_LAYOUT_DATA_FAIL = 0x17b;
    // 首页获取离线书籍的URL
    public final static int EVENT_TAG_HOME_FRAG_GET_LAN_OFFLINE_URL = 0x17c;
    // 耗材回调
    public final static int EVENT_TAG_HOME_FRAG_GET_CONSUMABLE_URL = 0x17d;
    // 滚动到顶部
    public final static int EVENT_TAG_HOME_FRAG_SCROLL_TO_TOP = 0x17e;
    //刷新指定计划id数据
    public final static int EVENT_TAG_ADAPTER_REFRESH_SINGLE_PLAN = 0x17f;
    //刷新首页消息中心的消息
    public final static int EVENT_TAG_HOME_UPDATE_MESSAGE_FOR_MESSAGE_ACT = 0x180;
    //首页刷新轮训效果的消息
    public final static int EVENT_TAG_HOME_UPDATE_MESSAGE_FOR_GLOBAL = 0x181;
    //首页刷新头部页面
    public final static int EVENT_TAG_HOME_FRAG_REFRESH_HEADRER_FRAGMENT = 412;

    //--------------------------Menu-试卷-------------------------------//
    /**
     * 学习计划
     */
    //获取学习计划tab数据
    public final static int EVENT_TAG_STUDY_PLAN_GET_STUDY_PLAN_TAB_INFO_SUCCESS = 0x15e;
    /**
     * The study-plan tags are hexadecimal 0x15E to 0x16A, which is 350 to 362 in decimal. They lie
     * above the invoice tags 0x14A to 0x14C (330 to 332) and the resource tags (340 to 345), and
     * below the home tags starting at 0x171 (369).
     */
    public final static int EVENT_TAG_STUDY_PLAN_GET_MY_PLANS_SUCCESS = 0x15f;
    public final static int EVENT_TAG_STUDY_PLAN_GET_PLAN_DETAIL_SUCCESS = 0x160;
    public final static int EVENT_TAG_STUDY_PLAN_CHANGE_PLAN_SUCCESS = 0x161;
    public final static int EVENT_TAG_STUDY_PLAN_CHANGE_PLAN_FAIL = 0x162;
    public final static int EVENT_TAG_STUDY_PLAN_ADD_PLAN_SUCCESS = 0x163;
    public final static int EVENT_TAG_STUDY_PLAN_DELETE_PLAN_SUCCESS = 0x164;
    public final static int EVENT_TAG_STUDY_PLAN_CREAM_PLAN_MENUS_SUCCESS = 0x165;
    public final static int EVENT_TAG_STUDY_PLAN_GET_CREAM_PLAN_TAB_INFO_SUCCESS = 0x166;
    public final static int EVENT_TAG_STUDY_PLAN_REFRESH = 0x167;
    public final static int EVENT_TAG_STUDY_PLAN_DETAIL_REFRESH = 0x168;
    public final static int EVENT_TAG_STUDY_PLAN_REQUEST_FAIL = 0x169;
    /**
     * 362 closes the study-plan run, and 363 to 368 are unused before the home tags at 369 to 385.
     * The home header refresh tag is written as decimal 412 beside the hex values 0x19A (410) and
     * 0x19D (413) and the decimal 411.
     */
    public final static int EVENT_TAG_STUDY_PLAN_TAB_DATA = 0x16a;
    /**
     * 打印首页
     */
    //PrintHome
    public final static int EVENT_TAG_PRINT_HOME_FRAG_LOAD_PAGE_DATA = 0x19a;
    // 处理示例图片
    public final static int EVENT_TAG_DEAL_WITH_EXAMPLE_PHOTO = 411;

    /**
     * 主页跳转计划tab
     */
    public final static int EVENT_TAG_MAIN_ACT_GO_PLAN_TAB = 0x190;
    /**
     * 收藏使用
     */
    public final static int EVENT_TAG_REFRESH_COLLECTION = 0x19d;


    //--------------------------Resource-资源-------------------------------//
    public static final int EVENT_TAG_RESOURCE_GET_RESOURCE_TABS_SUCCESS = 0x154;
    /**
     * The resource tags run 0x154 to 0x159, which is 340 to 345 in decimal.
     */
    public static final int EVENT_TAG_RESOURCE_GET_RESOURCE_TAB_DETAIL_SUCCESS = 0x155;
    public static final int EVENT_TAG_RESOURCE_GET_RESOURCE_DETAIL_SUCCESS = 0x156;
    public static final int EVENT_TAG_RESOURCE_GET_RESOURCE_DETAIL_FAIL = 0x157;
    public static final int EVENT_TAG_RESOURCE_REFRESH_RESOURCE_LIB = 0x158;
    public static final int EVENT_TAG_RESOURCE_GET_RESOURCE_SEARCH_SUCCESS = 0x159;

    //----------------------------小程序---------------------//
    public static final int EVENT_TAG_WX_MINI_PROGRAME_SINGLE_FILE_DONE = 0x140;
    /**
     * The mini-program tags are 0x140 to 0x144, or 320 to 324 in decimal, just below the invoice
     * tags at 0x14A to 0x14C (330 to 332).
     */
    public static final int EVENT_TAG_WX_MINI_PROGRAME_MULTI_FILE_DONE = 0x141;
    public static final int EVENT_TAG_WX_MINI_PROGRAME_ARCHIVE_FILE_DONE = 0x142;
    public static final int EVENT_TAG_WX_MINI_PROGRAME_ARCHIVE_FILE_FAIL = 0x143;
    public static final int EVENT_TAG_WX_MINI_PROGRAME_FILE_DOWNLOAD_ERROR = 0x144;


    //----------------------------Personal个人模块---------------------//
    //关闭页面
    public final static int EVENT_TAG_FINISH_ACTIVITY = -14;
    //编辑保存失败
    public final static int EVENT_TAG_EDIT_SAVE_ERROR = -15;
    //commit print 成功
    public final static int EVENT_TAG_COMMIT_PRINT_SUCCESS = -16;
    //返回到首页
    public final static int EVENT_TAG_BACK_HOME_FRAG = -18;
    //审核免费失败
    public final static int EVENT_TAG_AUDIT_FREE_FAIL = 0x75;
    //连接成功
    public final static int EVENT_TAG_CONNECT_TO_SUCCESS = 0x76;
    //连接失败
    public final static int EVENT_TAG_CONNECT_TO_FAIL = 0x77;
    //清空打印队列成功
    public final static int EVENT_TAG_CLEAR_QUEUE_SUCCESS = 0x78;
    /**
     * 0x79 is 121. The personal and device tags span 0x6E to 0x7D (110 to 125) with only 0x71
     * (113) unassigned, and continue with the share-list tags at 0x82 to 0x85 (130 to 133).
     */
    public final static int EVENT_TAG_MARGIN_FREE_FAIL = 0x79;
    //打印质量失败
    public final static int EVENT_TAG_QUALITY_FAIL = 0x7A;
    /**
     * 0x7B is 123, between the quality failure at 0x7A (122) and the colour failure at 0x7C (124).
     */
    public final static int EVENT_TAG_PRINT_ORDER_FAIL = 0x7B;
    //打印颜色失败
    public final static int EVENT_TAG_PRINT_COLOR_FAIL = 0x7C;
    //刷新设备成功
    public final static int EVENT_TAG_REFRESH_DEVICE_SUCCESS = 0x7D;
    //设备命名成功
    public final static int EVENT_TAG_SET_NAME_DEVICE_SUCCESS = 0x6E;
    //设备命名失败
    public final static int EVENT_TAG_SET_NAME_DEVICE_FAIL = 0x6F;
    //解绑设备
    public final static int EVENT_TAG_UNBIND_DEVICE_SUCCESS = 0x70;
    //加载设备成功
    public final static int EVENT_TAG_LOAD_DEVICE_SUCCESS = 0x72;
    //加载设备失败
    public final static int EVENT_TAG_LOAD_DEVICE_FAIL = 0x73;
    //更新设备成功
    public final static int EVENT_TAG_UPDATE_DEVICE_SUCCESS = 0x74;

    //加载分享列表成功
    public final static int EVENT_TAG_LOAD_SHARE_LIST_SUCCESS = 0x82;
    //加载分享列表失败
    public final static int EVENT_TAG_LOAD_SHARE_LIST_FAIL = 0x83;
    //停止分享成功
    public final static int EVENT_TAG_STOP_SHARE_SUCCESS = 0x84;
    //停止分享失败
    public final static int EVENT_TAG_STOP_SHARE_FAIL = 0x85;
    //拍照合成
    public final static int EVENT_TAG_BUILD_PHOTO = 0x8C;
    //拍照合成失败
    public final static int EVENT_TAG_BUILD_PHOTO_ERROR = 0x8D;
    //调用系统裁剪
    public final static int EVENT_TAG_CROP_PATH_PHOTO = 0x90;
    //绑定成功
    public final static int EVENT_TAG_BINDING_SUCCESS = 0xBB;
    //主页切换tab
    public final static int EVENT_TAG_MAIN_CHANGE_TAB = 0x63;
    // 安装新的应用
    public final static int EVENT_TAG_INSTALL_NEW_APK = 0x61;
    //显示优惠券弹窗
    public static final int EVENT_TAG_SHOW_COUPONS_ALERT_DIALOG = 0x62;
    //会员领取提示弹窗
    public final static int EVENT_TAG_VIP_RECEIVE_HINT_DIALOG = 0x60;
    //会员倒计时弹窗
    public static final int EVENT_TAG_MEMBER_COUNTDOWN_DIALOG = 0x5E;
    //专属本地打印机图标数据更新
    public final static int EVENT_TAG_VIP_RECEIVE_LOCAL_PRINTER = 0x5F;
    //改变底部导航状态
    public final static int EVENT_TAG_CHANGE_BOTTOM_NAV_STATE = 0x6D;

    //--------------------------Share分享列表 ---------------------------//
    //输入邮箱
    public static final int EVENT_TAG_INPUT_EMAIL = 0xB4;
    /**
     * 1200 and 1201 are decimal values placed among hex share and stick tags, and they are the two
     * highest tags in the class.
     */
    public static final int EVENT_TAG_SHOW_BITMAP = 1200;
    public static final int EVENT_TAG_SHOW_DONE = 1201;
    /**
     * The stick tags 0xF0 to 0xFA are 240 to 250 in decimal. The socket and list tags resume at
     * 0x104 (260) through 0x108 (264), leaving 251 to 259 unused.
     */
    public static final int EVENT_TAG_STICK_SCAN_CODE = 0xF0;
    public static final int EVENT_TAG_STICK_BIND_SUCCESS = 0xF1;
    public static final int EVENT_TAG_STICK_BIND_ERROR = 0xF2;
    public static final int EVENT_TAG_STICK_BIND_BACK_FIRST= 0xF3;
    public static final int EVENT_TAG_STICK_CHECK_SUCCESS= 0xF4;
    public static final int EVENT_TAG_STICK_CHECK_OFFLINE= 0xF5;
    public static final int EVENT_TAG_STICK_CHECK_UNCONNECTED= 0xF6;
    public static final int EVENT_TAG_STICK_CHECK_ERROR= 0xF7;
    public static final int EVENT_TAG_STICK_BACK_LIST= 0xF8;
    public static final int EVENT_TAG_STICK_CODE_ERROR= 0xF9;
    public static final int EVENT_TAG_STICK_SET_IP_ERROR= 0xFA;
    public static final int EVENT_TAG_STICK_OPEN_SOCKET= 0x104;
    public static final int EVENT_TAG_STICK_OPEN_SOCKET_ERROR= 0x105;
    public static final int EVENT_TAG_STICK_LOAD_LIST= 0x106;
    public static final int EVENT_TAG_STICK_CHANGE= 0x107;
    public static final int EVENT_TAG_STICK_CHANGE_ERROR= 0x108;

    //--------------------------------文本打印------------------------------//
    public static final int EVENT_TAG_TEXT_PRINT = 160;
    /**
     * The text-print tags run 160 to 174 in decimal, and no other constant in the class falls in
     * that range.
     */
    public static final int EVENT_TAG_TEXT_PRINT_SHOW_FROM_DRAFT = 161;
    public static final int EVENT_TAG_TEXT_PRINT_SHOW_FROM_PREVIEW = 162;
    public static final int EVENT_TAG_TEXT_PRINT_SAVE_PDF = 163;
    public static final int EVENT_TAG_TEXT_PRINT_SAVE_PDF_ERROR = 164;
    public static final int EVENT_TAG_TEXT_PRINT_SAVE_DRAFT = 165;
    public static final int EVENT_TAG_TEXT_PRINT_SAVE_DRAFT_ERROR = 166;
    public static final int EVENT_TAG_TEXT_PRINT_LIST_DRAFT = 167;
    public static final int EVENT_TAG_TEXT_PRINT_LIST_DRAFT_ERROR = 168;
    public static final int EVENT_TAG_TEXT_PRINT_DEL_DRAFT = 169;
    public static final int EVENT_TAG_TEXT_PRINT_DEL_DRAFT_ERROR = 170;
    public static final int EVENT_TAG_TEXT_PRINT_ENABLE_PRINT = 171;
    public static final int EVENT_TAG_TEXT_PRINT_DISENABLE_PRINT = 172;
    public static final int EVENT_TAG_TEXT_PRINT_QUERY_DRAFt = 173;
    public static final int EVENT_TAG_TEXT_PRINT_SAVE_IMAGES = 174;

    /**
     * The mistake tags span 0xD2 to 0xED (210 to 237) but are declared out of numeric order: 0xD7
     * comes before 0xD6, and 0xD8 comes after 0xDB. 0xE3 to 0xE5 (227 to 229) are unassigned.
     */
    public static final int EVENT_TAG_MISTAKE_SAVE = 0xD2;
    public static final int EVENT_TAG_MISTAKE_SAVE_ERROR = 0xD3;
    public static final int EVENT_TAG_MISTAKE_SEARCH = 0xD4;
    public static final int EVENT_TAG_MISTAKE_PARSING= 0xD5;
    public static final int EVENT_TAG_MISTAKE_SEARCH_ERROR= 0xD7;
    public static final int EVENT_TAG_MISTAKE_UPDATE_REMOVE_ERROR= 0xD6;
    public static final int EVENT_TAG_MISTAKE_UPDATE_ERROR= 0xD9;
    public static final int EVENT_TAG_MISTAKE_UPDATE= 0xDA;
    public static final int EVENT_TAG_MISTAKE_UPDATE_REMOVE= 0xDB;
    public static final int EVENT_TAG_MISTAKE_UPLOAD= 0xD8;
    public static final int EVENT_TAG_MISTAKE_COURSE_LIST= 0xDC;
    public static final int EVENT_TAG_MISTAKE_COURSE_LIST_ERROR= 0xDD;
    public static final int EVENT_TAG_MISTAKE_COURSE_DELETE= 0xDE;
    public static final int EVENT_TAG_MISTAKE_COURSE_DELETE_ERROR= 0xDF;
    public static final int EVENT_TAG_MISTAKE_COURSE_UPDATE_ITEM= 0xE0;
    public static final int EVENT_TAG_MISTAKE_SETTING= 0xE1;
    public static final int EVENT_TAG_MISTAKE_DETAIL= 0xE2;
    //获取错题打印模板 成功
    public static final int EVENT_TAG_MISTAKE_PRINT_TEMPLATE= 0xE6;
    //获取错题打印模板 失败
    public static final int EVENT_TAG_MISTAKE_PRINT_TEMPLATE_ERROR= 0xE7;
    /**
     * 0xE8 to 0xEA (232 to 234) cover the convert outcomes and 0xEB to 0xED (235 to 237) the save
     * and print outcomes.
     */
    public static final int EVENT_TAG_MISTAKE_PRINT_CONVERT= 0xE8;
    public static final int EVENT_TAG_MISTAKE_PRINT_CONVERT_CHANGE= 0xE9;
    public static final int EVENT_TAG_MISTAKE_PRINT_CONVERT_ERROR= 0xEA;
    public static final int EVENT_TAG_MISTAKE_PRINT_SAVE= 0xEB;
    public static final int EVENT_TAG_MISTAKE_PRINT= 0xEC;
    public static final int EVENT_TAG_MISTAKE_PRINT_ERROR= 0xED;

    //--------------------------------------图片编辑页面-----------------------------------//
    //拍照 照片预览
    public static final int EVENT_TAG_PHOTO_SHOOT_PREVIEW = 0xBE;
    //拍照 重拍
    public static final int EVENT_TAG_PHOTO_SHOOT_AGAIN = 0xBF;
    //预览 重新加载
    public static final int EVENT_TAG_PHOTO_PREVIEW_LOAD = 0xC0;
    //预览 重新加载失败
    public static final int EVENT_TAG_PHOTO_PREVIEW_LOAD_ERROR = 0xC1;
    //预览 重拍
    public static final int EVENT_TAG_PHOTO_PREVIEW_AGAIN = 0xC3;
    //图片处理 加载
    public static final int EVENT_TAG_PHOTO_PROCESS = 0xC4;
    //图片处理 加载失败
    public static final int EVENT_TAG_PHOTO_PROCESS_ERROR = 0xC5;
    //裁剪预览
    public static final int EVENT_TAG_PHOTO_CLIP_PHOTO = 0xC2;
    //裁剪编辑失败
    public static final int EVENT_TAG_PHOTO_CLIP_PHOTO_ERROR = 0xC6;

    /**
     * These user and app tags are 0x64 to 0x6B (100 to 107), declared out of order. Together with
     * 0x5E to 0x63 and 0x6C to 0x6F elsewhere, they fill 94 to 111 without gaps; 91 to 93 are
     * unused below 0x5A (90).
     */
    public final static int EVENT_TAG_MAIN_LOAD_USER = 0x64;
    public final static int EVENT_TAG_PERSONAL_LOAD_USER = 0x65;
    public final static int EVENT_TAG_UPDATE_APP = 0x68;
    public final static int EVENT_TAG_PERSONAL_LOAD_USER_ERROR = 0x67;
    public final static int EVENT_TAG_MAIN_LOAD_USER_AGAIN = 0x66;
    public final static int EVENT_TAG_RELOGIN = 0x6A;
    public final static int EVENT_TAG_UPDATE_USER_INFO = 0x6B;
    public final static int EVENT_TAG_GO_HOME = 0x69;

    //更新个人头像或昵称
    public final static int EVENT_TAG_MAIN_REFRESH_USER = 0x5A;
    //去错题本页面跳转
    public static final int EVENT_TAG_GO_ERROR_TAB = 0x59;
    //显示优惠弹窗
    public static final int EVENT_TAG_SHOW_PREFERENTIAL_DIALOG= 0x6C;
    //------------------------------------------------拍照截图------------------------------------//
    // 保存裁剪后的图片
    public final static int EVENT_TAG_SAVE_CROP_PHOTO = 0x91;
    // 黑白处理
    public final static int EVENT_TAG_POWER_BLACK_WHITE_PHOTO = 0x8F;
    // 裁剪图片
    public final static int EVENT_TAG_CROP_PHOTO = 0x8E;
    //合并账号
    public final static int EVENT_TAG_MERGE_ACCOUNT = 0x98;
    //注册提示
    public final static int EVENT_TAG_SIGNUP_HINT = 0xB7;
    /**
     * 0xB6 is 182, 0xB8 is 184 and 0xB5 on the line after next is 181. Only 184 is unshared, since
     * 181 and 182 are also wrong-note topic tags.
     */
    public final static int EVENT_TAG_BIND_EC = 0xB6;
    public final static int EVENT_TAG_BIND_EC_ERROR = 0xB8;
    public final static int EVENT_TAG_SCAN_CODE = 0xB5;
    //绑定微信
    public static final int EVENT_TAG_BIND_WECHAT = 0x96;
    //绑定微信失败
    public static final int EVENT_TAG_BIND_WECHAT_FAIL= 0x97;

    /**
     * Holds one of the int constants above. It defaults to 0, which no constant in this class
     * uses, so an instance whose tag was never set matches none of them.
     */
    private int eventTag;
    /**
     * The payload fields below are independent: no setter touches any other field, so a sender
     * sets only the ones it needs and the rest keep null, 0 or false.
     */
    private String loadText;
    /**
     * A plain int with no range check; a negative value or one beyond any expected scale is stored
     * exactly as given.
     */
    private int progress;
    /**
     * Defaults to 0, which is also a valid first index, so an unset position cannot be told apart
     * from item 0 by this field alone.
     */
    private int position;
    /**
     * An untyped text slot whose meaning is not fixed by this class; null means it was never set.
     */
    private String value;
    /**
     * A second text slot, independent of value; setting one leaves the other unchanged.
     */
    private String value2;
    /**
     * Like position, this defaults to 0, so an unset index reads the same as the first item.
     */
    private int itemIndex;
    private boolean removeHint;
    /**
     * Defaults to false, so an instance built without setRequestSuccess reads the same as a failed
     * request.
     */
    private boolean requestSuccess;
    /**
     * Holds a payload of any type. Readers get it back as Object and must cast it, and a cast to
     * the wrong type throws ClassCastException at the reader, not here.
     */
    private Object obj;
    /**
     * Null unless a sender sets it; nothing links it to requestSuccess, so a failure may arrive
     * with no message.
     */
    private String errorMsg;
    /**
     * Defaults to false, like value2Boolean; neither is tied to any particular tag by this class.
     */
    private boolean valueBoolean;
    private boolean value2Boolean;
    /**
     * Stored by reference, not copied, so later changes to the caller's list show through
     * getValues.
     */
    private List<String> values;
    /**
     * A plain count with no check; 0 both when never set and when a sender stores zero.
     */
    private int pages;
    /**
     * Kept under this name but exposed only through getNavigator and setNavigator.
     */
    private Navigator postcard;
    /**
     * Stored by reference. The bean neither copies nor recycles it, so the Bitmap stays reachable
     * for as long as the event object is.
     */
    private Bitmap bitmap ;

    /**
     * Returns the same Bitmap object passed to setBitmap, or null if none was set.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Accepts null, which drops any bitmap stored earlier.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isValue2Boolean() {
        return value2Boolean;
    }

    public void setValue2Boolean(boolean value2Boolean) {
        this.value2Boolean = value2Boolean;
    }

    public boolean isValueBoolean() {
        return valueBoolean;
    }

    public void setValueBoolean(boolean valueBoolean) {
        this.valueBoolean = valueBoolean;
    }

    /**
     * Returns the raw reference stored by setObj with no conversion, or null if nothing was
     * stored.
     */
    public Object getObj() {
        return obj;
    }

    /**
     * Any object is accepted, including null; nothing checks its type against eventTag.
     */
    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Overwrites any earlier message; passing null clears it.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Reports only what a sender stored, and returns false both for a failure and for an instance
     * where the flag was never set.
     */
    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public void setRequestSuccess(boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public boolean isRemoveHint() {
        return removeHint;
    }

    public void setRemoveHint(boolean removeHint) {
        this.removeHint = removeHint;
    }

    /**
     * Returns 0 when unset, which cannot be distinguished from a real first index.
     */
    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    /**
     * No bounds check, so a negative or past-the-end index is stored as is.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stored without clamping, so the caller chooses the scale, for example 0 to 100.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Returns the tag exactly as set, or 0 if setEventTag was never called.
     */
    public int getEventTag() {
        return eventTag;
    }

    /**
     * Accepts any int, including values that match no constant or match several.
     */
    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public String getLoadText() {
        return loadText;
    }

    public void setLoadText(String loadText) {
        this.loadText = loadText;
    }

    /**
     * Returns the stored list itself, so a reader that modifies it also changes what the sender
     * holds; null if never set.
     */
    public List<String> getValues() {
        return values;
    }

    /**
     * Keeps the caller's list reference rather than a copy; passing null clears it.
     */
    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Returns the stored count, or 0 if setPages was never called.
     */
    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the postcard field, or null if setNavigator was never called.
     */
    public Navigator getNavigator() {
        return postcard;
    }

    /**
     * Replaces the postcard field; passing null clears it.
     */
    public void setNavigator(Navigator postcard) {
        this.postcard = postcard;
    }
}
