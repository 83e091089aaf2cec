package com.ixrirel.model.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import com.pelmebex.base.config.UserConfig
import android.content.Intent
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.compose.ui.text.AnnotatedString
import app.device.BleManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.ixrirel.model.AppRun
import com.ixrirel.model.MainActivity
import com.ixrirel.model.device.ComposeScreens.click
import com.ixrirel.model.device.ComposeScreens.frames
import com.ixrirel.model.device.ComposeScreens.nodes
import com.ixrirel.model.device.ComposeScreens.type
import com.ixrirel.model.device.ComposeScreens.waitUntil
import com.ixrirel.model.device.add.DeviceBlindBoxViewModel
import com.pelmebex.flutter.FlutterApiImpl
import com.pelmebex.bridge.platform.FlutterRoute
import prefs.SpHelper
import com.ixrirel.model.device.add.DeviceAddActivity
import com.ixrirel.model.device.add.DeviceBindSuccessActivity
import com.ixrirel.model.device.debug.DebugTestUtils
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.TestServer

/**
 * Adding a printer from the program's start: over Bluetooth and Wi-Fi (the printer is Robolectric's
 * Bluetooth GATT shadow, answering as the printer does), from its QR code, and through the new-user
 * guide up to the first print.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceAddTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Clicks the [n]th button that shows [text] ("" for a button without a label). */
    private fun clickButton(activity: Activity, text: String, n: Int = 0) {
        nodes(activity).filter { node ->
            node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("") { it.text }.trim() == text
        }[n].config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    private fun string(id: Int) = app.getString(id)

    /** The printer's GATT services as DebugTestUtils names them: the Wi-Fi write and notify, the bind-code read. */
    private fun printerServices(bindCode: ByteArray): BluetoothGattService {
        val uuids = DebugTestUtils.GattUuids
        val service = BluetoothGattService(uuids.writeServiceUUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(uuids.writeUUID, BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        val notify = BluetoothGattCharacteristic(uuids.notifyUUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        notify.addDescriptor(BluetoothGattDescriptor(uuids.descriptorUUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(uuids.readUUID, BluetoothGattCharacteristic.PROPERTY_READ, 0).also { it.value = bindCode })
        return service
    }

    /** Bluetooth and location on, the add flow's permissions held, as on a phone ready to pair. */
    private fun phoneReady() {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.CAMERA
        )
        shadowOf(bluetooth()).setEnabled(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION") wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(WifiInfo.Builder().setSsid("HomeNet".toByteArray()).build())
        // BleManager keeps the adapter of the test before it.
        BleManager.getDefault().adapter = null
        BleManager.getDefault().scanning = false
    }

    private fun bluetooth(): BluetoothAdapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * A printer in pairing mode: it advertises its name, offers its GATT services once connected,
     * and notifies "true" once the Wi-Fi it was sent has been written and notifications are on
     * ("false" for the password "wrong-pass", which it can't join with).
     */
    private val received = StringBuilder()

    private fun printer(address: String, name: String, bindCode: ByteArray): BluetoothDevice {
        val printer = bluetooth().getRemoteDevice(address)
        shadowOf(printer).setName(name)
        shadowOf(printer).setGattConnectionInterceptor { gatt ->
            val service = printerServices(bindCode)
            shadowOf(gatt).addDiscoverableService(service)
            val app = shadowOf(gatt).gattCallback
            shadowOf(gatt).gattCallback = object : BluetoothGattCallback() {
                override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
                override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
                @Deprecated("") override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) = app.onCharacteristicRead(g, c, status)
                override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                    received.append(String(c.value))
                    app.onCharacteristicWrite(g, c, status)
                }
                @Deprecated("") override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) = app.onCharacteristicChanged(g, c)
                override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
                    app.onDescriptorWrite(g, d, status)
                    if (received.endsWith("#end")) {
                        val notify = service.getCharacteristic(DebugTestUtils.GattUuids.notifyUUID)
                        notify.value = (if (received.endsWith("||wrong-pass#end")) "false" else "true").toByteArray()
                        @Suppress("DEPRECATION") app.onCharacteristicChanged(g, notify)
                    }
                }
            }
            gatt.connect()
        }
        return printer
    }

    @Test
    fun addsAPrinterOverBluetoothAndWifi() {
        phoneReady()
        val printer = printer("A1:B2:C3:D4:E5:F6", "Explorer3-E5F6", byteArrayOf(0x1A, 0x2B, 0x3C))
        shadowOf(bluetooth().bluetoothLeScanner).addScanResult(ScanResult(printer, null, -50, 0L))

        val main = AppRun.launchSignedIn("13901210001")
        val add = AppRun.open(main, "/device/add_act")
        assertTrue(add is DeviceAddActivity)
        val vm = ViewModelProvider(add as DeviceAddActivity)[DeviceConnectVm::class.java]
        frames()
        click(add, "Explorer 3")
        click(add, string(R.string.device_btn_next))
        // The scan found the printer: a tap on it asks devices/status (offline), then connects over GATT.
        click(add, "Explorer3-E5F6")
        frames()
        assertTrue(vm.btConnectedState.value)
        // The Wi-Fi page fills in the phone's current network; the user types its password and confirms.
        assertEquals("HomeNet", vm.mPairNetName.value)
        // A wrong password: the printer answers "false", and the app says so then, not after its 60 s wait.
        type(add, "wrong-pass")
        click(add, string(R.string.device_connect_wifi_confirm))
        waitUntil { ShadowToast.getTextOfLatestToast() == "wifi信息保存失败，请重试" }
        assertEquals("wifi信息保存失败，请重试", ShadowToast.getTextOfLatestToast())
        received.setLength(0)
        nodes(add).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret-pass"))
        frames()
        click(add, string(R.string.device_connect_wifi_confirm))
        AppRun.idle(); frames()
        // The printer got the network, written in segments.
        assertEquals("#start#HomeNet||secret-pass#end", received.toString())
        // Bound on the server with the bind code read over GATT, made the current printer, and the success page opens.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = AppRun.follow(add)
        assertTrue(next is DeviceBindSuccessActivity)
        assertEquals("A1B2C3D4E5F6", UserConfig.getPrinterDevice()?.mac)
        assertEquals("EP3", UserConfig.getPrinterDevice()?.type)
        assertTrue(TestServer.server.log().any { it.contains("bound to " + TestServer.server.userSnOf("13901210001")) })
    }

    @Test
    fun newUserGuideBindsThePrinterAndPrintsAFirstModel() {
        phoneReady()
        val printer = printer("A1:B2:C3:D4:E5:07", "Explorer3-E507", byteArrayOf(0x07, 0x7A))
        shadowOf(bluetooth().bluetoothLeScanner).addScanResult(ScanResult(printer, null, -40, 0L))
        // A new account: sign-in opens the guide (LoginActivity decides it), the start the main screen.
        SpHelper.putBoolean("show_privacy", true)
        AppRun.signIn("13901210003")
        UserConfig.newUserGuide = false
        val guide = AppRun.open(AppRun.launch(), "/device/new_guide") { it.withBoolean("key_from_login", true) }
        assertTrue(guide is DeviceBindGuideActivity)
        val vm = ViewModelProvider(guide as DeviceBindGuideActivity)[DeviceConnectVm::class.java]
        frames()
        clickButton(guide, string(R.string.device_btn_start)) // start
        click(guide, "Explorer 3")                      // the model
        clickButton(guide, string(R.string.device_btn_next)) // installed
        clickButton(guide, string(R.string.device_btn_next)) // material loaded
        clickButton(guide, string(R.string.base_common_next_step)) // printer powered on: Bluetooth search
        click(guide, "Explorer3-E507")
        waitUntil { vm.btConnectedState.value }
        frames()
        type(guide, "guide-pass")
        clickButton(guide, string(R.string.device_connect_wifi_confirm)) // connect the printer to the Wi-Fi
        waitUntil { vm.setupComplete.value }
        assertEquals("#start#HomeNet||guide-pass#end", received.toString())
        assertEquals("A1B2C3D4E507", UserConfig.getPrinterDevice()?.mac)
        // Bound: the success screen offers the first print, with the blind-box models.
        clickButton(guide, string(R.string.device_start_print))
        val box = ViewModelProvider(guide)[DeviceBlindBoxViewModel::class.java]
        waitUntil { !box.hotModelBeans.value.isNullOrEmpty() }
        val model = box.hotModelBeans.value!!.first()
        box.selectModel(model)
        frames()
        clickButton(guide, string(R.string.print_now))
        waitUntil { nodes(guide).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == string(R.string.base3d_had_load_material) } } }
        // "Material loaded" is recorded on the server, then the print settings dialog opens.
        click(guide, string(R.string.base3d_had_load_material))
        // The main screen below may open the update offer meanwhile (a plain start, no request code).
        var settings: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil {
            settings = generateSequence { shadowOf(guide).nextStartedActivityForResult }.firstOrNull { it.requestCode != -1 }
            settings != null
        }
        assertEquals(4096, settings!!.requestCode)
        shadowOf(guide).receiveResult(settings!!.intent, Activity.RESULT_OK, Intent())
        // printJob/print took the job; the job page opens with it.
        var job: Intent? = null
        waitUntil {
            job = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.getStringExtra(FlutterApiImpl.KEY_FLUTTER_PATH) == FlutterRoute.deviceWorkInfo.path }
            job != null
        }
        val args = job!!.getStringExtra(FlutterApiImpl.KEY_ARGUMENTS)!!
        assertTrue(args, args.contains("\"deviceSn\":\"DA1B2C3D4E507\"") && args.contains("\"printSn\":\""))
        TestServer.server.finishPrint(Regex("\"printSn\":\"([^\"]+)").find(args)!!.groupValues[1], true, null)
        // Finish opens the main screen, whose last-print card names the model printed; a finished
        // guide is not opened again at the next start.
        clickButton(guide, string(R.string.device_btn_finish))
        val main = AppRun.follow(guide)
        assertTrue(main is MainActivity)
        val lastPrint = main.findViewById<android.widget.TextView>(com.ixrirel.model.model.R.id.tvLastPrint)
        AppRun.waitFor("the last-print card") { lastPrint.isShown }
        assertEquals(app.getString(com.ixrirel.model.model.R.string.model_last_print) + model.modelName, lastPrint.text.toString())
        assertTrue(AppRun.launch() is MainActivity)
    }
}
