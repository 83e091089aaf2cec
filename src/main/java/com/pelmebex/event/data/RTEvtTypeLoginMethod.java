/*
 * Lists the two login methods a tracking event can report, phone and wechat, each with a fixed
 * Chinese label from getDesc; getEntries returns them in declaration order.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypeLoginMethod {
    phone("手机号"),
    wechat("微信");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;

    RTEvtTypeLoginMethod(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypeLoginMethod> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }
}
