package com.ixrirel.model.model.details

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.pelmebex.base.bean.ModelIsRecommendedScale
import com.pelmebex.base.bean.PrintOriginData
import com.pelmebex.base.bean.SoftKeyData
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.platform.MethodName
import com.pelmebex.bridge.web.ui.DefaultWebViewAct
import json.JsonUtils
import log.Logger

/**
 * Subclasses supply the edit URL. This base class wires the JsBridge handler, the keyboard events
 * and the page-ready data for the H5 editor.
 */
abstract class ModelWebCommonActivity : DefaultWebViewAct() {

    companion object {
        const val LOG_TAG = "--JsBridgeHandler--"
    }

    var jsBridgeHandler: JsBridgeModelHandler? = null

    internal val mModelDetailsVm: ModelDetailsVm by viewModels()

    /**
     * 子类提供编辑页 URL，以及是否需要在 WebView 中加载该 URL
     */
    abstract fun getEditUrlPair(): Pair<String, Boolean>

    /**
     * Opens the print dialog for a known default G-code; true when it did. The H5 "printGcode"
     * call reads it. Screens without a G-code keep false.
     */
    open fun getGcode(): Boolean = false

    /** JSON the G-code preview page reads; null on screens without a slice result. */
    open fun getGcodePreviewParams(): String? = null

    /** H5 "checkPrinterStatus"; only the print screen answers it. */
    open fun onWebEvent(func: CallBackFunction) {}

    /** H5 "reprint"; only the print-history detail screen reprints. */
    open fun reprint() {}

    /** H5 "showSupportFilamentPopup"; no screen of this build shows a compatible-filament popup. */
    open fun showSupportFilamentPopup() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerKeyboardListener()
    }

    fun registerKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this) { height -> onSoftKeyboardChanged(height) }
    }


    override fun configureWebView(
        webView: WebView?,
        currentUrl: String?
    ) {
        super.configureWebView(webView, currentUrl)
        // The intent is parsed before getEditUrlPair and onPageReady, which may read state that
        // the view model fills in from it.
        mModelDetailsVm.parseIntent(intent)
        val (modelEditUrl, isModelEditUrl) = getEditUrlPair()

        // The handler exists only when the WebView is a BridgeWebView. Otherwise jsBridgeHandler
        // stays null, and callJs and registration do nothing.
        if (webView is BridgeWebView) {
            val controller = JsBridgeModelHandler(this, webView)
            controller.checkHideTitleBar(modelEditUrl)
            jsBridgeHandler = controller
            // 注册 H5 调用原生的方法
            registerJsMethods()
        }

        Logger.e("$LOG_TAG modelEditUrl=$modelEditUrl, url=$currentUrl")
        // When the flag is false, the edit URL is used only for the title-bar check and is not
        // loaded.
        if (isModelEditUrl) {
            webView?.loadUrl(modelEditUrl)
        }
    }

    fun sendModelIsRecommendedScale(isRecommended: Boolean) {
        val modelIsRecommendedScale = ModelIsRecommendedScale(isRecommended)
        jsBridgeHandler?.callJs(
            "modelIsRecommendedScale",
            JsonUtils.GsonString(modelIsRecommendedScale)
        )
    }

    /**
     * 供 H5 编辑器调用 (H5 → Native)
     *
     * 返回 JSON 数据，包含 modelUrl、isParamModel、cubeSize、cubeHeight、origin、
     * sliceType、adhesionFlag、isSystem
     */
    open fun onPageReady2(): String {
        Logger.e("$LOG_TAG WebView onPageReady called from JavaScript")

        // The scale notice is sent later through launchTask, while the JSON below returns at once
        // to the caller. A null detail bean counts as recommended.
        mModelDetailsVm.launchTask {
            if (mModelDetailsVm.modelIsRecommendedScale) {
                sendModelIsRecommendedScale(mModelDetailsVm.mModelDetailBean?.scaling ?: true)
            }
        }
        // 构造返回数据
        val modelData = buildMap<String, Any> {
            put("modelUrl", mModelDetailsVm.stlUrl ?: "")
            put("isParamModel", mModelDetailsVm.isEditPage)
            // 添加原点相关信息（从 UserConfig 获取）
            put("cubeSize", UserConfig.printerDevice?.printSize?.x ?: 100)
            put("cubeHeight", UserConfig.printerDevice?.printSize?.z ?: 100)
            put("origin", UserConfig.printerDevice?.origin
                ?: PrintOriginData(0f, 0f))
            put("sliceType", mModelDetailsVm.sliceType ?: "orca")
            put("adhesionFlag", (mModelDetailsVm.adhesionFlag == true))
            // 判断是否为系统model：sm 永远是，um 需要判断 source
            put("isSystem", mModelDetailsVm.downloadFrom == "sm" ||
                    (mModelDetailsVm.downloadFrom == "um" && mModelDetailsVm.source != "import"))
        }

        return GsonUtils.toJson(modelData)
    }


    // 高度大于 0 视为键盘弹出，否则视为键盘收起
    private fun onSoftKeyboardChanged(height: Int) {
        Logger.e("JsBridgeWebAct onSoftKeyboardShow 键盘状态改变，高度：$height")
        // A height of 0 or less reports "hide" with height 0.
        if (height > 0) {
            callJsSoftKey(keyType = "show", height = height)
        } else {
            callJsSoftKey(keyType = "hide")
        }
    }

    private fun callJsSoftKey(keyType: String, height: Int = 0) {
        val data = SoftKeyData(keyType, height)
        jsBridgeHandler?.callJs("softKeyShow", JsonUtils.GsonString(data))
    }

    private fun registerJsMethods() {
        val jsBridgeModelHandler = this.jsBridgeHandler ?: return
        // 注册所有 JsBridge 方法
        for (methodName in MethodName.entries) {
            // 跳过只用于 Flutter 调用的方法
            if (methodName.onlyFlutter) {
                continue
            }

            jsBridgeModelHandler.registerHandler(methodName.name)
            // An entry with an H5 alias is registered under both its enum name and the alias.
            methodName.h5AliasName?.let { jsBridgeModelHandler.registerHandler(it) }
        }

    }

}
