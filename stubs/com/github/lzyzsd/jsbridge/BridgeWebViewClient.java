/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the WebViewClient of a BridgeWebView.
 * When a page finishes loading it installs the page side of the bridge (window.WebViewJavascriptBridge)
 * and releases the calls that native code made before the page was ready; subclasses call super.
 */
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // JsBridge's client adds nothing here, so its queue is used only before the first page
        // finishes; this stub makes native calls wait again for each new page.
        if (webView != null) {
            webView.onPageLoadStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView != null) {
            webView.injectBridge();
        }
    }
}
