/*
 * Lists six device states, exposed as a declaration-ordered entries list built once at class load.
 */
package com.pelmebex.base.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum DeviceStatus {
/**
 * ordinal() follows this order, so inserting or moving a constant shifts the ordinals of those
 * after it.
 */
OFFLINE("offline"),
READY("ready"),
UPGRADING("upgrading"),
PRINTING("printing"),
ERROR("error"),
INITIALIZING("Initializing");

private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

DeviceStatus( String value) {
}

@NonNull
public static EnumEntries<DeviceStatus> getEntries() {
   return $ENTRIES;
}
}
