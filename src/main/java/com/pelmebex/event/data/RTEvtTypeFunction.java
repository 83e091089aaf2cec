/*
 * Enumerates the functions a tracking event can name, each constant carrying a fixed Chinese
 * description read through getDesc. The constants run from document and photo printing through
 * account pages and homework and practice tools to later features. getEntries exposes every
 * constant, in declaration order, through one list built when the class loads.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypeFunction {

    /**
     * 本地定义，用于 functionUse 赋值为null
     */
    nullable("本地定义，用于 functionUse 赋值为null"),
    wechatDocPrint("微信文档打印"),
    pictoDoc("图片转文档"),
    tencentDoc("腾讯文档"),
    kingsoftDoc("金山文档"),
    localDoc("本地文档"),
    othersDoc("其它文档"),
    qqDoc("QQ文档"),
    wpsDoc("WPS文档"),
    baiduDisk("百度网盘"),
    comPackPrint("压缩包打印"),
    nailDoc("钉钉文档"),
    qqEmail("QQ邮箱"),
    eleInvoice("电子发票"),
    webArtPrint("网络文章打印"),

    scanDoc("文件扫描复印"),
    photoDoc("证件扫描复印"),

    picInc6("6寸照片"),
    picInc5("5寸照片"),
    picInc7("7寸照片"),
    picA4("A4照片"),
    lomo("LOMO照片"),
    diyCalendar("DIY台历"),
    nameSticker("姓名贴"),
    postcard("明信片"),
    crystal("水晶卡"),
    frigeMagnet("冰箱贴"),
    photoFrame("桌面相框"),
    lifeCard("生活卡"),
    certId("智能证件照"),
    normalId("普通证件照"),
    oldPhoRep("老照片修复"),
    mosaic("照片拼版打印"),
    wordSpeed("文字速印"),
    docSizeCon("文档尺寸转换"),
    pdftoWord("PDF转Word"),
    pdftoPPT("PDF转PPT"),
    pdftoExcel("PDF转Excel"),
    picComposite("图片拼版"),
    pictoPDF("图片转PDF"),
    lengthMap("拼长图"),
    longGrasp("长图拆分"),

    memberCenter("会员中心"),
    myFamily("我的家庭"),
    coupon("优惠券"),
    myOrder("我的订单"),
    messageCenter("消息中心"),
    VIPsec("会员专区"),
    banner("banner"),
    push("推送"),
    activeCenter("活动中心"),
    addDevice("添加设备"),
    equipManage("设备管理"),
    activityPage("活动落地页"),
    memberDay("会员节活动页"),
    printRecord("打印记录"),
    personInfo("个人信息"),
    feedBack("意见反馈"),
    setting("设置"),

    errorCwbw("错题周周清"),
    errorPrint("错题打印"),
    photoError("拍照录入错题"),
    turnErrorOther("错题举一反三"),
    paperReno("试卷翻新"),
    testPaper("精品试卷"),
    elitePaper("名校试卷"),
    perfectPaper("全优套卷"),
    afterClassEx("课后刷题练习"),
    oralCalcorr("口算批改"),
    scanCodecorr("扫码批改"),
    bthomework("美化作业"),
    WorkCorrect("作业批改"),
    engComcorr("英语作文批改"),
    leaderBoard("打印排行榜"),

    seach("全局搜索"),
    handTelegra("手抄报"),
    customOral("自定义口算"),
    preciseSyn("精准同步练"),
    calligVideo("练字-练字视频"),
    customCallig("练字-自定义字帖"),
    nameSheet("练字-姓名字帖"),
    cnSyncallig("练字-教材同步练字"),
    customWrite("自定义默写"),
    chiWrite("汉字默写"),
    chiDictate("汉字听写"),
    chiPreview("汉字预习"),

    wordWrite("单词默写"),
    /**
     * Descriptions are not unique: customWrite and customGuessWrite both hold 自定义默写, and
     * customWrite's label is repeated here, so a description cannot be mapped back to a single
     * constant.
     */
    customGuessWrite("自定义默写"),
    wordDictate("单词听写"),
    wordPreview("单词预习"),

    resource("单份资源"),
    spsubject("专题"),
    message("资讯"),
    /**
     * cnPreview, cnDictate and cnWrite repeat the descriptions of chiPreview, chiDictate and
     * chiWrite, so the constants differ only by name and ordinal.
     */
    cnPreview("汉字预习"),
    cnDictate("汉字听写"),
    cnWrite("汉字默写"),
    frequentError("高频易错题"),
    tbx("同步测"),
    paper("试卷"),
    spesubject("专题"),
    audio("音频"),
    video("视频"),
    learnPlan("学习计划"),
    qustionSearch("拍照搜题"),
    taskCenter("任务中心"),

    HomepageBeta("bate首页"),
    priSyn("小学同步学"),
    AIImagePhoto("ai形象照"),
    errorBookPreview("错题组卷预览页-新"),
    AIcoloring("AI涂色画"),
    searchAddDevice("盒子搜索设备"),
    myPhotoAlbum("照片页面"),
    customcertIdPhoto("自定义尺寸"),
    normalIdDrain("高清证件照"),
    smartPhoto("照片页面"),
    AIpreciseReviewPlan("AI精准复习规划"),
    startIntelligentCorrect("开始智能批改"),
    AIhandTelegra("智能手抄报"),
    AIphotoQS("AI拍照搜题"),
    privacySetting("隐私设置");

    /**
     * Built once at class initialisation from values(), so it holds every constant in declaration
     * order. Inserting or reordering constants shifts each later ordinal and entry position.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;

    /**
     * Each constant passes its description here. The field is final, so a constant's description
     * cannot change after the enum is loaded.
     */
    RTEvtTypeFunction(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypeFunction> getEntries() {
        // Returns the shared instance created at class load rather than a fresh array from
        // values().
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }
}
