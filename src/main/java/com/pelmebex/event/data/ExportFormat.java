/*
 * Enum of two export formats, PIC then PDF. getEntries returns them in that order as a Kotlin
 * EnumEntries view of values().
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ExportFormat {

    PIC,
    PDF;

    @NonNull
    public static EnumEntries<ExportFormat> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
