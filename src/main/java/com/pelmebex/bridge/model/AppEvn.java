/*
 * Lists two environments, staging and production, each carrying a Chinese description read through
 * getDesc(). The entries list is built once from values() and is returned as is by getEntries().
 */
package com.pelmebex.bridge.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 环境
 */
public enum AppEvn {
    /**
     * 测试环境
     */
    staging("测试环境"),
    /**
     * 生产环境
     */
    production("生产环境");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String desc;

    AppEvn(String desc) {
        this.desc = desc;
    }

    @NotNull
    public static EnumEntries<AppEvn> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

}
