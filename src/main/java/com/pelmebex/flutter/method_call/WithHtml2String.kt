/*
 * Renders HTML strings sent from Flutter into images and returns each one as Base64 JPEG text.
 * Calls are queued with their Result and handled one at a time: onMethodCall enqueues and starts
 * processNext only when idle, and loadHtmlAndCapture draws the HTML in the current activity's
 * WebView. Every finishing path answers its Result and calls processNext, so the next queued item
 * runs and the single WebView is never shared by two captures.
 */
package com.pelmebex.flutter.method_call

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Base64
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.core.AppDataSet
import app.device.DisplayUtils
import log.Logger
import app.util.webViewToBitmap
import com.pelmebex.flutter.act.CustomFlutterBoostAct
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WithHtml2String @Inject constructor() : MethodCallHandler {
    private val pendingQueue = LinkedBlockingQueue<Pair<String, Result>>()
    private var busy = false

    override fun onMethodCall(call: MethodCall, result: Result) {
        Logger.e("flutter. WithHtml2String")
        // A missing or non-string argument becomes empty, which loadHtmlAndCapture answers with
        // null.
        val html = call.argument<Any?>("html") as? String ?: ""
        pendingQueue.add(html to result)
        // While a capture runs, the new call only waits in the queue; the running chain reaches it
        // through processNext.
        if (busy) return
        processNext()
    }

    /**
     * An empty queue clears busy, so the next onMethodCall restarts the chain.
     */
    private fun processNext() {
        val task = pendingQueue.poll()
        if (task != null) {
            busy = true
            loadHtmlAndCapture(task.first, task.second)
        } else {
            busy = false
        }
    }

    private fun bitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        try {
            // Base64.DEFAULT inserts line breaks into the encoded text.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 在WebView加载HTML后截图，保存为图片字符串
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadHtmlAndCapture(html: String, channelResult: Result) {
        val activity = AppDataSet.getCurrActivity()
        // Needs the Flutter host activity that owns the WebView; otherwise the call gets null and
        // the queue moves on.
        if (activity !is CustomFlutterBoostAct || activity.isFinishing || html.isEmpty()) {
            channelResult.success(null)
            processNext()
            return
        }

        val webView = activity.webView ?: run {
            channelResult.success(null)
            Logger.e("html2String webview null")
            processNext()
            return
        }

        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            // 允许混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            //文字样式
            textZoom = 300
        }
        // Counts onPageFinished calls: the first one triggers a second load of the same HTML, and
        // only later ones capture.
        var count = 0
        // Pixels per dp, passed to webViewToBitmap as the scale; a value of 0 skips the capture.
        val density = DisplayUtils.dpToPx(1f).toInt()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // count++ < 1 holds only on the first call (0 < 1), so the page is loaded twice
                // before the capture.
                if (count++ < 1) {
                    val cleanHtml = html.replace("\n", "<br>")
                    webView.loadDataWithBaseURL(null, cleanHtml, "text/html", "UTF-8", "");
                } else {
                    activity.lifecycleScope.launch {
                        // The WebView is drawn 200 ms after the finished load, not straight away.
                        delay(200)
                        // A WebView with zero width or height gets null instead of an image.
                        if (density > 0 && webView.width > 0 && webView.height > 0) {
                            val bitmap = view.webViewToBitmap(density, true)
                            val questionPicPath = bitmapToBase64(bitmap)
                            Logger.e("HtmlToImageHelper onPageFinished questionPicPath = $questionPicPath")
                            // A failed encoding is sent as an empty string rather than null.
                            channelResult.success(questionPicPath ?: "")
                        } else {
                            channelResult.success(null)
                        }
                        processNext()
                    }
                }
            }
        }
        // Newlines become <br> so that line breaks in the text show in the rendered page.
        val cleanHtml = html.replace("\n", "<br>")
        webView.loadDataWithBaseURL(null, cleanHtml, "text/html", "UTF-8", "")
    }

}
