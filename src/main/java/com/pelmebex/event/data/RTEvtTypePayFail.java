/*
 * Holds the payment-failure reasons a tracking event can carry. cancel is the only one defined, so
 * getEntries returns a one-element list and getDesc returns its fixed label.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypePayFail {
    cancel("取消实付");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;

    RTEvtTypePayFail(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypePayFail> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }
}
