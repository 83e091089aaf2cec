/*
 * Defines a flat table of path strings, one public static final String per target, each written as
 * a slash, a short first segment, another slash and a class-style name. The class has no methods
 * and no mutable state, so the constants can only be read. Each is a compile-time constant, so the
 * compiler copies its text into any class that reads it, and a changed value takes effect there
 * only after that class is rebuilt. Entries that share a first segment are often far apart, so
 * search the whole class before adding one.
 */
package com.pelmebex.bridge.config;

import androidx.annotation.NonNull;

/**
 * Final, so it cannot be subclassed; no constructor is written, so Java supplies the public
 * no-argument one that the instance field at the bottom calls.
 */
public final class ActivityPaths {
    @NonNull
    public static final String recourseSearchAct = "/tp/RecourseSearchAct";
    /**
     * The /device segment is also the root of RouterPaths.DeviceRoutes, so values in both files
     * share that prefix; compare against both before adding another /device path.
     */
    @NonNull
    public static final String activateMemberAct = "/device/ActivateMemberAct";

    /**
     * Starts the /bd run that ends at bottomImageTipTransAct; field order does not change any
     * value, so a new entry can be placed with the others of its segment.
     */
    @NonNull
    public static final String choosePeriodAct = "/bd/ChoosePeriodAct";
    @NonNull
    public static final String npsTransAct = "/bd/NpsTransAct";
    @NonNull
    public static final String photoPreviewAct = "/bd/PhotoPreviewAct";
    @NonNull
    public static final String commonVideoPlayAct = "/bd/CommonVideoPlayAct";
    @NonNull
    public static final String appUpdateTransAct = "/bd/AppUpdateTransAct";
    @NonNull
    public static final String appUpdateAskAct = "/bd/AppUpdateAskAct";
    @NonNull
    public static final String bottomImageTipTransAct = "/bd/BottomImageTipTransAct";
    /**
     * The /ph entries start here but recur in several later runs, from commonPrintExampleAct and
     * manualEraseAct to the photo split and old photo entries, so they are not in one block.
     */
    @NonNull
    public static final String batchEditAct = "/ph/BatchEditAct";
    @NonNull
    public static final String interestProductAct = "/ph/InterestProductAct";
    @NonNull
    public static final String stickerListAct = "/ph/StickerListAct";
    @NonNull
    public static final String splitListAct = "/ph/SplitListAct";
    @NonNull
    public static final String stickerEditAct = "/ph/StickerEditAct";
    @NonNull
    public static final String uploadPhotoDialogAct = "/ph/UploadPhotoDialogAct";
    @NonNull
    public static final String healthGuideCodeAct = "/ph/HealthGuideCodeAct";
    @NonNull
    public static final String paperInfoV2Act = "/ph/PaperInfoV2Act";
    @NonNull
    public static final String updateUserNameAct = "/personal/UpdateUserNameAct";
    @NonNull
    public static final String familyV2Act = "/personal/FamilyV2Act";
    /**
     * Unlike paperInfoV2Act, the version mark follows Act here in both field name and value; a
     * caller that compares or builds this path has to use the value exactly as written.
     */
    @NonNull
    public static final String recordDetailActV2 = "/personal/RecordDetailActV2";
    @NonNull
    public static final String quotaRecordAct = "/personal/QuotaRecordAct";
    @NonNull
    public static final String collectionFolderInnerResAct = "/personal/CollectionFolderInnerResAct";
    @NonNull
    public static final String folderResAddAct = "/personal/FolderResAddAct";
    /**
     * Shares /tp with recourseSearchAct; the remaining /tp entries are grouped further down around
     * aiPaperFragmentServiceImpl.
     */
    @NonNull
    public static final String aiPaperTabAct = "/tp/AiPaperTabAct";

    /**
     * Fragment entries sit next to a ServiceImpl entry with the same first segment and the
     * fragment's name plus ServiceImpl, as the next constant shows; the home, model base and model
     * course fragments below follow the same pairing.
     */
    @NonNull
    public static final String personalFragment = "/personal/PersonalFragment";

    @NonNull
    public static final String personalFragmentServiceImpl = "/personal/PersonalFragmentServiceImpl";

    /**
     * Only the ServiceImpl path exists for this name; no matching fragment constant is defined in
     * this class, and the same is true of several later ServiceImpl entries.
     */
    @NonNull
    public static final String applicationFragmentServiceImpl = "/home/ApplicationFragmentServiceImpl";
    @NonNull
    public static final String paperListV2Act = "/personal/PaperListV2Act";

    /**
     * The guess word entries under /tools are split: the listen and list paths are here, while
     * guessWordAct and guessWordPrintAct appear much later.
     */
    @NonNull
    public static final String guessWordListenAct = "/tools/GuessWordListenAct";

    @NonNull
    public static final String guessWordListAct = "/tools/GuessWordListAct";
    @NonNull
    public static final String commonPrintExampleAct = "/ph/CommonPrintExampleAct";
    /**
     * /scan appears only on this entry in the whole class.
     */
    @NonNull
    public static final String photoListAct = "/scan/PhotoListAct";
    @NonNull
    public static final String feedBackRecordListAct = "/personal/FeedBackRecordListAct";
    @NonNull
    public static final String feedBackRecordDetailAct = "/personal/FeedBackRecordDetailAct";
    @NonNull
    public static final String feedBackCommitFinishAct = "/personal/FeedBackCommitFinishAct";
    @NonNull
    public static final String manualEraseAct = "/ph/ManualEraseAct";
    @NonNull
    public static final String calendarSelectAct = "/ph/CalendarSelectAct";
    /**
     * /app is also the root of RouterPaths.AppRoutes; the other /app entries here run from
     * docPreview2Act to photoPrintSetAct, plus topBottomFeedHelpAct.
     */
    @NonNull
    public static final String docOnLineConvertAct = "/app/DocOnLineConvertAct";

    /**
     * /lg is used again by blockPuzzleTransparentAct, addSchoolAct, main2Act and chooseSchoolAct,
     * all far from this one.
     */
    @NonNull
    public static final String winterVacationSwitchSemestersAct = "/lg/WinterVacationSwitchSemestersAct";
    @NonNull
    public static final String unfamiliarAct = "/tools/UnfamiliarAct";
    @NonNull
    public static final String unfamiliarEnglishAct = "/tools/UnfamiliarEnglishAct";
    /**
     * /text appears only on this entry.
     */
    @NonNull
    public static final String textPrintPreviewAct = "/text/TextPrintPreviewAct";
    @NonNull
    public static final String cloudSpaceNotEnoughAct = "/ph/CloudSpaceNotEnoughAct";
    /**
     * The ten /doc entries in this run are the only ones in the class with that segment.
     */
    @NonNull
    public static final String baiduAuthAct = "/doc/BaiduAuthAct";
    @NonNull
    public static final String wpsAuthAct = "/doc/WpsAuthAct";
    @NonNull
    public static final String wpsFileListAct = "/doc/WpsFileListAct";
    @NonNull
    public static final String tencentAuthAct = "/doc/TencentAuthAct";
    @NonNull
    public static final String tencentDocEditAct = "/doc/TencentDocEditAct";
    @NonNull
    public static final String tencentDownloadAct = "/doc/TencentDownloadAct";
    @NonNull
    public static final String tencentUploadAct = "/doc/TencentUploadAct";
    @NonNull
    public static final String tencentFileListAct = "/doc/TencentFileListAct";
    @NonNull
    public static final String baiduDocListAct = "/doc/BaiduDocListAct";
    @NonNull
    public static final String thirdAccountManagerAct = "/doc/ThirdAccountManagerAct";

    @NonNull
    public static final String photo2DocEditV2Act = "/ph/Photo2DocEditV2Act";
    @NonNull
    public static final String courseIntroduceAct = "/home/CourseIntroduceAct";
    @NonNull
    public static final String myCourseAct = "/home/MyCourseAct";
    @NonNull
    public static final String inkExplainAct = "/pay/InkExplainAct";
    @NonNull
    public static final String homeSearchV2Act = "/home/HomeSearchV2Act";
    @NonNull
    public static final String availableMemberTransAct = "/device/AvailableMemberTransAct";
    @NonNull
    public static final String leaseDeviceUnauthorizedAct = "/device/LeaseDeviceUnauthorizedAct";
    @NonNull
    public static final String leaseDeviceArrearsAct = "/device/LeaseDeviceArrearsAct";

    /**
     * The value's first segment is /model, not /home, matching homeFragmentServiceImpl and
     * mainActivity; the two ServiceImpl entries after the pair use /home instead.
     */
    @NonNull
    public static final String homeFragment = "/model/HomeFragment";
    @NonNull
    public static final String homeFragmentServiceImpl = "/model/HomeFragmentServiceImpl";
    @NonNull
    public static final String homeFragment4LiveVipServiceImpl = "/home/HomeFragment4LiveVipServiceImpl";
    @NonNull
    public static final String homeAiStudyFragmentServiceImpl = "/home/HomeAiStudyFragmentServiceImpl";
    @NonNull
    public static final String openFlutterAct = "/home/OpenFlutterAct";
    /**
     * The /app entries from here to photoPrintSetAct sit together, apart from docOnLineConvertAct
     * above.
     */
    @NonNull
    public static final String docPreview2Act = "/app/DocPreview2Act";
    @NonNull
    public static final String docRangeAct = "/app/DocRangeAct";
    @NonNull
    public static final String docPrintSetV2Act = "/app/DocPrintSetV2Act";
    @NonNull
    public static final String chooseDocPrintAct = "/app/ChooseDocPrintAct";
    @NonNull
    public static final String photoPrintSetAct = "/app/PhotoPrintSetAct";
    @NonNull
    public static final String modelBaseFragment = "/model/ModelBaseFragment";
    @NonNull
    public static final String modelBaseFragmentServiceImpl = "/model/ModelBaseFragmentServiceImpl";
    @NonNull
    public static final String modelCourseFragment = "/model/ModelCourseFragment";
    @NonNull
    public static final String modelCourseFragmentServiceImpl = "/model/ModelCourseFragmentServiceImpl";
    /**
     * /ml appears only here, and this ServiceImpl has no fragment constant beside it;
     * teachAssistantFragmentServiceImpl likewise shares /res with the resource entries further
     * down.
     */
    @NonNull
    public static final String beansMallFragmentServiceImpl = "/ml/BeansMallFragmentServiceImpl";
    @NonNull
    public static final String teachAssistantFragmentServiceImpl = "/res/TeachAssistantFragmentServiceImpl";

    /**
     * Ends in Activity rather than the Act suffix most values use, so a search for the Act form
     * will not find it.
     */
    @NonNull
    public static final String mainActivity = "/model/MainActivity";
    @NonNull
    public static final String photoSplitAct = "/ph/PhotoSplitAct";
    @NonNull
    public static final String oldPhotoFixGuideAct = "/ph/OldPhotoFixGuideAct";
    @NonNull
    public static final String errorBoxEditAct = "/ph/ErrorBoxEditAct";
    @NonNull
    public static final String oldPhotoFixAct = "/ph/OldPhotoFixAct";
    @NonNull
    public static final String photoZoomEditAct = "/ph/PhotoZoomEditAct";
    @NonNull
    public static final String oldPhotoFixPayDialogAct = "/ph/OldPhotoFixPayDialogAct";
    @NonNull
    public static final String changeOrderV2Act = "/ph/ChangeOrderV2Act";
    /**
     * The /id segment is used only by these four photo ID entries.
     */
    @NonNull
    public static final String photoIdEdit2Act = "/id/PhotoIdEdit2Act";
    @NonNull
    public static final String photoIdPaperAct = "/id/PhotoIdPaperAct";
    @NonNull
    public static final String photoIdPreview2Act = "/id/PhotoIdPreview2Act";
    @NonNull
    public static final String photoIdHint2Act = "/id/PhotoIdHint2Act";
    @NonNull
    public static final String chooseFileAct = "/home/ChooseFileAct";
    @NonNull
    public static final String fileDetailAct = "/home/FileDetailAct";
    @NonNull
    public static final String brotherScanAct = "/home/BrotherScanAct";
    @NonNull
    public static final String textbookPickerTransAct = "/home/TextbookPickerTransAct";
    /**
     * The printHomePhotoEc entries, intro video, intro image text and upload photo, all use /home.
     */
    @NonNull
    public static final String printHomePhotoEcIntroVideoAct = "/home/PrintHomePhotoEcIntroVideoAct";
    @NonNull
    public static final String printHomePhotoEcIntroImgTextAct = "/home/PrintHomePhotoEcIntroImgTextAct";
    @NonNull
    public static final String totalMarkDialogAct = "/tools/TotalMarkDialogAct";
    @NonNull
    public static final String totalMarkAct = "/tools/TotalMarkAct";
    @NonNull
    public static final String homeNewcomerLookAct = "/home/HomeNewcomerLookAct";
    @NonNull
    public static final String homeNewcomerFieldAct = "/home/HomeNewcomerFieldAct";
    @NonNull
    public static final String printHomePhotoEcUploadPhotoAct = "/home/PrintHomePhotoEcUploadPhotoAct";
    @NonNull
    public static final String photoSplitHomeAct = "/ph/PhotoSplitHomeAct";
    @NonNull
    public static final String memberCenterMergeDialogAct = "/pay/MemberCenterMergeDialogAct";
    @NonNull
    public static final String homePageByIdAct = "/home/HomePageByIdAct";
    @NonNull
    public static final String buyOutResultAct = "/pay/BuyOutResultAct";
    /**
     * The /pay entries are split between this run and the activate and member center entries near
     * the end.
     */
    @NonNull
    public static final String memberAreaV2Act = "/pay/MemberAreaV2Act";

    /**
     * The home course entries from here to stageIntroduceAct all use /home, with
     * homePersonaliseStudyFragmentServiceImpl among them.
     */
    @NonNull
    public static final String commonGuideAct = "/home/CommonGuideAct";
    @NonNull
    public static final String homeChooseCourseAct = "/home/HomeChooseCourseAct";
    @NonNull
    public static final String homeCourseContentAct = "/home/HomeCourseContentAct";
    @NonNull
    public static final String homePersonaliseStudyFragmentServiceImpl = "/home/HomePersonaliseStudyFragmentServiceImpl";
    @NonNull
    public static final String homeCourseContentReadAct = "/home/HomeCourseContentReadAct";
    @NonNull
    public static final String homeCourseContentDetailAct = "/home/HomeCourseContentDetailAct";
    @NonNull
    public static final String homeCourseContentDetailReadAct = "/home/HomeCourseContentDetailReadAct";
    @NonNull
    public static final String homeCourseGoVideoTransitionAct = "/home/HomeCourseGoVideoTransitionAct";
    @NonNull
    public static final String termEndSummaryAct = "/home/TermEndSummaryAct";
    @NonNull
    public static final String termEndDetailAct = "/home/TermEndDetailAct";
    @NonNull
    public static final String termEndPreviewAct = "/home/TermEndPreviewAct";
    @NonNull
    public static final String stageIntroduceAct = "/home/StageIntroduceAct";
    /**
     * From here the /tools run continues to guessEnglishPrintAct, broken only by weekWeekCleanAct
     * under /home.
     */
    @NonNull
    public static final String errorBookBridgeAct = "/tools/ErrorBookBridgeAct";
    @NonNull
    public static final String errorBookListVersionPaperAct = "/tools/ErrorBookListVersionPaperAct";
    @NonNull
    public static final String guessEnglisAct = "/tools/GuessEnglisAct";
    @NonNull
    public static final String guessEnglishListAct = "/tools/GuessEnglishListAct";
    @NonNull
    public static final String guessEnglishListenAct = "/tools/GuessEnglishListenAct";
    @NonNull
    public static final String weekWeekCleanAct = "/home/WeekWeekCleanAct";
    @NonNull
    public static final String errorBookRecordVersionPaperAct = "/tools/ErrorBookRecordVersionPaperAct";
    @NonNull
    public static final String errorBookDetailVersionPaperAct = "/tools/ErrorBookDetailVersionPaperAct";
    @NonNull
    public static final String papaerResDetailAct = "/tools/PaperResDetailAct";
    @NonNull
    public static final String errorBookInputVPaperAct = "/tools/ErrorBookInputVPaperAct";
    @NonNull
    public static final String paperDetailAct = "/tools/PaperDetailAct";
    @NonNull
    public static final String beanCenterAct = "/tools/BeanCenterAct";
    @NonNull
    public static final String beanRecordDetailAct = "/tools/BeanRecordDetailAct";
    @NonNull
    public static final String beanCenterRuleAct = "/tools/BeanCenterRuleAct";
    @NonNull
    public static final String fullScreenAvPlayAct = "/tools/FullScreenAvPlayAct";
    @NonNull
    public static final String errorCorrectAct = "/tools/ErrorCorrectAct";
    @NonNull
    public static final String similarDetailAct = "/tools/SimilarDetailAct";
    @NonNull
    public static final String errorCorrectHandleAct = "/tools/ErrorCorrectHandleAct";
    @NonNull
    public static final String writingResultAct = "/tools/WritingResultAct";
    @NonNull
    public static final String writeHandleAct = "/tools/WriteHandleAct";
    @NonNull
    public static final String aiMakeQuestionAct = "/tools/AiMakeQuestionAct";
    @NonNull
    public static final String writeProcessedAct = "/tools/WriteProcessedAct";
    /**
     * A ServiceImpl path under /tools, with no fragment constant beside it.
     */
    @NonNull
    public static final String errorNoteFragmentServiceImpl = "/tools/ErrorNoteFragmentServiceImpl";
    @NonNull
    public static final String issueResultAct = "/tools/IssueResultAct";
    @NonNull
    public static final String xuekewangPreviewAct = "/tools/XuekewangPreviewAct";
    @NonNull
    public static final String questionDetailAct = "/tools/QuestionDetailAct";
    @NonNull
    public static final String showAssistantDialogAct = "/tools/ShowAssistantDialogAct";
    @NonNull
    public static final String conditionReportAct = "/tools/ConditionReportAct";
    @NonNull
    public static final String correctRecordsAct = "/tools/CorrectRecordsAct";
    @NonNull
    public static final String errorSocketBridgeAct = "/tools/ErrorSocketBridgeAct";
    @NonNull
    public static final String errorInputPreVPaperAct = "/tools/ErrorInputPreVPaperAct";
    @NonNull
    public static final String transCoverHtml2JpgAct = "/tools/TransCoverHtml2JpgAct";

    @NonNull
    public static final String paperCorrectAct = "/tools/PaperCorrectAct";
    @NonNull
    public static final String innerPlayTestAct = "/tools/InnerPlayTestAct";
    @NonNull
    public static final String chooseMistakeAct = "/tools/ChooseMistakeAct";
    @NonNull
    public static final String guessWordAct = "/tools/GuessWordAct";

    @NonNull
    public static final String guessWordPrintAct = "/tools/GuessWordPrintAct";

    @NonNull
    public static final String guessEnglishPrintAct = "/tools/GuessEnglishPrintAct";

    @NonNull
    public static final String topBottomFeedHelpAct = "/app/TopBottomFeedHelpAct";

    @NonNull
    public static final String blockPuzzleTransparentAct = "/lg/BlockPuzzleTransparentAct";

    @NonNull
    public static final String aboutBoxProtocolAct = "/personal/AboutBoxProtocolAct";

    /**
     * The famous school and common search entries come in pairs with and without V2, each with its
     * own value, so the constant a caller picks decides which path it gets.
     */
    @NonNull
    public static final String aiPaperFamousSchoolActV2 = "/tp/AiPaperFamousSchoolActV2";

    @NonNull
    public static final String aiPaperFamousSchoolAct = "/tp/AiPaperFamousSchoolAct";

    @NonNull
    public static final String aiPaperCommonSearchAct = "/tp/AiPaperCommonSearchAct";

    @NonNull
    public static final String aiPaperCommonSearchActV2 = "/tp/AiPaperCommonSearchActV2";

    @NonNull
    public static final String aiPaperActV2 = "/tp/AiPaperActV2";

    @NonNull
    public static final String aiPaperFragmentServiceImpl = "/tp/AiPaperFragmentServiceImpl";

    @NonNull
    public static final String aiPaperExamsTopicAct = "/tp/AiPaperExamsTopicAct";

    /**
     * The four /res entries from here sit apart from the single /res ServiceImpl higher up.
     */
    @NonNull
    public static final String resourceLibAct = "/res/ResourceLibAct";
    @NonNull
    public static final String resourceBuyTransAct = "/res/ResourceBuyTransAct";
    @NonNull
    public static final String resourceFolderTransAct = "/res/ResourceFolderTransAct";
    @NonNull
    public static final String resourceDetailTransitionAct = "/res/ResourceDetailTransitionAct";

    @NonNull
    public static final String addSchoolAct = "/lg/AddSchoolAct";

    @NonNull
    public static final String childInfoAct = "/personal/ChildInfoAct";


    @NonNull
    public static final String main2Act = "/lg/Main2Act";

    /**
     * /sp, /print, /cling and /ebook each appear once in this class: here, at receivePushAct, at
     * projectionAct and at baseInfoConfirmAct.
     */
    @NonNull
    public static final String allPlanAct = "/sp/AllPlanAct";


    @NonNull
    public static final String receivePushAct = "/print/ReceivePushAct";


    @NonNull
    public static final String personalInfoV2Act = "/personal/PersonalInfoV2Act";
    /**
     * First /ipp entry, and its value has no Act suffix; the other /ipp entries follow after
     * fileConvertSetAct.
     */
    @NonNull
    public static final String addLocalPrinter = "/ipp/AddLocalPrinter";
    @NonNull
    public static final String fileConvertSetAct = "/personal/FileConvertSetAct";


    @NonNull
    public static final String lenovoNetSetChooseAct = "/ipp/LenovoNetSetChooseAct";
    @NonNull
    public static final String lenovoListAct = "/ipp/LenovoListAct";
    @NonNull
    public static final String lenovoWifiListAct = "/ipp/LenovoWifiListAct";
    @NonNull
    public static final String lenovoOpenNetSetAct = "/ipp/LenovoOpenNetSetAct";
    @NonNull
    public static final String printerWifiSetAct = "/ipp/PrinterWifiSetAct";
    //打印管理相关Act

    @NonNull
    public static final String miPrinterModelAct = "/ipp/MiPrinterModelAct";
    @NonNull
    public static final String wifiStateChooseAct = "/ipp/WifiStateChooseAct";
    @NonNull
    public static final String canonNetSetAct = "/ipp/CanonNetSetAct";
    @NonNull
    public static final String canonPrinterModelAct = "/ipp/CanonPrinterModelAct";
    @NonNull
    public static final String otherPrinterNetSetAct = "/ipp/OtherPrinterNetSetAct";
    @NonNull
    public static final String brotherNetSetAct = "/ipp/BrotherNetSetAct";
    @NonNull
    public static final String brotherGetCodeAct = "/ipp/BrotherGetCodeAct";

    /**
     * Shares its last segment with ptjdNetSetAct, and likewise for the two pairs that follow; the
     * /pt versus /ptjd first segment is all that makes the values differ. For the write wifi and
     * printer model pairs, the field names add a prefix that the values' last segments lack.
     */
    @NonNull
    public static final String ptNetSetAct = "/pt/PtNetSetAct";
    @NonNull
    public static final String ptWriteWifiMsgAct = "/pt/WriteWifiMsgAct";
    @NonNull
    public static final String ptPrinterModelAct = "/pt/PrinterModelAct";
    @NonNull
    public static final String ptjdNetSetAct = "/ptjd/PtNetSetAct";
    @NonNull
    public static final String ptjdWriteWifiMsgAct = "/ptjd/WriteWifiMsgAct";
    @NonNull
    public static final String ptjdPrinterModelAct = "/ptjd/PrinterModelAct";
    @NonNull
    public static final String remoteDeviceBindSuccessAct = "/device/RemoteDeviceBindSuccessAct ";
    @NonNull
    public static final String addRemoteDeviceAct = "/device/AddRemoteDeviceAct";
    @NonNull
    public static final String brotherSuccessAct = "/device/BrotherSuccessAct";
    @NonNull
    public static final String scanSetAct = "/home/ScanSetAct";


    @NonNull
    public static final String projectionAct = "/cling/ProjectionAct";
    //电子书
    @NonNull
    public static final String baseInfoConfirmAct = "/ebook/BaseInfoConfirmAct";
    @NonNull
    public static final String chooseSchoolAct = "/lg/ChooseSchoolAct";//选择学校
    @NonNull
    public static final String activateByCodeV2Act = "/pay/ActivateByCodeV2Act";
    @NonNull
    public static final String memberCenterV2Act = "/pay/MemberCenterV2Act";
    @NonNull
    public static final String studyThinkPayDialogAct = "/pay/StudyThinkPayDialogAct";
    @NonNull
    public static final String memberCenterDialogV2Act = "/pay/MemberCenterDialogV2Act";

    /**
     * Uses /home although it sits among the /pay dialog entries.
     */
    @NonNull
    public static final String studyThinkCouponDialogAct = "/home/StudyThinkCouponDialogAct";

    /**
     * Static, so it is created once when the class is initialized; every other member is static,
     * so reading one through instance gives the same value as through the class name.
     */
    @NonNull
    public static final ActivityPaths instance = new ActivityPaths();
}
