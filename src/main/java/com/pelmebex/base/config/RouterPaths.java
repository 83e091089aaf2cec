/*
 * Holds the app's route table as string constants, each shaped "/group/Name": a leading slash,
 * then exactly two segments, the first naming a feature group and the second a target screen,
 * fragment or service. Callers read the static fields directly, and the single shared instance
 * carries no state of its own because every field is static. Each route is a static final String
 * set from a literal, so it is a compile-time constant. The compiler copies its text into every
 * class that reads it, so changing a value means rebuilding those classes, and the fields can be
 * used inside annotation attributes.
 */
package com.pelmebex.base.config;

/**
 * 所有路由地址的注册，方便管理
 */
public final class RouterPaths {

    /**
     * Created once, when the class is first initialized. Since every other member is static,
     * reading a route through this instance or through the class name gives the same string, and
     * the instance holds nothing else.
     */
    public static final RouterPaths instance = new RouterPaths();
    /**
     * Home group. The second segment's suffix varies across the table (Act, Activity, Fragment,
     * ServiceImpl, or none), and nothing here interprets it; it is plain text inside the key. Most
     * field names are the group plus the second segment with Act dropped, e.g.
     * "/home/MessageListAct" becomes home + MessageList = homeMessageList.
     */
    public static final String homeHomeFragmentService = "/home/HomeFragmentServiceImpl";
    public static final String homeHome = "/home/HomeAct";
    public static final String homeHomePageById = "/home/HomePageByIdAct";
    public static final String homeNewbieTask = "/home/NewbieTaskAct";
    public static final String homeHomeSearch = "/home/HomeSearchAct";
    public static final String homeAllTools = "/home/AllToolsAct";
    public static final String homeMessage = "/home/MessageAct";
    public static final String homePrintHome = "/home/PrintHomeAct";
    public static final String homeAvPlaySimple = "/home/AVPlaySimpleAct";
    public static final String homeAudioVideoPlay = "/home/AudioVideoPlayAct";
    public static final String homeMessageList = "/home/MessageListAct";

    /**
     * Web group: two Act routes plus one ServiceImpl route, all under the same "/web/" first
     * segment.
     */
    public static final String webJsWebViewFragService = "/web/JSWebViewFragServiceImpl";
    public static final String webExtendWebView = "/web/ExtendWebViewAct";
    public static final String webDefaultWebView = "/web/DefaultWebViewAct";

    /**
     * Ipp group. Many second segments repeat the group word, so the field name doubles it:
     * "/ipp/IppPrintAct" becomes ipp + IppPrint = ippIppPrint.
     */
    public static final String ippShowPrinterDialog = "/ipp/ShowPrinterDialogAct";
    public static final String ippLocalDeviceState = "/ipp/LocalDeviceStateAct";
    public static final String ippCheckScannerState = "/ipp/CheckScannerStateAct";
    public static final String ippIppNoPrinterWay = "/ipp/IppNoPrinterWayAct";
    public static final String ippIppBindFirst = "/ipp/IppBindFirstAct";
    public static final String ippWifiCode = "/ipp/WifiCodeAct";
    public static final String ippIppWifiSearch = "/ipp/IppWifiSearchAct";
    public static final String ippIppDeviceHint = "/ipp/IppDeviceHintAct";
    public static final String ippIppBindSuccess = "/ipp/IppBindSuccessAct";
    public static final String ippIppSearchDialog = "/ipp/IppSearchDialogAct";
    public static final String ippIppPrint = "/ipp/IppPrintAct";
    public static final String ippIppPrintSuccess = "/ipp/IppPrintSuccessAct";
    public static final String ippXdNetSet = "/ipp/XdNetSetAct";
    public static final String ippPrinterNetSet = "/ipp/PrinterNetSetAct";
    public static final String ippPrinterWeb = "/ipp/PrinterWebAct";
    public static final String ippPrinterModel = "/ipp/PrinterModelAct";
    /**
     * The path ends in Activity rather than Act, yet the field name drops it the same way. The
     * value, not the field name, is what has to match the target's key.
     */
    public static final String ippScanner = "/ipp/ScannerActivity";



    /**
     * Personal group, the largest block. It mixes screen routes with a ServiceImpl route and a
     * Fragment route under the same first segment.
     */
    public static final String personalPersonal = "/personal/PersonalAct";
    public static final String personalPersonalFragmentService = "/personal/PersonalFragmentServiceImpl";
    public static final String personalSwitchPhone = "/personal/SwitchPhoneAct";
    public static final String personalAboutBox = "/personal/AboutBoxAct";
    public static final String personalBeginnerGuide = "/personal/BeginnerGuideAct";
    public static final String personalSystemSet = "/personal/SystemSetAct";
    public static final String personalCorrectionTrans = "/personal/CorrectionTransAct";
    public static final String personalPermissionSet = "/personal/PermissionSetAct";
    public static final String personalFeedBack = "/personal/FeedBackAct";
    public static final String personalFeedBackCommit = "/personal/FeedBackCommitAct";
    public static final String personalOrders = "/personal/OrdersAct";
    public static final String personalOrderDetail = "/personal/OrderDetailAct";
    public static final String personalOrderDetailCert = "/personal/OrderDetailCertAct";
    public static final String personalDouPay = "/personal/DouPayAct";
    public static final String personalCouponsIntroduce = "/personal/CouponsIntroduceAct";
    public static final String personalCoupons = "/personal/CouponsAct";
    public static final String personalCouponsRecord = "/personal/CouponsRecordAct";
    public static final String personalCollection = "/personal/CollectionAct";
    public static final String personalMsgNotifySet = "/personal/MsgNotifySetAct";
    public static final String personalAdsShowSet = "/personal/AdsShowSetAct";
    public static final String personalServiceCounselor = "/personal/ServiceCounselorAct";
    public static final String personalDownloadRecord = "/personal/DownloadRecordAct";
    /**
     * Unlike the Act and Activity routes, this field keeps the Fragment suffix in its name.
     */
    public static final String personalMenuFragment = "/personal/MenuFragment";
    public static final String personalAccountSafe = "/personal/AccountSafeAct";
    public static final String personalFamily = "/personal/FamilyAct";
    public static final String personalFamilyShare = "/personal/FamilyShareAct";
    public static final String personalFamilyJoin = "/personal/FamilyJoinAct";
    public static final String personalShippingAddress = "/personal/ShippingAddressAct";
    public static final String personalCreateAddress = "/personal/CreateAddressAct";
    public static final String personalChangeAddress = "/personal/ChangeAddressAct";
    public static final String personalLogoff = "/personal/LogoffAct";
    public static final String personalConnectPowerTip = "/personal/ConnectPowerTipActivity";
    public static final String personalPersonaInfo = "/personal/PersonaInfoAct";

    /**
     * The version sits after Act here ("PrintRecordActV2"), while some routes below put it before
     * Act ("...TransV2Act"). The suffix order is part of the key, so copy each value exactly.
     */
    public static final String rdPrintRecordV2 = "/rd/PrintRecordActV2";
    public static final String rdPrintRecordDetail = "/rd/PrintRecordDetailAct";

    /**
     * Device group. Most entries end in Act, but ShareManagerActivity keeps the longer suffix in
     * its path.
     */
    public static final String deviceDeviceManager = "/device/DeviceManagerAct";
    public static final String deviceDeviceMaintain = "/device/DeviceMaintainAct";
    public static final String deviceDeviceList = "/device/DeviceListAct";
    public static final String deviceMaintenanceCenter = "/device/MaintenanceCenterAct";
    public static final String deviceDeviceShare = "/device/DeviceShareAct";
    public static final String deviceShareManager = "/device/ShareManagerActivity";
    public static final String deviceDeviceSold = "/device/DeviceSoldAct";
    public static final String deviceDeviceTypeCheck = "/device/DeviceTypeCheckAct";
    public static final String deviceEcConnect = "/device/EcConnectAct";

    /**
     * Sip group. Every route repeats the group word in both the path and the field name.
     */
    public static final String sipSipHome = "/sip/SipHomeAct";
    public static final String sipSipTakePhoto = "/sip/SipTakePhotoAct";
    public static final String sipSipEdit = "/sip/SipEditAct";
    public static final String sipSipPreview = "/sip/SipPreviewAct";
    public static final String sipSipPay = "/sip/SipPayAct";
    public static final String sipSipSavePhoto = "/sip/SipSavePhotoAct";
    public static final String sipSipHistoryRecord = "/sip/SipHistoryRecordAct";

    /**
     * The e3 group holds the Ep300 and Xb500 search routes, while the Ep400 search route lives
     * under "/box/" just below. The group for a device search therefore can't be worked out from
     * the model name.
     */
    public static final String e3Ep300Search = "/e3/Ep300SearchAct";
    public static final String e3Xb500Search = "/e3/Xb500SearchAct";
    public static final String e3CheckType = "/e3/CheckTypeAct";

    public static final String boxEp400Search = "/box/Ep400SearchAct";

    /**
     * Lg group: MainAct, login and navigation routes share this first segment.
     */
    public static final String lgMain = "/lg/MainAct";
    public static final String lgPreLogin = "/lg/PreLoginAct";
    public static final String lgLogin = "/lg/LoginAct";
    public static final String lgChooseStage = "/lg/ChooseStageAct";
    public static final String lgNav = "/lg/NavAct";
    public static final String lgAccountMerge = "/lg/AccountMergeAct";
    public static final String lgChannelCode = "/lg/ChannelCodeAct";

    /**
     * Pay group. Routes whose names mention Dialog, such as MemberCenterDialogAct, still end in
     * Act like the rest.
     */
    public static final String payPayDetail = "/pay/PayDetailAct";
    public static final String payActivateList = "/pay/ActivateListAct";
    public static final String payPayResult = "/pay/PayResultAct";
    public static final String payPayResultSvip = "/pay/PayResultSvipAct";
    public static final String payMemberCenter = "/pay/MemberCenterAct";
    public static final String payMemberCenterDialog = "/pay/MemberCenterDialogAct";
    public static final String payMemberArea = "/pay/MemberAreaAct";
    public static final String payMemberDetail = "/pay/MemberDetailAct";
    public static final String payPayDetailDialog = "/pay/PayDetailDialogAct";
    public static final String payActivateByCode = "/pay/ActivateByCodeAct";
    public static final String payPayableTrans = "/pay/PayableTransAct";
    public static final String payPayableSelectedTrans = "/pay/PayableSelectedTransAct";
    public static final String payLeaseBuyOut = "/pay/LeaseBuyOutAct";

    /**
     * Id group: four photo-id routes that differ only in their second segment.
     */
    public static final String idPhotoId = "/id/PhotoIdAct";
    public static final String idPhotoIdHint = "/id/PhotoIdHintAct";
    public static final String idPhotoIdEdit = "/id/PhotoIdEditAct";
    public static final String idPhotoIdPreview = "/id/PhotoIdPreviewAct";

    /**
     * App group. The DocGuide routes share one prefix and differ only in the word after it, so a
     * new guide route would follow the same "/app/DocGuide<Word>Act" shape.
     */
    public static final String appDocGuideDing = "/app/DocGuideDingAct";
    public static final String appDocGuideWps = "/app/DocGuideWpsAct";
    public static final String appDocGuideQq = "/app/DocGuideQqAct";
    public static final String appDocGuideFeishu = "/app/DocGuideFeishuAct";
    public static final String appDocGuideEmail = "/app/DocGuideEmailAct";
    public static final String appDocGuideBaiduPan = "/app/DocGuideBaiduPanAct";
    public static final String appDocGuideBusinessWechat = "/app/DocGuideBusinessWechatAct";
    public static final String appDocPreview = "/app/DocPreviewAct";
    public static final String appSingleDocPreview = "/app/SingleDocPreviewAct";
    public static final String appDocLibs = "/app/DocLibsAct";
    public static final String appResourcePrint = "/app/ResourcePrintAct";
    public static final String appNearPrinter = "/app/NearPrinterAct";
    public static final String appBasicDocPrint = "/app/BasicDocPrintAct";
    public static final String appDocPrintList = "/app/DocPrintListAct";
    public static final String appLinkPrint = "/app/LinkPrintAct";
    public static final String appPrintFinish = "/app/PrintFinishAct";
    public static final String appA5DocPrint = "/app/A5DocPrintAct";
    public static final String appCompressedPrint = "/app/CompressedPrintAct";
    public static final String appInvoicePrint = "/app/InvoicePrintAct";
    public static final String appInvoicePrintPreview = "/app/InvoicePrintPreviewAct";
    public static final String appDocFromApps = "/app/DocFromAppsAct";
    public static final String appPdfView = "/app/PdfViewAct";
    public static final String appTwoSidePrintHint = "/app/TwoSidePrintHintAct";
    public static final String appTopBottomFeedTrans = "/app/TopBottomFeedTransAct";

    /**
     * Tp group, which ends with a ServiceImpl route and a MiddlePage route.
     */
    public static final String tpAiPaper = "/tp/AiPaperAct";
    public static final String tpAiPaperList = "/tp/AiPaperListAct";
    public static final String tpTextbookDetail = "/tp/TextbookDetailAct";
    public static final String tpTopicTab = "/tp/TopicTabAct";
    /**
     * Java code reading this field gets no deprecation mark from it. The only mark tied to this
     * route is the empty annotated method at the end of the class.
     */
    public static final String tpTextbookChapterDetail = "/tp/TextbookChapterDetailAct";
    public static final String tpTopicFragmentService = "/tp/TopicFragmentServiceImpl";
    public static final String tpTextbookList = "/tp/TextbookListAct";
    public static final String tpTopicCategory = "/tp/TopicCategoryAct";
    public static final String tpPitList = "/tp/PitListAct";
    public static final String tpTopicMenuList = "/tp/TopicMenuListAct";
    public static final String tpMiddlePage = "/tp/MiddlePageAct";

    /**
     * The topic-detail print routes sit under "/p/", not "/tp/". The V2 value puts the version
     * after Act ("TopicDetailPrintActV2"), unlike the V2Act routes in the ebook group.
     */
    public static final String pTopicDetailPrint = "/p/TopicDetailPrintAct";
    public static final String pTopicDetailPrintV2 = "/p/TopicDetailPrintActV2";
    public static final String pTopicDetailList = "/p/TopicDetailListAct";
    public static final String pAiPaperTab = "/p/AiPaperTabAct";

    /**
     * Ml group: one ServiceImpl route and one Act route.
     */
    public static final String mlMallFragmentService = "/ml/MallFragmentServiceImpl";
    public static final String mlLoadMall = "/ml/LoadMallAct";

    /**
     * Ebook group. ErrorBookInput has three variants in this block (plain, V420, VJyeoo), each a
     * separate key, so picking the wrong constant opens a different target.
     */
    public static final String ebookErrorQuestionList = "/ebook/ErrorQuestionListAct";
    public static final String ebookErrorBookList = "/ebook/ErrorBookListAct";
    public static final String ebookErrorBookSort = "/ebook/ErrorBookSortAct";
    public static final String ebookErrorBookFastOptTransV2 = "/ebook/ErrorBookFastOptTransV2Act";
    public static final String ebookErrorBookInput = "/ebook/ErrorBookInputAct";
    public static final String ebookErrorSummary = "/ebook/ErrorSummaryAct";
    public static final String ebookErrorSummaryManual = "/ebook/ErrorSummaryManualAct";
    public static final String ebookErrorBookDetail = "/ebook/ErrorBookDetailAct";
    public static final String ebookErrorBookHome = "/ebook/ErrorBookHomeAct";
    public static final String ebookPhotoProcessList = "/ebook/PhotoProcessListAct";
    public static final String ebookErrorBookRecord = "/ebook/ErrorBookRecordAct";
    public static final String ebookErrorQuestionListForPaper = "/ebook/ErrorQuestionListForPaperAct";
    public static final String ebookXuekewangPreview = "/ebook/XuekewangPreviewAct";
    public static final String ebookErrorQuestionListPreview = "/ebook/ErrorQuestionListPreviewAct";
    public static final String ebookErrorQuestionListTurnPage = "/ebook/ErrorQuestionListTurnPageAct";
    public static final String ebookErrorBookInputV420 = "/ebook/ErrorBookInputV420Act";
    public static final String ebookErrorBookInputVJyeoo = "/ebook/ErrorBookInputVJyeooAct";
    public static final String ebookErrorSummaryApplet = "/ebook/ErrorSummaryAppletAct";
    public static final String ebookMistakeAddSuccess = "/ebook/MistakeAddSuccessAct";

    /**
     * Wrong group. "/wrong/PhotoEditAct" and "/ph/PhotoEditAct" share a second segment, so only
     * the first segment keeps the two routes apart.
     */
    public static final String wrongWrongNote = "/wrong/WrongNoteAct";
    public static final String wrongMisTakeInput = "/wrong/MisTakeInputAct";
    public static final String wrongMistakeDetail = "/wrong/MistakeDetailAct";
    public static final String wrongUserGuidance = "/wrong/UserGuidanceAct";
    public static final String wrongPrintMistake = "/wrong/PrintMistakeAct";
    public static final String wrongCourseMistake = "/wrong/CourseMistakeAct";
    public static final String wrongPhotoWrongNote = "/wrong/PhotoWrongNoteAct";
    public static final String wrongPhotoEdit = "/wrong/PhotoEditAct";
    public static final String wrongMistakeSearch = "/wrong/MistakeSearchAct";
    public static final String wrongMistakePreview = "/wrong/MistakePreviewAct";
    public static final String wrongMistakeAnswer = "/wrong/MistakeAnswerAct";

    /**
     * Base group. It holds an EmptyFragment route next to Act routes, several of them named
     * Show…Act.
     */
    public static final String baseTransparent = "/base/TransparentAct";
    public static final String baseEmptyFragment = "/base/EmptyFragment";
    public static final String baseShare = "/base/ShareAct";
    public static final String baseLocalDevicePort = "/base/LocalDevicePortAct";
    public static final String basePhotoBrowse = "/base/PhotoBrowseAct";
    public static final String basePhotoPreview = "/base/PhotoPreviewAct";
    public static final String basePhotoSelect = "/base/PhotoSelectAct";
    public static final String baseCommonTutorial = "/base/CommonTutorialAct";
    public static final String baseClaimMemberTrans = "/base/ClaimMemberTransAct";
    public static final String baseShowJoinMember = "/base/ShowJoinMemberAct";
    public static final String baseShowJoinVip = "/base/ShowJoinVipAct";
    public static final String baseShowResShareDialog = "/base/ShowResShareDialogAct";
    public static final String baseShowDocPrintSet = "/base/ShowDocPrintSetAct";
    public static final String baseShowSellDevice = "/base/ShowSellDeviceAct";
    public static final String baseConvertPdf = "/base/ConvertPdfAct";
    public static final String baseServiceStop = "/base/ServiceStopAct";
    public static final String baseShowWxShare = "/base/ShowWxShareAct";

    /**
     * Scan group. LongPdfPreview's path keeps upper-case "PDF", and Java string equality is
     * case-sensitive, so "/scan/LongPdfPreviewAct" would not equal this value.
     */
    public static final String scanImageList = "/scan/ImageListAct";
    public static final String scanPhoto2DocList = "/scan/Photo2DocListAct";
    public static final String scanLongPdfPreview = "/scan/LongPDFPreviewAct";
    public static final String scanLongImgPreview = "/scan/LongImgPreviewAct";
    public static final String scanScanPaperExample = "/scan/ScanPaperExampleAct";
    public static final String scanChangeOrder = "/scan/ChangeOrderAct";


    /**
     * Ca group: two routes.
     */
    public static final String caKousuanMain = "/ca/KousuanMainAct";
    public static final String caKousuanPreview = "/ca/KousuanPreviewAct";

    /**
     * More group: copy and print routes.
     */
    public static final String moreCopyHome = "/more/CopyHomeAct";
    public static final String moreCopyMaterial = "/more/CopyMaterialAct";
    public static final String moreSingleCopy = "/more/SingleCopyAct";
    public static final String moreDoubleCopy = "/more/DoubleCopyAct";
    public static final String morePreview = "/more/PreviewAct";
    public static final String morePcPrint = "/more/PcPrintAct";

    /**
     * Sp group. Two fields below are prefixed sp1 instead of sp, but their paths still start with
     * "/sp/".
     */
    public static final String spStudyPlanFragmentService = "/sp/StudyPlanFragmentServiceImpl";
    public static final String spMyPlan = "/sp/MyPlanAct";
    public static final String sp1PlanDetail = "/sp/PlanDetailAct";
    public static final String spPlanDetailPlans = "/sp/PlanDetailPlansAct";
    public static final String spChangePlan = "/sp/ChangePlanAct";
    public static final String spCreamPlan = "/sp/CreamPlanAct";
    public static final String spCreamPlanImg = "/sp/CreamPlanImgAct";
    public static final String spResourceRecommendation = "/sp/ResourceRecommendationAct";
    /**
     * This path's second segment starts in lower case and has no Act suffix, so it does not follow
     * the usual name-plus-Act shape.
     */
    public static final String sp1Experience = "/sp/experienceZone";

    /**
     * Ss group: a single ServiceImpl route.
     */
    public static final String ssScholarShipFragmentService = "/ss/ScholarShipFragmentServiceImpl";

    /**
     * Stick group: five routes, each repeating the group word in its second segment.
     */
    public static final String stickStickSearch = "/stick/StickSearchAct";
    public static final String stickStickPrinterList = "/stick/StickPrinterListAct";
    public static final String stickStickDetail = "/stick/StickDetailAct";
    public static final String stickStickMoreSet = "/stick/StickMoreSetAct";
    public static final String stickStickNetSet = "/stick/StickNetSetAct";

    /**
     * Res group: one ServiceImpl route followed by Act routes.
     */
    public static final String resResourceFragmentService = "/res/ResourceFragmentServiceImpl";
    public static final String resResourceDetail = "/res/ResourceDetailAct";
    public static final String resResourceDetailForHome = "/res/ResourceDetailForHomeAct";
    public static final String resResourceDetailTransition = "/res/ResourceDetailTransitionAct";
    public static final String resResourceSearch = "/res/ResourceSearchAct";
    public static final String resOtherResourceDetail = "/res/OtherResourceDetailAct";

    /**
     * Ph group. ImageCropActivity keeps the long suffix, and PhotoIdProcessV2Act puts the version
     * before Act, the reverse of the rd and p V2 routes.
     */
    public static final String phPhotoPrintList = "/ph/PhotoPrintListAct";
    public static final String phPhotoPrintListTrans = "/ph/PhotoPrintListTransAct";
    public static final String phPhotoPrintTrans = "/ph/PhotoPrintTransAct";
    public static final String phPhotoEdit = "/ph/PhotoEditAct";
    public static final String phChoosePhotoTransparent = "/ph/ChoosePhotoTransparentAct";
    public static final String phPhotoAppend = "/ph/PhotoAppendAct";
    public static final String phPhotoAppendEdit = "/ph/PhotoAppendEditAct";
    public static final String phImageCrop = "/ph/ImageCropActivity";
    public static final String phPhoto2DocEdit = "/ph/Photo2DocEditAct";
    public static final String phA4Append = "/ph/A4AppendAct";
    public static final String phPhotoIdProcess = "/ph/PhotoIdProcessAct";
    public static final String phPhotoIdProcessV2 = "/ph/PhotoIdProcessV2Act";
    public static final String phExportTrans = "/ph/ExportTransAct";
    public static final String phNiceWork = "/ph/NiceWorkAct";
    public static final String phPhoto2Pdf = "/ph/Photo2PdfAct";

    /**
     * Tools group. Each value's spelling is the key, so the second segment must be copied exactly
     * as written here.
     */
    public static final String toolsRenovate = "/tools/RenovateAct";
    public static final String toolsRenovateRecord = "/tools/RenovateRecordAct";
    public static final String toolsRubber = "/tools/RubberAct";
    public static final String toolsPracticeCustome = "/tools/PracticeCustomeAct";
    public static final String toolsPracticeMain = "/tools/PracticeMainAct";
    public static final String toolsPracticeGuide = "/tools/PracticeGuideAct";
    public static final String toolsCut = "/tools/CutAct";
    public static final String toolsRecordDetail = "/tools/RecordDetailAct";
    public static final String toolsElectronicBook = "/tools/ElectronicBookAct";
    public static final String toolsManuscript = "/tools/ManuscriptAct";
    public static final String toolsAvtivePage = "/tools/AvtivePageAct";
    public static final String toolsStudyGuideHome = "/tools/StudyGuideHomeAct";
    public static final String toolsCooperatePrint = "/tools/CooperatePrintAct";

    /**
     * Camera group: bridge routes for camera and album sit beside the capture routes.
     */
    public static final String cameraCamera = "/camera/CameraAct";
    public static final String cameraCameraSmartPhoto = "/camera/CameraSmartPhotoAct";
    public static final String cameraNormalCapture = "/camera/NormalCaptureAct";
    public static final String cameraCameraBridge = "/camera/CameraBridgeAct";
    public static final String cameraHulkCamera = "/camera/HulkCameraAct";
    public static final String cameraAlbumBridge = "/camera/AlbumBridgeAct";

    /**
     * The only path with snake_case in its second segment and no suffix at all.
     */
    public static final String courseScanQrCode = "/course/scan_qr_code";

    /**
     * Jd group: five routes, including JdMainAct.
     */
    public static final String jdJdMain = "/jd/JdMainAct";
    public static final String jdPhotoPrint = "/jd/PhotoPrintAct";
    public static final String jdDocPrint = "/jd/DocPrintAct";
    public static final String jdCopyScanPrint = "/jd/CopyScanPrintAct";
    public static final String jdAccountAuthorize = "/jd/AccountAuthorizeAct";

    /**
     * Pr and dic each hold a single route, both named ResourceDetail with a different leading
     * word.
     */
    public static final String prPracticeResourceDetail = "/pr/PracticeResourceDetailAct";
    public static final String dicDicResourceDetail = "/dic/DicResourceDetailAct";

    /**
     * Bd group. Some declarations omit the space before "=", which does not change the constant.
     */
    public static final String bdDataPageDebug= "/bd/DataPageDebugAct";
    public static final String bdGenExperienceMember = "/bd/GenExperienceMemberAct";
    public static final String bdShowCouponsDialog= "/bd/ShowCouponsDialogAct";
    public static final String bdPointEvent= "/bd/PointEventAct";

    // 文本编辑
    public static final String textTextPrint = "/text/TextPrintAct";
    /**
     * Text group. Plain, V2 and draft append variants are separate keys.
     */
    public static final String textTextAppend = "/text/TextAppendAct";
    public static final String textTextAppendV2 = "/text/TextAppendV2Act";

    /**
     * The draft route shares the TextAppend prefix but is its own key.
     */
    public static final String textTextAppendDraft = "/text/TextAppendDraftAct";// 草稿箱

    // 承载 tpTextbookChapterDetail 的废弃标记
    @kotlin.Deprecated(message = "逻辑改变，废弃的一个act")
    public static void getTP_TEXTBOOK_CHAPTER_DETAIL_ACTIVITY$annotations() {
    }
}
