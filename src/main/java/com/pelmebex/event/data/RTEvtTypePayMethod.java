/*
 * Lists the payment channels wechat and alipay that a tracking event can record, each with a
 * Chinese label. wechat here is a different type from RTEvtTypeLoginMethod.wechat, though both
 * read 微信.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypePayMethod {
    wechat("微信"),
    alipay("支付宝");
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;

    RTEvtTypePayMethod(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypePayMethod> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }
}
