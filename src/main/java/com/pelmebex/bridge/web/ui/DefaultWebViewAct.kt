/*
 * Builds the web screen's title view and content views in code inside an inflated layout. It then
 * hands the web view to two hooks: first initView with the tab id extra, then configureWebView
 * with the url extra. The page clients keep a thin progress bar in step with loading. They copy
 * the page title into the title view while titleSet is false. Back, whether the key or the left
 * title button, walks the web history first.
 */
package com.pelmebex.bridge.web.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.webview.WebViewSettings
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.pelmebex.bridge.R

/**
 * The web screen of a layout with a title row (back button web_title_ll_left, right button
 * web_title_ll_right) and a container ll_web: it puts a loading bar and a bridge web view into the
 * container and a title into the title row, sets the web view up (configureWebView) and loads the
 * "url" extra. The title follows the page's title until one is set; back goes back in the page
 * history before it closes the screen.
 */
abstract class DefaultWebViewAct : WebViewWithCutout() {

    /**
     * Intent extra keys read in onCreate: the url to load, a fixed title, and a tab id passed on
     * to initView.
     */
    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_TAB_ID = "tabId"
    }

    var webView: WebView? = null

    lateinit var titleTv: TextView
    lateinit var progressBar: ProgressBar

    /** True once a title was set explicitly; the page title is used only before that. */
    var titleSet: Boolean = false

    private var titleLeft: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleLeft = findViewById(R.id.web_title_ll_left)
        // Goes back in the page history while there is one; otherwise it behaves like the system
        // back.
        titleLeft?.setOnClickListener { val view = webView; if (view != null && view.canGoBack()) view.goBack() else onBackPressed() }
        titleTv = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 17f
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
        (titleLeft?.parent as? RelativeLayout)?.addView(
            titleTv,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        )
        val container: ViewGroup? = findViewById(R.id.ll_web)
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            visibility = View.GONE
        }
        val view = BridgeWebView(this)
        webView = view
        // The bar is 2 dp high, e.g. 6 px at density 3; the web view, with height 0 and weight 1,
        // takes the height left over in a vertical LinearLayout.
        container?.addView(progressBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (2 * resources.displayMetrics.density).toInt()))
        container?.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // A non-empty title extra goes through setTitle, which sets titleSet, so page titles never
        // replace it.
        intent.getStringExtra(KEY_TITLE)?.takeIf { it.isNotEmpty() }?.let { setTitle(it) }
        // initView runs before configureWebView, so a subclass can prepare the view before the
        // settings and clients are applied and the url loads.
        initView(view, intent.getStringExtra(KEY_TAB_ID))
        configureWebView(view, intent.getStringExtra(KEY_URL))
    }

    /** Called once the web view is in place, before it is configured. */
    open fun initView(view: WebView?, tabId: String?) {
    }

    /**
     * Applies the app's web settings, shows the loading progress and the page title, and loads
     * the url when there is one.
     */
    open fun configureWebView(webView: WebView?, url: String?) {
        webView ?: return
        WebViewSettings.getDefaultSetting().configure(webView)
        // Only a BridgeWebView gets the progress and title client, since BridgeWebViewClient is
        // built on one.
        if (webView is BridgeWebView) {
            webView.webViewClient = object : BridgeWebViewClient(webView) {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = 0
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    progressBar.visibility = View.GONE
                    // The title can arrive through onReceivedTitle or only when loading ends; both
                    // paths respect titleSet.
                    if (!titleSet && !TextUtils.isEmpty(view.title)) {
                        titleTv.text = view.title
                    }
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                // Hidden at 100 and shown below it; e.g. 40 shows a bar 40 percent full.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!titleSet && !title.isNullOrEmpty()) {
                    titleTv.text = title
                }
            }
        }
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // A call made before titleTv exists, such as one from super.onCreate, only sets the
        // activity title and leaves titleSet false.
        if (::titleTv.isInitialized) {
            titleSet = true
            titleTv.text = title
        }
    }

    /**
     * The top view is the title row, i.e. the parent of the back button, or null when the layout
     * lacks it.
     */
    override fun setTopView(): View? = findViewById<View>(R.id.web_title_ll_left)?.parent as? View

    fun hideTitleLeft() {
        titleLeft?.visibility = View.INVISIBLE
    }

    fun showTitleLeft() {
        titleLeft?.visibility = View.VISIBLE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val view = webView
        // The back key is consumed only while the page can go back; otherwise the activity's
        // normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && view != null && view.canGoBack()) {
            view.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
