/*
 * Drives the add-printer flow as one view model holding Compose and LiveData state for the
 * screens. A BLE scan fills mBtList through scanHandler, and connectDevice opens a GATT session.
 * setDeviceWifi then writes the network in short segments, waits for the printer's notification,
 * reads the bind code, creates the device on the server and refreshes the cached current printer.
 * GATT callbacks arrive on a binder thread and complete one CompletableDeferred per pending step,
 * which the suspending helpers await with a timeout. These deferreds and bluetoothGatt are the
 * state shared between callback and coroutines, so only one GATT operation may be pending at a
 * time.
 */
package com.ixrirel.model.device.guide.connect

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.device.BleManager
import app.net.WifiHelper
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.debug.DebugTestUtils
import com.ixrirel.model.device.guide.ConnectStep
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.BluetoothBean
import com.pelmebex.base.bean.DeviceChooseData
import com.pelmebex.base.bean.DeviceCreateReq
import com.pelmebex.base.bean.DeviceFlashForgeData
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.config.PermissionHelper
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.work.LocationTools
import com.pelmebex.bridge.model.WifiData2
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayDeque
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import log.Logger

/**
 * Adds a printer: the Bluetooth scan (through BleManager), the GATT connection to the printer,
 * the Wi-Fi configuration write and the bind-code read (the same GATT steps and UUIDs as
 * DebugTestUtils), then the server calls of DeviceRepository (devices/status, devices/bind,
 * devices/create, devices/hpDevice, the device list and the switch of the current printer).
 *
 * Shared by the add screens (DeviceAddActivity's navigation) and the guide's connect screens.
 */
@HiltViewModel
class DeviceConnectVm @Inject constructor(
    application: Application,
    val deviceRepository: DeviceRepository
) : BaseViewModel(application) {

    /** Which Bluetooth content the screens show. */
    val bluetoothState: MutableState<BluetoothConnectState> =
        mutableStateOf(BluetoothConnectState.SEARCHING)

    /** Printers found by the current scan, in the order they were found. */
    val mBtList = MutableLiveData<ArrayList<BluetoothBean>>(arrayListOf())

    /** False while a scan runs, true once it ended (the result header is shown). */
    val showScanResult: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Flow steps set LoadingDataBean(true) before a request and LoadingDataBean(false) once its
     * result is in; connectDevice also passes the connecting text.
     */
    val loadingState: MutableState<LoadingDataBean> = mutableStateOf(LoadingDataBean())

    /** True once the GATT link to the chosen printer is up and its services were found. */
    @JvmField
    val btConnectedState: MutableState<Boolean> = mutableStateOf(false)

    /** Set when the printer is bound to the account (the end of the add flow). */
    val setupCompleteState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Read-only view of setupCompleteState for screens that only observe it.
     */
    val setupComplete: State<Boolean>
        get() = setupCompleteState

    /** Name of the Wi-Fi network the printer is to join. */
    val mPairNetName = MutableLiveData("")

    /**
     * Sent together with mPairNetName by setDeviceWifi and cleared by resetWifiState.
     */
    val wifiPassword: MutableState<String> = mutableStateOf("")

    /** Networks offered in the Wi-Fi bottom sheet. */
    val mWifiList = mutableStateListOf<WifiData2>()

    /**
     * True opens the Wi-Fi bottom sheet; loadWifiList sets it unless refreshing, and
     * resetWifiState clears it.
     */
    val showWifiResult: MutableState<Boolean> = mutableStateOf(false)

    /** The account's printers (DeviceListActivity). */
    val deviceInfoList = MutableLiveData<List<PrinterDeviceResp>>()

    /** The model picked in DeviceChooseScreen. */
    @JvmField
    var chooseDevice: DeviceChooseData? = null

    /** True when an already bound printer only gets a new Wi-Fi network (no new binding). */
    var resetPariNet: Boolean = false

    /**
     * Backing state of currentStep; only setStep and resetState change it.
     */
    private val stepState = mutableStateOf(ConnectStep.GUIDE)

    val currentStep: ConnectStep
        get() = stepState.value

    /**
     * Its scan handler is set for each scan and cleared in resetState and onCleared, so scan
     * messages stop reaching this view model.
     */
    private val bleManager: BleManager = BleManager.getDefault()

    /** Receives BleManager's scan messages on the main thread. */
    private val scanHandler = object : Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so onScanMessage can assign LiveData.value and Compose state
        // directly.
        override fun handleMessage(msg: Message) {
            onScanMessage(msg)
        }
    }

    // ---- GATT session of the printer being connected ----
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Set only after connection and service discovery succeeded; setDeviceWifi needs it for the
     * bind request, and closeGatt clears it.
     */
    private var connectedDevice: BluetoothDevice? = null
    /**
     * Each step creates its deferred before issuing the GATT call and keeps it here for
     * gattCallback to complete.
     */
    private var connectResult: CompletableDeferred<Boolean>? = null
    private var servicesResult: CompletableDeferred<Boolean>? = null
    private var readResult: CompletableDeferred<String?>? = null
    private var writeResult: CompletableDeferred<Boolean>? = null
    private var configResult: CompletableDeferred<Boolean>? = null
    /**
     * Wi-Fi payload pieces not yet written; writeNextSegment takes them from the head one at a
     * time.
     */
    private val segments = ArrayDeque<String>()

    /**
     * Returns the same state object as btConnectedState, so writes through it reach the screens.
     */
    fun getBtConnectedState(): MutableState<Boolean> = btConnectedState

    fun setStep(step: ConnectStep) {
        stepState.value = step
    }

    fun setChooseDevice(device: DeviceChooseData) {
        chooseDevice = device
    }

    // ==================== permissions ====================

    private fun bluetoothPermissions(): Array<String> {
        // From Android 12 on, scanning and connecting need their own runtime permissions, and
        // location is requested with them; older versions use BLUETOOTH_PERMISSIONS.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionHelper.BLUETOOTH_SCAN_CONNECT_PERMISSIONS + PermissionHelper.LOCATION_PERMISSIONS
        } else {
            PermissionHelper.BLUETOOTH_PERMISSIONS
        }
    }

    fun hasBluetoothPermission(): Boolean {
        return PermissionHelper.hasAllPermissions(getApplication(), *bluetoothPermissions())
    }

    /** Runs [granted] at once when the Bluetooth permissions are held, else after they are granted. */
    fun checkBluetoothPermission(granted: () -> Unit) {
        if (hasBluetoothPermission()) {
            granted.invoke()
            return
        }
        // When the user denies, [granted] is not run and nothing else happens.
        PermissionHelper.requestPermissions(
            bluetoothPermissions(),
            getStringRes(R.string.device_permission_dialog_content)
        ) { isGranted ->
            if (isGranted) granted.invoke()
        }
    }

    /** Asks for location permission, then runs [granted] (the caller opens the GPS settings). */
    fun requestLocationPermission(granted: () -> Unit) {
        if (PermissionHelper.hasAllPermissions(getApplication(), *PermissionHelper.LOCATION_PERMISSIONS)) {
            granted.invoke()
            return
        }
        // When the user denies, [granted] is not run.
        PermissionHelper.requestPermissions(
            PermissionHelper.LOCATION_PERMISSIONS,
            getStringRes(R.string.device_permission_dialog_content)
        ) { isGranted ->
            if (isGranted) granted.invoke()
        }
    }

    /** Asks the system to switch Bluetooth on. */
    fun requestBluetoothPermission(launcher: ActivityResultLauncher<Intent>) {
        // The enable dialog opens only after the permission check passes; the caller's launcher
        // handles its result.
        checkBluetoothPermission {
            launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    /** From the "Bluetooth is off" content: switch Bluetooth on so the printer can be paired. */
    fun pairing(launcher: ActivityResultLauncher<Intent>) {
        requestBluetoothPermission(launcher)
    }

    // ==================== Bluetooth scan ====================

    fun startSearch() {
        // Always forced, so a running scan is restarted.
        loadBluetoothList(true)
    }

    fun restartSearch(clear: Boolean) {
        // Without clear, the list is still emptied once the scan actually starts; clear matters
        // only when the scan is refused because Bluetooth or location is off.
        if (clear) mBtList.value = arrayListOf()
        loadBluetoothList(true)
    }

    /**
     * Starts a BLE scan. Bluetooth off shows the FOUND content, location services off the
     * GPS_REQUIRED content. A scan already running is kept unless [force] is set.
     */
    fun loadBluetoothList(force: Boolean = false) {
        // A failed initAdapter, meaning no usable adapter, is treated like Bluetooth being off.
        if (!bleManager.initAdapter() || !bleManager.isEnabled) {
            bluetoothState.value = BluetoothConnectState.FOUND
            return
        }
        // Checked after Bluetooth, so with both switched off the Bluetooth hint wins.
        if (!LocationTools.get().checkGps()) {
            bluetoothState.value = BluetoothConnectState.GPS_REQUIRED
            return
        }
        // Without force, a running scan keeps its list and its timeout.
        if (bleManager.scanning && !force) return
        // Reset before the scan so stale devices and the result header disappear;
        // MSG_SCAN_FINISHED sets showScanResult again.
        mBtList.value = arrayListOf()
        showScanResult.value = false
        // Set before the scan starts so its messages reach onScanMessage.
        bleManager.setHandler(scanHandler)
        // Scan limit of SCAN_TIMEOUT_MS, 10 s.
        bleManager.startScanWithTimeout(SCAN_TIMEOUT_MS)
    }

    @SuppressLint("MissingPermission")
    private fun onScanMessage(msg: Message) {
        when (msg.what) {
            BleManager.MSG_SCAN_RESULT -> {
                // A message without a scan result is ignored.
                val result: ScanResult = msg.data.getParcelable(BleManager.ScanResultCallback.KEY_SCAN_RESULT)
                    ?: return
                val device = result.device ?: return
                // Printers advertise a name; anything else nearby is not offered.
                if (device.name.isNullOrEmpty()) return
                val list = mBtList.value ?: arrayListOf()
                // Duplicates are dropped by address, since a printer keeps advertising during the
                // scan.
                if (list.any { it.device.address == device.address }) return
                val bean = BluetoothBean(device, result.rssi, "")
                // A new list is assigned instead of mutating the old one, so observers of mBtList
                // receive a new value.
                mBtList.value = ArrayList(list).apply { add(bean) }
            }

            // Scan over: the header above the results appears.
            BleManager.MSG_SCAN_FINISHED -> showScanResult.value = true
            BleManager.MSG_BT_DISABLED -> bluetoothState.value = BluetoothConnectState.FOUND
            // Without a usable adapter the scan counts as ended, and a hint is shown.
            BleManager.MSG_BT_UNAVAILABLE, BleManager.MSG_BLE_UNSUPPORTED -> {
                showScanResult.value = true
                showToastMessage(getStringRes(R.string.device_bluetooth_un_enable_hint))
            }
        }
    }

    // ==================== binding ====================

    /** A tapped printer: online printers are bound on the server, others are connected over GATT. */
    fun queryDeviceStatus(bean: BluetoothBean) {
        loadingState.value = LoadingDataBean(true)
        processMain {
            queryDeviceStatusRequest(bean, this@DeviceConnectVm)
        }
    }

    fun bindOnlineDevice(bean: BluetoothBean) {
        processMain {
            bindOnlineDeviceRequest(bean, this@DeviceConnectVm)
        }
    }

    /** QR-code path: the printer is created on the server from the scanned data. */
    fun bindFlashForgeDevice(data: DeviceFlashForgeData, success: () -> Unit) {
        loadingState.value = LoadingDataBean(true)
        // The serial number fills mac; null fields become empty strings, and this path sends no
        // auth code.
        val req = DeviceCreateReq(
            mac = data.sn ?: "",
            name = data.name ?: "",
            authCode = null,
            deviceType = data.modelName
        )
        processMain {
            when (val resp = deviceRepository.createDevice(req)) {
                is KFBResponse.REST<*> -> {
                    loadingState.value = LoadingDataBean(false)
                    // The cached current printer is updated before [success] runs.
                    queryCurDevice()
                    success.invoke()
                }

                is KFBResponse.ERROR -> {
                    // An ERROR with code 1111 gets no toast, no log and no overlay change here.
                    if (resp.code != 1111) {
                        loadingState.value = LoadingDataBean(false)
                        showToastMessage(resp.error ?: "")
                        Logger.e("$TAG bindFlashForgeDevice error:${resp.error} code:${resp.code}")
                    }
                }
            }
        }
    }

    /** Re-pairing a known printer (its address comes from the caller). */
    fun connectByAddress(address: String) {
        if (!bleManager.initAdapter()) {
            showToastMessage(getStringRes(R.string.device_bluetooth_un_enable_hint))
            return
        }
        // A null device ends the call without a message.
        val device = bleManager.getRemoteDevice(address) ?: return
        // RSSI 0 and an empty third field, because no scan result exists for this device.
        connectDevice(BluetoothBean(device, 0, ""))
    }

    /** Opens the GATT link to the printer and discovers its services. */
    fun connectDevice(bean: BluetoothBean) {
        loadingState.value = LoadingDataBean(true, getStringRes(R.string.device_connect))
        processMain {
            // Service discovery runs only if the link came up; a failure at either step closes the
            // session below.
            val connected = connectGatt(bean.device) && discoverServices()
            loadingState.value = LoadingDataBean(false)
            if (connected) {
                // connectedDevice is set before the flag, so the Wi-Fi step finds it as soon as it
                // observes btConnectedState.
                connectedDevice = bean.device
                btConnectedState.value = true
            } else {
                closeGatt()
                showToastMessage(getStringRes(R.string.device_connect_fail))
            }
        }
    }

    // ==================== Wi-Fi ====================

    /** Fills the network name with the phone's current Wi-Fi when empty or when [force] is set. */
    fun readWifiData(force: Boolean = false) {
        // Without force, a name the user already chose is kept.
        if (!force && !mPairNetName.value.isNullOrEmpty()) return
        // Errors while reading the SSID are swallowed, and the name then stays unchanged.
        val ssid = runCatching { WifiHelper.getDefault().wifiSSID }.getOrNull()
        // The system's placeholder for a network it will not reveal is never used as a name.
        if (!ssid.isNullOrEmpty() && ssid != UNKNOWN_SSID) {
            mPairNetName.value = ssid
        }
    }

    /** Lists the networks in range and opens the bottom sheet (unless it is a refresh). */
    fun loadWifiList(refresh: Boolean = false) {
        // A failed lookup yields an empty list, not an error.
        val results = runCatching { WifiHelper.getDefault().scanResults }.getOrNull().orEmpty()
        // Empty names are dropped and duplicates merged, so three access points of one network
        // give one entry, in scan order.
        val names = results.mapNotNull { it.SSID }.filter { it.isNotEmpty() }.distinct()
        mWifiList.clear()
        mWifiList.addAll(names.map { WifiData2(it) })
        // A refresh only updates the list in an already open sheet.
        if (!refresh) showWifiResult.value = true
    }

    /**
     * Writes the chosen network to the printer, waits for its result, reads its bind code and
     * binds it to the account (devices/create). A printer that only gets a new network
     * ([resetPariNet]) is done once the write succeeded.
     */
    fun setDeviceWifi() {
        val ssid = mPairNetName.value.orEmpty()
        val password = wifiPassword.value
        if (ssid.isEmpty()) {
            showToastMessage(getStringRes(R.string.device_connect_wifi_select))
            return
        }
        loadingState.value = LoadingDataBean(true)
        processMain {
            // False covers a refused or unacknowledged write, a timeout, a disconnect and a
            // "false" answer from the printer.
            if (!writeWifiConfig(ssid, password)) {
                loadingState.value = LoadingDataBean(false)
                showWifiSetEventResult(true)
                return@processMain
            }
            // Re-pairing stops here: no bind code is read, and the session is closed.
            if (resetPariNet) {
                loadingState.value = LoadingDataBean(false)
                closeGatt()
                setupCompleteState.value = true
                return@processMain
            }
            // The bind code is read only after the printer accepted the network.
            val bindCode = readBindCode()
            val device = connectedDevice
            // connectedDevice is null when the session was closed in the meantime, for example by
            // resetWifiState.
            if (bindCode.isNullOrEmpty() || device == null) {
                loadingState.value = LoadingDataBean(false)
                showWifiSetEventResult(false)
                return@processMain
            }
            createDevice(device, bindCode)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun createDevice(device: BluetoothDevice, bindCode: String) {
        val req = DeviceCreateReq(
            mac = device.address.replace(":", ""),
            name = device.name ?: "",
            authCode = bindCode,
            deviceType = chooseDevice?.deviceType ?: UserConfig.DEVICE_TYPE_EP3
        )
        when (val resp = deviceRepository.createDevice(req)) {
            is KFBResponse.REST<*> -> {
                loadingState.value = LoadingDataBean(false)
                // The session is closed only on success; after an ERROR it stays open.
                closeGatt()
                showToastMessage(getStringRes(R.string.device_printer_bind_success))
                queryCurDevice()
                // Set last; it ends the add flow in the screens.
                setupCompleteState.value = true
            }

            is KFBResponse.ERROR -> {
                if (resp.code != 1111) {
                    loadingState.value = LoadingDataBean(false)
                    showToastMessage(resp.error ?: "")
                    Logger.e("$TAG createDevice error:${resp.error} code:${resp.code}")
                }
            }
        }
    }

    /** Keeps the cached current printer (devices/hpDevice) up to date after a change. */
    private suspend fun queryCurDevice() {
        when (val resp = deviceRepository.queryCurDevice()) {
            is KFBResponse.REST<*> -> UserConfig.setPrinterDevice(resp.res as PrinterDeviceResp?)
            is KFBResponse.ERROR -> Logger.e("$TAG queryCurDevice error:${resp.error}")
        }
    }

    // ==================== device list ====================

    fun queryDeviceList() {
        processMain {
            when (val resp = deviceRepository.queryDeviceList()) {
                is KFBResponse.REST<*> -> {
                    // The unchecked cast relies on the repository's list type; a null body becomes
                    // an empty list.
                    @Suppress("UNCHECKED_CAST")
                    deviceInfoList.value = (resp.res as List<PrinterDeviceResp>?) ?: emptyList()
                }

                is KFBResponse.ERROR -> {
                    if (resp.code != 1111) {
                        showToastMessage(resp.error ?: "")
                        Logger.e("$TAG queryDeviceList error:${resp.error}")
                    }
                    // Errors still publish an empty list, so observers also get a value on
                    // failure.
                    deviceInfoList.value = emptyList()
                }
            }
        }
    }

    /** Makes [device] the current printer; [result] gets whether the server accepted it. */
    fun switchCurDevice(device: PrinterDeviceResp, result: (Boolean) -> Unit) {
        processMain {
            // The user serial comes from UserConfig, and device.sn is the printer picked in the
            // list.
            when (val resp = deviceRepository.switchCurDevice(UserConfig.getUserSn(), device.sn)) {
                is KFBResponse.REST<*> -> {
                    // The cache is refreshed before [result], so the caller sees the new current
                    // printer.
                    queryCurDevice()
                    result.invoke(true)
                }

                is KFBResponse.ERROR -> {
                    if (resp.code != 1111) showToastMessage(resp.error ?: "")
                    result.invoke(false)
                }
            }
        }
    }

    // ==================== reset ====================

    /** Leaves the Wi-Fi step: the link is closed and the form emptied. */
    fun resetWifiState() {
        // Closing also drops connectedDevice and any queued segments.
        closeGatt()
        btConnectedState.value = false
        setupCompleteState.value = false
        wifiPassword.value = ""
        showWifiResult.value = false
        mWifiList.clear()
        loadingState.value = LoadingDataBean()
    }

    /** Back to the start of the flow. */
    fun resetState() {
        // mPairNetName is cleared only here, not in resetWifiState, so leaving the Wi-Fi step
        // keeps the chosen network.
        resetWifiState()
        // Detaching the handler keeps late scan messages from refilling the list after the reset.
        bleManager.clearHandler()
        bluetoothState.value = BluetoothConnectState.SEARCHING
        showScanResult.value = false
        mBtList.value = arrayListOf()
        mPairNetName.value = ""
        stepState.value = ConnectStep.GUIDE
    }

    override fun onCleared() {
        super.onCleared()
        // Scan messages stop, and the GATT link is released with the view model.
        bleManager.clearHandler()
        closeGatt()
    }

    // ==================== GATT steps ====================

    private val gattCallback = object : BluetoothGattCallback() {
        // Runs on a binder thread and only completes deferreds; a CompletableDeferred may be
        // completed from any thread.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            Logger.i("$TAG connection state: status=$status newState=$newState")
            when (newState) {
                // complete does nothing on a deferred that is already done, so a late or repeated
                // callback changes nothing.
                BluetoothProfile.STATE_CONNECTED -> connectResult?.complete(true)
                // A disconnect fails every pending step at once, so each await returns before its
                // timeout.
                BluetoothProfile.STATE_DISCONNECTED -> {
                    connectResult?.complete(false)
                    servicesResult?.complete(false)
                    readResult?.complete(null)
                    writeResult?.complete(false)
                    configResult?.complete(false)
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // Only a successful status counts; discoverServices then also checks for the write
            // service.
            servicesResult?.complete(status == BluetoothGatt.GATT_SUCCESS)
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int
        ) {
            val value = characteristic.value
            if (status == BluetoothGatt.GATT_SUCCESS && value != null && value.isNotEmpty()) {
                // The bind code is sent as raw bytes and used as upper-case hex.
                readResult?.complete(value.joinToString("") { String.format("%02X", it.toInt() and 0xff) })
            } else {
                // A failed or empty read yields null, which setDeviceWifi treats as having no bind
                // code.
                readResult?.complete(null)
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int
        ) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The next segment goes only after the printer acknowledged the previous one.
                if (!writeNextSegment()) writeResult?.complete(false)
            } else {
                writeResult?.complete(false)
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val value = characteristic.value ?: return
            // Decoded as UTF-8; text other than the two answers is only logged.
            val text = String(value, Charsets.UTF_8)
            Logger.i("$TAG notification: $text")
            // The printer answers "true" once it joined the network, "false" when it could not.
            if (text.equals("true", ignoreCase = true)) configResult?.complete(true)
            else if (text.equals("false", ignoreCase = true)) configResult?.complete(false)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun connectGatt(device: BluetoothDevice): Boolean {
        // Any previous session is closed first, so only one GATT object exists at a time.
        closeGatt()
        val result = CompletableDeferred<Boolean>()
        // Registered before connectGatt, so an immediate callback finds it.
        connectResult = result
        val context: Context = getApplication()
        bluetoothGatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // TRANSPORT_LE asks for a BLE link on dual-mode devices; this overload exists from API
            // 23.
            device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
        } else {
            device.connectGatt(context, false, gattCallback)
        }
        if (bluetoothGatt == null) return false
        // A timeout gives null, which counts as failure; connectDevice then closes the pending
        // connection.
        return withTimeoutOrNull(CONNECT_TIMEOUT_MS) { result.await() } == true
    }

    @SuppressLint("MissingPermission")
    private suspend fun discoverServices(): Boolean {
        val gatt = bluetoothGatt ?: return false
        val result = CompletableDeferred<Boolean>()
        servicesResult = result
        // False means the request was never sent; servicesResult is then left uncompleted.
        if (!gatt.discoverServices()) return false
        val found = withTimeoutOrNull(DISCOVER_TIMEOUT_MS) { result.await() } == true
        // Discovery alone is not enough: without the printer's write service, a named device of
        // another kind fails here.
        return found && gatt.getService(DebugTestUtils.GattUuids.writeServiceUUID) != null
    }

    @SuppressLint("MissingPermission")
    private suspend fun readBindCode(): String? {
        val gatt = bluetoothGatt ?: return null
        val characteristic = gatt.getService(DebugTestUtils.GattUuids.readServiceUUID)
            ?.getCharacteristic(DebugTestUtils.GattUuids.readUUID) ?: return null
        val result = CompletableDeferred<String?>()
        readResult = result
        // A refused read request returns null at once instead of waiting READ_TIMEOUT_MS; a
        // timeout also gives null.
        if (!gatt.readCharacteristic(characteristic)) return null
        return withTimeoutOrNull(READ_TIMEOUT_MS) { result.await() }
    }

    /**
     * Sends "#start#ssid||password#end" in segments of at most 18 UTF-8 bytes, one write at a
     * time, then switches the notifications on and waits for the printer's answer, "true" or "false".
     */
    @SuppressLint("MissingPermission")
    private suspend fun writeWifiConfig(ssid: String, password: String): Boolean {
        val gatt = bluetoothGatt ?: return false
        val service = gatt.getService(DebugTestUtils.GattUuids.writeServiceUUID) ?: return false
        // Only checked here; writeNextSegment looks the characteristic up again for each segment.
        service.getCharacteristic(DebugTestUtils.GattUuids.writeUUID) ?: return false
        segments.clear()
        // Ssid "Home" and password "pw123" give "#start#Home||pw123#end", 22 bytes, queued as
        // "#start#Home||pw123" (18 bytes) and "#end" (4). The trim touches only the outer ends of
        // the ssid-password pair.
        splitIntoSegments("#start#" + "$ssid||$password".trim() + "#end")
        val written = CompletableDeferred<Boolean>()
        writeResult = written
        // Only the first segment is written here; onCharacteristicWrite sends the rest after each
        // acknowledgement.
        if (!writeNextSegment()) return false
        // WRITE_TIMEOUT_MS, 30 s, covers all segments together.
        if (withTimeoutOrNull(WRITE_TIMEOUT_MS) { written.await() } != true) return false

        val notify = service.getCharacteristic(DebugTestUtils.GattUuids.notifyUUID) ?: return false
        // Registered before notifications are enabled, so an early answer is not lost.
        val configured = CompletableDeferred<Boolean>()
        configResult = configured
        gatt.setCharacteristicNotification(notify, true)
        // A missing descriptor is skipped silently, and the answer is still awaited for up to
        // CONFIG_TIMEOUT_MS, 60 s.
        notify.getDescriptor(DebugTestUtils.GattUuids.descriptorUUID)?.let {
            it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(it)
        }
        val ok = withTimeoutOrNull(CONFIG_TIMEOUT_MS) { configured.await() } == true
        // Notifications are switched off locally whatever the outcome.
        gatt.setCharacteristicNotification(notify, false)
        return ok
    }

    @SuppressLint("MissingPermission")
    private fun writeNextSegment(): Boolean {
        val gatt = bluetoothGatt ?: return false
        // An empty queue means the last segment was acknowledged, so success is signalled.
        if (segments.isEmpty()) {
            writeResult?.complete(true)
            return true
        }
        val characteristic = gatt.getService(DebugTestUtils.GattUuids.writeServiceUUID)
            ?.getCharacteristic(DebugTestUtils.GattUuids.writeUUID) ?: return false
        val segment = segments.poll() ?: return false
        characteristic.value = segment.toByteArray(Charsets.UTF_8)
        // False when the stack refuses the write; the caller then fails writeResult or returns
        // false.
        return gatt.writeCharacteristic(characteristic)
    }

    /** Splits on characters, so no multi-byte character is cut: each segment is at most 18 bytes. */
    private fun splitIntoSegments(data: String) {
        val builder = StringBuilder()
        var length = 0
        for (c in data) {
            val size = c.toString().toByteArray(Charsets.UTF_8).size
            // A character that would pass the limit starts a new segment: with 17 bytes collected,
            // a 2-byte "é" moves to the next one.
            if (length + size > SEGMENT_BYTES) {
                segments.offer(builder.toString())
                builder.setLength(0)
                length = 0
            }
            builder.append(c)
            length += size
        }
        // The remainder is queued; an empty input queues nothing.
        if (builder.isNotEmpty()) segments.offer(builder.toString())
    }

    @SuppressLint("MissingPermission")
    private fun closeGatt() {
        try {
            // Disconnect comes before close; an exception from either is only logged.
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
        } catch (e: Exception) {
            Logger.w("$TAG close gatt: ${e.message}")
        } finally {
            // Reset in finally, so even a failing close leaves no stale session behind.
            bluetoothGatt = null
            connectedDevice = null
            segments.clear()
        }
    }

    companion object {
        const val TAG = "--DeviceConnectVm--"
        const val DEVICE_TYPE_AD5M = "AD5M"
        const val DEVICE_TYPE_AD5X = "AD5X"
        private const val UNKNOWN_SSID = "<unknown ssid>"
        /**
         * Timeouts in milliseconds; the configuration wait is longest because the printer answers
         * only once it has joined the network.
         */
        private const val SCAN_TIMEOUT_MS = 10_000L
        private const val CONNECT_TIMEOUT_MS = 8_000L
        private const val DISCOVER_TIMEOUT_MS = 10_000L
        private const val READ_TIMEOUT_MS = 5_000L
        private const val WRITE_TIMEOUT_MS = 30_000L
        private const val CONFIG_TIMEOUT_MS = 60_000L
        /**
         * Upper bound in bytes for each written value; see splitIntoSegments.
         */
        private const val SEGMENT_BYTES = 18
    }
}
