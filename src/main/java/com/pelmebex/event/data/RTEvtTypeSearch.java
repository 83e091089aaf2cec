/*
 * Enumerates the search entry points reported by tracking, from the global search to searches
 * within specific libraries, each holding a Chinese label returned by getDesc.
 */
package com.pelmebex.event.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum RTEvtTypeSearch {
    /**
     * seach has the same name and label as RTEvtTypeFunction.seach, but it belongs to this
     * separate type.
     */
    seach("全局搜索"),
    teachSeach("教辅库搜索"),
    examSeach("试卷搜索"),
    papfoldSeach("试卷夹搜索"),
    downSeach("下载搜索"),
    handTelegraSeach("手抄报搜索"),
    vidcalligSeach("练字视频搜索");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NonNull
    private final String desc;

    RTEvtTypeSearch(String desc) {
        this.desc = desc;
    }

    @NonNull
    public static EnumEntries<RTEvtTypeSearch> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getDesc() {
        return desc;
    }
}
