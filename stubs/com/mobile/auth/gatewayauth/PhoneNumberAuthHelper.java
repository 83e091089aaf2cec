/*
 * Stand-in for the mobile one-click login SDK (com.mobile.auth.gatewayauth). The carriers'
 * number-authentication service is not part of this build, so the environment check and the token
 * request both answer onTokenFailed with {"code":"unavailable","msg":...};
 * no token is ever given. The login page's configuration (UI config, added views, click listener)
 * is kept as the app sets it; quitLoginPage closes nothing because no page is shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenResultListener;
    private String authSdkInfo;
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener uiClickListener;
    private final Map<String, AuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    /** Checks whether one-click login can run here; in this build it cannot. */
    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    /** Asks for the login token; in this build none can be had. */
    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        registeredViews.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        registeredViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        // No XML views are registered in this build.
    }

    public void quitLoginPage() {
        // No login page is shown in this build.
    }

    private void reportUnavailable() {
        final TokenResultListener listener = tokenResultListener;
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("code", "unavailable");
            result.put("msg", "one-click login is not available: the carriers' authentication service is not in this build");
        } catch (JSONException ignored) {
            // Two strings always go in.
        }
        final String json = result.toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(json));
    }
}
