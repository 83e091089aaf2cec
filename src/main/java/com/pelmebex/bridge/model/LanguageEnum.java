/*
 * Pairs each language with a lowercase code string, "en_us" for ENGLISH and "zh_cn" for CHINESE,
 * read through getValue(). getEntries() returns a list built once from values().
 */
package com.pelmebex.bridge.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 语言
 */
public enum LanguageEnum {

    ENGLISH("en_us"),
    CHINESE("zh_cn");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    @NotNull
    public static EnumEntries<LanguageEnum> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    LanguageEnum(String value) {
        this.value = value;
    }
}
