/*
 * Names the pages and popups from which a payment can start, for tracking, each with a Chinese
 * label from getDesc; getEntries lists them in declaration order.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypePay {
    memCenpage("会员中心"),
    memCenpageone("会员中心1"),
    memPopup("会员购买弹窗"),
    memPopupone("会员购买弹框1"),
    VIPsectionone("会员专区1"),
    /**
     * memberDay and activityPage share their labels with the same-named constants in
     * RTEvtTypeFunction, but they belong to a separate enum type and are not interchangeable.
     */
    memberDay("会员节活动页"),
    conRet("订单确认页"),
    conRetPopup("确认订单页挽留弹窗"),
    activityPage("活动落地页"),

    smartPhoto("智能证件照"),
    oldPhoto("老照片修复"),
    superMemberFestival("超级会员节");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;

    RTEvtTypePay(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypePay> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }
}
