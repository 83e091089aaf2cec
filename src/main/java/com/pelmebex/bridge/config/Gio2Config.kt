/*
 * Collects string names for tracking events and their parameters, grouped by print scene, document
 * source, photo editing action, export component, printable resource, practice type and Wi-Fi
 * Direct setup screen. Document sources appear twice, once as GIO_EVENT_* names and once as
 * DocumentSourceType_* values, and nothing here maps one set to the other. joinWithComma turns a
 * list into one comma-separated string, and getUserIdentity returns the fixed string "ordinary".
 * Nothing here reads or writes state, so any member can be used without setup or call order.
 */
package com.pelmebex.bridge.config

object Gio2Config {

    /**
     * 打印场景
     * GIO_EVENT_WECHAT_DOC_PRINT
     * GIO_EVENT_DOC_CONVERSION_PRINT
     */
    const val gioEventWechatDocPrint: String = "GIO_EVENT_WECHAT_DOC_PRINT"        //微信文档打印
    const val gioEventDocConversionPrint: String = "GIO_EVENT_DOC_CONVERSION_PRINT" //文档转换打印

    /**
     * 文档来源:
     * GIO_EVENT_TENCENT_DOCUMENT
     * GIO_EVENT_KING_DOCUMENT
     * GIO_EVENT_BAIDU_NET_DISK
     * GIO_EVENT_QQ_DOCUMENT
     * GIO_EVENT_QQ_MAIL
     * GIO_EVENT_WPS_DOCUMENT
     * GIO_EVENT_DING_TALK_DOCUMENT
     * GIO_EVENT_LOCAL_DOCUMENT
     */
    const val gioEventTencentDocument: String = "GIO_EVENT_TENCENT_DOCUMENT" //腾讯文档
    const val gioEventKingDocument: String = "GIO_EVENT_KING_DOCUMENT"       //金山文档
    const val gioEventBaiduNetDisk: String = "GIO_EVENT_BAIDU_NET_DISK"      //百度网盘
    const val gioEventQqDocument: String = "GIO_EVENT_QQ_DOCUMENT"           //QQ文档
    const val gioEventQqMail: String = "GIO_EVENT_QQ_MAIL"                   //QQ邮箱
    const val gioEventWpsDocument: String = "GIO_EVENT_WPS_DOCUMENT"         //WPS
    const val gioEventDingTalkDocument: String = "GIO_EVENT_DING_TALK_DOCUMENT" //钉钉文档
    const val gioEventLocalDocument: String = "GIO_EVENT_LOCAL_DOCUMENT"     //本地文档

    const val gioEventTextPrint: String = "GIO_EVENT_TEXT_PRINT"                    //文字打印
    const val gioEventZipPrint: String = "GIO_EVENT_ZIP_PRINT"                      //压缩包打印
    const val gioEventArticlePrint: String = "GIO_EVENT_ARTICLE_PRINT"              //文章打印
    const val gioEventInvoicePrint: String = "GIO_EVENT_INVOICE_PRINT"              //发票打印
    const val gioEventHealthCodePrint: String = "GIO_EVENT_HEALTH_CODE_PRINT"       //健康码打印


    /**
     * 拍照修图动作埋点
     */
    const val documentEditAction: String = "DocumentEditAction"
    //文档来源
    const val sourceTencentDoc: String = "DocumentSourceType_TencentDoc"     //腾讯文档
    /**
     * These values cover the same sources as the GIO_EVENT_*_DOCUMENT names above, plus
     * sourceWechat, which has no *_DOCUMENT counterpart there; the nearest name is
     * gioEventWechatDocPrint, which sits among the print scenes.
     */
    const val sourceKingDoc: String = "DocumentSourceType_KingDoc"           //金山文档
    const val sourceBaiduPan: String = "DocumentSourceType_BaiduPan"         //百度网盘
    const val sourceQqDoc: String = "DocumentSourceType_QQDoc"               //QQ 文档
    const val sourceQqMail: String = "DocumentSourceType_QQMail"             //QQ 邮箱
    const val sourceWechat: String = "DocumentSourceType_Wechat"             //微信文档
    const val sourceWps: String = "DocumentSourceType_WPS"                   //WPS
    const val sourceDingTalk: String = "DocumentSourceType_DingTalk"         //钉钉文档
    const val sourceLocal: String = "DocumentSourceType_Local"               //本地文档

    /**
     * 美化功能
     */
    const val gioEventCut: String = "GIO_EVENT_CUT"                      //剪裁
    /**
     * Each editing action and each filter choice has its own event name, so the five
     * GIO_EVENT_FILTER_* values are separate strings, not parameters of GIO_EVENT_FILTER.
     */
    const val gioEventSelectAll: String = "GIO_EVENT_SELECT_ALL"         //全选
    const val gioEventRecognizeEdge: String = "GIO_EVENT_RECOGNIZE_EDGE" //边缘识别
    const val gioEventRotate: String = "GIO_EVENT_ROTATE"                //旋转
    const val gioEventMirrorVertical: String = "GIO_EVENT_MIRROR_VERTICAL"          //垂直翻转
    const val gioEventMirrorHorizontal: String = "GIO_EVENT_MIRROR_HORIZONTAL"      //水平翻转
    const val gioEventFilter: String = "GIO_EVENT_FILTER"                           //滤镜
    const val gioEventFilterOriginal: String = "GIO_EVENT_FILTER_ORIGINAL"          //原图
    const val gioEventFilterPower: String = "GIO_EVENT_FILTER_POWER"                //强劲
    const val gioEventFilterBlackWhite: String = "GIO_EVENT_FILTER_BLACK_WHITE"    //黑白
    const val gioEventFilterLowInk: String = "GIO_EVENT_FILTER_LOW_INK"             //省耗材
    const val gioEventFilterGray: String = "GIO_EVENT_FILTER_GRAY"                  //灰度
    const val gioEventZoom: String = "GIO_EVENT_ZOOM"                      //缩放
    const val gioEventA4: String = "GIO_EVENT_A4"                      //A4
    const val gioEventIdentity: String = "GIO_EVENT_IDENTITY"                      //证件照
    const val gioEventChestCard: String = "GIO_EVENT_CHEST_CARD"                   //胸牌
    const val gioEventLomo: String = "GIO_EVENT_LOMO"                      //Lomo卡片
    const val gioEventContinueAdd: String = "GIO_EVENT_CONTINUE_ADD"                      //继续添加
    const val gioEventSort: String = "GIO_EVENT_SORT"                      //排序
    const val gioEventBatch: String = "GIO_EVENT_BATCH"                      //批量
    const val gioEventAlbumExport: String = "GIO_EVENT_ALBUM_EXPORT"                      //图集导出
    const val gioEventWechatPicExport: String = "GIO_EVENT_WECHAT_PIC_EXPORT"                      //微信图片导出
    const val gioEventPicToDoc: String = "GIO_EVENT_PIC_2_DOC"                      //图片转文档
    const val gioEventCameraCapture: String = "GIO_EVENT_CAMERA_CAPTURE"                      //相机拍摄


    /**
     * 组件相关的埋点
     */
    const val picMosaicExport: String = "pic_mosaic_export"                      //拼图导出
    /**
     * The value uses "2" where the constant name says "To", as GIO_EVENT_PIC_2_DOC does, so
     * matching by value must use that spelling.
     */
    const val picToPdfExport: String = "pic_2_pdf_export"                      //图片转pdf_导出
    const val longGraphSplittingExport: String = "long_graph_splitting_export"                      //长图切分_导出
    const val collageExport: String = "collage_export"                      //排版导出
    /**
     * The value is spelled frige_magnet, unlike the constant name, and any match against the value
     * must use that spelling.
     */
    const val fridgeMagnet: String = "frige_magnet"                      //冰箱贴
    const val photoFrame: String = "photo_frame"                      //相框
    const val cardSticker: String = "card_sticker"                      //卡片贴
    const val lifeCard: String = "life_card"


    //统计打印资源
    const val accessResource: String = "access_resource"


    const val printResource: String = "print_resource"

    const val resourceKey: String = "resource"
    const val systemGenerated: String = "system_generated"

    /**
     * 练习题类资源
     */
    const val synchronicsPractice: String = "synchronics_practice"
    const val arithmeticPractice: String = "arithmetic_practice "
    const val customPractice: String = "custom_practice"
    const val dictationPractice: String = "dictation_practice"
    const val mispracticeExercises: String = "mispractice_exercises"

    const val educationShareApp: String = "education_share_app"
    const val waysShareApp: String = "ways_share_app"
    const val aiPager: String = "ai_pager"

    const val paymentBehavior: String = "payment_behavior"                 //付费行为
    const val douyinTab: String = "douyin_tab"                             //绑定抖音弹窗
    const val devicesDifferentIpPopup: String = "devices_different_ip_popup"  //关联多台设备_不同ip弹窗展示

    const val wifiDirectBrother: String = "WIFI_DIRECT_BROTHER"                    //wifiDirect兄弟
    const val wifiDirectHp: String = "WIFI_DIRECT_HP"                           //wifiDirect惠普
    const val wifiDirectCanon: String = "WIFI_DIRECT_CANON"                       //wifiDirect佳能
    const val wifiDirectSetupSuccess: String = "WIFI_DIRECT_SETUP_SUCCESS"            //wifi直连成功页

    /**
     * 搜索打印机
     */
    const val wifiDirectSearchPrinter: String = "WIFI_DIRECT_SEARCH_PRINTER"          //搜索打印机
    const val wifiDirectNoPrinterFound: String = "WIFI_DIRECT_NO_PRINTER_FOUND"          //未发现打印机
    const val ksAdAnd: String = "ks_ad_and"
    const val jgKpadQqAnd: String = "jg_kpad_qq_and"
    const val jgKpadTcAnd: String = "jg_kpad_tc_and"

    /**
     * jsonList -> 逗号拼接
     **/
    fun joinWithComma(jsonList: List<String>?): String {
        var strWithComma = ""

        // A null list returns the empty string and appends nothing.
        if (jsonList == null) {
            return strWithComma
        }

        for (str in jsonList) {
            // Each element gets a trailing comma, so ["a","b"] first builds "a,b,". Elements are
            // not escaped, so after joining an element that contains a comma looks like two
            // elements, and ["", "x"] gives ",x".
            strWithComma += "${str},"
        }

        // For an empty list the string stays "" and has no comma to trim. With ["a",""] only one
        // of the two trailing commas is removed, leaving "a,".
        if (strWithComma.endsWith(",")) {
            strWithComma = strWithComma.substring(0, strWithComma.length - 1)
        }

        // Example: ["p1","p2","p3"] returns "p1,p2,p3", and a single element comes back unchanged.
        return strWithComma
    }

    /**
     * 用户类型获取
     **/
    fun getUserIdentity(): String = "ordinary"
}
