/*
 * Enum that maps content types to integer codes 1 through 11, each paired with a description
 * written in Unicode escapes. getValue returns the code; for example, paper.getValue() gives 7. At
 * present each code is one more than ordinal(), but the code comes from the constructor argument,
 * not from position.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypeContentType {

    /**
     * Codes are assigned by hand, so adding or reordering constants changes ordinal() but never
     * the code getValue returns.
     */
    spesubject(1, "\u4e13\u9898"),
    resource(2, "\u5355\u4efd\u8d44\u6e90"),
    audio(3, "\u97f3\u9891"),
    video(4, "\u89c6\u9891"),
    plan(5, "\u5b66\u4e60\u8ba1\u5212"),
    topic(6, "\u5957\u5377"),
    paper(7, "\u5355\u4efd\u8bd5\u5377"),
    infographic(8, "\u8d44\u8baf\u56fe\u6587"),
    infomap(9, "\u8d44\u8baf\u5927\u56fe"),
    infovideo(10, "\u8d44\u8baf\u89c6\u9891"),
    UGCresource(11, "\u5b66\u4e60\u5708\u8d44\u6e90");

    private final int value;
    @NonNull
    private final String desc;

    RTEvtTypeContentType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypeContentType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
