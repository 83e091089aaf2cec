/*
 * Enum of three charge levels, SVIP, VIP and FREE. getEntries lists them in declaration order
 * through a Kotlin EnumEntries list built once from values().
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ChargeType {

    SVIP,
    VIP,
    FREE;

    @NonNull
    public static EnumEntries<ChargeType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
