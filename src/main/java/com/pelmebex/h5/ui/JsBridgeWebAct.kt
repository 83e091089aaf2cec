/*
 * Hosts a bridged WebView page and connects it to native screens and events. loadData reads the
 * URL and type from the intent, builds a JsBridgeHandler around the WebView, configures the
 * WebView clients, loads the page and then registers the handlers and the event observer. Results
 * from the screens it launches come back through onActivityResult and are passed to the page with
 * callJs. The fields webView, jsBridge and fileCallback are shared by these callbacks, and
 * reloaded and whiteScreen carry page-health flags into error handling and onDestroy. Back presses
 * either ask the page first or walk the WebView history.
 */
package com.pelmebex.h5.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.ActivityLauncher
import app.jsbridge.JsBridgeHandler
import jsbridge.SoftKeyboardHelper
import app.util.isActivityAlive
import app.util.isNotNullOrEmpty
import app.util.replaceCdnHost
import app.util3.WebViewCache
import app.webview.WebViewSettings
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ixrirel.model.workh5.R
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.vm.CommonDownloadVm
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.model.JsAiPhotoData
import com.pelmebex.bridge.model.JsBridgeWebPayBean
import com.pelmebex.bridge.platform.MethodName
import com.pelmebex.bridge.platform.PlatformTestConfig
import com.pelmebex.bridge.ui.PrintProcessTransitionAct
import com.pelmebex.h5.model.SoftKeyData
import com.pelmebex.imagepicker.bean.ImageItem
import dagger.hilt.android.AndroidEntryPoint
import bus.EventBus
import androidx.core.content.ContextCompat as ResourceHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import json.JsonUtils
import oj.BaseApiClient
import log.Logger
import databinding.JsBridgeWebBinding

/**
 * JS Bridge 统一 WebView 页面
 *
 * 页面层职责：WebView 创建、页面加载、JS 方法注册。
 * JS 调用委托给 [JsBridgeHandler]。
 */
@Suppress("unused")
@AndroidEntryPoint
class JsBridgeWebAct : Hilt_JsBridgeWebAct<JsBridgeWebBinding>(){

    companion object {
        const val PAGE_LIMIT = 30
        const val CORRECT_PATH: String = "leviathan/correct"
    }

    /**
     * Compared with the "key_type" extra; only a value of 1 sets isCorrectType.
     */
    private val correctType = 1

    /**
     * One-shot guard so that onReceivedError reloads at most once for the life of this activity,
     * which stops a failing page from reloading forever.
     */
    private var reloaded: Boolean = false
    /**
     * The last result from checkWhiteScreen; onDestroy reads it to decide whether to clear the
     * WebView cache.
     */
    private var whiteScreen = false
    private var webView: BridgeWebView? = null
    /**
     * Holds the page's file-chooser callback from onShowFileChooser until request 103 returns, and
     * is nulled after each delivery so it is answered once.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private var jsBridge: JsBridgeHandler? = null
    /**
     * Chooses the back behaviour in goBackOrFinish: true asks the page through "js_back" first.
     */
    private var isCorrectType = false
    var isAiPhotoType = true
    /**
     * Kept so onDestroy can detach the same helper from the root view it was attached to.
     */
    private var softKeyboardHelper: SoftKeyboardHelper?=null
    private val downloadVm: CommonDownloadVm by viewModels()

    //软键盘监听
    private fun setupSoftKeyboard() {
        softKeyboardHelper = SoftKeyboardHelper()
        // Show forwards the keyboard height, and hide sends height 0 through the default argument.
        softKeyboardHelper?.attach(mDataBind.bdH5Root,object : SoftKeyboardHelper.Listener{
            override fun onShow(height: Int) {
                Logger.e("JsBridgeWebAct onSoftKeyboardShow 键盘展开，高度：$height")
                sendSoftKeyState("show", height)
            }
            override fun onHide() {
                Logger.e("JsBridgeWebAct onSoftKeyboardHide ")
                sendSoftKeyState("hide")
            }
        })
    }

    fun addObserve() {
        // Observed with this activity as owner, so updates stop after it is destroyed.
        downloadVm.progressData.observe(this) {
            when (it.event) {
                1000 ->{
                    // Event 1000 only logs the progress value.
                    Logger.e("JsBridgeWebAct download ads apk process = ${it.progress}")
                }
                1001 ->{
                    lifecycleScope.launch(Dispatchers.Main) {
                        val file = it.file
                        if (file != null && file.exists() && file.absolutePath.endsWith(".apk")) {
                            file.renameTo(File(file.absolutePath))
                        }
                    }
                }
                1002 ->{
                    // Event 1002 deletes the reported file, and only if it is non-null and exists.
                    val file = it.file
                    if (file != null && file.exists()) {
                        file.delete()
                    }
                }
                else->{}
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled","JavascriptInterface","QueryPermissionsNeeded")
    override fun loadData(bundleExtras: Bundle?) {
        val bgColor = ResourceHelper.getColor(this, R.color.bd_white_f5f6)
        mDataBind.titleBar.setBackgroundColor(bgColor)
        // The title bar back button and the hardware back key (onKeyDown) share the same
        // navigation rule.
        mDataBind.titleBar.onBackClickListener = { goBackOrFinish() }

        // A missing "url" extra becomes an empty string, and the debug config below can replace it
        // with a test page.
        var url: String = intent.getStringExtra("url") ?: ""
        val extra = intent.getIntExtra("key_type", 0)
        intent.getStringExtra("title")
        isAiPhotoType = intent.getBooleanExtra("key_is_ai_photo_type", true)

        Logger.e("JsBridgeWebAct extra=$extra, url=$url")
        isCorrectType = (extra == correctType)

        if (PlatformTestConfig.isDebugEnabled()) {
            url = PlatformTestConfig.getTestPageUrl()
        }

        setTitleBar(mDataBind.titleBar)

        webView =mDataBind.webView
        // The bridge needs a non-null WebView, so it is built from the binding before anything
        // else uses webView.
        jsBridge = JsBridgeHandler(this, webView!!).also {
            it.hideTitleBarIfNeeded(url)
        }

        // initWebView reaches the view through webView?.let, so it must run after webView is
        // assigned or no clients would be installed.
        initWebView()
        addObserve()
        webView?.loadUrl(url)

        registerJsMethods()
        checkCorrectUrl(url)
        observeEvents()
    }

    /**
     * Example: a keyboard of height 800 becomes SoftKeyData("show", 800), which is serialized with
     * Gson and sent as "softKeyShow"; nothing is sent while jsBridge is null.
     */
    fun sendSoftKeyState(softState: String, height: Int = 0) {
        val softData = SoftKeyData(softState, height)
        jsBridge?.callJs("softKeyShow", JsonUtils.GsonString(softData))
    }

    fun checkWhiteScreen(view: WebView) {
        // Waits with the 2000 delay passed to processDelay, then checks the page only if the
        // activity is still alive; each finished page overwrites whiteScreen, so the last check
        // wins.
        processDelay(2000) {
            if (isActivityAlive()) {
                WebViewCache.checkBodyText(view) { isWhiteScreen ->
                    whiteScreen = isWhiteScreen
                    Logger.e("JsBridgeWebAct WebViewWhiteScreen URL=" + view.url + " isWhiteScreen=$whiteScreen")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                data?.getStringExtra("file_path_key")
            }

            103 -> {
                if (data == null) {
                    // With no result data, the chooser still gets an answer (a single Uri.EMPTY)
                    // before the callback is dropped.
                    fileCallback?.onReceiveValue(arrayOf<Uri>(Uri.EMPTY))
                    fileCallback = null
                    return
                }
                val imageItems = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                if (imageItems?.isNotEmpty() == true) {
                    val uris = mutableListOf<Uri>()
                    imageItems.forEach { uris.add(it.uri) }
                    fileCallback?.onReceiveValue(uris.toTypedArray())
                } else {
                    fileCallback?.onReceiveValue(null)
                }
                fileCallback = null
            }

            402 -> {
                val photoDataJson = data?.getStringExtra("KEY_JS_AI_PHOTO_DATA")
                // A null or empty JSON string is ignored; otherwise the CDN host is replaced and
                // the result is paired with faceDirty (empty string when the bridge is gone)
                // before it is sent as "uploadSuccess".
                if (!TextUtils.isEmpty(photoDataJson)) {
                    val photoJson = photoDataJson!!.replaceCdnHost()
                    val faceDirty = jsBridge?.faceDirty ?: ""
                    val photoData = JsAiPhotoData(faceDirty, photoJson)
                    Logger.e("JsBridgeWebAct js Json: " + JsonUtils.GsonString(photoData))
                    jsBridge?.callJs("uploadSuccess", JsonUtils.GsonString(photoData))
                }
            }

            1052 -> {
                // The request is only attempted when the result is OK, the bridge flags
                // aiPhotoNeedRequestOrder and a pay bean is present; a cancelled result only shows
                // a tip.
                if (resultCode == Activity.RESULT_OK) {
                    if (jsBridge?.aiPhotoNeedRequestOrder == true) {
                        val bean = jsBridge?.jsBridgeWebPayBean
                        if (bean != null) {
                            showLoading()
                            createPaymentOrder2(
                                bean,
                                onSuccess = {
                                    hideLoading()
                                    tip("成功")
                                    finish()
                                },
                                onFailure = {
                                    hideLoading()
                                    tip(it)
                                }
                            )
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    tip("取消支付")
                }
            }

            1060 -> {
                val isPrintBuy: Boolean? = data?.getBooleanExtra("key_is_print_buy", false)
                val isOpenMemberSuccess: Boolean? = data?.getBooleanExtra("key_is_open_member_success", false)
                // With null data the flag is null and nothing happens; only true notifies the page
                // with "buy_svip_suc".
                isOpenMemberSuccess?.let { success: Boolean ->
                    if (success) {
                        jsBridge?.callJs("buy_svip_suc")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化软键盘监听
        setupSoftKeyboard()
    }

    override fun onDestroy() {
        // The WebView is moved to a blank page, stopped and its history cleared, and the chrome
        // client is dropped before the field is nulled.
        webView?.run {
            setOnKeyListener(null)
            loadUrl("about:blank")
            stopLoading()
            clearHistory()
            setWebChromeClient(null)
            webChromeClient = null
        }

        softKeyboardHelper?.detach(mDataBind.bdH5Root)
        webView = null
        // Posts an empty CommonEvent on the same key that observeEvents listens to.
        EventBus.getDefault().with("device_select_model_event", CommonEvent::class.java).post(CommonEvent())
        // The cache is cleared only when the last white-screen check flagged the page.
        if (whiteScreen) WebViewCache.clearWebViewCache()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here, and goBackOrFinish decides between history and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun createPaymentOrder2(
        bean: JsBridgeWebPayBean,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        processMain {
        }
    }


    fun checkCorrectUrl(url: String) {
        url.contains(CORRECT_PATH)
    }

    override fun setLayoutId(): Int = R.layout.h5_act_js_bridge_web

    override fun setTopView(): View? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // Remote debugging of WebView contents is turned off for the process before the shared
        // settings are applied.
        WebView.setWebContentsDebuggingEnabled(false)
        WebViewSettings.getDefaultSetting().configure(webView)

        webView?.let { bridgeWebView ->
            bridgeWebView.webViewClient = object : BridgeWebViewClient(bridgeWebView) {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    Logger.e("JsBridgeWebAct onPageFinished, url=$url")
                    mDataBind.titleBar.run {
                        val title = view.title
                        // Uses the document title only when it is non-empty, so an untitled page
                        // keeps the current title.
                        if (isNotNullOrEmpty(title)) setTitle(title!!)
                    }
                    checkWhiteScreen(view)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The progress bar restarts at 0 for each new page, and onProgressChanged then
                    // moves it.
                    mDataBind.bdActJsBridgeWebPb.setVisible()
                    mDataBind.bdActJsBridgeWebPb.setProgress(0)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // After hiding the bar and clearing the cache, waits 200 ms and reloads only
                    // if the activity is alive and no reload has happened yet.
                    mDataBind.bdActJsBridgeWebPb.setGone()
                    Logger.e("JsBridgeWebAct onReceivedError ${request?.url}")
                    WebViewCache.clearWebViewCache()
                    lifecycleScope.launch {
                        delay(200)
                        if (isActivityAlive() && !reloaded) {
                            reloaded = true
                            view?.reload()
                        }
                    }
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: android.net.http.SslError?
                ) {
                    Logger.e("JsBridgeWebAct onReceivedSslError, error=$error")
                    if (BaseApiClient.getRequestInfo()?.isDebug == true) {
                        handler?.proceed()
                    } else {
                        super.onReceivedSslError(view, handler, error)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    Logger.e("JsBridgeWebAct shouldOverrideUrlLoading url = ${request?.url}")
                    try {
                        // A null request gives the string "null", which matches neither check and
                        // falls through to the default handling.
                        val url = request?.url.toString()
                        // Links with the "weixin:" scheme are handed to an external activity and
                        // reported as handled so the WebView does not try to load them.
                        if (url.startsWith("weixin:")) {
                            view!!.context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                            return true
                        }
                        // URLs ending in ".apk" are opened with ACTION_VIEW instead of loading in
                        // the page.
                        if (url.endsWith(".apk")) {
                            startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                            return true
                        }
                    } catch (e: Exception) {
                        // If starting the activity throws, the error is logged and the URL goes to
                        // the default bridge handling.
                        Logger.e("JsBridgeWebAct shouldOverrideUrlLoading error = ${e.message}")
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any lower value shows it again if hidden and sets that
                // value.
                if (newProgress == 100) {
                    mDataBind.bdActJsBridgeWebPb.setGone()
                } else {
                    if (mDataBind.bdActJsBridgeWebPb.visibility == View.GONE) mDataBind.bdActJsBridgeWebPb.setVisible()
                    mDataBind.bdActJsBridgeWebPb.setProgress(newProgress)
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (isNotNullOrEmpty(title)) mDataBind.titleBar.setTitle(title!!)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // Returning true means the callback must be answered later; it is stored and then
                // resolved in onActivityResult under request 103.
                fileCallback = filePathCallback
                // Opens the picker screen with a photo limit of 3 and transition type -1, and
                // waits for request code 103.
                ActivityLauncher(this@JsBridgeWebAct)
                    .setTarget(PrintProcessTransitionAct::class.java)
                    .putInt("key_photo_limit", 3)
                    .putInt("key_transition_type", -1)
                    .startForResult(103)
                return true
            }
        })

    }



    /**
     * 观察事件总线中的设备型号选择事件，将事件参数回传给 JS 层。
     */
    fun observeEvents() {
        EventBus.getDefault().observeEvent("device_select_model_event", CommonEvent::class.java).observe(this) {
            jsBridge?.callJs("collectionSelectedResult", it.arguments)
        }
    }

    /**
     * 批量向 JS Bridge 注册所有非 Flutter 专用的命令处理器。
     */
    fun registerJsMethods() {
        jsBridge?.apply {
            // Every method not marked onlyFlutter is registered under its enum name, and also
            // under its h5AliasName when one exists, so one method can register two handler names.
            MethodName.values().forEach { method ->
                if (!method.onlyFlutter) {
                    registerHandler(method.name)
                    method.h5AliasName?.let { registerHandler(it) }
                }
            }
        }
    }

    private fun goBackOrFinish() {
        // With no WebView left, the activity simply finishes.
        val wv = webView ?: run { finish(); return }
        if (isCorrectType) {
            // The page answers "js_back": a non-null reply whose backConsumer is false finishes
            // the activity; a null reply or a consumed back falls through to WebView history, then
            // finishing.
            jsBridge?.callJs("js_back") { data ->
                Logger.e("JsBridgeWebAct onKeyDown res=${data?.toString()}")
                if (data != null && !data.backConsumer) {
                    finish()
                } else if (webView!!.canGoBack()) webView!!.goBack() else finish()
            }
        } else {
            // For other pages, history is used first: goBack while there is history, otherwise
            // finish.
            if (wv.canGoBack()) wv.goBack() else finish()
        }
    }
}
