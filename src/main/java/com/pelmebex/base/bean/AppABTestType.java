/*
 * Same shape as ABTestType but with a single constant: a description per key via getDesc, and a
 * declaration-ordered entries list built once.
 */
package com.pelmebex.base.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum AppABTestType {
    kfbABTestGroup("小白AB测试分组");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;

    AppABTestType(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<AppABTestType> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }
}
