/*
 * Enum of content-define identifiers, each with a description written in Unicode escapes that
 * getDesc returns. getEntries lists the 12 constants in declaration order, and lookup by string
 * goes through case-sensitive valueOf.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypeContentDefine {

    /**
     * Each description here joins escaped segments with an ASCII underscore or none at all. The
     * three resourceDe constants share the same first segment, and so do videoDeSyn and
     * videoDeWord.
     */
    resourceDeSyn("\u8d44\u6e90\u8be6\u60c5\u9875_\u540c\u6b65\u5b66"),
    resourceDePlan("\u8d44\u6e90\u8be6\u60c5\u9875_\u5b66\u4e60\u8ba1\u5212"),
    resourceDeGe("\u8d44\u6e90\u8be6\u60c5\u9875_\u901a\u7528"),
    subjectDe("\u4e13\u9898\u8be6\u60c5\u9875"),
    planDe("\u5b66\u4e60\u8ba1\u5212\u8be6\u60c5\u9875"),
    examDe("\u8bd5\u5377\u8be6\u60c5\u9875"),
    paperDe("\u5957\u5377\u8be6\u60c5\u9875"),
    audioList("\u97f3\u9891\u5217\u8868\u9875"),
    audioDe("\u97f3\u9891\u8be6\u60c5\u9875"),
    videoDeSyn("\u89c6\u9891\u5217\u8868\u9875_\u5c0f\u5b66\u540c\u6b65\u5b66"),
    videoDeWord("\u89c6\u9891\u5217\u8868\u9875_\u7ec3\u5b57\u89c6\u9891"),
    videoDeGe("\u89c6\u9891\u8be6\u60c5\u9875_\u901a\u7528");

    @NonNull
    private final String desc;

    RTEvtTypeContentDefine(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypeContentDefine> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
