package app.webview;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import app.jsbridge.WebViewEvent;

import bus.EventBus;
import log.Logger;

public class LiveWebChromeClient extends WebChromeClient {

    public FileChooserHandler fileChooser;
    public MutableLiveData<WebViewEvent> progressData;

    public LiveWebChromeClient(String progressActionName, FileChooserHandler fileChooseHandler) {
        this(progressActionName);
        this.fileChooser = fileChooseHandler;
    }

    public LiveWebChromeClient(String progressActionName) {
        progressData = EventBus.getDefault().getChannel(progressActionName, WebViewEvent.class);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
        webViewTransport.setWebView(view);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, false, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.cancel();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        WebViewEvent progress = progressData.getValue();
        if (progress == null) {
            progress = new WebViewEvent();
        }
        progress.setEventTag(2);
        progress.setProgress(newProgress);
        progressData.setValue(progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.e("DefaultWebChromeClient onReceivedTitle title " + title);
        if (TextUtils.isEmpty(title)) return;
        WebViewEvent progress = progressData.getValue();
        if (progress == null) {
            progress = new WebViewEvent();
        }
        progress.setEventTag(3);
        progress.setTitle(title);
        progressData.setValue(progress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        FileChooserHandler fileChooser = this.fileChooser;
        if (fileChooser == null) return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        return fileChooser.handleFileChooser(webView, filePathCallback, fileChooserParams);
    }

}
