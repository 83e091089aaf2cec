/*
 * Pairs two plain string keys, progress and push_message, each with a title text declared beside
 * it, and exposes one shared instance.
 */
package com.pelmebex.base.config;

import androidx.annotation.NonNull;

public final class PushKeys {

    @NonNull
    public final static String progressKey = "progress";
    @NonNull
    public final static String progressNoticeTitle = "进度通知";

    @NonNull
    public final static String pushMessageKey = "push_message";
    @NonNull
    public final static String pushMessageNoticeTitle = "推送消息通知";

    @NonNull
    public final static PushKeys instance = new PushKeys();
}
