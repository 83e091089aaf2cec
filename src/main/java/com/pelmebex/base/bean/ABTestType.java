/*
 * Enumerates A/B test keys, each constant paired with a fixed description string read through
 * getDesc; name() gives the key, getDesc the description.
 */
package com.pelmebex.base.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ABTestType {
    questionSearch("拍照搜题灰度测试"),
    printcomRec("打印完成页内容推荐测试"),
    PBwelfare("印豆中心测试"),
    pritbx("小学同步学入口A/B测试"),
    Revision("4.0版本AB测试"),
    EBtest("错题组卷AB测试"),
    SearchOptimization("中台全局搜索AB测试"),
    TopicDetails("新专题详情页AB测试"),
    MemberCenter("会员中心AB测试"),
    YinDouPay("印豆抵扣支付AB测试"),
    printcomAd("打印完成页弹窗广告");

    /**
     * Built once at class initialization from values(), so getEntries hands out the same list in
     * declaration order instead of a fresh array per call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;

    ABTestType(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<ABTestType> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }
}
