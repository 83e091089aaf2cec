/*
 * Bridges a WebView page and the activity: Kotlin pushes calls into the page with
 * evaluateJavascript, and the page calls back through the @JavascriptInterface methods. The three
 * setters must run before the page calls back, because while the view model, WebView or activity
 * is still null the calls that need it do nothing beyond logging. When the page reports ready, the
 * view model picks the layout flag and the model path to load. A token request is answered later
 * through window.obsTokenCallback, not through the return value.
 */
package com.ixrirel.model.model.details

import app.util.isActivityAlive
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.pelmebex.base.bean.OssTokenResponse
import json.JsonUtils as JsonConverter
import kotlinx.coroutines.launch
import log.Logger as LogUtil

/**
 * Android与前端页面的交互类，也是前端通知Android的交互JavascriptInterface类
 */
class AndroidInterface {
    companion object {
        const val TAG = "--AndroidInterface--"
    }

    private var viewModel: ModelDetailsVm? = null

    /**
     * 承载前端页面的WebView
     */
    private var webView: WebView? = null

    private var activity: ModelWebPrintActivity? = null

    fun setActivity(activity: ModelWebPrintActivity) {
        this.activity = activity
    }

    fun setViewModel(vm: ModelDetailsVm) {
        this.viewModel = vm
    }

    fun setWebView(webView: WebView?) {
        this.webView = webView
    }

    /**
     * 主动回调Web获取Obs Token结果
     */
    private fun sendObsToken(response: OssTokenResponse) {
        // The response is turned into JSON and placed unquoted as the argument, so the page
        // receives an object literal.
        val jsCode = "javascript:window.obsTokenCallback(${JsonConverter.toJson(response)})"
        // 脚本中含有Token凭证，不写入日志
        LogUtil.e("$TAG WebView getObsToken called from JavaScript")
        webView?.evaluateJavascript(jsCode, null)
    }

    fun displayModelType(isNew: Boolean) {
        // %b writes true or false inside single quotes, so the page receives the string 'true',
        // not a boolean.
        val jsCode = String.format("javascript:window.displayModelTypeFromAndroid('%b')", isNew)
        LogUtil.e("WebView displayModel js:$jsCode")
        webView?.evaluateJavascript(jsCode, null)
    }

    fun loadModel(filePath: String?, isOssPath: Boolean = false) {
        // 转义反斜杠与单引号，避免路径破坏JS字符串
        val safePath = filePath?.replace("\\", "\\\\")?.replace("'", "\\'")
        val jsCode = String.format("javascript:window.loadModelFromAndroid('%s', %b)", safePath, isOssPath)
        LogUtil.e("WebView loadModel js:$jsCode")
        webView?.evaluateJavascript(jsCode, null)
    }

    /*页面加载成功回调*/
    @JavascriptInterface
    fun onPageReady() {
        LogUtil.e("$TAG WebView onPageReady called from JavaScript")
        // Bridge calls arrive on a WebView background thread, and viewModelScope runs on the main
        // dispatcher, which moves the script calls there. Nothing runs if the view model is not
        // set.
        viewModel?.viewModelScope?.launch {
            if (viewModel!!.isNewLayout()) {
                displayModelType(true)
            }
            // The second argument is true only when downloadFrom equals "sm".
            loadModel(viewModel?.stlUrl, viewModel?.downloadFrom == "sm")
        }
    }

    /**
     * 回调Web获取Obs Token
     */
    @JavascriptInterface
    fun getObsToken(isDownloadInstructions: String? = null): String? {
        LogUtil.d("$TAG WebView getObsToken")
        viewModel?.fetchObsToken(isDownloadInstructions) { response ->
            sendObsToken(response)
        }
        // Always returns null at once; the token reaches the page later through sendObsToken.
        return null
    }


    /*文件上传完成回调*/
    @JavascriptInterface
    fun onUploadComplete(args: String?) {
        LogUtil.e("$TAG WebView JavascriptInterface onUploadComplete args:$args")
        // The call is forwarded only when isActivityAlive reports true for the current activity.
        if (activity.isActivityAlive()) {
            activity?.handleUploadComplete(args)
        }
    }

    @JavascriptInterface
    fun onPrintModel() {
        LogUtil.e("$TAG WebView JavascriptInterface onPrintModel")
        if (activity.isActivityAlive()) {
            activity?.startPrint()
        }
    }

    /**
     * 传递错误信息
     *
     * @param errorMessage 错误信息
     */
    @JavascriptInterface
    fun handleError(errorMessage: String) {
        LogUtil.d("$TAG WebView handleError called from JavaScript errorMessage:$errorMessage")
    }
}
