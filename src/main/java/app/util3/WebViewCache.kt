/*
 * Holds WebView helpers: a script check for visible body text, and a cleanup that wipes a
 * throwaway WebView plus its databases and cache folder through the top activity.
 */
package app.util3

import android.webkit.WebView
import log.Logger
import com.blankj.utilcode.util.ActivityUtils
import java.io.File

object WebViewCache {

    fun checkBodyText(webView: WebView, callback: (Boolean) -> Unit) {
        val jsCode = "(function(){return document.body && document.body.innerText.length > 0;})();"
        webView.evaluateJavascript(jsCode) { result ->  // 作为最后一个参数传入Lambda
            onJsResult(callback, result)
        }
    }

    private fun onJsResult(callback: (Boolean) -> Unit, result: String) {
        // evaluateJavascript returns a JSON-encoded value, so only the literal "true" counts;
        // "false", "null" from a missing body, or anything else makes the callback receive true,
        // meaning the page looks blank.
        val hasText = result == "true"
        callback(!hasText)  // 执行回调并传递结果
    }

    fun clearWebViewCache() {
        try {
            // With no top activity the method returns without clearing or logging.
            val context = ActivityUtils.getTopActivity() ?: return
            // 1. 清理WebView自身缓存
            val webView = WebView(context)
            webView.clearCache(true)          // 清理磁盘+内存缓存
            webView.clearHistory()            // 清理浏览历史
            webView.clearFormData()           // 清理表单数据
            webView.destroy()                 // 销毁实例释放资源

            // 2. 删除WebView数据库
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")

            // 3. 删除WebView缓存文件夹（物理文件）
            val webViewCacheDir = File(context.cacheDir, "webview")
            if (webViewCacheDir.exists()) {
                deleteFolder(webViewCacheDir) // 递归删除子文件
            }
            Logger.info("WebView缓存清理完成")
        } catch (e: Exception) {
            Logger.error("清理WebView缓存失败: ${e.message}")
        }
    }

    /**
     * Children are deleted depth first so each folder is empty before its own delete; a missing
     * folder is ignored.
     */
    fun deleteFolder(folder: File) {
        if (folder.exists()) {
            val files = folder.listFiles()
            files?.forEach { file ->
                if (file.isDirectory) deleteFolder(file)
                else file.delete()
            }
            folder.delete()
        }
    }
}
