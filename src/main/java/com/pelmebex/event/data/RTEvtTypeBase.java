/*
 * Enum of base event type codes, each a short upper-case name bound to a description string that
 * getDesc returns. No separate key is stored, so the only lookup is by name() or valueOf, which is
 * case-sensitive. getEntries gives the 27 constants in declaration order. Two descriptions start
 * with the ASCII text "App", and the rest consist entirely of Unicode escapes.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypeBase {

    AS("App\u542f\u52a8"),
    UA("\u7528\u6237\u6d3b\u8dc3"),
    AE("App\u9000\u51fa"),
    AC("\u7528\u6237\u6ce8\u518c"),
    AL("\u767b\u5f55"),
    AV("\u9875\u9762\u6d4f\u89c8"),
    AEP("\u79bb\u5f00\u9875\u9762"),
    AEC("\u5143\u7d20\u70b9\u51fb"),
    APN("\u7acb\u5373\u6253\u5370"),
    APC("\u786e\u8ba4\u6253\u5370"),
    AEX("\u5bfc\u51fa"),
    APO("\u6253\u5370\u8ba2\u5355\u4e0a\u62a5"),
    AMPO("\u4f1a\u5458\u8d2d\u4e70\u5f39\u7a97\u6d4f\u89c8"),
    APNC("\u70b9\u51fb\u7acb\u5373\u652f\u4ed8"),
    APCC("\u70b9\u51fb\u786e\u8ba4\u652f\u4ed8"),
    AMM("\u8d2d\u4e70\u6210\u529f"),
    APF("\u8d2d\u4e70\u5931\u8d25"),
    ASE("\u641c\u7d22"),
    ASR("\u641c\u7d22\u7ed3\u679c\u70b9\u51fb"),
    ADV("\u89e6\u53d1\u5e7f\u544a"),
    AIB("\u5370\u8c46"),
    ACCS("\u5361\u7247\u66dd\u5149"),
    ACEC("\u5361\u7247\u70b9\u51fb"),
    AMG("\u8d60\u9001\u4f1a\u5458\u6210\u529f"),
    AHC("\u70ed\u8bcd\u70b9\u51fb"),
    AOP("\u8fd0\u8425\u5185\u5bb9\u66dd\u5149"),
    AOC("\u8fd0\u8425\u5185\u5bb9\u70b9\u51fb");

    /**
     * This field sits above desc, unlike in the sibling enums. Static initializers still run after
     * all constants are built, so values() is complete either way.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    private final String desc;

    RTEvtTypeBase(String desc) {
        this.desc = desc;
    }

    @NonNull
    public final String getDesc() {
        return this.desc;
    }


    @NonNull
    public static EnumEntries<RTEvtTypeBase> getEntries() {
        return $ENTRIES;
    }
}
