/*
 * Hosts an H5 page in a bridge-enabled WebView that loads lazily, shows a progress bar while pages
 * load, and answers page requests by opening other screens and passing their results back.
 * onLazyLoad wires things in a fixed order: it picks the URL, creates the bridge handler only when
 * the current activity is a cut-out activity, sets up the clients, observes download progress,
 * loads the page, then registers handler names. Results return through onActivityResult by request
 * code: 103 completes the pending file chooser, 402 and 1060 call into the page, and 1052 reports
 * payment outcomes. The fragment owns the WebView reference and filePathCallback and clears each
 * once its work is done.
 */
package com.pelmebex.h5.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ixrirel.model.workh5.R
import com.pelmebex.base.base.BaseActWithCutOut
import com.pelmebex.base.base.BaseFragmentX
import com.pelmebex.base.vm.CommonDownloadVm
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.model.JsAiPhotoData
import com.pelmebex.bridge.model.JsBridgeWebPayBean
import com.pelmebex.bridge.platform.MethodName
import com.pelmebex.bridge.platform.PlatformTestConfig
import com.pelmebex.bridge.ui.PrintProcessTransitionAct
import com.pelmebex.imagepicker.bean.ImageItem
import databinding.H5FragJsBridgeWebBinding
import app.core.ActivityLauncher
import app.core.AppDataSet
import app.jsbridge.JsBridgeHandler
import app.util.isNotNullOrEmpty
import app.util.replaceCdnHost
import app.webview.WebViewSettings
import log.Logger
import json.JsonUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * JsBridge WebView Fragment
 *
 * 用于展示 H5 页面，支持 JSBridge 通信。
 */
@AndroidEntryPoint
class JsBridgeWebFrag : Hilt_JsBridgeWebFrag<H5FragJsBridgeWebBinding>() {

    /**
     * Set in onLazyLoad and nulled in onDestroyView; goBackOrFinish treats null as "no page
     * history" and finishes the activity.
     */
    private var webView: BridgeWebView? = null
    /**
     * Stays null when the current activity is not a BaseActWithCutOut, so every bridge use goes
     * through ?. and registerBridgeMethods then registers nothing.
     */
    private var jsBridge: JsBridgeHandler? = null

    // 文件选择回调
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var downloadPending = false

    /**
     * Fragment-scoped view model, created on first access in observeDownloadProgress.
     */
    private val downloadVmLazy by viewModels<CommonDownloadVm>()

    companion object {
        // The URL is stored under the "url" key that onLazyLoad reads; a fragment built without it
        // loads an empty string.
        fun newInstance(argument: String): JsBridgeWebFrag {
            val frag = JsBridgeWebFrag()
            val bundle = Bundle()
            bundle.putString("url", argument)
            frag.arguments = bundle
            return frag
        }
    }

    override fun onLazyLoad() {
        var mUrl = arguments?.getString("url") ?: ""
        // When the test config is enabled, the test page URL replaces the argument entirely, and
        // that replaced URL is also what the bridge sees.
        if (PlatformTestConfig.isDebugEnabled()) {
            mUrl = PlatformTestConfig.getTestPageUrl()
        }
        // Must be assigned before the bridge is built, because JsBridgeHandler receives webView!!.
        webView = mDatabind.webView
        val act = AppDataSet.getCurrActivity()
        if (act is BaseActWithCutOut<*>) {
            jsBridge = JsBridgeHandler(act, webView!!).apply {
                hideTitleBarIfNeeded(mUrl)
            }
        }
        // Clients are installed before loadUrl so that the start and progress callbacks of the
        // first load already drive the progress bar.
        setupWebView()
        observeDownloadProgress()
        webView?.loadUrl(mUrl)
        registerBridgeMethods()
    }

    private fun setupWebView() {
        // Static call, so it turns off remote content debugging for every WebView in the process,
        // not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        val webSetting = WebViewSettings.getDefaultSetting()
        webSetting.configure(webView)

        // 设置自定义 WebViewClient（继承自 BridgeWebViewClient）
        webView?.webViewClient = object : BridgeWebViewClient(webView) {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val title = view.title
                isNotNullOrEmpty(title)
            }

            override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
                // Each navigation start makes the bar visible and resets it to zero before
                // onProgressChanged raises it.
                mDatabind.bdActJsBridgeWebPb.setVisible()
                mDatabind.bdActJsBridgeWebPb.progress = 0
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                e: WebResourceError?
            ) {
                super.onReceivedError(view, request, e)
                mDatabind.bdActJsBridgeWebPb.setGone()
                Logger.e("JsBridgeWebAct onReceivedError ${request?.url}")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                e: SslError?
            ) {
                super.onReceivedSslError(view, handler, e)
            }

            // Routing: weixin: links open through the view's context with NEW_TASK, links ending
            // in .apk go to the system viewer, and everything else falls through to
            // BridgeWebViewClient. Any exception, such as no app handling the intent, is logged
            // and also falls through to super.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Logger.e(" shouldOverrideUrlLoading url = ${request?.url}")
                try {
                    // With a null request this becomes the text "null", which matches neither
                    // prefix nor suffix and so reaches super.
                    var url = request?.url.toString()
                    if (url.startsWith("weixin:")) {
                        view!!.context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                        return true
                    }
                    if (url.endsWith(".apk")) {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        )
                        return true
                    }
                } catch (e: Exception) {
                    Logger.e(" shouldOverrideUrlLoading error = ${e.message}")
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                super.onProgressChanged(view, progress)
                // At 100 the bar hides; any other value, for example 40, re-shows a hidden bar and
                // sets it to 40.
                if (progress == 100) {
                    mDatabind.bdActJsBridgeWebPb.setGone()
                } else {
                    if (mDatabind.bdActJsBridgeWebPb.visibility == View.GONE) {
                        mDatabind.bdActJsBridgeWebPb.setVisible()
                    }
                    mDatabind.bdActJsBridgeWebPb.progress = progress
                }
            }

            override fun onReceivedTitle(view: WebView?, s: String?) {
                super.onReceivedTitle(view, s)
                isNotNullOrEmpty(s)
            }

            // Stores the WebView's callback and opens the picker with a limit of 3 and request
            // code 103; returning true means onActivityResult must answer the callback with
            // onReceiveValue.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                this@JsBridgeWebFrag.filePathCallback = filePathCallback
                ActivityLauncher(mActivity)
                    .setTarget(PrintProcessTransitionAct::class.java)
                    .putInt("key_photo_limit", 3)
                    .putInt("key_transition_type", -1)
                    .startForResult(103)
                return true
            }
        }
    }

    /**
     * 注册 JS Bridge 方法
     */
    private fun registerBridgeMethods() {
        // Each MethodName not flagged onlyFlutter is registered under its enum name and, when
        // present, under its H5 alias as well.
        jsBridge?.apply {
            MethodName.values().forEach { methodName ->
                if (!methodName.onlyFlutter) {
                    registerHandler(methodName.name)
                    methodName.h5AliasName?.let { registerHandler(it) }
                }
            }
        }
    }

    private fun getDownloadVm(): CommonDownloadVm {
        return downloadVmLazy
    }

    private fun observeDownloadProgress() {
        // Observed with the fragment as lifecycle owner. Event 1001 with an existing .apk file is
        // handled on the main dispatcher, 1002 deletes the file if it exists, and 1000 only logs
        // the progress value.
        getDownloadVm().progressData.observe(this) { evt ->
            when (evt.event) {
                1001 -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        evt.file?.let { f ->
                            if (f.exists() && f.absolutePath.endsWith(".apk")) {
                                val filepath = f.absolutePath
                                f.renameTo(File(filepath))
                                AppDataSet.getCurrActivity()
                            }
                        }
                    }
                }
                1002 -> {
                    evt.file?.let { f -> if (f.exists()) f.delete() }
                }
                1000 -> Logger.e("JsBridgeWebAct download ads apk process = ${evt.progress}")
            }
        }
    }

    /**
     * Steps back through the WebView history first and finishes the hosting activity only when
     * there is nothing to go back to.
     */
    fun goBackOrFinish() {
        if (webView == null) {
            mActivity?.finish()
        } else {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                mActivity?.finish()
            }
        }
    }

    /**
     * Calls the page's reloadCourseDetail function; does nothing when no bridge exists.
     */
    fun reloadCourse() {
        jsBridge?.callJs("reloadCourseDetail")
    }

    /**
     * 创建支付订单。当前实现只在主线程启动一个空协程，不会调用任何回调。
     */
    private fun createPaymentOrder2(
        jsBridgeWebPayBean: JsBridgeWebPayBean,
        onSuccess: () -> Unit,
        onFailed: (String?) -> Unit
    ) {
        processMain {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            103 -> {
                // With no result intent, the chooser is answered with a single Uri.EMPTY and the
                // callback is cleared.
                if (data == null) {
                    filePathCallback?.onReceiveValue(arrayOf(Uri.EMPTY))
                    filePathCallback = null
                    return
                }
                // A missing extra gives null, which takes the same branch as an empty list.
                val list = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                if (!list.isNullOrEmpty()) {
                    // Two picked images, for example, become an array of their two Uris in
                    // selection order.
                    val paths = ArrayList<Uri>()
                    for (i in list.indices) {
                        paths.add(list[i].uri)
                    }
                    filePathCallback?.onReceiveValue(paths.toTypedArray())
                } else {
                    // A result intent without items answers null instead of an empty array.
                    filePathCallback?.onReceiveValue(null)
                }
                // Cleared after answering, so a later result cannot reuse an already answered
                // callback.
                filePathCallback = null
            }
            402 -> { // AI 照片数据回传
                val jsonUrl = data?.getStringExtra("KEY_JS_AI_PHOTO_DATA")
                if (!TextUtils.isEmpty(jsonUrl)) {
                    // The CDN host is replaced before the URL is paired with faceDirty (empty text
                    // without a bridge), serialized to JSON and passed to the page's
                    // uploadSuccess.
                    val url = jsonUrl!!.replaceCdnHost()
                    val js = JsAiPhotoData(jsBridge?.faceDirty ?: "", url)
                    Log.d("TAG","js Json: " + JsonUtils.GsonString(js))
                    jsBridge?.callJs("uploadSuccess", JsonUtils.GsonString(js))
                }
            }
            1052 -> { // 支付结果
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Returns early unless the bridge says an order is needed; a missing
                        // bridge counts as false.
                        if (!(jsBridge?.aiPhotoNeedRequestOrder ?: false)) return
                        if (jsBridge?.jsBridgeWebPayBean != null) {
                            showLoading()
                            createPaymentOrder2(
                                jsBridgeWebPayBean = jsBridge?.jsBridgeWebPayBean!!,
                                onSuccess = {
                                    hideLoading()
                                    tip("成功")
                                },
                                onFailed = {
                                    hideLoading()
                                    tip(it ?: "")
                                }
                            )
                        }
                    }
                    // Only RESULT_OK and RESULT_CANCELED are handled; other result codes are
                    // ignored.
                    Activity.RESULT_CANCELED -> {
                        tip("取消支付")
                    }
                }
            }
            1060 -> { // 开通会员结果
                data?.getBooleanExtra("key_is_print_buy", false)
                // A missing intent or extra counts as false, so the page's buy_svip_suc is called
                // only for an explicit true.
                val openMemberSuc = data?.getBooleanExtra("key_is_open_member_success", false) ?: false
                if (openMemberSuc) {
                    jsBridge?.callJs("buy_svip_suc")
                }
            }
        }
    }

    /**
     * Replaces whatever the container holds with exactly this one view.
     */
    fun setCustomView(view: View) {
        mDatabind.container.removeAllViews()
        mDatabind.container.addView(view)
    }

    /**
     * Loads a blank page, stops loading, clears history and drops the chrome client before the
     * reference is nulled, so later goBackOrFinish calls fall back to finishing the activity.
     */
    override fun onDestroyView() {
        webView?.apply {
            setOnKeyListener(null)
            loadUrl("about:blank")
            stopLoading()
            clearHistory()
            webChromeClient = null
            setWebChromeClient(null)
        }
        webView = null
        super.onDestroyView()
    }

    /**
     * Inflated layout; it must provide webView, container and the bdActJsBridgeWebPb progress bar
     * used above.
     */
    override fun setLayoutId(): Int {
        return R.layout.h5_frag_js_bridge_web
    }
}
