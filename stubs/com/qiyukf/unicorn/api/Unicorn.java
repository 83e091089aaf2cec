/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api): the SDK's entry point. It keeps the
 * configuration, the user that was handed over and the last conversation that was opened; no
 * conversation screen or server connection exists here.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {

    private static Context appContext;
    private static String appKey;
    private static YSFOptions options;
    private static boolean configured;
    private static boolean initialized;
    private static YSFUserInfo userInfo;
    private static ConsultSource lastSource;

    private Unicorn() {
    }

    /** Keeps the configuration; the SDK starts only with {@link #initSdk()}. */
    public static void config(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
        options = ysfOptions;
        configured = true;
    }

    /** Starts the configured SDK; false when {@link #config} was not called first. */
    public static boolean initSdk() {
        if (!configured) {
            return false;
        }
        initialized = true;
        return true;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** Hands the user over; false while the SDK is not started. */
    public static boolean setUserInfo(YSFUserInfo info) {
        if (!initialized) {
            return false;
        }
        userInfo = info;
        return true;
    }

    /** Opens a conversation from the given source; here it only records the request. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        if (!initialized) {
            return;
        }
        lastSource = source;
    }

    /** Ends the user's session: the user is forgotten. */
    public static void logout() {
        userInfo = null;
        lastSource = null;
    }
}
