/*
 * Chooses its engine through getCachedEngineId: the app's cached engine once initFlutter has run,
 * otherwise one that the base activity builds. configureFlutterEngine then attaches the bridge
 * only to an engine that is not the cached one. Results of launched screens are routed by request
 * code to the bridge's handlers, and onDestroy detaches and destroys the WebView.
 */
package com.pelmebex.flutter.act

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.pelmebex.flutter.FlutterApiImpl
import flutter.bridge.FlutterBridge
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

/**
 * Host of Flutter pages. It shows the app's cached engine when there is one (the bridge was
 * attached when that engine was made), otherwise the engine that it makes itself, to which it
 * attaches the bridge. It holds an invisible WebView for the HTML-to-image call, and hands the
 * results of the screens that the bridge's handlers open back to those handlers.
 */
open class CustomFlutterBoostAct : FlutterActivity() {

    companion object {
        /**
         * onActivityResult ignores any request code outside this set.
         */
        const val REQUEST_SELECT_IMAGE = 402
        const val REQUEST_CHANGE_PERIOD = 403
        const val REQUEST_SCAN_UNLOCK_COURSE = 404
        const val REQUEST_APP_STORE_SCORE = 405
    }

    /** Laid out behind the Flutter content, so that a page loaded in it can be drawn to a bitmap. */
    var webView: WebView? = null
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        // INVISIBLE rather than GONE keeps the view laid out at full size while it draws nothing.
        view.visibility = View.INVISIBLE
        addContentView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = view
    }

    override fun getCachedEngineId(): String? {
        val id = FlutterApiImpl.ENGINE_ID
        // Returning null makes the base activity build its own engine instead of asking the cache
        // for a missing id.
        return if (FlutterEngineCache.getInstance().contains(id)) id else null
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // The cached engine got the bridge when it was made; an engine of this screen gets it here.
        if (FlutterEngineCache.getInstance().get(FlutterApiImpl.ENGINE_ID) !== flutterEngine) {
            FlutterBridge.attach(flutterEngine)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a bridge instance, every result is dropped.
        val bridge = FlutterBridge.instance ?: return
        when (requestCode) {
            // data is passed on even when it is null.
            REQUEST_SELECT_IMAGE -> bridge.withSelectImage.onSelectImageResult(data)
            // Only the success flag is sent; the intent is not read for this request.
            REQUEST_CHANGE_PERIOD -> bridge.changePeriod.sendResult(resultCode == Activity.RESULT_OK)
            REQUEST_SCAN_UNLOCK_COURSE -> bridge.scanToUnlockCourse.onScanResult(data)
            REQUEST_APP_STORE_SCORE -> bridge.appStoreScore.handleIntent(data)
        }
    }

    override fun onDestroy() {
        // The view is removed from its parent before destroy and the field is cleared, so nothing
        // reaches a destroyed WebView through webView.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
