/*
 * Lets LiveWebChromeClient pass WebView file-chooser requests to pluggable code; returning true
 * means the implementation will deliver results through filePathCallback.
 */
package app.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface FileChooserHandler {
    boolean handleFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);
}
