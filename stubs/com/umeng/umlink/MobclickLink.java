/*
 * Stand-in for Umeng link (com.umeng.umlink). handleUMLinkURI reads the link that opened the app
 * itself: its path and query parameters go to onLink. getInstallParams needs Umeng's link service,
 * which this build does not reach, so it answers onError. Callbacks come on the main thread.
 */
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (listener == null) {
            return;
        }
        if (uri == null || uri.toString().isEmpty()) {
            post(() -> listener.onError("no link uri to handle"));
            return;
        }
        final String path = uri.getPath() != null ? uri.getPath() : "";
        final HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                params.put(name, value != null ? value : "");
            }
        }
        post(() -> listener.onLink(path, params));
    }

    public static void getInstallParams(Context context, UMLinkListener listener) {
        if (listener == null) {
            return;
        }
        post(() -> listener.onError("install parameters are not available: the Umeng link service is not in this build"));
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
