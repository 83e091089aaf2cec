/*
 * Tests printer management, calibration and the factory tools from a signed-in start. Printers are
 * bound directly through DeviceRepository against the test server, and the screens are then driven
 * through their views or through ComposeScreens. The factory tests sign in with a partner account
 * the server is given, then pass scan results back by hand with receiveResult. The tests then
 * follow the activities each screen starts.
 */
package com.ixrirel.model.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import api.PrintApiModule
import com.ixrirel.model.AppRun
import com.ixrirel.model.device.ComposeScreens.click
import com.ixrirel.model.device.ComposeScreens.frames
import com.ixrirel.model.device.ComposeScreens.nodes
import com.ixrirel.model.device.ComposeScreens.type
import com.ixrirel.model.device.ComposeScreens.waitUntil
import com.ixrirel.model.device.debug.DeviceCalibrationHomeAct
import com.ixrirel.model.device.debug.DeviceWarehouseActivity
import com.ixrirel.model.device.debug.FactoryReSettingsActivity
import com.ixrirel.model.device.debug.FactorySettingsActivity
import com.ixrirel.model.device.debug.FactoryTestActivity
import com.ixrirel.model.device.debug.ScanCodeAct
import com.ixrirel.model.device.debug.UserTokenStore
import com.ixrirel.model.device.guide.connect.DeviceRepository
import com.ixrirel.model.device.list.DeviceListActivity
import com.pelmebex.base.bean.DeviceCreateReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.bridge.platform.FlutterRoute
import com.pelmebex.flutter.FlutterApiImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpHelper
import stub.server.TestServer

/** Managing printers, the self-calibration entry and the factory tools, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class DeviceManageTest {

    /**
     * Reading the server before the first test gets it ready; the value is discarded.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * A getter, so each access reads the current test's Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the root and then all its descendants depth first, so every view in a window can be
     * searched.
     */
    private fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())

    /**
     * reified lets the type argument filter at run time without passing a Class.
     */
    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()

    /**
     * The repository is built with the API service the app's own module provides, so its calls
     * take the app's network path.
     */
    private fun repository() = DeviceRepository(app, PrintApiModule().providePrintApiService())

    @Test
    fun switchesTheCurrentPrinterFromTheList() {
        SpHelper.putBoolean("show_privacy", true)
        AppRun.signIn("13901210101")
        // The account is marked as paid before the printers are bound.
        TestServer.server.markPaid("13901210101", true)
        // Two printers bound to the account (devices/create, as the QR path sends it); the last is current.
        val repo = repository()
        // runBlocking is needed because the repository calls suspend.
        runBlocking {
            repo.createDevice(DeviceCreateReq("C0FFEE000101", "Shelf printer", null, "AD5M"))
            repo.createDevice(DeviceCreateReq("C0FFEE000102", "Desk printer", null, "EP3"))
            // queryCurDevice is expected to return the REST variant holding a PrinterDeviceResp;
            // any other answer fails at the cast.
            UserConfig.setPrinterDevice((repo.queryCurDevice() as KFBResponse.REST<*>).res as PrinterDeviceResp)
        }
        // The printer list, opened by its route as the home header and the Me page open it.
        val main = AppRun.launch()
        // The list is opened by its route, as the home header and the Me page open it.
        val list = AppRun.open(main, "/device/list")
        assertTrue(list is DeviceListActivity)
        val rows = views<RecyclerView>(list.window.decorView).first()
        // The test waits until both bound printers are in the adapter.
        waitUntil { (rows.adapter?.itemCount ?: 0) == 2 }
        // The list is laid out by hand, so its rows exist as child views before they are searched.
        rows.measure(1080, 1920); rows.layout(0, 0, 1080, 1920)
        // The row is found by its printer name, not its position.
        val shelf = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_device_name).text.toString() == "Shelf printer" }
        // The row's change button makes this printer the current one.
        shelf.findViewById<View>(R.id.btn_change).performClick()
        waitUntil { UserConfig.getPrinterDevice()?.name == "Shelf printer" }
        // The stored serial is the one sent with a "D" in front: C0FFEE000101 becomes
        // DC0FFEE000101.
        assertEquals("DC0FFEE000101", UserConfig.getPrinterDevice()?.sn)
    }

    @Test
    fun calibrationOpensTheCalibrationFlowForThePrinter() {
        val main = AppRun.launchSignedIn("13901210102")
        // The printer's serial reaches the calibration entry inside a RouteArgsBean extra.
        val act = AppRun.open(main, "/calibration/calibration_entry_act") {
            it.withParcelable("key_args_bean", RouteArgsBean(deviceSn = "DC0FFEE000201"))
        }
        assertTrue(act is DeviceCalibrationHomeAct)
        act.findViewById<View>(R.id.btn_go_adjust).performClick()
        AppRun.idle()
        // The button hands over to Flutter, so the started intent is checked instead of a screen.
        val flutter = shadowOf(app).nextStartedActivity
        assertEquals(FlutterRoute.calibrationEntry.path, flutter.getStringExtra(FlutterApiImpl.KEY_FLUTTER_PATH))
        // The arguments are the serial as exact JSON text.
        assertEquals("{\"deviceSn\":\"DC0FFEE000201\"}", flutter.getStringExtra(FlutterApiImpl.KEY_ARGUMENTS))
    }

    @Test
    fun factoryRegistersAPrinterFromItsWarehouseCode() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The server now accepts this partner login, which the login screen sends.
        TestServer.server.addPartner("line-7", "pass-7")
        val main = AppRun.launchSignedIn("13901210103")
        val login = AppRun.open(main, "/device/device_login")
        frames()
        // On failure, the message lists the activity and every text on its screen.
        assertTrue(login.toString() + nodes(login).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }, login is com.ixrirel.model.device.debug.DeviceLoginActivity)
        // Fields are taken by index: the account in the first, the password in the second.
        type(login, "line-7", 0)
        type(login, "pass-7", 1)
        click(login, "登录")
        // Login answers over the network, so the test polls until the next screen has been
        // started.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val settings = AppRun.follow(login)
        assertTrue(settings is FactorySettingsActivity)
        // The partner token stored by login starts with "pt-".
        assertTrue(UserTokenStore.USER_TOKEN.startsWith("pt-"))
        // The warehouse code is scanned with the camera page; its answer comes back to the settings page.
        frames()
        click(settings, "扫一扫")                       // the warehouse entry
        // The scan page is started for a result.
        val scan = shadowOf(settings).nextStartedActivityForResult
        // The same start is popped off the application's queue, so later peeks and follows see
        // only what comes after it.
        shadowOf(app).nextStartedActivity
        // The scan page is started only to check its type; its answer is handed to the settings
        // page directly below.
        assertTrue(AppRun.start(scan.intent) is ScanCodeAct)
        val info = "{\"mac\":\"AA:BB:CC:00:02:03\",\"sn\":\"SN-0203\",\"secret\":\"k-0203\"}"
        // The code is the "WH01" prefix followed by the printer's JSON in single-line Base64.
        val code = "WH01" + Base64.encodeToString(info.toByteArray(), Base64.NO_WRAP)
        // The code comes back under key_scan with RESULT_OK, as the scan page would return it.
        shadowOf(settings).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("key_scan", code))
        val warehouse = AppRun.follow(settings)
        assertTrue(warehouse is DeviceWarehouseActivity)
        frames()
        click(warehouse, "完成入库")
        // Registration answers over the network, so the test polls until the next screen has been
        // started.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // On failure, the message shows the last four server log lines and the latest toast.
        assertTrue(TestServer.server.log().takeLast(4).toString() + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
            TestServer.server.log().any { it.contains("factory line-7 registered device SN-0203") })
        // After registration the re-settings screen opens, and the factory test is entered from
        // there.
        val again = AppRun.follow(warehouse)
        assertTrue(again is FactoryReSettingsActivity)
        // From there the factory test of the registered printer opens.
        frames()
        click(again, "进入自动化测试")
        val test = AppRun.follow(again)
        assertTrue(test is FactoryTestActivity)
    }

    @Test
    fun factoryTestOpensFromACodeThatIsNotDeviceData() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        TestServer.server.addPartner("line-8", "pass-8")
        val main = AppRun.launchSignedIn("13901210104")
        val login = AppRun.open(main, "/device/device_login")
        frames()
        type(login, "line-8", 0)
        type(login, "pass-8", 1)
        click(login, "登录")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val settings = AppRun.follow(login)
        assertTrue(settings is FactorySettingsActivity)
        frames()
        // The second scan button is the factory test's.
        nodes(settings).filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("扫一扫") }
        }[1].config[SemanticsActions.OnClick].action!!.invoke()
        frames()
        // The scan start is taken for its intent and also popped off the application's queue.
        val scan = shadowOf(settings).nextStartedActivityForResult
        shadowOf(app).nextStartedActivity
        // A readable code whose text is a plain serial number, not the printer's JSON.
        val code = "FT01" + Base64.encodeToString("SN-0204".toByteArray(), Base64.NO_WRAP)
        shadowOf(settings).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("key_scan", code))
        // No warehouse step comes in between: the settings page goes straight to the factory test.
        val test = AppRun.follow(settings)
        assertTrue(test is FactoryTestActivity)
    }
}
