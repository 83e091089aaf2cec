/*
 * Four states for entries in a device list. $ENTRIES is built once from values(), so getEntries
 * returns the same list instance on every call.
 */
package com.pelmebex.projection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TvDeviceState {

    TV_INIT,    //初始化
    TV_ADD,     //增加
    TV_UPDATE,  //更新
    TV_REMOVED;  //移除

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TvDeviceState> getEntries() {
        return $ENTRIES;
    }
}
