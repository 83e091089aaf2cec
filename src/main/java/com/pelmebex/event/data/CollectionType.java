/*
 * Two-constant enum pairing ADD and REMOVE with lowercase string values from getValue; for
 * example, REMOVE.getValue() gives "remove". getEntries lists the constants in declaration order.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum CollectionType {
    ADD("add"),
    REMOVE("remove");

    /**
     * Enum constants are always created before other static fields, so values() already holds both
     * constants here.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String value;

    CollectionType(String value) {
        this.value = value;
    }

    @NonNull
    public final String getValue() {
        return value;
    }

    @NonNull
    public static EnumEntries<CollectionType> getEntries() {
        return $ENTRIES;
    }
}
