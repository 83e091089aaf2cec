/*
 * Thin wrappers over android.util.Log that write under the banner_log tag only while DEBUG is
 * true; with DEBUG false, each call does nothing.
 */
package com.pelmebex.banner.util;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "banner_log";
    /**
     * Must be true for any of the methods below to log.
     */
    private static final boolean DEBUG = false;

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }
}
