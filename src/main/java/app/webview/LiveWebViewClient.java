/*
 * Mirrors page lifecycle into a WebViewEvent LiveData channel, logs load errors, and hands
 * selected URLs to other apps. onPageStarted posts tag 1 with progress reset to 0. onPageFinished
 * posts tag 3 with the page title. Both work by changing the channel's current event and posting
 * it again, as LiveWebChromeClient does. SSL errors cancel the load. shouldOverrideUrlLoading
 * launches weixin: links and .apk URLs through ACTION_VIEW intents instead of loading them.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import app.jsbridge.WebViewEvent;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import bus.EventBus;
import log.Logger;

public class LiveWebViewClient extends WebViewClient {

    /**
     * Prefix for every log message from this client.
     */
    public final String tag = LiveWebViewClient.class.getSimpleName();

    public MutableLiveData<WebViewEvent> progressData;

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        Logger.e(tag + " doUpdateVisitedHistory isReload = " + isReload);
    }

    public LiveWebViewClient(String progressActionName) {
        // The channel is looked up by name, so the caller decides which observers receive these
        // events.
        progressData = EventBus.getDefault().getChannel(progressActionName, WebViewEvent.class);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        Logger.e(tag + " onPageFinished title=" + title);
        // getTitle can return null before a title is known, and then nothing is posted. An empty
        // title is still posted, unlike in the chrome client's onReceivedTitle.
        if (title != null) {
            WebViewEvent jsData = progressData.getValue();
            if (jsData == null) {
                jsData = new WebViewEvent();
            }
            jsData.setEventTag(3);
            jsData.setTitle(title);
            progressData.setValue(jsData);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebViewEvent progress = progressData.getValue();
        if (progress == null) {
            progress = new WebViewEvent();
        }
        // Tag 1 with progress 0 marks a fresh load. A previous page's title stays on the reused
        // event until a new title arrives.
        progress.setEventTag(1);
        progress.setProgress(0);
        progressData.setValue(progress);
    }

    @RequiresApi(api = 23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // getErrorCode and getDescription need API 23, which is why the method carries that
        // annotation. The error is only logged and no event is posted.
        int errorCode = error.getErrorCode();
        Logger.e(tag + " onReceivedError error " + errorCode);
        Logger.e(tag + " onReceivedError Description " + error.getDescription());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // The HTTP status, for example 404, is only logged; no event is posted.
        Logger.e(tag + " onReceivedHttpError errorResponse " + errorResponse.getStatusCode());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        Logger.e(tag +" onReceivedSslError");
        // Any certificate error stops the load, and no event is posted for it.
        handler.cancel();
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.e(tag + " shouldOverrideUrlLoading url = " + request.getUrl());
        try {
            String url = request.getUrl().toString();
            // This is a case-sensitive prefix check. A matching URL goes to whichever app handles
            // the scheme, and returning true keeps the WebView from loading it.
            if (url.startsWith("weixin:")) {
                Context context = view.getContext();
                Uri checkUrl = Uri.parse(url);
                Intent anotherApp = new Intent(Intent.ACTION_VIEW, checkUrl);
                // NEW_TASK lets startActivity work even when the view's context is not an
                // Activity.
                anotherApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(anotherApp);
                return true;
            }
            if (url.endsWith(".apk")) {
                Uri downloadUri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, downloadUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return true;
            }
        } catch(Exception e) {
            // If no app handles the intent, the ActivityNotFoundException lands here and the URL
            // falls through to default handling.
            Logger.e(tag + " shouldOverrideUrlLoading error = " + e.getMessage());
        }

        // The default returns false, so WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
