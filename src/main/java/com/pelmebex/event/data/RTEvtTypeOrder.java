/*
 * Enumerates purchasable order types for tracking, pairing each with a numeric key and a Chinese
 * label.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypeOrder {
    svip(1, "SVIP"),
    vip(2, "VIP"),
    vipForver(3, "终身VIP"),
    aiPhoto(4, "智能证件照"),
    oldPhotoFix(5, "老照片修复");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The key is set explicitly rather than taken from the ordinal: vipForver has key 3 but
     * ordinal 2, so reordering constants leaves the keys unchanged.
     */
    private final int key;
    @NonNull
    private final String desc;

    RTEvtTypeOrder(int key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypeOrder> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }

    public final int getKey() {
        return key;
    }

}
