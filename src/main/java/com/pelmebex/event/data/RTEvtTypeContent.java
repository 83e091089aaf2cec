/*
 * Enum of content event codes whose names all start with C, each bound to a description written in
 * Unicode escapes that getDesc returns. The constant name is the only key, looked up through
 * name() or case-sensitive valueOf. getEntries yields the 17 constants in declaration order.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypeContent {

    CS("\u5185\u5bb9\u66dd\u5149"),
    CC("\u70b9\u51fb\u5185\u5bb9"),
    CV("\u6d4f\u89c8\u5185\u5bb9\u8be6\u60c5"),
    CED("\u79bb\u5f00\u5185\u5bb9\u8be6\u60c5\u9875"),
    CPN("\u70b9\u51fb\u7acb\u5373\u6253\u5370"),
    CPC("\u70b9\u51fb\u786e\u8ba4\u6253\u5370"),
    CDN("\u4e0b\u8f7d"),
    CSH("\u5206\u4eab"),
    /**
     * This description and the one for CFA join two escaped segments with a literal slash.
     */
    CLP("\u8ba2\u9605/\u53d6\u6d88\u5b66\u4e60\u8ba1\u5212"),
    CPT("\u4e0b\u53d1\u5b66\u4e60\u8ba1\u5212\u6253\u5370\u4efb\u52a1"),
    CFA("\u6536\u85cf/\u53d6\u6d88\u6536\u85cf"),
    CPB("\u6279\u91cf\u6253\u5370"),
    CPO("\u6253\u5370\u8ba2\u5355\u4e0a\u62a5"),
    CSE("\u641c\u7d22\u7ed3\u679c\u70b9\u51fb"),
    CSC("\u8bc4\u5206"),
    CVP("\u97f3\u89c6\u9891\u64ad\u653e"),
    CVE("\u97f3\u89c6\u9891\u9000\u51fa");


    @NonNull
    private final String desc;

    RTEvtTypeContent(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypeContent> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
