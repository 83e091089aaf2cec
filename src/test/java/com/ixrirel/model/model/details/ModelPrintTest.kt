/*
 * Exercises the print path end to end. An STL upload message from the web print page leads either
 * to the quota dialog or, for a paid account, to the G-code page, where the slice is polled,
 * estimates are read and the print is confirmed, cancelled or, from a history detail, reprinted.
 * No page script runs; pageCalls plays its part by posting bridge messages to the activity's JS
 * bridge and reading back the app's answer. startWithPrinter comes first in each test: it signs
 * in, sets the paid flag and binds a fresh printer before launching, so the first screens see that
 * state. The @After hook returns slicing to instant for the next test.
 */
package com.ixrirel.model.model.details

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixrirel.model.AppRun
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bean.RouteArgsBean
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpHelper
import router.NavigationRouter
import stub.server.TestServer

/** Printing a model (print page, G-code page, print dialog) and a print's history detail. */
@RunWith(RobolectricTestRunner::class)
class ModelPrintTest {

    companion object {
        const val PHONE = "13901190501"
        /**
         * Counts printers made across this class's tests, so each binding gets its own MAC.
         */
        private var macs = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * setSliceDurationMillis changes the shared server, so a test that slows slicing would
     * otherwise slow every later test.
     */
    @After
    fun instantSlices() = TestServer.server.setSliceDurationMillis(0)

    private val http = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()

    /** Test-side setup on the server with the signed-in user's token (not the path under test). */
    private fun call(path: String, body: String?): JsonObject {
        val builder = Request.Builder().url(TestServer.server.baseUrl() + "print3d/api/v1/" + path)
            .header("Authorization", UserConfig.getAuthToken())
        // A null body makes a GET; any body is POSTed as JSON.
        if (body != null) builder.post(body.toRequestBody("application/json".toMediaType()))
        http.newCall(builder.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            AppRun.idle()
            Thread.sleep(50)
        }
    }

    /** Signs in with a printer bound to the account (as device binding leaves it) and starts the program. */
    private fun startWithPrinter(paid: Boolean, before: (deviceSn: String) -> Unit = {}): Pair<Activity, String> {
        SpHelper.putBoolean("show_privacy", true)
        AppRun.signIn(PHONE)
        // Sets whether PHONE's account is paid; the quota test needs it false.
        TestServer.server.markPaid(PHONE, paid)
        // ++macs gives each call a new last byte: the first printer gets AA:BB:CC:05:00:01, the
        // second AA:BB:CC:05:00:02.
        val mac = String.format("AA:BB:CC:05:00:%02X", ++macs)
        val device = call("devices/create", "{\"mac\":\"$mac\",\"deviceType\":\"K1\",\"name\":\"K1 test\"}")
        val deviceSn = device.getAsJsonObject("data").get("sn").asString
        // the user confirmed on the printer's page that the filament is loaded
        call("devices/deviceStateMark?deviceSn=$deviceSn", null)
        // The hook runs with the printer bound but before launch, so anything it creates on the
        // server is there when the first screens load.
        before(deviceSn)
        return AppRun.launch() to deviceSn
    }

    /** What the page's script does: posts one bridge message to the app's handler [name]. */
    private fun pageCalls(act: ModelWebCommonActivity, name: String, data: String?): String? {
        // The activity's bridge must already be set up, or the !! throws.
        val web = act.jsBridgeHandler!!.webView
        // the page has loaded: the bridge is installed in it and waiting answers go out
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        val native = shadowOf(web).getJavascriptInterface("__JsBridgeNative")!!
        // send is looked up by reflection and made accessible, so the call works whatever the
        // visibility of the interface object's class.
        val send = native.javaClass.getMethod("send", String::class.java).apply { isAccessible = true }
        // Handler names take the appHandler. prefix; the fixed callback id cb_1 is what the app's
        // answer refers back to.
        val message = JSONObject().put("handlerName", "appHandler.$name").put("callbackId", "cb_1")
        if (data != null) message.put("data", data)
        send.invoke(native, message.toString())
        AppRun.idle()
        // the app's answer, as the bridge hands it to the page's script
        val js = shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("_handleMessageFromNative(") } ?: return null
        // The 25 is the length of "_handleMessageFromNative(". What lies between it and the final
        // ) is a quoted JS string: "{\"responseData\":\"true\"}" is unquoted by nextValue to
        // {"responseData":"true"}, and optString then gives "true", or "" when the field is
        // absent.
        val quoted = js.substring(js.indexOf("_handleMessageFromNative(") + 25, js.lastIndexOf(')'))
        return JSONObject(org.json.JSONTokener(quoted).nextValue() as String).optString("responseData")
    }

    /**
     * The defaults M1001 and C1001 give stlUrl baseUrl + "files/model/M1001/C1001.stl"; the model
     * sn also serves as its name.
     */
    private fun printArgs(model: String = "M1001", component: String = "C1001") = RouteArgsBean().apply {
        modelSn = model; modelName = model; downloadFrom = "sm"; modelFrom = "official"
        componentSns = listOf(component)
        stlUrl = TestServer.server.baseUrl() + "files/model/$model/$component.stl"
    }

    @Test
    fun anUnpaidPrinterStopsThePrintAtTheQuotaCheck() {
        // Apart from the paid flag this matches the print test: after the upload message the page
        // must show unAuthDialog and start no activity.
        val (main, _) = startWithPrinter(paid = false)
        val act = AppRun.open(main, "/model/model_web_print_act") { it.withParcelable("key_args_bean", printArgs()) }
        assertTrue(act is ModelWebPrintActivity)
        pageCalls(act as ModelWebCommonActivity, "uploadComplete", "{\"success\":true,\"url\":\"${printArgs().stlUrl}\",\"fineness\":\"standard\"}")
        waitFor("the quota dialog") { (act as FragmentActivity).supportFragmentManager.findFragmentByTag("unAuthDialog") != null }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun theWebPrintPageKeepsOnePreviewOverEveryReturn() {
        val (main, _) = startWithPrinter(paid = true)
        // Navigated through the router but built with Robolectric.buildActivity, so the test
        // drives the lifecycle directly instead of through AppRun.
        NavigationRouter.build("/model/model_web_print_act").withParcelable("key_args_bean", printArgs()).navigate(main)
        AppRun.idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ModelWebPrintActivity::class.java, intent).setup()
        // the user goes to the print dialog and comes back, twice
        page.pause().resume().pause().resume()
        AppRun.idle()
        val fragments = page.get().supportFragmentManager
        // After two returns, exactly one preview dialog fragment and one back-stack entry must
        // remain.
        assertEquals(1, fragments.fragments.count { it.tag == "ModelPrintPreviewDialog" })
        assertEquals(1, fragments.backStackEntryCount)
    }

    /** Waits for the activity that [from] starts and starts it. */
    private fun nextActivity(what: String): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor(what) { app.peekNextStartedActivity() != null }
        return AppRun.start(app.nextStartedActivity)
    }

    @Test
    fun aPaidPrinterSlicesAndPrintsTheModel() {
        // the slice takes a moment, as a real slicer's does: the page polls while it is "slicing"
        TestServer.server.setSliceDurationMillis(300)
        val (main, deviceSn) = startWithPrinter(paid = true)
        val act = AppRun.open(main, "/model/model_web_print_act") { it.withParcelable("key_args_bean", printArgs()) }
        pageCalls(act as ModelWebCommonActivity, "uploadComplete", "{\"success\":true,\"url\":\"${printArgs().stlUrl}\",\"fineness\":\"standard\"}")
        // On a paid account the upload message starts the G-code page.
        val gcode = nextActivity("the G-code page") as ModelWebGcodeActivity
        // the page polls every 2 s while slicing: the screens run on in time
        AppRun.waitFor("the slice result") { gcode.mModelDetailsVm.modelSliceResultResp?.status == "completed" }
        // The slice sn is the key for the server's print job queries below.
        val sliceSn = gcode.mModelDetailsVm.sliceSn!!
        // the page shows the sliced job's estimates
        val shown = JSONObject(pageCalls(gcode, "getGcodePreviewParams", null)!!)
        assertEquals(sliceSn, shown.getString("sn"))
        // Both estimates must be positive, so they come from the finished slice.
        assertTrue(shown.toString(), shown.getDouble("printingTime") > 0 && shown.getDouble("filamentUsed") > 0)
        // the page's print button; the first print asks for the print confirmation
        pageCalls(gcode, "gcodeDetailPrintAction", "{\"eventType\":\"confirmPrint\"}")
        val confirm = nextActivity("the print confirmation") as FragmentActivity
        // The confirmation is its own activity, holding ModelPrintConfirmDialog under the tag
        // modelLoadDialog.
        val dialog = confirm.supportFragmentManager.findFragmentByTag("modelLoadDialog")
            as com.ixrirel.model.libbase3d.common.ModelPrintConfirmDialog
        dialog.mDataBind.tvPrintConfirm.performClick()
        val result = shadowOf(confirm)
        // The tap sets RESULT_OK at once, so it is read without waiting.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Results are not passed between activities here, so the G-code page receives the
        // confirmation's result by hand; this is what sends the print.
        shadowOf(gcode).receiveResult(confirm.intent, result.resultCode, result.resultIntent)
        // The slice job reads completed until the print is sent, so the wait ends when its status
        // changes.
        waitFor("the print job") {
            call("printJob/query", "{\"sliceSn\":\"$sliceSn\"}").getAsJsonObject("data").get("status").asString != "completed"
        }
        val job = call("printJob/query", "{\"sliceSn\":\"$sliceSn\"}").getAsJsonObject("data")
        // The sent job must be at its print step and on the printer bound for this test.
        assertEquals("print", job.get("stepType").asString)
        assertEquals(deviceSn, job.get("deviceSn").asString)
    }

    @Test
    fun cancellingOnTheGcodePageAbortsTheSlicedJob() {
        val (main, _) = startWithPrinter(paid = true)
        val act = AppRun.open(main, "/model/model_web_print_act") { it.withParcelable("key_args_bean", printArgs("M1003", "C1004")) }
        pageCalls(act as ModelWebCommonActivity, "uploadComplete", "{\"success\":true,\"url\":\"${printArgs("M1003", "C1004").stlUrl}\",\"fineness\":\"standard\"}")
        val gcode = nextActivity("the G-code page") as ModelWebGcodeActivity
        waitFor("the slice result") { gcode.mModelDetailsVm.modelSliceResultResp?.status == "completed" }
        val sliceSn = gcode.mModelDetailsVm.sliceSn!!
        pageCalls(gcode, "gcodeDetailPrintAction", "{\"eventType\":\"cancelPrint\"}")
        // The cancel action asks first; cancelDialog's confirm button is what aborts the job.
        val dialog = gcode.supportFragmentManager.findFragmentByTag("cancelDialog") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<android.view.View>(com.pelmebex.base.R.id.dlg_gfdtipdialog_know).performClick()
        // The server's job for this slice must move to aborting.
        waitFor("the cancelled job") {
            call("printJob/query", "{\"sliceSn\":\"$sliceSn\"}").getAsJsonObject("data").get("status").asString == "aborting"
        }
    }

    @Test
    fun editingAParameterModelGoesOnToPrintItWithItsParameters() {
        val (main, _) = startWithPrinter(paid = true)
        // No component or stlUrl is given; the edit page loads the model's details itself, which
        // the next line awaits.
        val args = RouteArgsBean().apply { modelSn = "M2001"; modelName = "Pen holder"; downloadFrom = "sm"; modelFrom = "official" }
        val edit = AppRun.open(main, "/model/model_web_edit_act") { it.withParcelable("key_args_bean", args) } as ModelWebEditActivity
        waitFor("the model's parameters") { edit.mModelDetailsVm.mModelDetailBean != null }
        val ready = pageCalls(edit, "pageReady", null)
        // pageReady's answer must flag a parameter model, the case in which generating goes on to
        // printing.
        assertEquals(true, JSONObject(ready!!).getBoolean("isParamModel"))
        edit.findViewById<android.view.View>(com.ixrirel.model.model.R.id.tv_model_generate).performClick()
        val print = nextActivity("the print page")
        assertTrue(print is ModelWebPrintActivity)
        val printArgs = print.intent.getParcelableExtra<RouteArgsBean>("key_args_bean")!!
        // The print page's arguments must carry the model's parameters, with height as the string
        // "80".
        assertEquals("80", printArgs.openscadParam?.get("height"))
    }

    @Test
    fun printHistoryDetailShowsTheJobAndReprints() {
        // A var so the before hook can record the job it creates.
        var printSn = ""
        // Creates, accepts and finishes a print on the new printer before launch, so the history
        // detail has a finished job to show.
        val (main, deviceSn) = startWithPrinter(paid = true) { deviceSn ->
            printSn = call("printJob/create", "{\"deviceSn\":\"$deviceSn\",\"modelSn\":\"M1001\",\"printFrom\":\"sm\"}")
                .get("data").asString
            TestServer.server.deviceAccept(printSn)
            TestServer.server.finishPrint(printSn, true, null)
        }
        // the route the home page's last-print banner (DevicePrintStatusView) opens
        val bean = RouteArgsBean().apply { this.printSn = printSn; this.deviceSn = deviceSn }
        val act = AppRun.open(main, "/model/model_print_history_detail_act") { it.withParcelable("key_args_bean", bean) }
        assertTrue(act is ModelWebPrintDetailsActivity)
        // The detail page loads the job into its view model asynchronously.
        waitFor("the print detail") { (act as ModelWebPrintDetailsActivity).mModelDetailsVm.modelSliceResultResp != null }
        val params = pageCalls(act as ModelWebCommonActivity, "getGcodePreviewParams", null)
        // The preview parameters must mention the old job's printSn.
        assertTrue(params, params!!.contains(printSn))
        pageCalls(act, "gcodeDetailPrintAction", "{\"eventType\":\"rePrint\"}")
        // rePrint starts the G-code page during pageCalls' idle, so its intent is read at once; it
        // is kept and started later.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ModelWebGcodeActivity::class.java.name, next.component!!.className)
        val args = next.getParcelableExtra<RouteArgsBean>("key_args_bean")!!
        // The reprint's arguments drop the old printSn but keep the printer.
        assertNull(args.printSn)
        assertEquals(deviceSn, args.deviceSn)
        // the page's "print this G-code" button: a hand-over page passes the print on to the G-code page
        assertEquals("true", pageCalls(act, "printGcode", null))
        val handOver = nextActivity("the print hand-over page")
        assertTrue(handOver is com.ixrirel.model.model.model.ModelGcodeInfoDialogAct)
        AppRun.idle()
        // During that idle, the hand-over page starts the G-code page with a gcodeUrl and finishes
        // itself.
        val preview = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ModelWebGcodeActivity::class.java.name, preview.component!!.className)
        assertNotNull(preview.getParcelableExtra<RouteArgsBean>("key_args_bean")?.gcodeUrl)
        assertTrue(handOver.isFinishing)

        // the reprint's G-code page: the old job's G-code, ready and not sent; it stays and prints it
        val reprint = AppRun.start(next) as ModelWebGcodeActivity
        // Its G-code is reported completed, and the page must stay open rather than finishing.
        waitFor("the G-code ready") { reprint.mModelDetailsVm.modelSliceResultResp?.status == "completed" }
        assertTrue(!reprint.isFinishing)
        val sn = reprint.mModelDetailsVm.modelSliceResultResp!!.sn!!
        // it keeps the estimates, size and picture of the job that made the G-code
        val shown = JSONObject(pageCalls(reprint, "getGcodePreviewParams", null)!!)
        assertTrue(shown.toString(), shown.getDouble("printingTime") > 0 && shown.getDouble("filamentUsed") > 0 && shown.getString("modelSize").isNotEmpty())
        assertNotNull(reprint.mModelDetailsVm.modelSliceResultResp!!.modelImg)
        // The G-code job's sn must differ from the old print's sn.
        assertTrue(sn != printSn)
        pageCalls(reprint, "gcodeDetailPrintAction", "{\"eventType\":\"confirmPrint\"}")
        val confirm = nextActivity("the print confirmation") as FragmentActivity
        (confirm.supportFragmentManager.findFragmentByTag("modelLoadDialog") as com.ixrirel.model.libbase3d.common.ModelPrintConfirmDialog)
            .mDataBind.tvPrintConfirm.performClick()
        // As in the print test, the confirmation's result is delivered by hand.
        shadowOf(reprint).receiveResult(confirm.intent, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        waitFor("the reprint sent") { call("printJob/query", "{\"sliceSn\":\"$sn\"}").getAsJsonObject("data").get("stepType").asString == "print" }
        // sent by the printer's owner: the job page opens (no request to a friend)
        waitFor("the job page") {
            // generateSequence drains started intents until it gets null, so every intent before
            // the match is consumed while looking for the one whose flutterPath is the device work
            // page.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .any { it.getStringExtra("flutterPath") == com.pelmebex.bridge.platform.FlutterRoute.deviceWorkInfo.path }
        }
    }
}
