/*
 * Gives each click type an int code, 0 for CLOSE and 1 for CONTENT, plus a Chinese description.
 * getValue() and getDesc() read these back, and getEntries() returns a list built once from
 * values().
 */
package com.pelmebex.bridge.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 卡片点击类型
 */
public enum KaPianClickTypeEnum {

    CLOSE(0, "0表示点击的关闭按钮"),
    CONTENT(1, "1表示点击的内容");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String desc;

    private final int value;

    @NotNull
    public static EnumEntries<KaPianClickTypeEnum> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * The parameter order is the code first and then the description, matching the arguments of
     * each constant.
     */
    KaPianClickTypeEnum(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

}
