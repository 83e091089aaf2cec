/*
 * Stand-in for JCore (cn.jiguang.api.utils): the user's consent switch for the push SDK and its
 * self-start switch. JPushInterface.init starts nothing while consent is off.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static final String PREFS = "jpush_standin";
    private static final String KEY_AUTH = "collection_auth";
    private static final String KEY_WAKEUP = "auto_wakeup";

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTH, auth).apply();
    }

    /**
     * Only records the switch, which nothing in these classes reads; in JCore this call decides
     * whether the SDK may self-start.
     */
    public static void enableAutoWakeup(Context context, boolean enable) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_WAKEUP, enable).apply();
    }

    /** Whether the user has given consent (read by JPushInterface). */
    public static boolean getAuth(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AUTH, false);
    }
}
