/*
 * Drives the web and Flutter screens under Robolectric against the shared stub server, and checks
 * that calls from the page or from the Dart side reach the app's handlers and get answered. Web
 * calls go through pageCall, which invokes the JS bridge's native send method by reflection and
 * reads back the last script the web view evaluated. Flutter calls go through MethodChannels built
 * on the cached engine's binary messenger. Each test first signs in and reaches the main screen
 * with AppRun, then opens the screen under test by its route. The bridge must be attached before
 * any call is made: onPageFinished must run for a page, and the first Flutter page must have
 * created the engine.
 */
package com.pelmebex.bridge

import android.app.Activity
import android.content.Intent
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.bridge.dialog.share.ShareDialogAct
import com.pelmebex.bridge.ui.transition.AppPermissionRequestDialogAct
import org.robolectric.RuntimeEnvironment
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ixrirel.model.AppRun
import com.ixrirel.model.model.modeling.ModelToolKitAct
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.platform.FlutterRoute
import com.pelmebex.flutter.FlutterApiImpl
import com.pelmebex.flutter.act.FlutterMainAct
import com.pelmebex.h5.ui.JsBridgeWebAct
import androidx.fragment.app.FragmentActivity
import provider.WebFragmentProvider
import router.NavigationRouter
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SpHelper
import stub.server.TestServer

/**
 * The web page with its JS bridge and the Flutter host with its bridge, opened from the signed-in
 * main screen the way the program opens them. The page's and the Dart side's calls are made as
 * they arrive: a bridge message to the web view's native interface, a call on the engine's channel.
 */
@RunWith(RobolectricTestRunner::class)
class WebAndFlutterTest {

    companion object {
        /**
         * Every test in this class signs in with this phone number, so the stub server sees one
         * user across the class.
         */
        const val PHONE = "13900080101"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The value is discarded, because only the access itself is needed. It makes the stub
            // server exist before any test signs in against it.
            TestServer.server
        }
    }

    /** What the page gets back: the messages that the bridge evaluated in it. */
    private fun pageCall(webView: BridgeWebView, handler: String, data: String?, callbackId: String): String {
        // The bridge's native object is looked up in the shadow under the name it was registered
        // with, the same name a page script would use to reach it.
        val native = shadowOf(webView as WebView).getJavascriptInterface("__JsBridgeNative")
        // send is not public, so it is fetched by reflection and made accessible. It takes the
        // whole message as a single JSON string.
        val send = native.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
        // The message names the handler to run, its data and the callback id that the answer must
        // echo. The data is a JSON string or null, and JSONObject.put removes the key for a null
        // value.
        val message = JSONObject().put("handlerName", handler).put("data", data).put("callbackId", callbackId)
        send.invoke(native, message.toString())
        // The handler may answer on the main looper, so the looper is run before the answer is
        // read.
        AppRun.idle()
        // Only the last evaluated script is returned, so each call's answer must be read before
        // the next call. When nothing was evaluated, the result is an empty string.
        return shadowOf(webView as WebView).lastEvaluatedJavascript.orEmpty()
    }

    @Test
    fun webPageCallsReachTheHandlerAndAnswer() {
        val main = AppRun.launchSignedIn(PHONE)
        val url = System.getProperty("app.server.url") + "web/help"
        val web = AppRun.open(main, "/web/DefaultWebViewAct") {
            it.withString("url", url).withString("title", "help")
        }
        assertTrue(web is JsBridgeWebAct)
        val webView = web.findViewById<BridgeWebView>(R.id.web_view)
        // The page must have been loaded from exactly the url passed in the route extras.
        assertEquals(url, shadowOf(webView as WebView).lastLoadedUrl)
        // The page has loaded: the bridge goes into it.
        shadowOf(webView as WebView).webViewClient.onPageFinished(webView, url)
        AppRun.idle()

        val token = pageCall(webView, "appHandler.withToken", null, "cb_1")
        // The answer script must carry both the callback id and the signed-in user's token. The
        // script itself is the assertion message, so a failure shows it.
        assertTrue(token, token.contains("cb_1") && token.contains(UserConfig.authToken!!))

        pageCall(webView, "appHandler.putStore", """{"key":"web_note","value":"kept"}""", "cb_2")
        // putStore must write through to SpHelper, which is checked directly. getString then reads
        // the same key back through the bridge.
        assertEquals("kept", SpHelper.getString("web_note"))
        val read = pageCall(webView, "appHandler.getString", """{"key":"web_note"}""", "cb_3")
        assertTrue(read, read.contains("cb_3") && read.contains("kept"))

        // The same page as a fragment, from the web fragment service that the course tab uses.
        val frag = NavigationRouter.getService(WebFragmentProvider::class.java)!!.createFrag(url, "course")
        (web as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        // commitNow attaches the fragment at once, and idling lets it create its view and start
        // loading the page.
        AppRun.idle()
        val fragWebView = frag.requireView().findViewById<BridgeWebView>(R.id.web_view)
        assertEquals(url, shadowOf(fragWebView as WebView).lastLoadedUrl)
        // The fragment's own web view also needs its page-finished callback before its bridge will
        // answer.
        shadowOf(fragWebView as WebView).webViewClient.onPageFinished(fragWebView, url)
        val fragToken = pageCall(fragWebView, "appHandler.withToken", null, "cb_4")
        assertTrue(fragToken, fragToken.contains("cb_4") && fragToken.contains(UserConfig.authToken!!))
    }

    /** The web bases that the server hands out: each page opens on it at its own address, and is served there. */
    @Test
    fun webPagesOpenAtTheServersAddresses() {
        val main = AppRun.launchSignedIn(PHONE) as FragmentActivity
        val end = System.currentTimeMillis() + 10_000
        // The web domain is set from the server after sign-in. The loop idles the main looper for
        // up to ten seconds until it is set, and after that the test goes on regardless.
        while (UserConfig.LINK_WEB_DOMAIN_DYNAMIC == null && System.currentTimeMillis() < end) { AppRun.idle(); Thread.sleep(25) }
        val web = System.getProperty("app.server.url") + "web/"
        // The shadow application records started activities, and each click below is read back in
        // order with nextStartedActivity.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        (main.supportFragmentManager.findFragmentByTag("tag_fragment_home") as com.ixrirel.model.model.home.HomeFragment)
            .mDatabind.clHeader.notificationView.performClick()
        val news = app.nextStartedActivity.getStringExtra("url")!!
        // Each address must start at the server's web base, followed by the page's file and its
        // hash route. The t= value that follows is not checked.
        assertTrue(news, news.startsWith(web + "index.html#/news?t="))
        (AppRun.open(main, "/setting/set_privacy") as com.ixrirel.model.personal.setting.PersonalPrivacyAct).mDataBind.itemPrivacyPolicy.performClick()
        val privacy = app.nextStartedActivity.getStringExtra("url")!!
        assertTrue(privacy, privacy.startsWith(web + "index.html#/privacyPolicy?t="))
        // loaded reads the url last loaded by a ModelWebCommonActivity's bridge web view. It
        // serves screens that load their page themselves instead of passing the url on.
        fun loaded(act: Activity) = shadowOf((act as com.ixrirel.model.model.details.ModelWebCommonActivity).jsBridgeHandler!!.webView as WebView).lastLoadedUrl!!
        val doodle = loaded(AppRun.open(main, "/model/doodle_edit_act"))
        assertTrue(doodle, doodle.startsWith(web + "graffiti.html#/editor"))
        val preview = loaded(AppRun.open(main, "/model/model_web_preview_act") {
            it.withParcelable("key_args_bean", com.pelmebex.bean.RouteArgsBean(modelSn = "M1001"))
        })
        assertTrue(preview, preview.startsWith(web + "model.html#/display?t="))
        // Each address is fetched from the stub server and must start with an HTML doctype. The
        // part after # is not sent over HTTP, so the server serves only the file.
        for (url in listOf(news, privacy, doodle, preview)) {
            assertTrue(url, java.net.URL(url).readText().startsWith("<!doctype html>"))
        }
    }

    @Test
    fun flutterHostOpensItsRouteAndTheBridgeAnswers() {
        val main = AppRun.launchSignedIn(PHONE)
        val toolKit = AppRun.open(main, "/model/model_tool_kit_act") as ModelToolKitAct
        // The first Flutter page makes the app's engine, with the bridge attached.
        toolKit.mDataBind.layoutTextStamp.performClick()
        assertTrue(AppRun.follow(toolKit) is FlutterMainAct)
        // The first Flutter page caches the engine under FlutterApiImpl.ENGINE_ID. Without it,
        // none of the channel calls below could be made.
        val engine = FlutterEngineCache.getInstance().get(FlutterApiImpl.ENGINE_ID)
        assertNotNull(engine)
        // The Dart side listens on the route channel once it runs; the next page opens through it.
        val routes = mutableListOf<MethodCall>()
        // This handler stands in for the Dart side. It records each call on paramsChannel and
        // answers success, so the app's send completes.
        MethodChannel(engine!!.dartExecutor.binaryMessenger, "paramsChannel").setMethodCallHandler { call, result ->
            routes.add(call)
            result.success(null)
        }
        toolKit.mDataBind.layoutTextStamp.performClick()
        val host = AppRun.follow(toolKit)
        assertTrue(host is FlutterMainAct)
        // single() also proves that exactly one route call was made.
        assertEquals(FlutterRoute.textSealEntry.path, routes.single().method)
        assertEquals("APP", routes.single().argument<String>("from"))

        // The Dart side calls the app on the bridge channel.
        val bridge = MethodChannel(engine.dartExecutor.binaryMessenger, "flutterBridge")
        // Answers are kept by method name, so a method called twice keeps only its last answer.
        // Errors and notImplemented are stored as strings so they can be asserted like any other
        // value.
        val answers = mutableMapOf<String, Any?>()
        // Each call goes to the app's handler for flutterBridge on the same messenger. The
        // assertions after each call read the answer without running the looper.
        fun call(method: String, arguments: Any?) = bridge.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { answers[method] = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers[method] = "error $errorMessage" }
            override fun notImplemented() { answers[method] = "notImplemented" }
        })
        call("getUserInfo", null)
        // getUserInfo answers with a map whose userSn is the signed-in user's.
        assertEquals(UserConfig.userSn, (answers["getUserInfo"] as Map<*, *>)["userSn"])
        call("getAppBaseInfo", null)
        assertEquals("android", (answers["getAppBaseInfo"] as Map<*, *>)["platform"])
        call("putStore", mapOf("key" to "flutter_note", "value" to "kept"))
        // getString takes the bare key, not a map like putStore does.
        call("getString", "flutter_note")
        assertEquals("kept", answers["getString"])
        call("withToken", null)
        assertEquals(UserConfig.authToken, answers["withToken"])
        call("getProxy", null)
        // Only the type of the proxy answer is checked, not its contents.
        assertTrue(answers["getProxy"] is Map<*, *>)

        // Calls that open a screen answer with what the screen returns.
        val app = RuntimeEnvironment.getApplication()
        // The answer is held back until the started screen returns. The started intent must be the
        // permission-request dialog carrying the course sn.
        call("scanToUnlockCourse", mapOf("courseSn" to "CR1"))
        val gate = shadowOf(app).nextStartedActivity
        assertEquals(AppPermissionRequestDialogAct::class.java.name, gate.component!!.className)
        assertEquals("CR1", gate.getStringExtra("key_course_sn"))
        // Delivering RESULT_OK with the scan flag to the Flutter host must complete the pending
        // call with that flag.
        shadowOf(host).receiveResult(gate, Activity.RESULT_OK, Intent().putExtra("key_scan_execute_result", true))
        assertEquals(true, answers["scanToUnlockCourse"])

        call("withSelectImage", null)
        val pick = shadowOf(app).nextStartedActivity
        assertTrue(pick.component!!.className.endsWith("ChoosePhotoTransparentAct"))
        // The picked paths come back as a JSON array string and must reach Dart unchanged.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("KEY_JS_AI_PHOTO_DATA", "[\"a.png\"]"))
        assertEquals("[\"a.png\"]", answers["withSelectImage"])

        SpHelper.putBoolean("key_app_store_config", true)
        call("appStoreScore", null)
        // With the preference set, the answer is the string "true", not a boolean.
        assertEquals("true", answers["appStoreScore"])

        // The share call takes a JSON string, and the model sn inside it must reach the share
        // dialog's ShareBean.
        call("withModelShare", """{"modelSn":"M1001","modelName":"Sitting cat"}""")
        val share = shadowOf(app).nextStartedActivity
        assertEquals(ShareDialogAct::class.java.name, share.component!!.className)
        assertEquals("M1001", share.getParcelableExtra<ShareBean>("key_share_bean")!!.modelSn)

        // A name that only web pages may call is refused on the channel.
        call("userInfo", null)
        // The call is answered with notImplemented rather than an error.
        assertEquals("notImplemented", answers["userInfo"])
    }

    @Test
    fun bridgeCallsThatReturnNothingAreAnswered() {
        val main = AppRun.launchSignedIn(PHONE)
        val toolKit = AppRun.open(main, "/model/model_tool_kit_act") as ModelToolKitAct
        toolKit.mDataBind.layoutTextStamp.performClick()
        assertTrue(AppRun.follow(toolKit) is FlutterMainAct)
        // This test opens the first Flutter page just as the test above does, so the engine and
        // bridge exist before the channel is used.
        val engine = FlutterEngineCache.getInstance().get(FlutterApiImpl.ENGINE_ID)!!
        // The Dart side awaits each call, also those that only hand something to the app.
        val bridge = MethodChannel(engine.dartExecutor.binaryMessenger, "flutterBridge")
        // Each callback appends the method name, marked when the call errored or was not
        // implemented, so the list records both order and outcome.
        val answered = mutableListOf<String>()
        // The calls use different argument kinds: a map, plain strings and null.
        val calls = listOf(
            "putStore" to mapOf("key" to "flutter_note", "value" to "kept"),
            "logcat" to "opened",
            "eventReportAll" to "{}",
            "withPdfPrint" to null
        )
        for ((method, arguments) in calls) {
            bridge.invokeMethod(method, arguments, object : MethodChannel.Result {
                override fun success(result: Any?) { answered.add(method) }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answered.add("$method error") }
                override fun notImplemented() { answered.add("$method notImplemented") }
            })
        }
        // Every call must be answered with success, in the order sent. A call left unanswered, or
        // one that failed, changes the list and fails the test.
        assertEquals(calls.map { it.first }, answered)
    }
}
