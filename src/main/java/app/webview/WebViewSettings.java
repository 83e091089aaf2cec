/*
 * Applies one fixed WebSettings profile to a WebView through a lazily created shared instance.
 * getDefaultSetting builds the instance on first call and returns the same one afterwards.
 * configure skips null views and then calls applySettings. applySettings stores the view's
 * WebSettings in the settings field, overwriting it on each call, so the field always refers to
 * the last configured view.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.net.DeviceUtils;

public class WebViewSettings {

    public static WebViewSettings instance;
    public WebSettings settings;

    public static void enableSlowDraw() {
        // Must be called before any WebView is created to take effect.
        WebView.enableSlowWholeDocumentDraw();
    }

    public static WebViewSettings getDefaultSetting() {
        if (instance == null) {
            instance = new WebViewSettings();
        }
        return instance;
    }

    public final void applySettings(WebView webView) {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // With multiple-window support off, window.open requests load in the current view instead
        // of going through onCreateWindow.
        settings.setSupportMultipleWindows(false);
        settings.setNeedInitialFocus(true);
        // Connectivity is checked only once, here. A view configured while offline keeps serving
        // cached pages, even expired ones, after the network returns.
        if(DeviceUtils.isNetworkConnected()){
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //enable cache
        }
        webView.getContext().getDir("cache", Context.MODE_PRIVATE).getAbsolutePath();
        settings.setDomStorageEnabled(true);
        // file: URLs may load, but scripts inside them cannot read other files or cross-origin
        // content.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 不允许在https页面中加载http内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setMediaPlaybackRequiresUserGesture(false);//android 音频是否自动播放
    }

    public void configure(WebView view) {
        if (view == null) return;
        applySettings(view);
    }
}
