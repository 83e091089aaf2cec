/*
 * Tests the QR scan page end to end. A simulated camera frame carries a generated QR code into
 * ScanCodeAct. The tests then check what the course tab, a Flutter course page and the add-printer
 * screen do with the answer. showCode brings the preview surface up, draws the code into the
 * middle of an NV21 frame and waits for the page to finish. relay passes each result back along
 * the chain of for-result starts (caller, camera gate, scan page), because Robolectric only
 * delivers a result when told to. Each test starts signed out, with AppRun's screens forgotten and
 * the camera permission granted.
 */
package com.ixrirel.model.course

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixrirel.model.AppRun
import com.ixrirel.model.AppRun.find
import com.ixrirel.model.AppRun.waitFor
import com.ixrirel.model.R
import com.ixrirel.model.device.ComposeScreens
import com.ixrirel.model.device.add.DeviceBindSuccessActivity
import com.ixrirel.model.device.debug.ScanCodeAct
import com.ixrirel.model.model.course.CourseListAdapter
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.view.ScanBoxView
import com.pelmebex.flutter.FlutterApiImpl
import com.pelmebex.flutter.act.FlutterMainAct
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stub.server.TestServer

/**
 * The QR scan page (/course/scan_qr_code) behind the camera gate: its camera is Robolectric's, and
 * the code is shown to it as a preview frame that holds the code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ScanCodeTest {
    /**
     * Reading the server here gets it ready before the first test; the value is discarded.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * This is a getter, not a stored value, so each access reads the Application Robolectric set
     * up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The reset runs before every test, so no session or remembered screen from an earlier test
     * reaches the next launch.
     */
    @Before
    fun reset() {
        UserConfig.clearUserData()
        AppRun.forgetScreens()
        // The camera permission is granted up front, so the scan page can open its camera without
        // a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The preview surface comes up and the camera delivers one frame (NV21) holding [text] as a QR code. */
    private fun showCode(scan: Activity, text: String) {
        // The ScanBoxView's first child is cast to a SurfaceView; the cast fails if that layout
        // changes.
        val box = scan.findViewById<ScanBoxView>(R.id.camera_scan_view)
        // Robolectric's fake holder lets the test announce the surface itself, since no real
        // surface is ever created.
        val holder = shadowOf(box.getChildAt(0) as SurfaceView).fakeSurfaceHolder
        // The callbacks are copied first, so any added or removed while surfaceCreated runs don't
        // disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // The private "camera" field is read by reflection to reach the Camera that ScanBoxView
        // opened once the surface existed.
        val camera = ScanBoxView::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(box) as Camera
        val size = camera.parameters.previewSize
        // NV21 holds a luma plane of width×height bytes and then interleaved chroma of half that
        // size, so 640×480 gives 307200 + 153600 = 460800 bytes; luma -1 (0xFF) is white and
        // chroma -128 (0x80) is neutral grey.
        val frame = ByteArray(size.width * size.height * 3 / 2) { if (it < size.width * size.height) -1 else -128 }
        // The code is encoded as a 300×300 module matrix; the preview must be at least that large
        // for the drawing below to fit.
        val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        for (y in 0 until 300) for (x in 0 until 300) {
            // Dark modules get luma 0 (black), offset to the middle of the frame: at 640×480 the
            // code starts 90 rows down and 170 columns in.
            if (qr[x, y]) frame[(y + (size.height - 300) / 2) * size.width + x + (size.width - 300) / 2] = 0
        }
        // invokePreviewCallback hands the frame to the callback the page registered, as a real
        // camera would deliver one.
        shadowOf(camera).invokePreviewCallback(frame)
        // The page finishes after handling a code, whether it accepted it or not, so finishing
        // marks the moment its result can be read.
        waitFor("the scan page's answer") { scan.isFinishing }
    }

    /** Hands the result of [started] (opened by [from] for a result) back to [from]. */
    private fun relay(from: Activity, started: android.content.Intent, done: Activity) =
        shadowOf(from).receiveResult(started, shadowOf(done).resultCode, shadowOf(done).resultIntent)

    @Test
    fun courseTabScanUnlocksTheCourseAndTheCoursePageGetsTheAnswer() {
        // A distinct phone number per test keeps the server's accounts apart.
        val main = AppRun.launchSignedIn("13901717001")
        find(main.window.decorView, BottomNavigationView::class.java).single().selectedItemId = R.id.app_navigation_tab_course
        AppRun.idle()
        // Of the TabLayouts on screen, the course tab's is taken as the first with exactly two
        // tabs, and its second tab is selected.
        find(main.window.decorView, TabLayout::class.java).first { it.tabCount == 2 }.getTabAt(1)!!.select()
        // These are lambdas so each call searches again, picking up a re-created list or refreshed
        // adapter data.
        val list = { find(main.window.decorView, RecyclerView::class.java).first { it.adapter is CourseListAdapter } }
        val cr2 = { (list().adapter as CourseListAdapter).data.firstOrNull { it.sn == "CR2" } }
        // cr2 returns null until the list has loaded, so the wait ends once the course is present.
        waitFor("the course list") { cr2() != null }
        // Before any scan, the course is expected with hasLock false.
        assertEquals(false, cr2()!!.hasLock)

        // Scan → camera gate → scan page; a course code in the camera's frame unlocks its course.
        main.findViewById<View>(R.id.iv_scan).performClick()
        // Here follow ends on the scan page itself, past the camera gate.
        val scan = AppRun.follow(main)
        assertTrue(scan is ScanCodeAct)
        showCode(scan, "UNLOCK-CR2-0001")
        // The page puts the outcome in its result intent; false is the default, so a missing extra
        // fails the assertion.
        assertEquals(true, shadowOf(scan).resultIntent.getBooleanExtra("key_scan_execute_result", false))
        // The course tab hears of it and its list, fetched again, shows the course unlocked.
        waitFor("the course shown unlocked") { cr2()?.hasLock == true }

        // The course's own page (Flutter) asks for a scan: an unknown code is refused with the server's message.
        val adapter = list().adapter as CourseListAdapter
        // The item listener is called with CR2's index, as a tap on its row would.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list(), adapter.data.indexOf(cr2()))
        // The course row opens a Flutter host activity rather than a native page.
        val host = AppRun.follow(main)
        assertTrue(host is FlutterMainAct)
        assertEquals("CR2", host.intent.getStringExtra(FlutterApiImpl.KEY_ARGUMENTS))
        // "none" is a sentinel that tells "no answer arrived" apart from a false or null answer.
        var answer: Any? = "none"
        // The call goes over the cached engine's "flutterBridge" channel, so the native handler
        // receives it exactly as if the Dart page had sent it.
        MethodChannel(FlutterEngineCache.getInstance().get(FlutterApiImpl.ENGINE_ID)!!.dartExecutor.binaryMessenger, "flutterBridge")
            .invokeMethod("scanToUnlockCourse", mapOf("courseSn" to "CR2"), object : MethodChannel.Result {
                // Only success records an answer; an error or a missing handler leaves "none", and
                // the final assertion fails.
                override fun success(result: Any?) { answer = result }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
                override fun notImplemented() {}
            })
        // For-result starts are only recorded, so each hop is started by hand: the host's camera
        // gate, then the gate's scan page.
        val gate = shadowOf(host).nextStartedActivityForResult
        val gateAct = AppRun.start(gate.intent)
        val page = shadowOf(gateAct).nextStartedActivityForResult
        val scan2 = AppRun.start(page.intent)
        showCode(scan2, "NOT-A-COURSE-CODE")
        // The toast text comes from the server's reply to the unknown code.
        assertEquals("无效的解锁码", ShadowToast.getTextOfLatestToast())
        // Results are relayed innermost first: scan page to gate, then gate to host; in the other
        // order the gate would have no result to pass on.
        relay(gateAct, page.intent, scan2)
        relay(host, gate.intent, gateAct)
        // The channel's answer arrives only after both relays, and it is false for the refused
        // code.
        assertEquals(false, answer)
    }

    @Test
    fun addPrinterScreenBindsAnAd5mFromItsQrCode() {
        val main = AppRun.launchSignedIn("13901717002")
        // The add-printer screen is opened by its route from the main screen.
        val add = AppRun.open(main, "/device/add_act")
        // frames lets the Compose screen run its first compositions before its nodes are searched.
        ComposeScreens.frames()
        // The device-type entry is clicked by its visible text "AD5M".
        ComposeScreens.click(add, "AD5M")
        val gate = shadowOf(add).nextStartedActivityForResult
        val gateAct = AppRun.start(gate.intent)
        val page = shadowOf(gateAct).nextStartedActivityForResult
        val scan = AppRun.start(page.intent)
        // For a printer, the QR payload is JSON with the model, display name and serial.
        showCode(scan, """{"modelName":"AD5M","name":"AD5M-1717","sn":"C0FFEE001717"}""")
        // The same two-hop relay as in the course test brings the scan result back to the add
        // screen.
        relay(gateAct, page.intent, scan)
        relay(add, gate.intent, gateAct)
        // Binding goes through the server asynchronously, so the test polls until a current
        // printer is stored.
        waitFor("the printer bound") { UserConfig.getPrinterDevice() != null }
        assertEquals("AD5M-1717", UserConfig.getPrinterDevice()?.name)
        // generateSequence drains the application's started activities until the first null, so
        // every start recorded so far is checked.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        // The list of started classes is the failure message, showing what opened instead.
        assertTrue(started.toString(), DeviceBindSuccessActivity::class.java.name in started)
    }
}
