/*
 * Enum of area identifiers, each bound to a description string that getDesc returns. Every
 * description except the one for tab is written as Unicode escapes. The constants fall into groups
 * by name prefix (pre, pri, jun, High or high, office, docPrint, phoPrint). Because leading
 * letters mix upper and lower case, valueOf needs the exact spelling: HighHomeSyn resolves, but
 * highHomeSyn throws IllegalArgumentException.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypArea {

    /**
     * The only entry whose description is plain ASCII and equal to its constant name.
     */
    tab("tab"),

    preHomeKong("\u5b66\u524d\u9996\u9875\u91d1\u521a\u533a"),
    preHomeRec("\u5b66\u524d\u9996\u9875\u63a8\u8350\u6559\u8f85\u4f4d"),

    priHomeKong("\u5c0f\u5b66\u9996\u9875\u91d1\u521a\u533a"),
    priHomeSyn("\u5c0f\u5b66\u9996\u9875\u540c\u6b65\u5b66"),
    priHomeRec("\u5c0f\u5b66\u9996\u9875\u63a8\u8350\u6559\u8f85\u4f4d"),
    priTeachRec("\u5c0f\u5b66\u6559\u8f85\u63a8\u8350\u9875"),
    priTeach("\u5c0f\u5b66\u6559\u8f85\u8d44\u6e90\u5e93"),

    junHomeKong("\u521d\u4e2d\u9996\u9875\u91d1\u521a\u533a"),
    junHomeRec("\u521d\u4e2d\u9996\u9875\u63a8\u8350\u6559\u8f85\u4f4d"),
    junTeachRec("\u521d\u4e2d\u6559\u8f85\u63a8\u8350\u9875"),
    junTeach("\u521d\u4e2d\u6559\u8f85\u8d44\u6e90\u5e93"),
    junPaperKong("\u521d\u4e2d\u8bd5\u5377\u91d1\u521a\u533a"),
    junPaper("\u521d\u4e2d\u540d\u6821\u8bd5\u5377\u4e13\u533a"),
    junPaperRec("\u521d\u4e2d\u8bd5\u5377\u63a8\u8350\u4f4d"),

    /**
     * These five names start with a capital H, while the three paper entries below start with a
     * lowercase h.
     */
    HighHomeSyn("\u9ad8\u4e2d\u9996\u9875\u540c\u6b65\u5b66"),
    HighHomeKong("\u9ad8\u4e2d\u9996\u9875\u91d1\u521a\u533a"),
    HighHomeRec("\u9ad8\u4e2d\u9996\u9875\u63a8\u8350\u6559\u8f85\u4f4d"),
    HighTeachRec("\u9ad8\u4e2d\u6559\u8f85\u63a8\u8350\u9875"),
    HighTeach("\u9ad8\u4e2d\u6559\u8f85\u8d44\u6e90\u5e93"),
    highPaperKong("\u9ad8\u4e2d\u8bd5\u5377\u91d1\u521a\u533a"),
    highPaper("\u9ad8\u4e2d\u540d\u6821\u8bd5\u5377\u4e13\u533a"),
    highPaperRec("\u9ad8\u4e2d\u8bd5\u5377\u63a8\u8350\u4f4d"),

    officeHomeKong("\u751f\u6d3b\u529e\u516c\u9996\u9875\u91d1\u521a\u533a"),
    officeHomeRec("\u751f\u6d3b\u529e\u516c\u9996\u9875\u8d44\u6e90\u63a8\u8350\u4f4d"),

    docPrintHomeTem("\u6587\u6863\u6253\u5370\u9996\u9875\u6a21\u677f"),

    phoPrintHomeMat("\u7167\u7247\u6253\u5370\u9996\u9875\u7d20\u6750");


    @NonNull
    private final String desc;

    RTEvtTypArea(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypArea> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }

    /**
     * Declared last, but it is still initialized only after every constant exists, so values()
     * returns the full list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
