/*
 * Lists the sources a user can arrive from, such as deeplink, desktop, push or various apps.
 * Unlike the sibling enums it carries no description, so name() is its only label.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum UserFrom {
    deeplink,
    desktop,
    push,
    wechat,
    localfile,
    QQ,
    WPS,
    DingDing,
    QQmail,
    feishu,
    workwechat,
    others,
    normal;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<UserFrom> getEntries() {
        return $ENTRIES;
    }
}
