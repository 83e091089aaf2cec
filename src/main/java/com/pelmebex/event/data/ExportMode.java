/*
 * Enum of six export modes whose constant names use mixed casing. name() and valueOf() depend on
 * that exact spelling. getEntries lists the modes in declaration order.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ExportMode {

    album,
    wechat,
    QQ,
    DingDing,
    longpic,
    others;

    @NonNull
    public static EnumEntries<ExportMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
