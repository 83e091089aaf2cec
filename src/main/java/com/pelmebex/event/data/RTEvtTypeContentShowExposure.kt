/*
 * Enumerates the pages, lists, searches and cards that a content-show exposure can be attributed
 * to, each constant pairing the name used in code with a Chinese label in desc. The companion find
 * maps a raw string back to a constant by exact name match. It yields null rather than throwing
 * when the string is null or unknown.
 */
package com.pelmebex.event.data

/**
 * desc holds a human-readable Chinese label. find never consults it, so labels play no part in
 * matching.
 */
enum class RTEvtTypeContentShowExposure(val desc: String) {
    resourceDeSyn("资源详情页_同步学"),
    resourceDePlan("资源详情页_学习计划"),
    resourceDeGe("资源详情页_通用"),
    subjectDe("专题详情页"),
    planDe("学习计划详情页"),
    examDe("试卷详情页"),
    paperDe("套卷详情页"),
    audioList("音频列表页"),
    audioDe("音频详情页"),
    videoDeSyn("视频列表页_小学同步学"),
    videoDeWord("视频列表页_练字视频"),
    videoDeGe("视频详情页_通用"),
    preHomeTeach("学前首页推荐教辅"),
    prePlan("学前学习计划"),
    preParent("学前育儿宝库"),
    preOralari("学前口算"),
    priHomeTeach("小学首页推荐教辅"),
    priCallig("小学字帖"),
    priOralari("小学口算"),
    wriResource("默写资源库"),
    junGuessWrite("初中默写首页"),
    handTelegra("手抄报"),
    subjectList("专题列表页"),
    resourceList("资源列表页"),
    priTeachRec("小学教辅推荐页"),
    priTeach("小学教辅库"),
    priPlan("小学学习计划"),
    preColorPark("学前涂色乐园"),
    preHoliZone("学前节日专区"),
    priSyn("小学同步学"),
    junHighSyn("初高中同步学"),
    junHome("初中首页"),
    highHome("高中首页"),
    junTeachRec("初中教辅推荐页"),
    highTeachRec("高中教辅推荐页"),
    junTeach("初中教辅库"),
    highTeach("高中教辅库"),
    officeHome("生活办公首页"),
    template("打印模板库"),
    printcomRec("打印完成页推荐"),
    rank("全部排行版"),
    calligPlan("练字学习计划"),
    oralariPlan("口算学习计划"),
    chiSyncallig("语文同步练字"),
    engSyncallig("英语教材同步练字"),
    testpaperHome("精品试卷首页-二级页面"),
    testpaperTab("精品试卷tab页"),
    monthPaperList("月考练习"),
    midPaperList("期中检测"),
    finalPaperList("期末冲刺"),
    teachroomPaperList("教研室优选"),
    unittestPaperList("单元测试"),
    primarytojuniorPaperList("小升初专项"),
    juniorsimulatePaperList("中考模拟"),
    seniorsimulatePaperList("高考模拟"),
    juniorpastPaperList("中考真题"),
    seniorpastPaperList("高考真题"),
    famousschoolPaperList("名校试卷"),
    competePaperList("竞赛"),
    vacationworkPaperList("假期作业"),
    specialexPaperList("专题练习"),
    sciencePaperList("小学科学"),
    juniorsixthPaperList("初中六年级"),
    testpaperList("全部试卷"),
    seach("全局搜索"),
    seachrank("搜索页排行榜"),
    handTelegraSeach("手抄报搜索"),
    vidcalligSeach("练字视频搜索"),
    examSeach("试卷搜索"),
    teachSeach("教辅库搜索"),
    downSeach("下载搜索"),
    paperSeach("套卷搜索"),
    eliteSeach("名校搜索"),
    papfoldSeach("试卷夹搜索"),
    docPrintRec("文档打印模板推荐"),
    vipIcon("vip专区"),
    aiPaper("AI试卷"),
    perfectPaperHome("全优套卷首页"),
    syncteachTopicList("同步教学专题"),
    stageReviewTopicList("阶段复习专题"),
    upgradeTopicList("升学备考专题"),
    specialbreakTopicList("专项突破"),
    vacationworkTopicList("假期"),
    eliteList("名校试卷列表页"),
    indEliteList("单个名校试卷列表页"),
    favoriteList("收藏列表页"),
    foldpageDe("资料夹详情页"),
    messageCenter("消息中心"),
    resActivePage("资源活动落地页"),
    /**
     * From here some names start with a capital letter. Because find compares names
     * case-sensitively, callers must send SynVideo; synVideo returns null.
     */
    SynVideo("AI同步学：名师视频区"),
    SynSourceone("AI同步学：同步练1"),
    SynSourcetwo("AI同步学：同步练2"),
    SynUnitPaper("AI同步学：单元试卷"),
    SynTeach("AI同步学：教辅推荐"),
    VideoInformation("视频资讯详情页"),
    ArticleInformation("图文资讯详情页"),
    ImagesInformation("图片资讯详情页"),
    HomeInformation("小白看点首页"),
    VIPsecInfo("VIP专区：资讯"),
    Cardsource("资料库卡片"),
    /**
     * Underscored names such as cardsource_paper are separate constants from Cardsource. find
     * matches the whole name, so cardsource_paper never resolves to Cardsource.
     */
    cardsource_paper("资料库卡片_试卷"),
    cardsource_plan("资料库卡片_学习计划"),
    cardsource_UGC("资料库卡片_UGC"),
    Cardexam("试卷卡片"),
    Cardinformation("资讯卡片"),
    contentActiveCard("内容激活卡"),
    contentRecommendCard("内容推荐卡"),
    RecentlyUsed("最近使用"),
    Cardstudyplan("学习计划卡片"),
    Cardstudyplanknowledge("学习计划认知卡片"),
    VIPsecRes("VIP专区：VIP资料"),
    VIPsecbtRes("VIP专区：SVIP精品资料"),
    VIPsecPapers("VIP专区：AI试卷"),
    CardsourceNext("资料库卡片二级页"),
    popularBasicPrint("涂色乐园热门基础随心打"),
    ReviewSection("备考复习专区"),
    TopicDetailRecommend("专题详情页相关推荐"),
    InfoDetailRecommend("资料详情页相关推荐"),
    planDeResRecommend("学习计划推荐页面曝光"),
    planDeExperienceZone("学习计划体验专区曝光"),
    printCausally_UGC("顺手打一份卡片"),
    priAsspaper_UGC("教辅库学习圈资料推荐卡片"),
    /**
     * This semicolon ends the constant list. It is required because the enum body continues with a
     * companion object.
     */
    testPaper_UGC("试卷库学习圈资料推荐卡片");

    companion object {
        /**
         * Returns the constant whose name equals the argument exactly and case-sensitively. Unlike
         * valueOf, it returns null instead of throwing for null or unknown input.
         */
        fun find(name: String?): RTEvtTypeContentShowExposure? {
            // Scans the constants in declaration order and returns at the first match. Enum names
            // are unique, so at most one constant can match.
            RTEvtTypeContentShowExposure.values().forEach {
                if (it.name == name) return it
            }
            // Reached for null or for any string that is not a declared constant name.
            return null
        }
    }
}
