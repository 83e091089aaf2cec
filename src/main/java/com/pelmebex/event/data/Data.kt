/*
 * Holds the app's event-reporting helpers. Most report functions fill an attribute or content
 * bean, pass it to the shared RealTimeReporter instance through one of its add methods, and call
 * reportPending on the result. Alongside them, top-level variables hold process-wide tracking
 * state: an ordered list of function names in use (currFunction), the previous-page key
 * (currPrePage) and the user-source string (userFrom). Report calls read these as fallbacks when
 * the caller passes nothing. A page is identified by the simple class name of its activity or
 * fragment, compared against the PAGE_NAME constants, the content-location table and realPage.
 * List-item exposure is reported by the doUploadExpose variants, which poll an item's top on a
 * PositionTimer and run the caller's block only once that top stays the same between checks.
 */
package com.pelmebex.event.data

import adapter.BindingAdapter
import app.list.BindingListAdapter
import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.AppDataSet
import com.pelmebex.base.base.BaseActivity
import com.pelmebex.base.base.BaseFragmentX
import com.pelmebex.bridge.base.PositionTimer
import com.pelmebex.bridge.model.KaPianClickTypeEnum
import com.pelmebex.bridge.model.KaPianTypeEnum
import com.pelmebex.event.RealTimeReporter
import app.device.DisplayUtils
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util.isNotNullOrEmpty
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Each page constant holds a simple class name. The lookups below compare it with
 * javaClass.simpleName, so renaming a page class without changing its constant makes that page
 * fall through to the else branches.
 */
const val PAGE_NAME_MANUSCRIPT = "ManuscriptV2Act"
const val PAGE_NAME_MAIN = "MainAct"


const val PAGE_NAME_APP_SEARCH = "HomeSearchV2Act"
const val PAGE_NAME_APP_SEARCH_RESULT = "HomeSearchResultAct" // 搜索结果页
const val PAGE_NAME_HOME_FRAG_V3 = "HomeFragV3"
const val PAGE_NAME_HOME_FRAG = "HomeFragV2"
const val PAGE_NAME_HOME_FRAG_4Live = "Home4LiveVipFrag"
const val PAGE_NAME_HOME_SYNC_STUDY_FRAG = "HomeSyncStudyFrag"
const val PAGE_NAME_COLLECTION = "CollectionAct"

/**
 * Though deprecated, this constant is still a branch in getContentLocationByAct, so that class
 * still maps to a location there.
 */
@Deprecated("v460版本废弃，使用 ResourceDetailV460Act")
const val PAGE_NAME_RESOURCE_DETAIL = "ResourceDetailAct"
const val PAGE_NAME_MESSAGE_V2 = "MessageV2Act"
const val PAGE_NAME_MEMBER_AREA_ACT = "MemberAreaV2Act"
const val PAGE_NAME_PRINT_HOME = "PrintHomeActV2"
/**
 * Holds the same string as PAGE_NAME_PRINT_HOME, so the two names are interchangeable wherever a
 * when or map key compares class names.
 */
const val PAGE_NAME_PRINT_HOME_V2 = "PrintHomeActV2"
const val PAGE_NAME_MEMBER_AREA_V2 = "MemberAreaV2Act"
const val PAGE_NAME_RES_RANK_LIST = "ResRankListAct"
const val PAGE_NAME_PHOTO_2_DOC_LIST = "Photo2DocListAct"
const val PAGE_NAME_IMAGE_LIST_ACT = "ImageListAct"
const val PAGE_NAME_DOC_CONVERT_HOME = "DocConvertHomeAct" // 改尺寸打印
const val PAGE_NAME_PHOTO_SPLIT_HOME = "PhotoSplitHomeAct" // 长图打印
const val PAGE_NAME_PHOTO_SPLIT = "PhotoSplitAct" // 长图打印制作页
const val PAGE_NAME_PHOTO_PRINT_LIST = "PhotoPrintListAct" // 图片打印列表
const val PAGE_NAME_TEXT_PRINT = "TextPrintAct"
const val PAGE_NAME_LINK_PRINT = "LinkPrintAct"
const val PAGE_NAME_INVOICE_PRINT = "InvoicePrintAct" // 电子发票打印
const val PAGE_NAME_PRINT_RECORD_ACT_V2 = "PrintRecordActV2" // 打印记录
const val PAGE_NAME_AFTER_CLASS_EXERCISE_ADAPTER = "AfterClassExerciseAdapter"// 课后练首页列表
const val PAGE_NAME_After_Class_Exercise_Act = "AfterClassExerciseAct" // 课后练首页
const val PAGE_NAME_ERROR_SUMMARY_V3_ACT = "ErrorSummaryV3Act" // 错题本首页（试卷）
const val PAGE_NAME_ERROR_BOOK_HOME_ACT = "ErrorBookHomeAct" // 错题本首页（印刷品）
const val PAGE_NAME_ERROR_BOOK_LIST_VPAPER_ACT = "ErrorBookListVPaperAct" // 印刷品错题本列表
const val PAGE_NAME_NEW_CHINESE_PREVIEW = "NewChinesePreviewAct" // 新预习
const val PAGE_NAME_AFTER_CLASS_PREVIEW_ACT = "AfterClassPreviewAct" // 课后预览
const val PAGE_NAME_PRINT_FINISH = "PrintFinishAct"
const val PAGE_NAME_IPP_PRINT_FINISH = "IppPrintSuccessAct"
/**
 * Same value as PAGE_NAME_IPP_PRINT_FINISH. getContentLocationByAct uses this name, so both
 * resolve to the same branch.
 */
const val PAGE_NAME_IPP_PRINT_SUCCESS = "IppPrintSuccessAct"

const val PAGE_NAME_POINT_VIEW_ACT = "PointOfViewAct"
const val PAGE_NAME_TOPIC_MENU_LIST_V460 = "TopicMenuListV460Act"
const val PAGE_NAME_BOX_SEARCH_FRAG = "BoxsAddDeviceSecondFrag" // Box搜索页
const val PAGE_NAME_CAMERA_BRIDGE_ACT = "CameraBridgeAct" // 相机桥接页
const val PAGE_NAME_CUSTOM_FLUTTER_ACT = "CustomFlutterBoostAct" // 用户自定义 Flutter 页面
const val PAGE_NAME_NAME_STICKER = "NameStickerAct" // 名字贴页面

const val PAGE_NAME_RESOURCE_LIST_MANUSCRIPT = "PitListForManuscriptAct"
const val PAGE_NAME_WRITE_HANDLE_ACT = "WriteHandleAct"
const val PAGE_NAME_CAPTURE_SEARCH_ACT = "CaptureSearchAct" // 拍题搜题
const val PAGE_NAME_ERROR_BOOK_LIST_ACT = "ErrorBookListAct" // 错题集列表

const val PAGE_NAME_PRACTICE_HOME_VIDEO = "PracticeHomeVideoAct"

const val PAGE_NAME_ALL_TOOL_ACT = "AllToolsAct" // 全部应用

const val PAGE_SCAN_CODE_V2_ACT = "ScanCodeV2Act" // 扫码界面

const val PAGE_NAME_SYNC_LESSON_ACT = "SyncLessonAct"

const val PAGE_PAPER_CORRECT_ACT = "PaperCorrectAct"

// -------------------------------------PDF转换Office及图片-------------------------------------------------
const val PAGE_NAME_PDF_VIEW_CONVERT = "PdfViewConvertAct"

const val PAGE_NAME_PDF_VIEW_CONVERT_DETAIL = "PdfViewConvertDetailAct" // 格式转换详情页

const val PAGE_NAME_PRINT_HOME_COPY_SCAN_FRAG = "PrintHomeCopyScanFrag"
const val PAGE_NAME_PRINT_HOME_COPY_SCAN_PDF = "PrintHomeCopyScanPdfAct"

const val PAGE_NAME_WRITING_RESULT_ACT = "WritingResultAct" // 作文结果
const val PAGE_NAME_OLD_PHOTO_FIX_GUIDE = "OldPhotoFixGuideAct" // 老照片修复引导页

const val PAGE_NAME_PRINT_LIST_DOC = "DocPrintListV2Act" // 文档列表打印页
const val PAGE_NAME_ERROR_QUESTION_LIST_ACT = "ErrorQuestionListAct" // 错题本 - 题目选择

const val PAGE_NAME_PHOTO_ID_PROCESS_V2 = "PhotoIdProcessV2Act"


const val PAGE_NAME_DOWNLOAD_RECORD_ACT = "DownloadRecordAct" // 下载记录

const val PAGE_NAME_XUEKEWANG_PREVIEW_ACT = "XuekewangPreviewAct" // 学科网试卷预览页
const val PAGE_NAME_ERROR_CAPTURE_SIMILAR_ACT = "ErrorCaptureSimilarAct" // 错题本 AI相似类型题

const val PAGE_NAME_COLLECTION_FOLDER = "CollectionFolderInnerResAct" // 收藏夹文件夹内资源
const val PAGE_NAME_ISSUE_RESULT_ACT = "IssueResultAct"
const val PAGE_NAME_SPLIT_LIST = "SplitListAct" // 长图拼功能列表页
// -------------------------------------AI试卷-------------------------------------------------
const val PAGE_NAME_AIPAPER_TAB = "AiPaperTabAct" // AI试卷首页

const val PAGE_NAME_RESOURCE_DETAIL_V460 = "ResourceDetailV460Act"

const val PAGE_NAME_TEXTBOOK_DETAIL = "TextbookDetailAct"
/**
 * Same string as PAGE_NAME_TEXTBOOK_DETAIL, and PAGE_NAME_PAPER_DETAIL_ACT is a different page. A
 * class-name lookup treats the two textbook constants as one.
 */
const val PAGE_NAME_TEXT_BOOK_DETAIL_ACT = "TextbookDetailAct"
const val PAGE_NAME_PAPER_DETAIL_ACT = "PaperDetailAct"

const val PAGE_NAME_CUSTOM_SILENT_CHINESE = "CustomSilentChineseAct" // 自定义默写
const val PAGE_NAME_CUSTOM_SILENT_CHINESE_LIST = "CustomSilentChineseListAct" // 自定义默写列表页

const val PAGE_NAME_DICTATION_LISTEN_ENGLISH = "DictationListenEnglishAct"

const val PAGE_NAME_SYN_WORDS_PREVIEW = "SynWordsPreviewAct"

const val PAGE_NAME_GUESS_WORD_HOME = "GuessWordHomeAct"
const val PAGE_NAME_GUESS_WORD_PREVIEW = "GuessWordPreviewAct"
const val PAGE_NAME_MANU_SCRIPT_SEARCH = "ManuscriptSearchAct" // 稿纸搜索页

const val PAGE_NAME_ERROR_BOOK_DETAIL_VPAPER_ACT = "ErrorBookDetailVPaperAct"

const val PAGE_NAME_COMMON_PRINT_EXAMPLE_ACT = "CommonPrintExampleAct"

const val PAGE_NAME_COPYBOOK_CUSTOM_V2 = "CopyBookCustomV2Act"


// -------------------------------------计划-------------------------------------------------
const val PAGE_STUDY_PLAN_FRAG = "StudyPlanFragV2"
const val PAGE_STUDY_PLAN_ACT = "StudyPlanAct"
const val PAGE_STUDY_PLAN_DETAIL_ACT = "PlanDetailAct"
const val PAGE_NAME_TAB_PLAN_FRAG = "TabPlanFrag"
const val PAGE_NAME_PLAN_DETAIL = "PlanDetailAct"
const val PAGE_NAME_PLAN_ITEM_DETAIL = "PlanDetailPlansAct"
const val PAGE_NAME_STUDY_GUIDE_HOME = "StudyGuideHomeAct"

const val PAGE_NAME_PRACTICE_HOME = "PracticeHomeAct" // 练字首页
const val PAGE_NAME_PRACTICE_PLAN = "PracticePlanAct" // 练字计划页
const val PAGE_NAME_PRACTICE_ENGLISH = "PracticeEnglishAct" // 英语同步练页
const val PAGE_NAME_PRACTICE_CHINESE = "PracticeChineseAct"

const val PAGE_NAME_PRACTICE_CHINESE_DETAIL = "PracticeChineseDetailAct"

const val PAGE_NAME_DIC_RESOURCE_DETAIL = "DicResourceDetailAct"

const val PAGE_NAME_PRACTICE_HOME_VIDEO_DETAIL = "PracticeHomeVideoDetailAct"

const val PAGE_NAME_KOUSUAN_PLAN = "KousuanPlanAct" // 口算计划
const val PAGE_NAME_ORAL_MAIN = "KousuanMainActV2" // 口算首页
const val PAGE_NAME_ORAL_PREVIEW = "KousuanPreviewActV2" // 口算预览页


const val PAGE_NAME_PAGE_BY_ID_ACT = "PageByIdAct"
const val PAGE_NAME_PAPER_INFO_WEB_ACT = "PaperInfoWebViewAct"
const val PAGE_NAME_PAPER_INFO_V2_ACT = "PaperInfoV2Act"
const val PAGE_NAME_PAPER_XB_ACT = "PaperXbHomeAct"
// ------------------------AI试卷-----------------------------------------------
const val PAGE_NAME_AI_PAPER_HOME = "AiPaperTabAct" // AI试卷-tab首页
const val PAGE_NAME_AI_PAPER_EXAM_BY_ID = "AiPaperByIdAct"
const val PAGE_NAME_AI_PAPER_EXAMS_BY_ID = "AiPaperByIdExamsAct"

const val PAGE_NAME_AI_PAPER_COMMON_SEARCH_V2 = "AiPaperCommonSearchActV2"
const val PAGE_NAME_AI_PAPER_SCHOOL_LIST = "AiPaperSchoolAct" // 名校尖子生卷 列表
const val PAGE_NAME_AI_PAPER_SCHOOL_MAIN = "AiPaperFamousSchoolActV2"

const val PAGE_NAME_AI_PAPER_EXAMS_LIST = "PaperDetailListAct"
const val PAGE_NAME_AI_PAPER_EXAMS_HOME = "AiPaperExamsAct"  // 完美上岸卷 首页

const val PAGE_NAME_AI_PAPER_EXAM = "AiPaperExamAct"

const val PAGE_NAME_AI_PAPER_EXAM_DETAIL = "PaperDetailPrintActV2"

const val PAGE_NAME_PAGE_BY_NAME_ACT = "PageByNameAct"

const val PAGE_NAME_RESRANK_LIST_ACT = "ResRankListAct"
const val PAGE_NAME_RESRANK_LIST_FRAG = "ResRankListFrag"

const val PAGE_NAME_CONDITION_REPORT_ACT = "ConditionReportAct"
const val PAGE_NAME_RESOURSE_SEARCH = "ResourseSearchAct"
const val PAGE_NAME_TOPIC_MENU_LIST = "TopicMenuListAct"

const val PAGE_NAME_RESOURCE_DETAIL_FOR_HOME = "ResourceDetailForHomeAct"

const val PAGE_NAME_RESOURCE_LIST = "PitListAct"
const val PAGE_NAME_DOWNLOAD_RECORD = "DownloadRecordAct"
const val PAGE_NAME_RESOURCE_LIB = "ResourceLibAct"
const val PAGE_NAME_WRITE_LIB = "WriteResourceLibraryAct"

const val PAGE_NAME_AUDIO_VIDEO_DETAIL = "AudioVideoPlayAct"

const val PAGE_NAME_PHOTO_PROCESS_LIST_ACT = "PhotoProcessListAct"


const val PAGE_NAME_ASSISTANT_DIALOG = "AssistantDialog"
const val PAGE_NAME_JUDGE_QUESTION_DIALOG_ACT = "JudgeQuestionDialogAct"
const val PAGE_NAME_INFO_VIDEO_PLAY_SWIPE_ACT = "InfoVideoPlaySwipeAct"
const val PAGE_NAME_WORK_ISSUE_ACT = "WorkIssueAct"


const val PAGE_NAME_HULK_CAMERA_ACT = "HulkCameraAct" // 通用相机页

const val PAGE_NAME_DICTATE_WORDS = "DictateWordsAct"
const val PAGE_NAME_DICTATE_WORDS_LIST = "DictateWordsListAct"

const val PAGE_NAME_WORDS_PREVIEW = "WordsPreviewAct"

const val PAGE_MEMBER_CENTER_DIALOG_FRAG = "MemberCenterDialogFrag" // 会员中心弹窗页

const val PAGE_NAME_COLORING_HOME_ACT = "ColoringHomeAct" // 智能涂色首页

const val PAGE_NAME_MEMBER_CENTER_V3_ACT = "MemberCenterV3Act" // 会员中心 V3

const val PAGE_NAME_ERROR_CORRECT_ACT = "ErrorCorrectAct"

const val PAGE_NAME_MEMBER_AREA_V3_ACT = "MemberAreaV3Act"

const val PAGE_NAME_A4_CONVERT_A3 = "A4ConvertA3Act" // A4转A3
const val PAGE_NAME_A3_CONVERT_A4 = "A3ConvertA4Act" // A3转A4

const val PAGE_NAME_WEEK_WEEK_CLEAN_ACT = "WeekWeekCleanAct" // 周周清 - 错题

const val PAGE_CHOOSE_MISTAKE_ACT = "ChooseMistakeAct"

const val PAGE_NAME_MEMBER_CENTER_MERGE_ACT = "MemberCenterMergeAct"

// 打印首页打印入口页
const val PAGE_NAME_PRINT_HOME_DOC = "PrintHomeDocFrag"
const val PAGE_NAME_PRINT_HOME_PHOTO_INTEREST = "PrintHomePhotoInterestAct"
const val PAGE_NAME_PRINT_HOME_PHOTO_FRAG_V3 = "PrintHomePhotoFragV3"

const val PAGE_NAME_SIP_HOT_FRAG = "SipHotFrag"
const val PAGE_NAME_SIP_TAKE_PHOTO = "SipTakePhotoAct"
const val PAGE_NAME_PHOTO_ID = "PhotoIdAct"// 证件照首页
const val PAGE_NAME_PHOTO_ID_HINT_2 = "PhotoIdHint2Act"
const val PAGE_NAME_PHOTO_APPEND = "PhotoAppendAct"
const val PAGE_NAME_PHOTO_APPEND_EDIT = "PhotoAppendEditAct"
const val PAGE_NAME_PHOTO_DOC_EDIT = "Photo2DocEditAct"// 拍照转文档-编辑页
const val PAGE_NAME_COMPRESSED_PRINT = "CompressedPrintAct"
const val PAGE_NAME_ORDER_DETAIL_CERT = "OrderDetailCertAct"
const val PAGE_NAME_PERSONALISE_FRAG = "PersonaliseFrag"
const val PAGE_NAME_PERSONALISE_CHILD_FRAG = "PersonaliseChildFrag"


/**
 * 会员弹窗所需验证的权益（附带内容）
 */
fun reportMemberPopupEvent(
    pageEnum: RTEvtTypeFirstPage,
    eleEnum: RTEvtAecName,
    functionEnum: RTEvtTypeFunction? = null,
    contentBean: RTEvtContBean? = null,
) {
    // Wraps the optional single content bean in a one-element list, or passes null, and forwards
    // to the exposure variant. That makes this overload report through addMemberPopupExposure, not
    // addMemberPopupEvent.
    reportMemberPopupEventWithContent(pageEnum, eleEnum, contentBean?.let { listOf(it) }, functionEnum)
}

/**
 * 会员弹窗所需验证的权益
 */
fun reportMemberPopupEvent(
    pageEnum: RTEvtTypeFirstPage,
    eleEnum: RTEvtAecName,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // RealTimeReporter.instance is read once so the same object both receives the event and stores
    // memberPopPayFunction.
    val reporter = RealTimeReporter.instance
    reporter.addMemberPopupEvent(RTEvtAttrBeanAmpo().apply {
        triPageName = pageEnum.name
        triPageTitle = pageEnum.desc
        triEleName = eleEnum.name
        triEleTitle = eleEnum.desc

        // A non-empty function name becomes a one-element JSON array. It is also saved as
        // memberPopPayFunction, which reportMPNowPayEvent and reportMPSurePayEvent fall back to
        // when they are given no function. With no name, all functions now in currFunction are
        // reported instead.
        if (functionEnum?.name.isNotNullOrEmpty()) {
            try {
                functionUse = JsonUtils.toJson(listOf(functionEnum?.name))
                reporter.memberPopPayFunction = functionUse
            } catch (e: Exception) {
                // A serialization failure only prints the trace. functionUse stays unset and
                // memberPopPayFunction keeps its earlier value.
                e.printStackTrace()
            }
        } else {
            functionUse = getFunction()
        }
    }).reportPending()
}

/**
 * 会员弹窗（曝光）所需验证的权益
 */
fun reportMemberPopupEventWithContent(
    pageEnum: RTEvtTypeFirstPage,
    eleEnum: RTEvtAecName,
    contentBeanList: List<ReportTrackEvtContBean>? = null,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // Mirrors reportMemberPopupEvent but calls the exposure add method and also hands over
    // contentBeanList, which may be null.
    val reporter = RealTimeReporter.instance
    reporter.addMemberPopupExposure(RTEvtAttrBeanAmpo().apply {
        triPageName = pageEnum.name
        triPageTitle = pageEnum.desc
        triEleName = eleEnum.name
        triEleTitle = eleEnum.desc

        // Same rule as the non-exposure variant: an explicit function overwrites
        // memberPopPayFunction, so a later pay event with no function reports this popup's
        // function.
        if (functionEnum?.name.isNotNullOrEmpty()) {
            try {
                functionUse = JsonUtils.toJson(listOf(functionEnum?.name))
                reporter.memberPopPayFunction = functionUse
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            functionUse = getFunction()
        }
    }, contentBeanList).reportPending()
}

/**
 * 取消支付
 */
fun reportMPCancelPayEvent(
    orderTypeEnum: RTEvtTypeOrder,
    payFailEnum: RTEvtTypePayFail? = RTEvtTypePayFail.cancel,
) {
    // payFailEnum defaults to cancel. Passing null explicitly sends a null failure cause rather
    // than the default. orderType takes the order enum's key, not its name.
    RealTimeReporter.instance.addAppFirstPage(RTEvtAttrBeanApf().apply {
        orderType = orderTypeEnum.key
        casueFailure = payFailEnum?.name
    }).reportPending()
}

/**
 * 付费页点击确定支付
 * @param pageTypeEnum             弹窗类型
 * @param orderTypeEnum               商品类型
 */
fun reportMPNowPayEvent(
    pageTypeEnum: RTEvtTypePay,
    orderTypeEnum: RTEvtTypeOrder,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // This step of the payment chain reads memberPopPayFunction when no function is given. For
    // example, a popup reported with function X stores ["X"], and a later call here without a
    // function reports ["X"] too.
    val reporter = RealTimeReporter.instance
    reporter.addMpNowPayEvent(RTEvtAttrBeanApnc().apply {
        pageType = pageTypeEnum.name
        orderType = orderTypeEnum.key
        if (functionEnum?.name.isNotNullOrEmpty()) {
            try {
                functionUse = JsonUtils.toJson(listOf(functionEnum?.name))
                // An explicit function replaces the shared value, so the following sure-pay event
                // inherits this one.
                reporter.memberPopPayFunction = functionUse
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // This falls back to the reporter's stored popup function, not to getFunction(),
            // unlike the popup events.
            functionUse = reporter.memberPopPayFunction
        }
    }).reportPending()
}

/**
 * 支付成功事件
 * @param pageTypeEnum                   点击确定支付的支付的弹窗
 * @param paymentMethodEnum               点击微信/支付宝支付
 * @param pagePrePay                 点击确认支付的支付的弹窗
 */
fun reportMPSurePayEvent(
    pageTypeEnum: RTEvtTypePay,
    paymentMethodEnum: RTEvtTypePayMethod,
    pagePrePay: RTEvtTypePay? = null,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // Final step of the payment chain. It reads memberPopPayFunction as a fallback but, unlike the
    // earlier steps, never writes it.
    val reporter = RealTimeReporter.instance
    reporter.addMpSurePayEvent(RTEvtAttrBeanApcc().apply {
        pageType = pageTypeEnum.name
        paymentMethod = paymentMethodEnum.name
        // pagePre is null unless the caller names the dialog where pay was confirmed.
        pagePre = pagePrePay?.name
        if (functionEnum?.name.isNotNullOrEmpty()) {
            try {
                functionUse = JsonUtils.toJson(listOf(functionEnum?.name))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With no function given, the value saved by the last popup or now-pay event is used.
            // It may be null if neither set it.
            functionUse = reporter.memberPopPayFunction
        }
    }).reportPending()
}

/**
 * 性能监控
 */
fun reportViewEvent(javaClass: Class<*>) {
    // Identifies the page only by the class's simple name. No previous page or function list is
    // attached here.
    RealTimeReporter.instance.addViewEvent(RTAttrTrackData.defaultView(javaClass.simpleName))
        .reportPending()
}

fun reportClickEvent(clazz: Class<*>?, eleEnum: RTEvtAecName, functionEnum: RTEvtTypeFunction? = null) {
    // Forwards with area = null, so the element area stays unset.
    reportClickEvent(clazz, eleEnum, null, functionEnum)
}


fun reportViewEvent(
    pageEnum: RTEvtTypeFirstPage,
    pagePrePage: RTEvtTypeFirstPage? = null,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // Passes the enum's name as a string, so a null function goes down the getFunction() fallback
    // in the string overload.
    reportViewEvent(pageEnum, pagePrePage, functionEnum?.name)
}

fun reportViewEvent(
    pageEnum: RTEvtTypeFirstPage,
    pagePrePage: RTEvtTypeFirstPage? = null,
    functionEnum: String? = null,
) {
    RealTimeReporter.instance.addViewEvent(
        RTAttrTrackData.defaultView(pageEnum.name to pageEnum.desc, pagePrePage?.name).apply {
            if (functionEnum.isNotNullOrEmpty()) {
                // The literal "nullable" is a sentinel that forces functionUse to null and skips
                // the getFunction() fallback. Any other non-empty text is sent as a one-element
                // JSON array.
                if (functionEnum == "nullable") {
                    functionUse = null
                } else {
                    try {
                        functionUse = JsonUtils.toJson(listOf(functionEnum))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // A null or empty function string falls back to every function now in
                // currFunction, or to null when the list is empty.
                functionUse = getFunction()
            }
        }
    ).reportPending()
}

fun reportViewEvent(
    pageEnum: RTEvtTypeFirstPage,
    pagePrePage: RTEvtTypeFirstPage? = null,
) {
    RealTimeReporter.instance.addViewEvent(
        RTAttrTrackData.defaultView(pageEnum.name to pageEnum.desc, pagePrePage?.name).apply {
            // Always attaches the current function list, with no way to override it.
            functionUse = getFunction()
        }
    ).reportPending()
}

// <editor-fold desc="itemView数据上报">

/**
 * 条目是否处于可视范围之内
 */
fun isVisible(vh: BindingAdapter.BindingViewHolder<*>, position: Int): Boolean {
    return try {
        // Grid managers match here too, because GridLayoutManager extends LinearLayoutManager, so
        // the next branch is reached by StaggeredGridLayoutManager. A linear check takes the first
        // through last visible adapter positions, partial items included, and tests position
        // against that inclusive range.
        if ((vh.itemView.parent as? RecyclerView)?.layoutManager is LinearLayoutManager) {
            val layoutManager = (vh.itemView.parent as? RecyclerView)?.layoutManager as? LinearLayoutManager
            layoutManager != null &&
                position in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
        } else if ((vh.itemView.parent as? RecyclerView)?.layoutManager is GridLayoutManager ||
            (vh.itemView.parent as? RecyclerView)?.layoutManager is StaggeredGridLayoutManager
        ) {
            // Staggered layouts have no visible-position range, so the item's on-screen location
            // is tested against the full screen height instead, with top 0.
            isAreaVisible(vh, position, 0, DisplayUtils.screenHeight(vh.itemView.context))
        } else {
            false
        }
    } catch (e: Exception) {
        // Any failure, such as a detached view whose parent is not a RecyclerView, counts as not
        // visible. Exposure is never reported on error.
        false
    }
}

/**
 * 位置在屏幕位置（可视范围之内），Y 轴与 X 轴均至少展示 1/10 才算展示
 */
fun isAreaVisibleV2(
    vh: RecyclerView.ViewHolder,
    position: Int,
    top: Int,
    bottom: Int,
): Boolean {
    val itemView = vh.itemView
    val location = IntArray(2)
    itemView.getLocationOnScreen(location)
    // The 0.9 factor allows the item's top to sit as low as 90% of its height above bottom. For
    // bottom 2000 and height 400 the limit is 2000 - 360 = 1640, leaving 40 px (one tenth)
    // showing.
    val showBottomPosY = bottom - (itemView.height * 0.9).toInt()
    val showTopPosY = top

    // The guard uses the full height. With top 0, bottom 2000 and height 400, 1600 > 0 passes, and
    // any y in 0..1640 counts. The lower bound is the plain top, so an item partly scrolled above
    // top is not visible here.
    val isYVisible =
        if (bottom - itemView.height > top) location[1] in showTopPosY..showBottomPosY else false

    // Screen width 1080 and item width 500 give 1080 - 450 = 630, so the left edge must lie in
    // 0..630. An item whose left edge is off-screen fails.
    val showXPos = DisplayUtils.screenWidth(itemView.context) - (itemView.width * 0.9).toInt()

    val isXVisible =
        location[0] in 0..showXPos && itemView.width > 0 //itemView.width > 0 RecyclerView存在横向滑动按钮时，在控件外的横向条目为0

    return isYVisible && isXVisible
}

/**
 * 条目是否处于可视范围之内
 */
fun isVisible(vh: BindingListAdapter.BindingViewHolder, position: Int): Boolean {
    // Same logic as the BindingAdapter overload above, applied to the list adapter's holder type.
    return try {
        if ((vh.itemView.parent as? RecyclerView)?.layoutManager is LinearLayoutManager) {
            val layoutManager = (vh.itemView.parent as? RecyclerView)?.layoutManager as? LinearLayoutManager
            layoutManager != null &&
                position in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
        } else if ((vh.itemView.parent as? RecyclerView)?.layoutManager is GridLayoutManager ||
            (vh.itemView.parent as? RecyclerView)?.layoutManager is StaggeredGridLayoutManager
        ) {
            isAreaVisible(vh, position, 0, DisplayUtils.screenHeight(vh.itemView.context))
        } else {
            false
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * 位置在屏幕位置（可视范围之内），并输出判断日志
 */
fun isAreaVisible(
    itemView: View,
    position: Int,
    top: Int,
    bottom: Int,
): Boolean {
    val location = IntArray(2)
    itemView.getLocationOnScreen(location)
    // The whole item must fit. With bottom 2000 and height 400 the item's top must lie between top
    // and 1600.
    val showBottomPosY = bottom - itemView.height
    val isYVisible = showBottomPosY > top && location[1] in top..showBottomPosY
    // Only the left edge is checked against the screen width. An item starting at x = 1000 on a
    // 1080 screen passes even if most of it is off-screen.
    val isXVisible = location[0] in 0..DisplayUtils.screenWidth(itemView.context)
    // Every call logs the position, bounds and both results at error level, so calling it per
    // frame or per scroll floods the log.
    Logger.error(
        "test pos=$position ;topY=$top ;bottomY=$bottom ;y=${location[1]};isYVisible=$isYVisible;x=${location[0]};isXVisible=$isXVisible;"
    )
    return isYVisible && isXVisible
}

/**
 * 条目控件完整处于屏幕可视范围之内才算曝光
 */
fun isAreaVisible(
    vh: RecyclerView.ViewHolder,
    position: Int,
    top: Int,
    bottom: Int,
): Boolean {
    val itemView = vh.itemView
    val location = IntArray(2)
    itemView.getLocationOnScreen(location)
    // Same full-fit rule as the View overload, without the log line. Top 0, bottom 2000 and height
    // 400 need y in 0..1600.
    val showBottomPosY = bottom - itemView.height
    val showTopPosY = top
    // When the item is taller than the window (bottom - height <= top), it can never count as
    // visible here.
    val isYVisible = (showBottomPosY > top && (showTopPosY <= location[1] && location[1] <= showBottomPosY))

    val showXPos = DisplayUtils.screenWidth(itemView.context)
    // Like the View version, only the left edge's x is tested, within 0..screen width.
    val isXVisible = (0 <= location[0] && location[0] <= showXPos)

    return (isYVisible && isXVisible)
}
// </editor-fold>

fun isJSONValid(json: String?): Boolean {
    try {
        // Null or empty input returns false before any parsing.
        if (json.isNullOrEmpty()) return false
        JSONObject(json)
    } catch (e: JSONException) {
        // Text that is not a JSON object gets a second chance as an array. For example, "[1,2]"
        // fails as an object, parses as an array and returns true, while "abc" fails both and
        // returns false.
        try {
            JSONArray(json)
        } catch (e1: JSONException) {
            return false
        }
    }
    // Reached only when one of the two parses succeeded.
    return true
}

fun reportClickEvent(
    clazz: Class<*>?,
    eleEnum: RTEvtAecName,
    area: RTEvtTypArea? = null,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // A null class reports nothing. The page is the class's simple name.
    if (clazz == null) return
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(clazz.simpleName).apply {
            ele = eleEnum.name
            eleTitle = eleEnum.desc
            // area is optional. Its enum name goes into eleArea, and the function name travels
            // separately through the functionName argument of addClickEvent.
            eleArea = area?.name
        }, functionName = functionEnum?.name
    ).reportPending()
}

/**
 * Free-text variant: element name and title are passed through as given, with no function
 * attached.
 */
fun reportClickEvent(clazz: Class<*>?, ele: String?, eleTitle: String?) {
    if (clazz == null) return
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(clazz.simpleName).apply {
            this.ele = ele
            this.eleTitle = eleTitle
        }
    ).reportPending()
}

/**
 * Only a null page is skipped. An empty page string is still reported, unlike the enum overload
 * that takes a page string.
 */
fun reportClickEvent(page: String?, ele: String?, title: String?) {
    if (page == null) return
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(page).apply {
            this.ele = ele
            this.eleTitle = title
        }
    ).reportPending()
}

/**
 * Takes a ready page name/title pair, as produced by realPage, and skips when it is null.
 */
fun reportClickEvent(pair: Pair<String, String>?, ele: String?, eleTitle: String?) {
    if (pair == null) return
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(pair).apply {
            this.ele = ele
            this.eleTitle = eleTitle
        }
    ).reportPending()
}

fun reportClickEvent(
    page: String?,
    pageTitle: String?,
    eleEnum: RTEvtAecName,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // No null guard here. A null page or title goes into the pair and is reported as is.
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(page to pageTitle).apply {
            this.ele = eleEnum.name
            this.eleTitle = eleEnum.desc
        }, functionName = functionEnum?.name
    ).reportPending()
}

fun reportClickEvent(
    page: String?,
    eleEnum: RTEvtAecName,
    area: RTEvtTypArea? = null,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // Both null and empty page names are dropped before anything is built.
    if (page.isNullOrEmpty()) return
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(page).apply {
            this.ele = eleEnum.name
            this.eleTitle = eleEnum.desc
            eleArea = area?.name
        }, functionName = functionEnum?.name
    ).reportPending()
}

fun reportClickEvent(
    page: Pair<String, String>?,
    eleEnum: RTEvtAecName,
    area: RTEvtTypArea? = null,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // The pair overload with an area. The caller supplies the page title directly instead of
    // taking it from an enum's desc.
    if (page == null) return
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(page).apply {
            this.ele = eleEnum.name
            this.eleTitle = eleEnum.desc
            eleArea = area?.name
        }, functionName = functionEnum?.name
    ).reportPending()
}

fun reportClickEvent(
    page: Pair<String, String>?,
    eleEnum: RTEvtAecName,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // Same as the pair overload above but with no element area.
    if (page == null) return
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(page).apply {
            this.ele = eleEnum.name
            this.eleTitle = eleEnum.desc
        }, functionName = functionEnum?.name
    ).reportPending()
}

fun reportClickEventWithEleDesc(
    pageEnum: RTEvtTypeFirstPage,
    eleEnumName: String,
    eleEnumDesc: String,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // For elements that have no RTEvtAecName entry: the caller passes the element name and title
    // as raw strings.
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(pageEnum.name to pageEnum.desc).apply {
            ele = eleEnumName
            eleTitle = eleEnumDesc
        }, functionName = functionEnum?.name
    ).reportPending()
}

fun reportClickExtraEvent(
    pageEnum: RTEvtTypeFirstPage,
    eleEnum: RTEvtAecName,
    extraData: String?,
    functionEnum: RTEvtTypeFunction? = null,
) {
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(pageEnum.name to pageEnum.desc).apply {
            this.ele = eleEnum.name
            this.eleTitle = eleEnum.desc
            // extraData is free text attached as aecExtraData. Apart from that field this matches
            // the enum click overload.
            aecExtraData = extraData
        }, functionName = functionEnum?.name
    ).reportPending()
}

fun reportClickEventEx(
    pageEnum: RTEvtTypeFirstPage,
    eleEnum: RTEvtAecName,
    eleArea: RTEvtTypArea? = null,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // Same as reportClickEvent with an enum page, plus an optional area, under a distinct name.
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(pageEnum.name to pageEnum.desc).apply {
            this.ele = eleEnum.name
            this.eleTitle = eleEnum.desc
            this.eleArea = eleArea?.name
        }, functionName = functionEnum?.name
    ).reportPending()
}

fun reportViewEvent(clazz: Class<*>?, functionEnum: String? = null) {
    if (clazz == null) return
    RealTimeReporter.instance.addViewEvent(
        RTAttrTrackData.defaultView(clazz.simpleName).apply {
            // Same rule as the enum view overload, except there is no "nullable" sentinel here:
            // that string would be sent as a function name.
            if (functionEnum.isNotNullOrEmpty()) {
                try {
                    functionUse = JsonUtils.toJson(listOf(functionEnum))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                functionUse = getFunction()
            }
        }
    ).reportPending()
}

fun reportClickEvent(
    pageEnum: RTEvtTypeFirstPage,
    eleEnum: RTEvtAecName,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // The most common click path: the page enum supplies both name and title, and the element enum
    // supplies name and desc.
    RealTimeReporter.instance.addClickEvent(
        RTAttrTrackData.defaultFun(pageEnum.name to pageEnum.desc).apply {
            this.ele = eleEnum.name
            this.eleTitle = eleEnum.desc
        },
        functionName = functionEnum?.name
    ).reportPending()
}

fun reportClickEvent(bean: ReportTrackEvtAttrBean? = null) {
    if (bean == null) return
    // Sends a caller-built bean unchanged under the fixed "AEC" event name, with the AEC desc as
    // its title. A null bean reports nothing.
    RealTimeReporter.instance.addAecEvent("AEC", RTEvtTypeBase.AEC.desc, bean, null).reportPending()
}

fun reportViewEventCanNull(
    pageEnum: RTEvtTypeFirstPage,
    pagePrePage: RTEvtTypeFirstPage? = null,
    functionEnum: RTEvtTypeFunction? = null,
) {
    // Unlike reportViewEvent, a null function stays null instead of falling back to getFunction().
    // The page bean comes from defaultFun, not defaultView.
    RealTimeReporter.instance.addViewEvent(RTAttrTrackData.defaultFun(pageEnum.name to pageEnum.desc)
        .apply {
            this.pagePre = pagePrePage?.name
            // toJson is not wrapped in try here, so a serialization exception reaches the caller.
            this.functionUse = functionEnum?.let {
                JsonUtils.toJson(listOf(it.name))
            }
        }).reportPending()
}

fun reportViewEvent(attr: ReportTrackEvtAttrBean?) {
    // Passes the bean through as given, null included.
    RealTimeReporter.instance.addViewEvent(attr).reportPending()
}

/**
 * 曝光事件
 */
fun reportContentViewEvent(
    contentBean: RTEvtContBean? = null,
    contentBeanList: List<ReportTrackEvtContBean>? = null,
) {
    val reporter = RealTimeReporter.instance
    // reporter.contentRes is only replaced by a different non-null bean. Passing null keeps the
    // bean from an earlier call, and it is attached until a leave event clears it.
    if (reporter.contentRes != contentBean && contentBean != null) {
        reporter.contentRes = contentBean
    }
    // The list is handed over as given and may be null.
    reporter.addContentVideo(contentBeanList).reportPending()
}

fun reportContentSurePrintEvent() {
    RealTimeReporter.instance.addSurePrintEvent().reportPending()
}

fun reportContentPrintEvent(loadingSuccess: Boolean = false) {
    // The boolean becomes 1 for success and 0 otherwise before it is wrapped in a content bean.
    val content = RTEvtContBeanCpn(if (loadingSuccess) 1 else 0)
    RealTimeReporter.instance.addContentPrint(listOf(content)).reportPending()
}

fun reportContentLeaveEvent(frag: BaseFragmentX<*>) {
    val reporter = RealTimeReporter.instance
    // The duration is durationLive() as a string. contentRes is cleared only after this event, so
    // the leave event still carries the content it closes.
    reporter.addContentEdit(listOf(RTEvtContBeanCed(frag.durationLive().toString()))).reportPending()
    reporter.contentRes = null  // 清除结果
}

fun reportContentLeaveEvent(activity: BaseActivity<*>) {
    // Activities being destroyed through back navigation (isBack2Destroy) report nothing and also
    // keep contentRes. The fragment overload has no such check.
    if (activity.isBack2Destroy) return
    val reporter = RealTimeReporter.instance
    reporter.addContentEdit(listOf(RTEvtContBeanCed(activity.durationLive().toString()))).reportPending()
    reporter.contentRes = null  // 清除结果
}

fun reportContentAvDestroyEvent(
    activity: BaseActivity<*>,
    contentBean: RTEvtContBean?,
    duration: String,
    actDuration: String,
) {
    if (activity.isBack2Destroy) return
    // A null content bean still sends the event, with an empty content list.
    val contentBeanList = mutableListOf<RTEvtContBean>()
    contentBean?.let {
        contentBeanList.add(it)
    }
    // Both durations are pre-formatted strings from the caller and are passed through unchanged.
    RealTimeReporter.instance.addContentVideoExposure(RTEvtContBeanCve(duration, actDuration), contentBeanList)
        .reportPending()
}

fun reportContentShowEvent(
    ele: RTEvtContBean? = null,
    eleArea: ReportTrackEvtAttrBean? = null,
) {
    // Nothing is reported without a content bean. eleArea may be null.
    ele ?: return
    RealTimeReporter.instance.addContentShare(eleArea, listOf(ele)).reportPending()
}

fun reportContentSearchResultClickEvent(ele: RTEvtContBean?, eleArea: RTEvtContBeanCse?) {
    // A null content bean gives an empty list, but the event is still sent, unlike
    // reportContentShowEvent.
    val contentBeanList = mutableListOf<RTEvtContBean>()
    ele?.let {
        contentBeanList.add(it)
    }
    RealTimeReporter.instance.addContentSelect(eleArea, contentBeanList).reportPending()
}

fun reportContentAvPlayEvent(contentBean: RTEvtContBean?, duration: String) {
    val contentBeanList = mutableListOf<RTEvtContBean>()
    contentBean?.let {
        contentBeanList.add(it)
    }
    // The play duration string is wrapped in its own bean. The content list may be empty.
    RealTimeReporter.instance.addContentVideoPlay(RTEvtContBeanCvp(duration), contentBeanList)
        .reportPending()
}

fun reportContentEventUuid(ele: RTEvtContBean? = null, uuid: String? = null) {
    val contentBeanList = mutableListOf<RTEvtContBean>()
    ele?.let {
        contentBeanList.add(it)
    }
    // Locale.ROOT keeps the upper-casing stable on every device locale (a Turkish locale would
    // otherwise turn "i" into a dotted capital). A null uuid stays null.
    RealTimeReporter.instance.addContentVideoSingle(
        RTAttrTrackData(UUID = uuid?.uppercase(Locale.ROOT)),
        contentBeanList
    ).reportPending()
}

fun reportContentClickEvent(ele: RTEvtContBean? = null, eleArea: ReportTrackEvtAttrBean? = null) {
    // Drops the event when no content bean is given, like reportContentShowEvent.
    ele ?: return
    RealTimeReporter.instance.addContentCc(eleArea, listOf(ele)).reportPending()
}

/**
 *  时间兑换卡 和 会员权益卡 上报入口
 */
fun reportCardShowEvent(
    cardtype: KaPianTypeEnum?,
    cardcontent: String? = null,
    cardData: String? = null,
) {
    // A null card type means no event. Otherwise the enum's name becomes cardtype and the optional
    // strings are copied as given.
    if (cardtype != null) {
        reportCardShowEvent(
            RTAttrTrackCardData().apply {
                this.cardtype = cardtype.name
                this.cardcontent = cardcontent
                this.cardData = cardData
            }
        )
    }
}

/**
 *  时间兑换卡 和 会员权益卡 上报入口
 */
fun reportCardClickEvent(
    cardtype: KaPianTypeEnum?,
    clickType: KaPianClickTypeEnum,
    cardcontent: String? = null,
    cardData: String? = null,
) {
    // Same as the show variant, plus the click type's value field.
    if (cardtype != null) {
        reportCardClickEvent(
            RTAttrTrackCardData().apply {
                this.cardtype = cardtype.name
                this.clicktype = clickType.value
                this.cardcontent = cardcontent
                this.cardData = cardData
            }
        )
    }
}

// 卡片曝光接口
fun reportCardShowEvent(eleArea: RTAttrTrackCardData?) {
    // The low-level card entry point. The enum-based overloads build the bean and end up here.
    if (eleArea != null) RealTimeReporter.instance.addCardShowEvent(eleArea).reportPending()
}

// 卡片点击接口
fun reportCardClickEvent(eleArea: RTAttrTrackCardData?) {
    if (eleArea != null) RealTimeReporter.instance.addCardClickEvent(eleArea).reportPending()
}

/**
 * Banner show and click reuse addAppOpen and addAppOrderCancel, the same add methods the dialog
 * and commodity events below use. Only the bean type tells them apart.
 */
fun reportBannerShowEvent(bannerData: RTAttrBannerData?) {
    bannerData ?: return
    RealTimeReporter.instance.addAppOpen(bannerData).reportPending()
}

fun reportBannerClickEvent(bannerData: RTAttrBannerData?) {
    bannerData ?: return
    RealTimeReporter.instance.addAppOrderCancel(bannerData).reportPending()
}

fun reportHotClickEvent(keyword: String, keywordId: String) {
    // Both keyword and its id are required, non-null strings.
    RealTimeReporter.instance.addAppHomeClick(RTEvtAttrBeanHotData(keyword, keywordId)).reportPending()
}

fun reportExportEvent(exportFormat: ExportFormat, exportMode: ExportMode, functionEnum: RTEvtTypeFunction? = null, contentBeanList: List<ReportTrackEvtContBean>? = null) {
    // A thin pass-through: the format, mode, function and content list go to addExportEvent
    // unchanged.
    RealTimeReporter.instance.addExportEvent(exportFormat, exportMode, functionEnum, contentBeanList).reportPending()
}

fun reportMemberSend(functionEnum: RTEvtTypeFunction?) {
    functionEnum ?: return
    RealTimeReporter.instance.addMemberSendEvent(RTAttrTrackData().apply {
        // Unlike most events here, functionUse is the bare enum name, not a one-element JSON
        // array.
        functionUse = functionEnum.name
    }).reportPending()
}

fun reportPrintEvent(functionEnum: String? = null) {
    val reporter = RealTimeReporter.instance
    val reportTrackEvtAttrBean = RTAttrTrackData().apply {
        // A non-empty string becomes a one-element JSON array. Null or empty falls back to all
        // current functions.
        if (functionEnum.isNotNullOrEmpty()) {
            try {
                functionUse = JsonUtils.toJson(listOf(functionEnum))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            functionUse = getFunction()
        }
    }
    reporter.addPrintEvent(reportTrackEvtAttrBean).reportPending()
}

/**
 * Same function rule as reportPrintEvent, sent through addPrintFinalEvent.
 */
fun reportPrintFinalEvent(functionEnum: String? = null) {
    val reporter = RealTimeReporter.instance
    val reportTrackEvtAttrBean = RTAttrTrackData().apply {
        if (functionEnum.isNotNullOrEmpty()) {
            try {
                functionUse = JsonUtils.toJson(listOf(functionEnum))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            functionUse = getFunction()
        }
    }
    reporter.addPrintFinalEvent(reportTrackEvtAttrBean).reportPending()
}

/**
 * 停留事件
 */
fun reportLeaveEvent(activity: BaseActivity<*>, pageEnum: RTEvtTypeFirstPage?) {
    if (activity.isBack2Destroy) return
    // Functions mapped to this activity's class name are removed from currFunction before the
    // leave event is built, so they are absent from anything reported after the page closes.
    removePageFunction(activity.javaClass.simpleName)
    // With a null pageEnum the page pair is (null, null). The functions are still removed under
    // the class name, not the enum.
    RealTimeReporter.instance.addLeaveEvent(RTAttrTrackData.defaultFun(pageEnum?.name to pageEnum?.desc).apply {
        this.duration = activity.durationLive().toString()
    }).reportPending()
}

/**
 * 停留事件
 */
fun reportLeaveEvent(activity: BaseActivity<*>) {
    if (activity.isBack2Destroy) return
    removePageFunction(activity.javaClass.simpleName)
    RealTimeReporter.instance.addLeaveEvent(RTAttrTrackData.defaultFun(activity.javaClass.simpleName).apply {
        this.duration = activity.durationLive().toString()
    }).reportPending()
}

/**
 * 停留事件
 */
fun reportLeaveEvent(frag: BaseFragmentX<*>) {
    // Fragments are not checked for isBack2Destroy, so every call removes their functions and
    // reports a leave event.
    removePageFunction(frag.javaClass.simpleName)
    RealTimeReporter.instance.addLeaveEvent(RTAttrTrackData.defaultFun(frag.javaClass.simpleName).apply {
        this.duration = frag.durationLive().toString()
    }).reportPending()
}

/**
 * 停留事件
 */
fun reportLeaveEvent(frag: BaseFragmentX<*>, pageEnum: RTEvtTypeFirstPage?) {
    removePageFunction(frag.javaClass.simpleName)
    RealTimeReporter.instance.addLeaveEvent(RTAttrTrackData.defaultFun(pageEnum?.name to pageEnum?.desc).apply {
        this.duration = frag.durationLive().toString()
    }).reportPending()
}

/**
 * 停留事件
 */
fun reportLeaveEvent(page: RTEvtTypeFirstPage, time: String) {
    // No function cleanup happens here, and the duration string is used exactly as passed.
    RealTimeReporter.instance.addLeaveEvent(RTAttrTrackData.defaultFun(page.name to page.desc).apply { this.duration = time }).reportPending()
}
/**
 * Dialog show and click go through the same add methods as the banner events.
 */
fun reportDialogShowEvent(dialogData: RTAttrTrackDialogData?) {
    dialogData ?: return
    RealTimeReporter.instance.addAppOpen(dialogData).reportPending()
}

fun reportDialogClickEvent(dialogData: RTAttrTrackDialogData?) {
    dialogData ?: return
    RealTimeReporter.instance.addAppOrderCancel(dialogData).reportPending()
}

fun reportCommoditiesShowEvent(commoditiesData: RTAttrTrackCommoditiesData?) {
    commoditiesData ?: return
    RealTimeReporter.instance.addAppOpen(commoditiesData).reportPending()
}



// <editor-fold desc="新用户访问入口数据上报">
internal var userFrom: String = "others"

fun updateUserFrom(from: String) {
    Logger.error("ReportTrackAPI updateUserFrom from = $from")
    userFrom = from
    // The new source is also pushed into the reporter's common attributes as cv, so later events
    // carry it.
    RealTimeReporter.instance.updateCommonAttrs(
        cv = userFrom,
    )
}

/**
 * The JVM name avoids a signature clash with the getUserFrom() getter Kotlin generates for the
 * userFrom property.
 */
@JvmName("userFromValue")
fun getUserFrom(): String = userFrom
// </editor-fold>


// <editor-fold desc="特殊情况处理">
fun dealMainActFragLocation(act: Activity): String? {
    // Always null, so MainAct and SyncLessonAct resolve to no content location.
    return null
}

fun realAiSyncStudy2(): RTEvtTypeFirstPage? {
    // Returns a fixed page regardless of any state.
    return RTEvtTypeFirstPage.priAipre
}

fun realAiSyncStudy(): Pair<String, String>? {
    // Always the same key/desc pair. PersonaliseFrag and PersonaliseChildFrag both map to it in
    // realPage.
    return "highAipre" to RTEvtTypeFirstPage.highAipre.desc
}

fun realHomePage(): Pair<String, String>? { // 首页
    // Fixed home pair used by realPage for the home fragments and the scan page.
    return "officeHome" to RTEvtTypeFirstPage.officeHome.desc
}

fun getHomePageByStage(): RTEvtTypeFirstPage {
    // Returns the same page for every caller.
    return RTEvtTypeFirstPage.officeHome
}

fun realHomeKongEleArea(): String? {
    // Always null while realHomeKongEleAreaEnum returns null.
    return realHomeKongEleAreaEnum()?.name
}

fun realHomeKongEleAreaEnum(): RTEvtTypArea? {
    // Every call returns null.
    return null
}

fun realExamIdPage(activity: Activity?): Pair<String, String>? {
    // Ignores the activity and returns null, so AiPaperByIdAct maps to no page in realPage.
    return null
}

fun realExamIdPage2(activity: Activity?): String? {
    // Always null, so PAGE_NAME_AI_PAPER_EXAM_BY_ID has no content location.
    return null
}

fun searchPaper(activity: Activity?): String? {
    // Always null for the common search page.
    return null
}

fun realExamsIdPage(activity: Activity?): Pair<String, String>? {
    // Always null, so AiPaperByIdExamsAct maps to no page.
    return null
}

fun realExamsIdPage2(activity: Activity?): String? {
    // Always null for the exams-by-id page's location.
    return null
}
// </editor-fold>

val contentLocation: String? get() { // 曝光位置
    // Any exception in the lookup yields null instead of reaching the reporting code.
    return try {
        filterContentLocation()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

private fun filterContentLocation(): String? {
    // Uses the previous activity, so the location names the page the user came from, not the one
    // on screen.
    return getContentLocationByAct(AppDataSet.getPreActivity())
}

fun getContentLocationByAct(activity: Activity?): String? {
    // A null activity returns null before the when runs.
    val simpleName = activity?.javaClass?.simpleName ?: return null
    // An exact match on the simple class name. Several pages share a location, such as both plan
    // detail pages giving "planDe", and unlisted pages give null.
    return when (simpleName) {
        PAGE_NAME_RESOURCE_DETAIL -> "resourceDePlan"
        PAGE_NAME_MANUSCRIPT -> "handTelegra"
        PAGE_NAME_DOWNLOAD_RECORD -> "downSeach"
        PAGE_NAME_AI_PAPER_EXAMS_BY_ID -> realExamsIdPage2(activity)
        PAGE_NAME_AI_PAPER_COMMON_SEARCH_V2 -> searchPaper(activity)
        PAGE_NAME_PRINT_HOME_V2 -> "docPrintRec" // 打印首页
        PAGE_NAME_MAIN -> dealMainActFragLocation(activity)
        PAGE_NAME_IPP_PRINT_SUCCESS -> "printcomRec"
        PAGE_NAME_RESOURCE_LIST_MANUSCRIPT -> "resourceList"
        PAGE_NAME_MEMBER_AREA_V2 -> "vipIcon"
        PAGE_NAME_AUDIO_VIDEO_DETAIL -> "videoDeSyn"
        PAGE_NAME_PRACTICE_HOME -> "priCallig"
        PAGE_NAME_RESOURCE_LIST -> "resourceList"
        PAGE_NAME_PRACTICE_HOME_VIDEO -> "vidcalligSeach"
        PAGE_NAME_AI_PAPER_EXAM_DETAIL -> "examDe"
        PAGE_NAME_AI_PAPER_EXAM -> "testpaperList"
        PAGE_NAME_RESOURCE_LIB -> "template"
        PAGE_NAME_RESOURSE_SEARCH -> "teachSeach"
        PAGE_NAME_RES_RANK_LIST -> "rank" // 排行榜
        PAGE_NAME_ORAL_MAIN -> "preOralari" // 口算 首页
        PAGE_NAME_KOUSUAN_PLAN -> "oralariPlan" // 口算 计划
        PAGE_NAME_PLAN_ITEM_DETAIL -> "planDe"
        PAGE_NAME_MESSAGE_V2 -> "messageCenter"
        PAGE_NAME_PRACTICE_CHINESE_DETAIL -> "chiSyncallig"
        PAGE_NAME_AIPAPER_TAB -> "testpaperHome" // AI试卷 首页
        PAGE_NAME_TOPIC_MENU_LIST_V460 -> "subjectDe"
        PAGE_NAME_PRACTICE_ENGLISH -> "engSyncallig" // 英语同步练
        PAGE_NAME_PAGE_BY_NAME_ACT -> "CardsourceNext"
        PAGE_NAME_MANU_SCRIPT_SEARCH -> "handTelegraSeach"
        PAGE_NAME_AI_PAPER_EXAMS_HOME -> "perfectPaperHome" // 完美上岸卷
        PAGE_NAME_WRITE_LIB -> "wriResource"
        PAGE_NAME_SYNC_LESSON_ACT -> dealMainActFragLocation(activity)
        PAGE_NAME_COLLECTION -> "favoriteList" // 收藏夹
        PAGE_NAME_COLORING_HOME_ACT -> "popularBasicPrint" // 智能涂色
        PAGE_NAME_APP_SEARCH -> "seachrank"
        PAGE_NAME_AI_PAPER_EXAM_BY_ID -> realExamIdPage2(activity)
        PAGE_NAME_GUESS_WORD_HOME -> "junGuessWrite"
        PAGE_NAME_AI_PAPER_SCHOOL_MAIN -> "indEliteList"
        PAGE_NAME_PLAN_DETAIL -> "planDe"
        PAGE_NAME_PAGE_BY_ID_ACT -> "resActivePage"
        PAGE_NAME_AI_PAPER_EXAMS_LIST -> "paperDe"
        PAGE_NAME_RESOURCE_DETAIL_FOR_HOME -> "resourceDeSyn"
        PAGE_NAME_PRINT_FINISH -> "printcomRec"
        PAGE_NAME_TEXT_BOOK_DETAIL_ACT -> "junHighSyn"
        PAGE_NAME_PRACTICE_PLAN -> "calligPlan" // 练字计划
        PAGE_NAME_COLLECTION_FOLDER -> "foldpageDe"
        PAGE_NAME_STUDY_GUIDE_HOME -> "preColorPark"
        PAGE_NAME_APP_SEARCH_RESULT -> "seach"
        PAGE_NAME_TOPIC_MENU_LIST -> "subjectDe"
        PAGE_NAME_RESOURCE_DETAIL_V460 -> "resourceDePlan"
        PAGE_NAME_POINT_VIEW_ACT -> "HomeInformation"
        else -> null
    }
}

fun getCurrentActContentLocation(): RTEvtTypeContentShowExposure? {
    // Unlike contentLocation, this uses the current activity. A null location is still passed to
    // find.
    val contentLocation = getContentLocationByAct(AppDataSet.getCurrActivity())
    return RTEvtTypeContentShowExposure.find(contentLocation)
}

fun getCurrentActPage(): RTEvtTypeFirstPage? {
    val currActivity = AppDataSet.getCurrActivity() ?: return null
    // Takes the key from realPage for the current activity and looks up the enum by it. Unmapped
    // classes, or pages whose realPage is null, give null from find or earlier.
    return RTEvtTypeFirstPage.find(realPage(currActivity.javaClass.simpleName)?.first)
}

val currentPage: RTEvtTypeFirstPage? get() {
    // Uses getRealCurrActivity rather than getCurrActivity and knows only four class names.
    // Everything else gives null.
    return when (AppDataSet.getRealCurrActivity()?.javaClass?.simpleName) {
        "ModelWebPreviewActivity" -> RTEvtTypeFirstPage.MGDetails
        "DeviceListActivity" -> RTEvtTypeFirstPage.DeviceList
        "MainActivity" -> RTEvtTypeFirstPage.HomePage
        "ModelToolKitAct" -> RTEvtTypeFirstPage.ToolPage
        else -> null
    }
}

val previousPage: String get() {
    // An unknown previous activity still yields a bean, with both fields empty.
    val bean = when (AppDataSet.getRealPreActivity()?.javaClass?.simpleName) {
        "ModelWebPreviewActivity" -> PreviousPageBean("MGDetails", RTEvtTypeFirstPage.MGDetails.desc)
        "DeviceListActivity" -> PreviousPageBean("DeviceList", "设备列表")
        "MainActivity" -> PreviousPageBean("HomePage", "首页")
        "ModelToolKitAct" -> PreviousPageBean("ToolPage", "建模工具集")
        else -> PreviousPageBean("", "")
    }
    // The !! throws if JsonUtils.toJson returns null for the bean.
    return JsonUtils.toJson(bean)!!
}

/**
 * 根据页面类名获取页面标识及描述
 * @param isPre 是否取前一个页面（否则取当前页面）
 */
fun realPage(clazz: String, isPre: Boolean = false): Pair<String, String>? {
    // Maps a class name to its page key and title. Most entries take the title from the matching
    // RTEvtTypeFirstPage desc. The two exam-by-id entries read the previous activity when isPre is
    // true and the current one otherwise, and the home fragments call realHomePage. For
    // DictateWordsAct and DictateWordsListAct the desc has 默写 replaced by 听写. Unknown names give
    // null.
    return when (clazz) {
        "NewChinesePreviewAct" -> "cnPreviewDe" to RTEvtTypeFirstPage.cnPreviewDe.desc
        "PrintHomePhotoInterestAct" -> "funPrintHome" to RTEvtTypeFirstPage.funPrintHome.desc
        "BoxsAddDeviceSecondFrag" -> "noBleFound" to RTEvtTypeFirstPage.noBleFound.desc
        "KousuanPreviewActV2" -> "customOralPre" to RTEvtTypeFirstPage.customOralPre.desc
        "ManuscriptV2Act" -> "handTelegraHome" to RTEvtTypeFirstPage.handTelegraHome.desc
        "PhotoIdHint2Act" -> "normalIdUp" to RTEvtTypeFirstPage.normalIdUp.desc
        "AiPaperByIdExamsAct" -> realExamsIdPage(if (isPre) AppDataSet.getPreActivity() else AppDataSet.getCurrActivity())
        "DocConvertHomeAct" -> "docSizeConHome" to RTEvtTypeFirstPage.docSizeConHome.desc
        "IppPrintSuccessAct", "PrintFinishAct" -> "printComplete" to RTEvtTypeFirstPage.printComplete.desc
        "HomeFragV2" -> realHomePage()
        "HomeFragV3" -> realHomePage()
        "PracticeHomeVideoDetailAct" -> "calligVideoList" to RTEvtTypeFirstPage.calligVideoList.desc
        "PaperInfoV2Act" -> "paperFolderDe" to RTEvtTypeFirstPage.paperFolderDe.desc
        "MemberAreaV2Act" -> "VIPsection" to RTEvtTypeFirstPage.VIPsection.desc
        "MemberAreaV3Act" -> "VIPsectionone" to RTEvtTypeFirstPage.VIPsectionone.desc
        "GuessWordPreviewAct" -> "cnPreviewList" to RTEvtTypeFirstPage.cnPreviewList.desc
        "PracticeHomeAct" -> "preWriteHome" to RTEvtTypeFirstPage.preWriteHome.desc
        "PracticeChineseAct" -> "cnSyncalligList" to RTEvtTypeFirstPage.cnSyncalligList.desc
        "CopyBookCustomV2Act" -> "customWriteHome" to RTEvtTypeFirstPage.customWriteHome.desc
        "PracticeHomeVideoAct" -> "calligVideoSearch" to RTEvtTypeFirstPage.calligVideoSearch.desc
        "MemberCenterMergeAct" -> "memCenpage" to RTEvtTypeFirstPage.memCenpage.desc
        "PaperDetailPrintActV2" -> "testpaperList" to RTEvtTypeFirstPage.testpaperList.desc
        "TextPrintAct" -> "wordSpeedHome" to RTEvtTypeFirstPage.wordSpeedHome.desc
        "AiPaperExamAct" -> "testpaperList" to RTEvtTypeFirstPage.testpaperList.desc
        "ResRankListAct", "ResRankListFrag" -> "leaderBoardHome" to RTEvtTypeFirstPage.leaderBoardHome.desc
        "Photo2DocEditAct" -> "imageEdit" to RTEvtTypeFirstPage.imageEdit.desc
        "KousuanMainActV2" -> "customOralHome" to RTEvtTypeFirstPage.customOralHome.desc
        "InvoicePrintAct" -> "eleInvoiceUp" to RTEvtTypeFirstPage.eleInvoiceUp.desc
        "PracticeChineseDetailAct" -> "cnSyncalligDe" to RTEvtTypeFirstPage.cnSyncalligDe.desc
        "PhotoSplitAct" -> "longGraspEdit" to RTEvtTypeFirstPage.longGraspEdit.desc
        "ErrorSummaryV3Act" -> "errorBookPaperPre" to RTEvtTypeFirstPage.errorBookPaperPre.desc
        "DocPrintListV2Act" -> "docPrintList" to RTEvtTypeFirstPage.docPrintList.desc
        "PersonaliseChildFrag" -> realAiSyncStudy()
        "PhotoSplitHomeAct" -> "longGraspIntro" to RTEvtTypeFirstPage.longGraspIntro.desc
        "AiPaperTabAct" -> "testpaperHome" to RTEvtTypeFirstPage.testpaperHome.desc
        "CustomSilentChineseListAct" -> "customGuessWriteList" to RTEvtTypeFirstPage.customGuessWriteList.desc
        "SynWordsPreviewAct" -> "wordPreviewList" to RTEvtTypeFirstPage.wordPreviewList.desc
        "AfterClassExerciseAdapter", "AfterClassExerciseAct" -> "afterClassExHome" to RTEvtTypeFirstPage.afterClassExHome.desc
        "WeekWeekCleanAct" -> "errorBookWeekHome" to RTEvtTypeFirstPage.errorBookWeekHome.desc
        "PrintHomePhotoFragV3" -> "phoPrintHome" to RTEvtTypeFirstPage.phoPrintHome.desc
        "ErrorCaptureSimilarAct" -> "turnErrorOtherOPre" to RTEvtTypeFirstPage.turnErrorOtherOPre.desc
        "CompressedPrintAct" -> "comPackPrintUp" to RTEvtTypeFirstPage.comPackPrintUp.desc
        "PrintHomeDocFrag" -> "docPrintHome" to RTEvtTypeFirstPage.docPrintHome.desc
        "WritingResultAct" -> "compositionCorrectDe" to RTEvtTypeFirstPage.compositionCorrectDe.desc
        "PaperDetailAct" -> "errorBookExPre" to RTEvtTypeFirstPage.errorBookExPre.desc
        "DictateWordsAct" -> "wordWriteList" to RTEvtTypeFirstPage.wordWriteList.desc.replace("默写", "听写")
        "DictationListenEnglishAct" -> "wordWritePre" to RTEvtTypeFirstPage.wordWritePre.desc
        "PersonaliseFrag" -> realAiSyncStudy()
        "ScanCodeV2Act" -> realHomePage()
        "ErrorBookHomeAct" -> "errorBookHome" to RTEvtTypeFirstPage.errorBookHome.desc
        "StudyPlanAct" -> "prisSpepro" to RTEvtTypeFirstPage.prisSpepro.desc
        "AiPaperExamsAct" -> "perfectPaperHome" to RTEvtTypeFirstPage.perfectPaperHome.desc
        "PdfViewConvertDetailAct" -> "fileFormConRes" to RTEvtTypeFirstPage.fileFormConRes.desc
        "A4ConvertA3Act" -> "A4toA3Pre" to RTEvtTypeFirstPage.A4toA3Pre.desc
        "SplitListAct" -> "longGraspPre" to RTEvtTypeFirstPage.longGraspPre.desc
        "PdfViewConvertAct" -> "fileFormConPre" to RTEvtTypeFirstPage.fileFormConPre.desc
        "WordsPreviewAct" -> "wordPreviewDe" to RTEvtTypeFirstPage.wordPreviewDe.desc
        "LinkPrintAct" -> "webArtPrintHome" to RTEvtTypeFirstPage.webArtPrintHome.desc
        "HomeSearchV2Act" -> "seachhome" to RTEvtTypeFirstPage.seachhome.desc
        "PhotoProcessListAct" -> "paperRenoPre" to RTEvtTypeFirstPage.paperRenoPre.desc
        "A3ConvertA4Act" -> "A3toA4Pre" to RTEvtTypeFirstPage.A3toA4Pre.desc
        "AfterClassPreviewAct" -> "afterClassExDe" to RTEvtTypeFirstPage.afterClassExDe.desc
        "AiPaperByIdAct" -> realExamIdPage(if (isPre) AppDataSet.getPreActivity() else AppDataSet.getCurrActivity())
        "SipHotFrag" -> "certIdHome" to RTEvtTypeFirstPage.certIdHome.desc
        "GuessWordHomeAct" -> "junGuessWriteHome" to RTEvtTypeFirstPage.junGuessWriteHome.desc
        "WorkIssueAct" -> "scanCodecorrPre" to RTEvtTypeFirstPage.scanCodecorrPre.desc
        "AiPaperFamousSchoolActV2" -> "elitePaperDe" to RTEvtTypeFirstPage.elitePaperDe.desc
        "DictateWordsListAct" -> "wordWriteDe" to RTEvtTypeFirstPage.wordWriteDe.desc.replace("默写", "听写")
        "XuekewangPreviewAct" -> "afterClassExPre" to RTEvtTypeFirstPage.afterClassExPre.desc
        "PhotoAppendAct" -> "mosaicHome" to RTEvtTypeFirstPage.mosaicHome.desc
        "CustomSilentChineseAct" -> "customGuessWriteHome" to RTEvtTypeFirstPage.customGuessWriteHome.desc
        "ModelBaseFragment" -> "TextbookSyncedModelLibrary" to RTEvtTypeFirstPage.TextbookSyncedModelLibrary.desc
        "PlanDetailAct" -> "planDe" to RTEvtTypeFirstPage.planDe.desc
        "ErrorBookDetailVPaperAct" -> "errorBookDe" to RTEvtTypeFirstPage.errorBookDe.desc
        "PageByIdAct" -> "resActivehome" to RTEvtTypeFirstPage.resActivehome.desc
        "PrintHomeCopyScanPdfAct" -> "pdf2officeFileUp" to RTEvtTypeFirstPage.pdf2officeFileUp.desc
        "Photo2DocListAct" -> "pictoDocPre" to RTEvtTypeFirstPage.pictoDocPre.desc
        "ErrorQuestionListAct" -> "errorBookSelect" to RTEvtTypeFirstPage.errorBookSelect.desc
        "PaperXbHomeAct" -> "PaperWhiteHome" to RTEvtTypeFirstPage.PaperWhiteHome.desc
        "ConditionReportAct" -> "studyReportList" to RTEvtTypeFirstPage.studyReportList.desc
        "TextbookDetailAct" -> "tbxDe" to RTEvtTypeFirstPage.tbxDe.desc
        "MainActivity" -> "TextbookSyncedModelLibrary" to RTEvtTypeFirstPage.TextbookSyncedModelLibrary.desc
        "MemberCenterV3Act" -> "memCenpageone" to RTEvtTypeFirstPage.memCenpageone.desc
        "HomeSyncStudyFrag" -> "priSyntab" to RTEvtTypeFirstPage.priSyntab.desc
        "ErrorBookListVPaperAct" -> "errorBookList" to RTEvtTypeFirstPage.errorBookList.desc
        "OrderDetailCertAct" -> "certIdPre" to RTEvtTypeFirstPage.certIdPre.desc
        "PhotoAppendEditAct" -> "mosaicPre" to RTEvtTypeFirstPage.mosaicPre.desc
        "PhotoIdAct" -> "normalIdHome" to RTEvtTypeFirstPage.normalIdHome.desc
        "PhotoIdProcessV2Act" -> "photoDocPre" to RTEvtTypeFirstPage.photoDocPre.desc
        "OldPhotoFixGuideAct" -> "oldPhoRepUp" to RTEvtTypeFirstPage.oldPhoRepUp.desc
        "SipTakePhotoAct" -> "certIdUp" to RTEvtTypeFirstPage.certIdUp.desc
        "ErrorCorrectAct" -> "mathCorrectDe" to RTEvtTypeFirstPage.mathCorrectDe.desc
        "NameStickerAct" -> "nameStickerEdit" to RTEvtTypeFirstPage.nameStickerEdit.desc
        "InfoVideoPlaySwipeAct" -> "VideoInformation" to RTEvtTypeFirstPage.VideoInformation.desc
        "AssistantDialog" -> "aiLearningAids" to RTEvtTypeFirstPage.aiLearningAids.desc
        "CameraBridgeAct" -> "photoErrorBook" to RTEvtTypeFirstPage.photoErrorBook.desc
        "DicResourceDetailAct" -> "wordPreviewPre" to RTEvtTypeFirstPage.wordPreviewPre.desc
        "WriteHandleAct" -> "imageEditComposition" to RTEvtTypeFirstPage.imageEditComposition.desc
        "Home4LiveVipFrag" -> realHomePage()
        "PrintHomeCopyScanFrag" -> "scanCopyHome" to RTEvtTypeFirstPage.scanCopyHome.desc
        "PointOfViewAct" -> "HomeInformation" to RTEvtTypeFirstPage.HomeInformation.desc
        "AiPaperSchoolAct" -> "elitePaperHome" to RTEvtTypeFirstPage.elitePaperHome.desc
        "IssueResultAct" -> "studyReportDe" to RTEvtTypeFirstPage.studyReportDe.desc
        "JudgeQuestionDialogAct" -> "aiLearningAids" to RTEvtTypeFirstPage.aiLearningAids.desc
        else -> null
    }
}

/**
 * Holds the previous-page key that initPrePage computes and getCurrPrePage returns.
 */
private var currPrePage: String? = null

fun getCurrPrePage(): String? {
    return currPrePage
}

fun setPrePage(prePage: String?) {
    // The "nullable" sentinel clears the value, as in reportViewEvent, so callers can pass a
    // string and still get null.
    currPrePage = if (prePage == "nullable") null else prePage
}

fun loadHomePrePage(): String {
    // Always returns the office home key, used when the previous activity is MainAct.
    return "officeHome"
}

// 入口名称
private val PAGE2FUNCTION =
    hashMapOf<String/* 页面 */, List<String/* 入口名称 */>>(
        PAGE_NAME_PRINT_LIST_DOC to listOf(/* 文档 -> 文件打印 */
            "wechatDocPrint",
            "tencentDoc",
            "qqDoc",
            "kingsoftDoc",
            "localDoc",
            "wpsDoc",
            "baiduDisk",
            "nailDoc",
            "qqEmail",
        ),
        PAGE_NAME_PHOTO_PRINT_LIST to listOf(/* 相册 -> 照片打印 */
            "pictoDoc",
            "picInc6",
            "picA4",
            "picInc5",
            "picInc7",
            "lomo",
        ),
        PAGE_NAME_TEXT_PRINT to listOf(/* 打字 */
            "wordSpeed"
        ),
        PAGE_NAME_LINK_PRINT to listOf(/* 网页 */
            "webArtPrint"
        ),
        PAGE_NAME_INVOICE_PRINT to listOf(
            "eleInvoice" // 电子发票
        ),
        PAGE_NAME_DOC_CONVERT_HOME to listOf(
            "docSizeCon"
        ),
        PAGE_NAME_IMAGE_LIST_ACT to listOf(
            "picComposite",
            "pictoPDF",
            "lengthMap",
            "scanDoc",
        ),
        PAGE_NAME_PHOTO_SPLIT_HOME to listOf(
            "longGrasp" // 长图拼
        ),
        PAGE_NAME_PRINT_HOME_PHOTO_INTEREST to listOf(
            "diyCalendar",
            "nameSticker",
            "postcard"
        ),
        PAGE_NAME_COMMON_PRINT_EXAMPLE_ACT to listOf(
            "diyCalendar",
            "nameSticker",
            "postcard"
        ),

        PAGE_NAME_SIP_HOT_FRAG to listOf(
            "certId"
        ),
        PAGE_NAME_PHOTO_ID to listOf(
            "normalId" // 普通证件照
        ),
        PAGE_NAME_OLD_PHOTO_FIX_GUIDE to listOf(
            "oldPhoRep" // 老照片修复
        ),

        PAGE_NAME_AIPAPER_TAB to listOf(
            "testPaper"
        ),
        PAGE_NAME_AI_PAPER_SCHOOL_LIST to listOf(
            "elitePaper" // AI试卷-尖子卷
        ),
        PAGE_NAME_AI_PAPER_EXAMS_HOME to listOf(
            "perfectPaper" // AI试卷-完美上岸卷
        ),
        PAGE_NAME_PHOTO_APPEND to listOf(
            "mosaic"
        ),
        PAGE_NAME_COMPRESSED_PRINT to listOf(
            "comPackPrint" // 压缩打印
        ),
        PAGE_NAME_PHOTO_ID_PROCESS_V2 to listOf(
            "photoDoc"
        ),
        PAGE_NAME_PRINT_HOME_COPY_SCAN_PDF to listOf(
            "pdftoWord",
            "pdftoPPT",
            "pdftoExcel",
        ),

        "XuekewangPreviewAct" to listOf(
            "errorCwbw"
        ),

        "ErrorBookHomeAct" to listOf(
            "errorCwbw",
            "photoError",
            "turnErrorOther"
        ),

        "ErrorQuestionListAct" to listOf(
            "errorPrint"
        ),

        "HulkCameraAct" to listOf(
            "oralCalcorr",
            "engComcorr",
            "scanCodecorr"
        ),
        "PersonaliseFrag" to listOf( // 精准同步
            "preciseSyn"
        ),
        "CaptureSearchAct" to listOf( // 拍题搜题
            "qustionSearch"
        ),
        "HomeSearchV2Act" to listOf(
            "seach",
            "leaderBoard"
        ),
        "HomeSearchResultAct" to listOf(
            "seach"
        ),
        "ErrorBookListVPaperAct" to listOf(
            "errorPrint",
            "photoError"

        )
    )

/**
 * 存储所有已经使用过的功能
 */
private val currFunction = ArrayList<String>()

/**
 * 添加当前点击项的功能
 */
fun addFunction(functionEnum: String?) {
    if (functionEnum.isNullOrEmpty()) return
    // Removing before adding keeps each name once and moves a repeated one to the end. For [a, b],
    // adding a gives [b, a].
    if (currFunction.contains(functionEnum)) currFunction.remove(functionEnum)
    currFunction.add(functionEnum)
}

/**
 * 移除当前点击项的功能
 */
fun removeFunction(functionEnum: String?) {
    // A name that is not present is ignored.
    if (functionEnum.isNullOrEmpty()) return
    if (currFunction.contains(functionEnum)) currFunction.remove(functionEnum)
}

/**
 * 移除当前点击项的功能
 */
fun removeFunction(functionEnum: RTEvtTypeFunction?) {
    // Uses the enum's name, so it removes the same entry that addFunction(name) added.
    val name = functionEnum?.name
    if (name.isNullOrEmpty()) return
    if (currFunction.contains(name)) currFunction.remove(name)
}

/**
 * 移除当前点击项的功能
 */
fun removeFunctions(vararg functionEnums: RTEvtTypeFunction) {
    // Calls the enum overload for each argument, so each name is removed at most once.
    functionEnums.forEach { removeFunction(it) }
}

fun clearFunction() {
    currFunction.clear()
}

/**
 * 获取当前所有功能（JSON）
 */
fun getFunction(): String? {
    return try {
        // Returns the whole ordered list as a JSON array. An empty list gives null rather than an
        // empty array.
        if (currFunction.isEmpty()) null else JsonUtils.toJson(currFunction)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

val lastFunction: String? get() {
    return try {
        // Wraps only the most recently added name in a one-element JSON array. For [a, b] that is
        // ["b"].
        if (currFunction.isEmpty()) null else JsonUtils.toJson(listOf(currFunction.getOrNull(currFunction.size - 1)))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getFirstFunction(): RTEvtTypeFunction? {
    return try {
        // Takes the oldest name and matches it against RTEvtTypeFunction names. A name with no
        // enum entry gives null.
        if (currFunction.isEmpty()) null else currFunction.first()
            .let { name ->
                RTEvtTypeFunction.values().find {
                    it.name == name
                }
            }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 直接获取所有currFunction
 */
fun getFunctionList(): ArrayList<String> {
    // Returns the live list itself, so changes made by the caller change currFunction.
    return currFunction
}

fun removePageFunction(clazzName: String) {
    // Looks up the entry names that PAGE2FUNCTION lists for this class name and removes each from
    // currFunction. For example, leaving "TextPrintAct" removes "wordSpeed". Unlisted pages change
    // nothing.
    PAGE2FUNCTION[clazzName]?.forEach {
        removeFunction(it)
    }
}

fun getPAGE2FUNCTION(): HashMap<String, List<String>> {
    // Returns the map instance itself, not a copy.
    return PAGE2FUNCTION
}

fun initPrePage(prePage: String? = null) {
    // An explicit argument wins, including "nullable", which clears the value, and no activity
    // lookup happens.
    prePage?.let {
        setPrePage(it)
        return
    }
    // With no previous activity the key is cleared, so events do not carry a stale page.
    val activity = AppDataSet.getPreActivity()
    if (activity == null) {
        // 没有pre activity
        setPrePage(null)
        return
    }
    Logger.error("ReportTrackAPI prePage act name = ${activity.javaClass.simpleName}")
    // Branches match the previous activity's simple class name. Some branches set nothing, and
    // then currPrePage keeps whatever an earlier call set.
    when (activity.javaClass.simpleName) {
        PAGE_NAME_NEW_CHINESE_PREVIEW -> setPrePage("cnPreviewDe")

        PAGE_NAME_DOWNLOAD_RECORD -> setPrePage("myDownload")

        PAGE_NAME_PRINT_HOME_V2 -> {
            // A null intent returns early, and currPrePage stays unchanged.
            val home = activity.intent?.getIntExtra(
                "key_print_type",
                0
            ) ?: return
            // Only the default print type 0 (missing extra included) counts as the doc print home.
            // Any other type leaves the earlier value.
            if (home != 0) return
            setPrePage("docPrintHome")
        }

        // Reads loadHomePrePage rather than a literal, so changing that function changes this key
        // too.
        PAGE_NAME_MAIN -> {
            // 设置首页状态
            setPrePage(loadHomePrePage())
        }

        PAGE_NAME_GUESS_WORD_PREVIEW -> setPrePage("cnPreviewList")

        PAGE_NAME_PRACTICE_HOME -> setPrePage("priWriteHome")

        PAGE_NAME_PRACTICE_CHINESE -> setPrePage("cnSyncalligList")

        PAGE_NAME_COPYBOOK_CUSTOM_V2 -> setPrePage("customWriteHome")

        PAGE_NAME_PRACTICE_HOME_VIDEO -> setPrePage("calligVideoSearch")

        PAGE_CHOOSE_MISTAKE_ACT -> setPrePage("scanCodecorrPre")

        PAGE_NAME_PRACTICE_CHINESE_DETAIL -> setPrePage("cnSyncalligDe")

        PAGE_NAME_PRINT_LIST_DOC -> setPrePage("docPrintList")

        PAGE_NAME_PRINT_RECORD_ACT_V2 -> setPrePage("printRecordsPage")

        PAGE_NAME_SYN_WORDS_PREVIEW -> setPrePage("wordPreviewList")

        PAGE_NAME_DICTATION_LISTEN_ENGLISH -> setPrePage("wordWriteDe")

        PAGE_NAME_WORDS_PREVIEW -> setPrePage("wordPreviewDe")

        PAGE_PAPER_CORRECT_ACT -> setPrePage("scanCodecorrPre")

        PAGE_NAME_GUESS_WORD_HOME -> setPrePage("junGuessWriteHome")

        PAGE_NAME_CUSTOM_SILENT_CHINESE -> setPrePage("customGuessWriteHome") // 自定义默写首页

        PAGE_NAME_ALL_TOOL_ACT -> setPrePage("AllTools")

        PAGE_NAME_RESOURCE_DETAIL_V460 -> setPrePage("resourceDe")

        PAGE_NAME_DIC_RESOURCE_DETAIL -> setPrePage("wordWritePre")

        PAGE_NAME_HULK_CAMERA_ACT,
        PAGE_NAME_CAMERA_BRIDGE_ACT -> {
            val intent = activity.intent
            // Both camera pages share one branch and decide by the "key_capture_type" extra. If
            // the extra matches none of the three values, nothing is set.
            if (TextUtils.equals(
                    intent?.getStringExtra("key_capture_type"),
                    "capture_wrong_question"
                )
            ) {
                setPrePage("photoErrorBook")
            } else if (TextUtils.equals(
                    activity.intent?.getStringExtra("key_capture_type"),
                    "type_oral_calculation_correct"
                ) || TextUtils.equals(
                    activity.intent?.getStringExtra("key_capture_type"),
                    "type_scan_correct"
                )
            ) {
                setPrePage("photoWorkCorrect")
            }
        }

        PAGE_NAME_POINT_VIEW_ACT -> setPrePage("HomeInformation")

        else -> realPage(activity.javaClass.simpleName, true)?.first?.let {
            // Other classes fall back to realPage with isPre = true. A null result leaves the
            // earlier value.
            setPrePage(it)
        }
    }

}

/**
 * 曝光上报（判断列表中是否可以展示此条目）
 * @param mapContain 是否已经上报（上报则直接跳过）
 * @param canExpose 是否可以上报（其他条件判断）
 * @param p0 条目所在的 ViewHolder
 * @param position 当前第几个条目
 * @param exposeBlock 上报方法
 */
fun doUploadExpose(
    mapContain: () -> Boolean,
    canExpose: Boolean = true,
    p0: BindingAdapter.BindingViewHolder<*>,
    position: Int,
    exposeBlock: () -> Unit,
) {
    // mapContain is not wrapped in try here, so an exception from it reaches the caller, unlike
    // the other overloads.
    if (!canExpose || mapContain.invoke()) return
    // The 200 ms post lets the item finish layout before its top is first recorded.
    val binding = p0.binding
    // 每隔200ms检查位置是否滚动完毕（不展示保持状态，展示进行上报）
    binding.root.postDelayed({
        // The timer is local and never stored on the holder, so a rebind starts another timer
        // without cancelling this one.
        val timer = PositionTimer()
        // This is the first reference position. An item counts as "still" only when its top equals
        // the value recorded at the previous check, 500ms into a tick.
        timer.position = binding.root.top
        val timerTask = object : TimerTask() {
            override fun run() {
                // Each 200 ms tick launches a main-thread coroutine that waits 500 ms before
                // comparing, so about two to three checks overlap. The first comparison runs about
                // 700 ms after the call.
                CoroutineScope(Dispatchers.Main).launch {
                    task3(p0, timer, mapContain, position, exposeBlock)
                }
            }
        }
        try {
            // A scheduling failure is only printed, and no exposure is reported for this bind.
            timer.schedule(timerTask, 0, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, 200)
}

/**
 * 曝光上报（判断列表中是否可以展示此条目）
 * @param mapContain 是否已经上报（上报则直接跳过）
 * @param canExpose 是否可以上报（其他条件判断）
 * @param p0 条目所在的 ViewHolder
 * @param position 当前第几个条目
 * @param exposeBlock 上报方法
 */
fun doUploadExpose(
    mapContain: () -> Boolean,
    canExpose: Boolean = true,
    p0: BindingListAdapter.BindingViewHolder,
    position: Int,
    exposeBlock: () -> Unit,
) {
    val contain = try {
        mapContain.invoke()
    } catch (e: Exception) {
        // If mapContain throws, the item is treated as already reported and is skipped.
        true
    }

    if (!canExpose || contain) return
    val binding = p0.binding
    // 每隔200ms检查位置是否滚动完毕（不展示保持状态，展示进行上报）
    binding.root.postDelayed({
        // The holder's previous timer is cancelled first, so a rebound holder never has two timers
        // polling it.
        try {
            (p0.timer as? Timer)?.cancel()
            val timer: Timer = PositionTimer()
            // The new timer is stored on the holder because task2 reads it from there, not from a
            // parameter.
            p0.timer = timer
            // Exits if the stored timer is not a PositionTimer, which keeps task2 from returning
            // on every tick.
            val positionTimer = timer as? PositionTimer ?: return@postDelayed
            positionTimer.position = binding.root.top
            val timerTask = object : TimerTask() {
                override fun run() {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Like the other overloads, ticks every 200 ms with a 500 ms wait inside
                        // task2, so about three checks run at once. Checks that start before the
                        // cancel still run, and only mapContain stops them from reporting again.
                        task2(p0, mapContain, position, exposeBlock)
                    }
                }
            }
            // Zero initial delay: the first tick fires as soon as it is scheduled, about 200 ms
            // after the call.
            positionTimer.schedule(timerTask, 0, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, 200)
}

/**
 * 曝光上报（判断列表中是否可以展示此条目） V2 范围扩大
 * @param mapContain 是否已经上报（上报则直接跳过）
 * @param canExpose 是否可以上报（其他条件判断）
 * @param p0 条目所在的 ViewHolder
 * @param position 当前第几个条目
 * @param exposeBlock 上报方法
 */
fun doUploadExposeV2(
    mapContain: () -> Boolean,
    canExpose: Boolean = true,
    p0: BindingAdapter.BindingViewHolder<*>,
    position: Int,
    exposeBlock: () -> Unit,
) {
    // Same failure rule as the BindingListAdapter overload: an exception counts as already
    // reported.
    val contain = try {
        mapContain.invoke()
    } catch (e: Exception) {
        true
    }

    if (!canExpose || contain) return
    val binding = p0.binding
    // 每隔200ms检查位置是否滚动完毕（不展示保持状态，展示进行上报）
    binding.root.postDelayed({
        try {
            // A local timer, passed straight to task3 and not stored on the holder.
            val timer = PositionTimer()
            timer.position = binding.root.top
            val timerTask = object : TimerTask() {
                override fun run() {
                    CoroutineScope(Dispatchers.Main).launch {
                        task3(p0, timer, mapContain, position, exposeBlock)
                    }
                }
            }
            // A 700 ms period outlasts the 500 ms wait, so checks do not overlap. Called at t = 0,
            // ticks fire at 200, 900, 1600 ms and comparisons run at 700, 1400, 2100 ms.
            timer.schedule(timerTask, 0, 700L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, 200)
}

/**
 * 曝光上报（判断列表中是否可以展示此条目） V2 范围扩大
 * @param mapContain 是否已经上报（上报则直接跳过）
 * @param canExpose 是否可以上报（其他条件判断）
 * @param p0 条目所在的 ViewHolder
 * @param position 当前第几个条目
 * @param exposeBlock 上报方法
 */
fun doUploadExposeV2(
    mapContain: () -> Boolean,
    canExpose: Boolean = true,
    p0: BindingListAdapter.BindingViewHolder,
    position: Int,
    exposeBlock: () -> Unit,
) {
    // The list-adapter form of the V2 variant, with the same failure rule.
    val contain = try {
        mapContain.invoke()
    } catch (e: Exception) {
        true
    }

    if (!canExpose || contain) return
    val binding = p0.binding
    // 每隔200ms检查位置是否滚动完毕（不展示保持状态，展示进行上报）
    binding.root.postDelayed({
        try {
            val timer = PositionTimer()
            timer.position = binding.root.top
            val timerTask = object : TimerTask() {
                override fun run() {
                    CoroutineScope(Dispatchers.Main).launch {
                        task3(p0, timer, mapContain, position, exposeBlock)
                    }
                }
            }
            // The same 700 ms period as the other V2 overload, so each check ends before the next
            // tick starts.
            timer.schedule(timerTask, 0, 700L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, 200)
}

/**
 * 延迟 500ms 后，若条目未上报且位置未变化，则执行上报并停止 ViewHolder 上的计时器
 */
suspend fun task2(
    p0: BindingAdapter.BindingViewHolder<*>,
    mapContain: () -> Boolean,
    position: Int,
    exposeBlock: () -> Unit,
) {
    // The 500ms wait makes up the stillness window. If the item's top at the end equals the top
    // recorded at the previous check, the list is taken to have stopped scrolling.
    delay(500)
    // The timer comes from the holder, and no PositionTimer on it means no check at all.
    val timer = p0.timer as? PositionTimer ?: return
    // Checked first, so once the item is recorded as reported, any queued check only cancels the
    // timer.
    if (mapContain.invoke()) {
        timer.cancel()
        return
    }
    // When the top has moved, it is stored and the next tick checks again against it. Report and
    // cancel happen only when the top is unchanged.
    if (timer.position == p0.binding.root.top) {
        // If exposeBlock throws, the timer is not cancelled and later ticks retry.
        try {
            exposeBlock.invoke()
            timer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        timer.position = p0.binding.root.top
    }
}

/**
 * 延迟 500ms 后，若条目未上报且位置未变化，则执行上报并停止 ViewHolder 上的计时器
 */
suspend fun task2(
    p0: BindingListAdapter.BindingViewHolder,
    mapContain: () -> Boolean,
    position: Int,
    exposeBlock: () -> Unit,
) {
    delay(500)
    // The same holder-stored timer lookup as the BindingAdapter form.
    val timer = p0.timer as? PositionTimer ?: return
    if (mapContain.invoke()) {
        timer.cancel()
        return
    }
    // No try here, so an exception from exposeBlock reaches the coroutine and the timer is not
    // cancelled.
    if (timer.position == p0.binding.root.top) {
        exposeBlock.invoke()
        timer.cancel()
    } else {
        timer.position = p0.binding.root.top
    }
}

/**
 * 延迟 500ms 后，若条目未上报且位置未变化，则执行上报并停止计时器
 */
suspend fun task3(
    p0: BindingAdapter.BindingViewHolder<*>,
    timer: PositionTimer,
    mapContain: () -> Boolean,
    position: Int,
    exposeBlock: () -> Unit,
) {
    // This 500 ms wait gives the stillness window between the recorded top and the value read now.
    delay(500)
    // An item already recorded as reported stops its timer without running the block again.
    if (mapContain.invoke()) {
        timer.cancel()
        return
    }
    // The position is compared against the value recorded at the previous check. A moved item
    // stores its new top, so the next tick compares against that.
    if (timer.position == p0.binding.root.top) {
        // A failed block leaves the timer running, so the next tick may retry.
        try {
            exposeBlock.invoke()
            timer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        timer.position = p0.binding.root.top
    }
}

/**
 * 延迟 500ms 后，若条目未上报且位置未变化，则执行上报并停止计时器
 */
suspend fun task3(
    p0: BindingListAdapter.BindingViewHolder,
    timer: PositionTimer,
    mapContain: () -> Boolean,
    position: Int,
    exposeBlock: () -> Unit,
) {
    // Same wait as the BindingAdapter form. The timer is passed in rather than read from the
    // holder.
    delay(500)
    if (mapContain.invoke()) {
        timer.cancel()
        return
    }
    // An unchanged top reports and cancels. Otherwise the new top is stored for the next
    // comparison. No try surrounds exposeBlock here.
    if (timer.position == p0.binding.root.top) {
        exposeBlock.invoke()
        timer.cancel()
    } else {
        timer.position = p0.binding.root.top
    }
}
