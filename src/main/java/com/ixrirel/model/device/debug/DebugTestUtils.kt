/*
 * Connects to one BLE device by MAC address, checks the GATT services it needs, reads a bind code
 * from one characteristic and sends Wi-Fi credentials to another, then waits for a notification
 * that reports the result. The suspending methods start a GATT request and then poll instance
 * fields every 50–100 ms under a timeout. The BluetoothGattCallback built in initGattCallback sets
 * those same fields when the stack reports a result. connectBluetoothWithRetry must succeed first,
 * because every later step checks isGattConnected. closeGatt resets the whole shared state, so the
 * next connection starts clean.
 */
package com.ixrirel.model.device.debug

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import app.context.AppContextHolder
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import log.Logger

class DebugTestUtils {

    /**
     * Timing and retry limits used by the connection code. RETRY_DELAY_MS is also the pause
     * between attempts in the three discovery methods.
     */
    companion object {
        const val TAG = "--DebugTestUtils--"
        /**
         * The connect loop runs attempt 0 through MAX_RETRIES, so 5 gives 6 attempts in total.
         */
        const val MAX_RETRIES = 5
        const val RETRY_DELAY_MS = 1000L
        /**
         * Limit for a single connect attempt, not for the whole retry sequence.
         */
        const val CONNECT_TIMEOUT_MS = 8000L
        const val DEBUG_ENABLED = false

        /**
         * Lazily created shared instance. All connection state lives in instance fields, so
         * callers that go through INSTANCE share one GATT connection and one set of flags.
         */
        @JvmStatic
        val INSTANCE: DebugTestUtils by lazy { DebugTestUtils() }
    }

    // 数据分段队列（用于WiFi配网）
    private val segmentationData: ArrayDeque<String> by lazy { ArrayDeque() }

    // 蓝牙GATT相关
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Cached by initBluetoothAdapter after the first lookup that succeeds. Later calls reuse it
     * and do not query the system service again.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothManager: BluetoothManager? = null
    /**
     * A new callback object is created for each connect attempt. Its handlers are the only code
     * that sets connected, servicesDiscovered, bindCode, writeResult and configResult from device
     * events.
     */
    private var gattCallback: BluetoothGattCallback? = null
    /**
     * Set to true or false only by onConnectionStateChange, and cleared by closeGatt.
     * isGattConnected also requires a non-null bluetoothGatt.
     */
    private var connected = false
    /**
     * servicesDiscovered becomes true only when onServicesDiscovered reports GATT_SUCCESS.
     * discoverBluetoothServices clears it before each request so that an earlier result cannot end
     * the new wait.
     */
    internal var servicesDiscovered = false
    internal var discoveringServices = false

    // BindCode读取相关
    internal var bindCode: String? = null

    // WiFi配网相关
    internal var writeResult: Boolean? = null
    /**
     * While this is true, onCharacteristicChanged passes incoming notification text to
     * handleWifiResult. Otherwise notifications are only logged.
     */
    internal var waitingConfigResult = false
    internal var configResult: Boolean? = null
    /**
     * Set when the wait for the provisioning result starts and reset to 0 by closeGatt. No other
     * code here reads it.
     */
    internal var configStartTime = 0L


    /**
     * 清理单个BLE连接
     */
    @SuppressLint("MissingPermission")
    fun closeGatt() {
        // Calls disconnect before close, so the link is dropped and then the client handle is
        // released. Connection failures also call this method, so a retry always builds a fresh
        // GATT object.
        try {
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
        } catch (e: Exception) {
            Logger.w("$TAG 关闭蓝牙GATT异常: ${e.message}")
        } finally {
            // Resetting state in finally means every flag, result and queued segment is cleared
            // even if disconnect or close throws. Any wait loop still polling then sees the reset
            // values.
            bluetoothGatt = null
            gattCallback = null
            readingBindCode = false
            bindCode = null
            connected = false
            servicesDiscovered = false
            discoveringServices = false
            writingWifiData = false
            writeResult = null
            waitingConfigResult = false
            configResult = null
            // Drops any Wi-Fi segments left from an interrupted write chain, so they cannot go out
            // on the next connection.
            segmentationData.clear()
            configStartTime = 0L
        }
    }

    /**
     * 断开蓝牙连接
     *
     * @return 断开是否成功
     */
    @SuppressLint("MissingPermission") fun disconnectBluetooth(): Boolean {
        // Returns true once closeGatt has returned. Exceptions inside closeGatt's own try block
        // are logged there and do not reach this catch.
        try {
            Logger.i("$TAG 开始断开蓝牙连接")
            closeGatt()
            Logger.i("$TAG 蓝牙连接已断开")
            return true
        } catch (e: Exception) {
            Logger.e("$TAG 蓝牙断开异常: ${e.message}")
            return false
        }
    }

    /**
     * 获取连接的设备信息
     *
     * @return 设备名称和MAC地址
     */
    @SuppressLint("MissingPermission") fun getConnectedDeviceInfo(): String? {
        // Builds "name (address)" from the connected device, with a placeholder when the device
        // reports no name. It returns null when no connection is up or an exception is thrown.
        return try {
            if (isGattConnected()) {
                val device = bluetoothGatt?.device
                val name = device?.name ?: "未知设备"
                val address = device?.address
                "$name ($address)"

            } else {
                null
            }
        } catch (e: Exception) {
            Logger.e("$TAG 获取设备信息异常: ${e.message}")
            null
        }
    }

    /**
     * 检查BLE连接状态
     * 
     * 1，连接成功
     * 2，bluetoothGatt对象不为空
     */
    fun isGattConnected(): Boolean {
        return try {
            // Both conditions are needed. The callback can leave connected set while closeGatt has
            // already nulled bluetoothGatt, and a freshly created bluetoothGatt exists before the
            // connect callback arrives.
            connected && bluetoothGatt != null
        } catch (e: Exception) {
            Logger.e("$TAG 检查蓝牙连接状态异常: ${e.message}")
            false
        }
    }

    /**
     * 检查蓝牙是否启用
     */
    private fun isBluetoothEnabled(): Boolean {
        // Returns false when there is no adapter (no context, no BluetoothManager) or when
        // Bluetooth is switched off.
        return if (initBluetoothAdapter()) {
            bluetoothAdapter?.isEnabled == true
        } else false
    }

    /**
     * 根据MAC地址连接蓝牙设备并建立GATT连接
     *
     * @param deviceMac 设备的蓝牙MAC地址
     * @return 连接是否成功
     */
    @SuppressLint("MissingPermission")
    private suspend fun connectBluetoothDevice(deviceMac: String): Boolean {
        // One connect attempt. It checks the adapter, creates a GATT client with a fresh callback,
        // and polls connected for up to CONNECT_TIMEOUT_MS. A false result has already closed the
        // GATT. Exceptions are rethrown so the retry loop can log them and clean up.
        if (!isBluetoothEnabled()) {
            Logger.e("$TAG 蓝牙未启用或不可用")
            return false
        }
        try {
            // 1. 根据MAC地址获取远程蓝牙设备
            val remoteDevice = bluetoothAdapter?.getRemoteDevice(deviceMac)
            if (remoteDevice == null) {
                Logger.e("$TAG 无法获取远程蓝牙设备: $deviceMac")
                return false
            }
            Logger.d(
                "$TAG 获取到远程设备: ${remoteDevice.name ?: "未知设备"} - $deviceMac"
            )

            // 取消设备发现任务（单设备连接管理）
            bluetoothAdapter?.cancelDiscovery()

            // 2. 初始化GATT回调
            initGattCallback()

            // 3. 建立GATT连接
            bluetoothGatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // autoConnect is false, so the stack makes one direct connection attempt. From API
                // 23, TRANSPORT_LE forces a Low Energy link to dual-mode devices. Older versions
                // let the framework pick the transport.
                remoteDevice.connectGatt(
                    AppContextHolder.getConfig().applicationContext,
                    false,
                    gattCallback,
                    BluetoothDevice.TRANSPORT_LE
                )
            } else {
                remoteDevice.connectGatt(
                    AppContextHolder.getConfig().applicationContext,
                    false,
                    gattCallback
                )
            }

            // connectGatt can return null. In that case there is no handle to close, and the
            // attempt simply fails.
            if (bluetoothGatt == null) {
                Logger.e("$TAG 无法创建GATT连接")
                return false
            }

            // 4. 等待连接完成
            val connectResult = withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
                // Polls every 100 ms, so at most 80 checks fit in the 8000 ms limit. The loop ends
                // as soon as onConnectionStateChange reports STATE_CONNECTED.
                while (!connected) {
                    delay(100)
                }
                true
            }

            // The decision reads the connected flag again instead of the timeout result. On
            // failure closeGatt releases the pending handle, so the next attempt does not leave a
            // second client open.
            if (connected) {
                Logger.i("$TAG 设备GATT连接成功: $deviceMac")
            } else {
                Logger.w("$TAG 设备GATT连接失败: $deviceMac")
                closeGatt()
            }
            return connected
        } catch (e: SecurityException) {
            Logger.e("$TAG 蓝牙权限不足: ${e.message}")
            throw e
        } catch (e: Exception) {
            Logger.e("$TAG 蓝牙连接异常: ${e.message}")
            throw e
        }
    }

    /**
     * 根据MAC地址连接蓝牙设备（带重试机制）
     *
     * @param deviceMac 设备的蓝牙MAC地址
     * @return 连接是否成功
     */
    suspend fun connectBluetoothWithRetry(deviceMac: String): Boolean {
        // 输入验证
        if (deviceMac.isBlank()) {
            // Blank or malformed addresses are rejected before any Bluetooth call, and they use no
            // connect attempt.
            Logger.e("$TAG 设备MAC地址为空，无法连接蓝牙")
            return false
        }
        if (!isValidMacAddress(deviceMac)) {
            Logger.e("$TAG 设备MAC地址格式无效: $deviceMac")
            return false
        }

        Logger.i("$TAG 开始连接蓝牙设备: $deviceMac")

        var lastException: Exception? = null
        // Worst case is 6 attempts of up to 8000 ms of connect polling each, plus 5 pauses of 1000
        // ms, which is about 53 s of waiting.
        for (attempt in 0..MAX_RETRIES) {
            try {
                val attemptNum = if (attempt == 0) "首次尝试" else "第${attempt}次重试"
                Logger.i("$TAG $attemptNum 连接蓝牙设备: $deviceMac")

                if (connectBluetoothDevice(deviceMac)) {
                    Logger.i("$TAG 蓝牙连接成功! 设备: $deviceMac (总尝试次数: ${attempt + 1})")
                    return true
                } else {
                    Logger.w("$TAG $attemptNum 连接失败，设备: $deviceMac")
                }
            } catch (e: Exception) {
                // Only the exception path closes the GATT here. When connectBluetoothDevice
                // returns false, it has either closed the GATT already or never created one.
                lastException = e
                Logger.e("$TAG 连接异常: ${e.message}, 设备: $deviceMac")
                // 连接失败时关闭GATT连接
                closeGatt()
            }
            // Pauses only between attempts, never after the last one.
            if (attempt < MAX_RETRIES) {
                Logger.i("$TAG 等待 ${RETRY_DELAY_MS}ms 后进行重试...")
                kotlinx.coroutines.delay(RETRY_DELAY_MS)
            }
        }
        // MAX_RETRIES + 1 is the number of attempts actually made, which is 6 with the current
        // constant.
        Logger.e("$TAG 蓝牙连接最终失败! 设备: $deviceMac (总尝试次数: ${MAX_RETRIES + 1})")
        lastException?.let { Logger.e("$TAG 最后一次异常: ${it.message}") }
        return false
    }

    /**
     * Requires six two-digit hex groups, with ':' or '-' after each of the first five. The
     * separator is matched per group, so "AA:BB:CC:DD:EE:FF", "aa-bb-cc-dd-ee-ff" and even mixed
     * separators pass. "AABBCCDDEEFF" fails.
     */
    private fun isValidMacAddress(mac: String): Boolean {
        // MAC地址格式：XX:XX:XX:XX:XX:XX 或 XX-XX-XX-XX-XX-XX
        return mac.matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$".toRegex())
    }

    /**
     * 初始化蓝牙适配器
     *
     * @return 初始化是否成功
     */
    private fun initBluetoothAdapter(): Boolean {
        // Looks up the adapter only while none is cached. If the context is null or the service is
        // not a BluetoothManager, the field stays null, and the next call tries again.
        if (bluetoothAdapter == null) {
            // 通过应用上下文获取蓝牙管理器
            val globalContext = AppContextHolder.getConfig().applicationContext
            bluetoothManager = globalContext?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            bluetoothAdapter = bluetoothManager?.adapter
        }
        return bluetoothAdapter != null
    }

    /**
     * 初始化GATT回调
     */
    @SuppressLint("MissingPermission")
    private fun initGattCallback() {
        // The overrides run on a Bluetooth binder thread, not in the calling coroutine. They
        // return results only by writing fields that the suspending methods are polling.
        gattCallback = object : BluetoothGattCallback() {
            override fun onConnectionStateChange(
                gatt: BluetoothGatt,
                status: Int,
                newState: Int
            ) {
                super.onConnectionStateChange(gatt, status, newState)
                Logger.i("$TAG GATT连接状态变化: status=$status, newState=$newState")

                // Only connected and disconnected are handled. Intermediate states such as
                // connecting or disconnecting leave the flags unchanged.
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        Logger.i("$TAG GATT连接成功")
                        connected = true
                    }

                    BluetoothProfile.STATE_DISCONNECTED -> {
                        Logger.i("$TAG GATT连接断开")
                        // Clearing connected makes isGattConnected false, so later operations
                        // refuse to run. The GATT handle itself stays until closeGatt is called.
                        connected = false
                        discoveringServices = false
                    }
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                super.onServicesDiscovered(gatt, status)
                Logger.i("$TAG 服务发现完成: status=$status")
                // The in-progress flag is cleared for both outcomes. Only success sets
                // servicesDiscovered, and that ends the wait in discoverBluetoothServices.
                discoveringServices = false

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    servicesDiscovered = true
                    Logger.i("$TAG 服务发现成功")

                    // 输出所有发现的服务
                    gatt.services?.forEach { service ->
                        Logger.d("$TAG 发现服务: ${service.uuid}")
                        service.characteristics.forEach { characteristic ->
                            Logger.d("$TAG   - 特征值: ${characteristic.uuid}")
                        }
                    }
                } else {
                    servicesDiscovered = false
                    Logger.e("$TAG 服务发现失败: status=$status")
                }
            }

            override fun onCharacteristicRead(
                gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int
            ) {
                super.onCharacteristicRead(gatt, characteristic, status)
                Logger.i("$TAG 特征值读取完成: status=$status")

                // A value is accepted only when the read succeeded and readDeviceBindCode asked
                // for it. Every other outcome clears bindCode and readingBindCode, and that ends
                // the caller's wait early with null.
                if (status == BluetoothGatt.GATT_SUCCESS && readingBindCode) {
                    val value = characteristic?.value
                    if (value != null && value.isNotEmpty()) {
                        var hexString = ""
                        for (b in value) {
                            // Masking with 0xff turns a signed byte into 0–255 before formatting.
                            // For example, bytes 0x0A and -1 (0xFF) give "0A" and "FF", so the
                            // result is "0AFF".
                            hexString += String.format("%02X", b.toInt() and 0xff)
                        }
                        Logger.i("$TAG 成功读取bindCode: $hexString")
                        bindCode = hexString.uppercase()
                        readingBindCode = false
                    } else {
                        Logger.w("$TAG bindCode数据为空")
                        bindCode = null
                        readingBindCode = false
                    }
                } else {
                    Logger.e("$TAG 读取bindCode失败: status=$status")
                    bindCode = null
                    readingBindCode = false
                }
            }

            override fun onCharacteristicWrite(
                gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int
            ) {
                super.onCharacteristicWrite(gatt, characteristic, status)
                Logger.i("$TAG 特征值写入完成: status=$status")

                // Write completions are ignored unless a Wi-Fi write chain is running. Each
                // successful completion sends the next queued segment, so only one write is
                // outstanding at a time.
                if (writingWifiData) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        Logger.i("$TAG WiFi数据段写入成功")
                        // 发送下一段数据
                        if (!writeNextSegment()) {
                            Logger.e("$TAG 发送下一段WiFi数据失败")
                            writeResult = false
                            writingWifiData = false
                            segmentationData.clear()
                        }
                    } else {
                        // A failed write status aborts the whole chain. The remaining segments are
                        // discarded instead of being sent out of order.
                        Logger.e("$TAG WiFi数据段写入失败: status=$status")
                        writeResult = false
                        writingWifiData = false
                        segmentationData.clear()
                    }
                }
            }

            override fun onCharacteristicChanged(
                gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?
            ) {
                super.onCharacteristicChanged(gatt, characteristic)
                Logger.i("$TAG 特征值变化通知")

                val value = characteristic?.value
                if (value != null) {
                    // 转换为字符串
                    val valueStr = String(value, Charset.forName("UTF-8"))
                    Logger.i("$TAG 收到通知数据: $valueStr")

                    // 检查WiFi配网结果
                    if (waitingConfigResult) {
                        handleWifiResult(valueStr)
                    }
                }
            }
        }
    }

    // ==================== WiFi配网功能 ====================

    /**
     * 检查字符串是否非空
     */
    private fun isNonEmpty(text: String?): Boolean {
        return !text.isNullOrEmpty()
    }

    /**
     * 是否正在写入WiFi数据
     */
    internal var writingWifiData = false

    @SuppressLint("MissingPermission")
    private fun writeNextSegment(): Boolean {
        try {
            // The empty-queue check comes before the GATT checks. The completion callback after
            // the last segment therefore lands here and reports success by setting writeResult to
            // true.
            if (segmentationData.isEmpty()) {
                // 所有数据发送完成
                Logger.i("$TAG 所有WiFi数据发送完成")
                writeResult = true
                writingWifiData = false
                return true
            }
            val gatt = bluetoothGatt
            if (gatt == null) {
                Logger.e("$TAG GATT对象为空")
                writeResult = false
                writingWifiData = false
                return false
            }
            // 获取写入服务和特征值
            val writeService = gatt.getService(GattUuids.writeServiceUUID)
            if (writeService == null) {
                Logger.e("$TAG 无法找到WiFi写入服务: ${GattUuids.writeServiceUUID}")
                Logger.i("$TAG 尝试重新发现服务")
                // 尝试重新发现服务
                gatt.discoverServices()
                writeResult = false
                writingWifiData = false
                return false
            }
            val writeCharacteristic = writeService.getCharacteristic(GattUuids.writeUUID)
            if (writeCharacteristic == null) {
                Logger.e("$TAG 无法找到WiFi写入特征值: ${GattUuids.writeUUID}")
                writeResult = false
                writingWifiData = false
                return false
            }
            // 检查特征值属性
            val properties = writeCharacteristic.properties
            // Properties is a bitmask. A characteristic that has neither the WRITE bit nor the
            // WRITE_NO_RESPONSE bit cannot take the segment.
            val supportsWrite =
                (properties and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
            val supportsWriteNoResponse =
                (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0

            Logger.i("$TAG 特征值属性检查:")
            Logger.i("$TAG   - 支持写入(WRITE): $supportsWrite")
            Logger.i("$TAG   - 支持无响应写入(WRITE_NO_RESPONSE): $supportsWriteNoResponse")
            Logger.i("$TAG   - 原始属性值: $properties")

            if (!supportsWrite && !supportsWriteNoResponse) {
                Logger.e("$TAG 特征值不支持写入操作，properties=$properties")
                writeResult = false
                writingWifiData = false
                return false
            }

            // 获取下一段数据并写入
            val segment = segmentationData.poll()
            // Empty entries are skipped by calling this method again on the rest of the queue.
            // splitIntoSegments only ever queues non-empty strings.
            if (segment.isNullOrEmpty()) {
                Logger.w("$TAG WiFi数据段为空")
                // 继续处理下一段数据（递归调用）
                return writeNextSegment()
            }
            Logger.i("$TAG 发送WiFi数据段 (剩余${segmentationData.size}段)")

            val data = segment.toByteArray(Charsets.UTF_8)
            Logger.i("$TAG WiFi数据段字节长度: ${data.size}")

            // 检查数据长度是否超过特征值限制
            if (data.size > 20) {
                Logger.w("$TAG WiFi数据段可能过长 (${data.size}字节)，建议不超过20字节")
            }

            // 设置特征值
            if (!writeCharacteristic.setValue(data)) {
                Logger.e("$TAG 设置特征值失败，数据长度: ${data.size}")
                writeResult = false
                writingWifiData = false
                return false
            }
            // true only means the request was queued. The outcome arrives in
            // onCharacteristicWrite, which calls this method again for the next segment.
            val success = gatt.writeCharacteristic(writeCharacteristic)
            if (!success) {
                Logger.e("$TAG 写入WiFi数据段失败")
                Logger.e("$TAG   - GATT状态: ${if (connected) "已连接" else "未连接"}")
                Logger.e("$TAG   - 数据长度: ${data.size}")
                Logger.e("$TAG   - 写入类型: ${writeCharacteristic.writeType}")
                Logger.e("$TAG   - 特征值UUID: ${writeCharacteristic.uuid}")
                writeResult = false
                writingWifiData = false
                return false
            }
            Logger.d("$TAG WiFi数据段写入请求已发送")
            return true
        } catch (e: Exception) {
            Logger.e("$TAG 发送WiFi数据段异常: ${e.message}")
            e.printStackTrace()
            writeResult = false
            writingWifiData = false
            return false
        }
    }

    /**
     * 开启蓝牙回调通知（用于WiFi配网结果）
     *
     * @return 通知开启是否成功
     */
    @SuppressLint("MissingPermission")
    fun enableWifiResultNotification(): Boolean {
        // Enabling takes two steps: setCharacteristicNotification lets this client deliver the
        // notifications, and the descriptor write turns them on at the device. The descriptor
        // write is only requested here, and its completion is not awaited.
        try {
            val gatt = bluetoothGatt
            if (gatt == null) {
                Logger.e("$TAG GATT对象为空，无法启用WiFi结果通知")
                return false
            }

            // 获取WiFi通知服务和特征值
            val service = gatt.getService(GattUuids.writeServiceUUID)
            if (service == null) {
                Logger.e("$TAG 无法找到WiFi通知服务: ${GattUuids.writeServiceUUID}")
                return false
            }

            val characteristic = service.getCharacteristic(GattUuids.notifyUUID)
            if (characteristic == null) {
                Logger.e("$TAG 无法找到WiFi通知特征值: ${GattUuids.notifyUUID}")
                return false
            }

            // 启用通知
            val success = gatt.setCharacteristicNotification(characteristic, true)
            if (!success) {
                Logger.e("$TAG 设置特征值通知失败")
                return false
            }

            // 写入描述符以启用通知
            val descriptor = characteristic.getDescriptor(GattUuids.descriptorUUID)
            if (descriptor == null) {
                Logger.e("$TAG 无法找到WiFi通知描述符: ${GattUuids.descriptorUUID}")
                return false
            }

            // ENABLE_NOTIFICATION_VALUE is written to the standard Client Characteristic
            // Configuration descriptor (0x2902) held in descriptorUUID.
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            val descriptorWrite = gatt.writeDescriptor(descriptor)

            if (descriptorWrite) {
                Logger.i("$TAG WiFi结果通知启用成功")
            } else {
                Logger.e("$TAG WiFi结果通知描述符写入失败")
            }

            return true
        } catch (e: Exception) {
            Logger.e("$TAG 启用WiFi结果通知异常: ${e.message}")
            return false
        }
    }

    /**
     * 关闭蓝牙回调通知
     */
    @SuppressLint("MissingPermission")
    fun disableWifiResultNotification() {
        // Reverses enableWifiResultNotification. A missing service, characteristic or descriptor
        // skips the matching step without error, and exceptions are only logged.
        try {
            val gatt = bluetoothGatt
            if (gatt == null) {
                Logger.w("$TAG GATT对象为空，无法禁用WiFi结果通知")
                return
            }

            val service = gatt.getService(GattUuids.writeServiceUUID)
            val characteristic = service?.getCharacteristic(GattUuids.notifyUUID)
            if (characteristic != null) {
                gatt.setCharacteristicNotification(characteristic, false)

                // 写入描述符以禁用通知
                val descriptor = characteristic.getDescriptor(GattUuids.descriptorUUID)
                if (descriptor != null) {
                    descriptor.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    gatt.writeDescriptor(descriptor)
                }

                Logger.i("$TAG WiFi结果通知已禁用")
            }
        } catch (e: Exception) {
            Logger.e("$TAG 禁用WiFi结果通知异常: ${e.message}")
        }
    }

    /**
     * 处理WiFi配网结果
     *
     * @param result 配网结果数据
     */
    private fun handleWifiResult(result: String) {
        // Only "true", in any letter case, sets configResult and stops the wait. "false" and any
        // other text leave waitingConfigResult set, so in those cases the wait in setDeviceWifi
        // ends only when its 60000 ms timeout expires.
        try {
            Logger.i("$TAG 处理WiFi配网结果: $result")

            // 根据设备返回的数据判断配网结果
            when {
                result.equals("true", ignoreCase = true) -> {
                    Logger.i("$TAG WiFi配网成功")
                    configResult = true
                    waitingConfigResult = false
                }

                result.equals("false", ignoreCase = true) -> {
                    Logger.w("$TAG WiFi配网失败")
                    // 保持waitingConfigResult为true，继续等待
                }

                else -> {
                    // 其他数据可能是状态信息，继续等待
                    Logger.d("$TAG WiFi配网状态数据: $result (继续等待)")
                }
            }
        } catch (e: Exception) {
            Logger.e("$TAG 处理WiFi配网结果异常: ${e.message}")
        }
    }

    /**
     * 设置设备WiFi
     *
     * @param ssid WiFi名称
     * @param password WiFi密码
     * @return 配网是否成功
     */
    suspend fun setDeviceWifi(
        ssid: String = "NetBroken", password: String = "12345678"
    ): Boolean {

        // The order is: verify the write service, split the framed credentials into segments, send
        // them as a callback-driven chain, wait up to 30 s for writeResult, enable notifications,
        // wait up to 60 s for configResult, then disable notifications. Any failure returns false.
        if (!isGattConnected()) {
            Logger.e("$TAG 蓝牙未连接，无法设置WiFi")
            return false
        }

        try {
            Logger.i("$TAG 开始设置设备WiFi: ssid=$ssid")

            // 第一步：发现并验证write服务
            Logger.i("$TAG 第一步：发现并验证写入服务")
            if (!discoverWriteService()) {
                Logger.e("$TAG 写入服务不可用，无法设置WiFi")
                return false
            }

            // 清理配网相关状态
            segmentationData.clear()

            // 构造配网数据
            val wifiConf = "$ssid||$password".trim()
            // For example, SSID "ab" with password "cd" gives "#start#ab||cd#end", which is 17
            // bytes and one segment. trim() works on the joined text, so it can only strip
            // whitespace from the start of the SSID or the end of the password.
            val wifiData = "#start#$wifiConf#end"
            Logger.i("$TAG WiFi配网数据: #start#$ssid||******#end")

            // 分段处理WiFi数据
            splitIntoSegments(wifiData)

            if (segmentationData.isEmpty()) {
                Logger.e("$TAG WiFi数据分段失败")
                return false
            }

            // 开始发送WiFi数据
            writingWifiData = true
            writeResult = null

            // Only the first segment is sent from here. Each later segment is sent from
            // onCharacteristicWrite.
            if (!writeNextSegment()) {
                Logger.e("$TAG 开始发送WiFi数据失败")
                writingWifiData = false
                disableWifiResultNotification()
                return false
            }

            // 等待WiFi数据写入完成
            val writeSuccess = withTimeoutOrNull(30000L) {
                // writeResult stays null until the chain ends. It is polled every 100 ms for up to
                // 30000 ms, and a timeout gives null, which counts as failure.
                while (writeResult == null) {
                    delay(100)
                }
                writeResult
            }

            if (writeSuccess != true) {
                Logger.e("$TAG WiFi数据写入失败或超时")
                disableWifiResultNotification()
                return false
            }
            Logger.i("$TAG WiFi数据写入完成，开始等待配网结果...")
            // WiFi写入成功后，开启蓝牙回调通知
            val notificationEnabled = enableWifiResultNotification()
            if (!notificationEnabled) {
                Logger.e("$TAG 启用WiFi结果通知失败")
                return false
            }
            // 等待配网结果
            waitingConfigResult = true
            configResult = null
            configStartTime = System.currentTimeMillis()
            // Polled every 50 ms for up to 60000 ms. Only handleWifiResult's "true" branch sets
            // configResult.
            val result = withTimeoutOrNull(60000L) {
                while (configResult == null) {
                    delay(50)
                }
                configResult
            }
            // Cleared whatever the outcome, so later notifications are no longer treated as a
            // provisioning result.
            waitingConfigResult = false
            // 关闭蓝牙回调通知
            disableWifiResultNotification()

            return if (result == true) {
                Logger.i("$TAG WiFi配网成功")
                true
            } else {
                Logger.w("$TAG WiFi配网失败或超时")
                false
            }
        } catch (e: Exception) {
            // Resets the write and wait flags and the queue, so a later call starts without stale
            // segments.
            Logger.e("$TAG 设置WiFi异常: ${e.message}")
            // 清理配网状态
            writingWifiData = false
            waitingConfigResult = false
            segmentationData.clear()
            // 关闭蓝牙回调通知
            disableWifiResultNotification()
            return false
        }
    }

    /**
     * 发现并验证蓝牙写入服务（带重试机制）
     *
     * @return 服务是否可用
     */
    @SuppressLint("MissingPermission")
    suspend fun discoverWriteService(): Boolean {
        // Up to 3 attempts (maxRetries 2), with a 1000 ms pause after each failed one. Each
        // attempt checks the service, a writable write characteristic, and a notify characteristic
        // that supports NOTIFY or INDICATE.
        if (!isGattConnected()) {
            Logger.e("$TAG 蓝牙未连接，无法发现写入服务")
            return false
        }
        val maxRetries = 2
        var attempt = 0
        while (attempt <= maxRetries) {
            try {
                val attemptNum = if (attempt == 0) "首次尝试" else "第${attempt}次重试"
                Logger.i("$TAG $attemptNum 发现并验证写入服务")

                // 首先确保基础服务已发现
                if (!servicesDiscovered) {
                    // A full discovery runs only if no discovery has succeeded yet. That call has
                    // its own 4 attempts, so one attempt here can take well over 40 s.
                    val basicServicesResult = discoverBluetoothServices()
                    if (!basicServicesResult) {
                        Logger.e("$TAG 基础服务发现失败")
                        attempt++
                        if (attempt <= maxRetries) {
                            Logger.i("$TAG 等待1秒后重试...")
                            delay(RETRY_DELAY_MS)
                            continue
                        }
                        return false
                    }
                }

                val gatt = bluetoothGatt
                if (gatt == null) {
                    Logger.e("$TAG GATT对象为空")
                    return false
                }
                // 验证特定的write服务是否存在
                val writeService = gatt.getService(GattUuids.writeServiceUUID)
                // A missing service, a missing characteristic or a wrong property each use up one
                // attempt. They retry only through the continue after the pause.
                if (writeService == null) {
                    Logger.e("$TAG $attemptNum 写入服务不可用: ${GattUuids.writeServiceUUID}")
                    attempt++
                    if (attempt <= maxRetries) {
                        Logger.i("$TAG 等待1秒后重试...")
                        delay(RETRY_DELAY_MS)
                        continue
                    }
                    return false
                }

                // 检查写入特征值是否存在
                val writeCharacteristic =
                    writeService.getCharacteristic(GattUuids.writeUUID)
                if (writeCharacteristic == null) {
                    Logger.e("$TAG $attemptNum 写入特征值不可用: ${GattUuids.writeUUID}")
                    attempt++
                    if (attempt <= maxRetries) {
                        Logger.i("$TAG 等待1秒后重试...")
                        delay(RETRY_DELAY_MS)
                        continue
                    }
                    return false
                }

                // 检查特征值属性
                val properties = writeCharacteristic.properties
                val supportsWrite =
                    (properties and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                val supportsWriteNoResponse =
                    (properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0

                Logger.i("$TAG 写入特征值属性:")
                Logger.i("$TAG   - UUID: ${writeCharacteristic.uuid}")
                Logger.i("$TAG   - 支持写入(WRITE): $supportsWrite")
                Logger.i("$TAG   - 支持无响应写入(WRITE_NO_RESPONSE): $supportsWriteNoResponse")
                Logger.i("$TAG   - 原始属性值: $properties")

                // Either write type is enough, the same rule writeNextSegment applies before each
                // segment.
                if (!supportsWrite && !supportsWriteNoResponse) {
                    Logger.e("$TAG $attemptNum 写入特征值不支持写入操作，properties=$properties")
                    attempt++
                    if (attempt <= maxRetries) {
                        Logger.i("$TAG 等待1秒后重试...")
                        delay(RETRY_DELAY_MS)
                        continue
                    }
                    return false
                }

                // 也检查通知特征值是否存在（用于接收结果）
                val notifyCharacteristic =
                    writeService.getCharacteristic(GattUuids.notifyUUID)
                if (notifyCharacteristic == null) {
                    Logger.e("$TAG $attemptNum 通知特征值不可用: ${GattUuids.notifyUUID}")
                    attempt++
                    if (attempt <= maxRetries) {
                        Logger.i("$TAG 等待1秒后重试...")
                        delay(RETRY_DELAY_MS)
                        continue
                    }
                    return false
                }

                val notifyProperties = notifyCharacteristic.properties
                val supportsNotify =
                    (notifyProperties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                val supportsIndicate =
                    (notifyProperties and BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0

                Logger.i("$TAG 通知特征值属性:")
                Logger.i("$TAG   - UUID: ${notifyCharacteristic.uuid}")
                Logger.i("$TAG   - 支持通知(NOTIFY): $supportsNotify")
                Logger.i("$TAG   - 支持指示(INDICATE): $supportsIndicate")
                Logger.i("$TAG   - 原始属性值: $notifyProperties")

                // This is the only success exit. The result text can arrive either as a
                // notification or as an indication.
                if (supportsNotify || supportsIndicate) {
                    Logger.i("$TAG 写入服务验证成功 (总尝试次数: ${attempt + 1})")
                    return true
                }

                Logger.e("$TAG $attemptNum 通知特征值不支持通知操作，properties=$notifyProperties")
                attempt++
                if (attempt <= maxRetries) {
                    Logger.i("$TAG 等待1秒后重试...")
                    delay(RETRY_DELAY_MS)
                    continue
                }
                return false
            } catch (e: Exception) {
                Logger.e("$TAG 验证写入服务异常: ${e.message}")
                // An exception also uses up an attempt. The loop goes on without continue because
                // this is the end of the loop body.
                attempt++
                if (attempt <= maxRetries) {
                    Logger.i("$TAG 等待1秒后重试...")
                    delay(RETRY_DELAY_MS)
                }
            }
        }
        // maxRetries counts retries, so the final message reports 2 while 3 attempts were made.
        Logger.e("$TAG 写入服务验证最终失败，已重试${maxRetries}次")
        return false
    }

    // ==================== BindCode读取功能 ====================

    /**
     * 读取bindCode状态
     */
    internal var readingBindCode = false

    /**
     * 读取设备BindCode
     *
     * @return bindCode字符串，失败返回null
     */
    @SuppressLint("MissingPermission")
    suspend fun readDeviceBindCode(): String? {

        // Verifies the read service, starts one characteristic read, and waits up to 5000 ms for
        // onCharacteristicRead to fill bindCode. The result is an uppercase hex string, or null on
        // any failure.
        if (!isGattConnected()) {
            Logger.e("$TAG 蓝牙未连接，无法读取bindCode")
            return null
        }

        // 第一步：发现并验证read服务
        Logger.i("$TAG 第一步：发现并验证读取服务")
        if (!discoverReadService()) {
            Logger.e("$TAG 读取服务不可用，无法读取bindCode")
            return null
        }

        try {
            // 读取bindCode
            Logger.i("$TAG 开始读取设备bindCode")

            val gatt = bluetoothGatt
            if (gatt == null) {
                Logger.e("$TAG GATT对象为空")
                return null
            }

            // 获取读取服务和特征值
            val readService = gatt.getService(GattUuids.readServiceUUID)
            if (readService == null) {
                Logger.e("$TAG 无法找到bindCode服务: ${GattUuids.readServiceUUID}")
                return null
            }

            val readCharacteristic = readService.getCharacteristic(GattUuids.readUUID)
            if (readCharacteristic == null) {
                Logger.e("$TAG 无法找到bindCode特征值: ${GattUuids.readUUID}")
                return null
            }

            // Both fields are set before the request. The callback only accepts a value while
            // readingBindCode is true, and the cleared bindCode cannot satisfy the wait with an
            // old value.
            readingBindCode = true
            bindCode = null

            // 发起读取请求
            val readRequested = gatt.readCharacteristic(readCharacteristic)
            // readCharacteristic returns false when the request cannot be queued, for example
            // while another GATT operation is still outstanding. No callback will follow in that
            // case.
            if (!readRequested) {
                Logger.e("$TAG 发起bindCode读取失败")
                readingBindCode = false
                return null
            }

            // 等待读取结果
            val result = withTimeoutOrNull(5000) {
                // Ends when a value arrives or when the callback clears readingBindCode on
                // failure. If neither happens, withTimeoutOrNull stops it after 5000 ms.
                while (bindCode == null && readingBindCode) {
                    delay(50)
                }
                bindCode
            }

            // null here covers a timeout, a failed read status, and an empty value.
            if (result != null) {
                Logger.i("$TAG bindCode读取成功: $result")
                return result
            }
            Logger.w("$TAG bindCode读取超时或失败")
        } catch (e: Exception) {
            Logger.e("$TAG 读取bindCode异常: ${e.message}")
            readingBindCode = false
            return null
        }
        return null
    }

    /**
     * 发现并验证蓝牙读取服务（带重试机制）
     *
     * @return 服务是否可用
     */
    @SuppressLint("MissingPermission")
    suspend fun discoverReadService(): Boolean {
        // Same retry pattern as discoverWriteService, with up to 3 attempts. It only requires the
        // read service and its characteristic to exist, and does not check the characteristic's
        // properties.
        if (!isGattConnected()) {
            Logger.e("$TAG 蓝牙未连接，无法发现读取服务")
            return false
        }

        val maxRetries = 2
        var attempt = 0
        while (attempt <= maxRetries) {
            try {
                val attemptNum = if (attempt == 0) "首次尝试" else "第${attempt}次重试"
                Logger.i("$TAG $attemptNum 发现并验证读取服务")

                // 首先确保基础服务已发现
                if (!servicesDiscovered) {
                    val basicServicesResult = discoverBluetoothServices()
                    if (!basicServicesResult) {
                        Logger.e("$TAG 基础服务发现失败")
                        attempt++
                        if (attempt <= maxRetries) {
                            Logger.i("$TAG 等待1秒后重试...")
                            delay(RETRY_DELAY_MS)
                            continue
                        }
                        return false
                    }
                }

                val gatt = bluetoothGatt
                if (gatt == null) {
                    Logger.e("$TAG GATT对象为空")
                    return false
                }
                // 验证特定的read服务是否存在
                val readService = gatt.getService(GattUuids.readServiceUUID)
                if (readService == null) {
                    Logger.e("$TAG $attemptNum 读取服务不可用: ${GattUuids.readServiceUUID}")
                    attempt++
                    if (attempt <= maxRetries) {
                        Logger.i("$TAG 等待1秒后重试...")
                        delay(RETRY_DELAY_MS)
                        continue
                    }
                    return false
                }

                // 检查读取特征值是否存在
                val readCharacteristic =
                    readService.getCharacteristic(GattUuids.readUUID)
                if (readCharacteristic == null) {
                    Logger.e("$TAG $attemptNum 读取特征值不可用: ${GattUuids.readUUID}")
                    attempt++
                    if (attempt <= maxRetries) {
                        Logger.i("$TAG 等待1秒后重试...")
                        delay(RETRY_DELAY_MS)
                        continue
                    }
                    return false
                }
                Logger.i("$TAG 读取服务验证成功 (总尝试次数: ${attempt + 1})")
                return true
            } catch (e: Exception) {
                Logger.e("$TAG 验证读取服务异常: ${e.message}")
                attempt++
                if (attempt <= maxRetries) {
                    Logger.i("$TAG 等待1秒后重试...")
                    delay(RETRY_DELAY_MS)
                }
            }
        }
        Logger.e("$TAG 读取服务验证最终失败，已重试${maxRetries}次")
        return false
    }

    /**
     * 发现蓝牙服务（带重试机制）
     *
     * @return 服务发现是否成功
     */
    @SuppressLint("MissingPermission")
    suspend fun discoverBluetoothServices(): Boolean {
        // Up to 4 attempts (maxRetries 3). Each one starts discoverServices and polls
        // servicesDiscovered for up to 10000 ms, with a 1000 ms pause after each failed attempt.
        if (!isGattConnected()) {
            Logger.e("$TAG 蓝牙未连接，无法发现服务")
            return false
        }

        val maxRetries = 3
        var attempt = 0
        while (attempt <= maxRetries) {
            try {
                val attemptNum = if (attempt == 0) "首次尝试" else "第${attempt}次重试"
                Logger.i("$TAG $attemptNum 发现蓝牙服务")

                val gatt = bluetoothGatt
                if (gatt == null) {
                    Logger.e("$TAG GATT对象为空")
                    return false
                }

                // 重置服务发现状态
                servicesDiscovered = false
                // Clearing servicesDiscovered makes sure only the callback for this request can
                // end the wait below.
                discoveringServices = true

                // 发起服务发现
                val discovered = gatt.discoverServices()
                // discoverServices returning false means discovery did not start, so no
                // onServicesDiscovered callback will come for this attempt.
                if (!discovered) {
                    Logger.e("$TAG $attemptNum 启动服务发现失败")
                    discoveringServices = false
                    attempt++
                    if (attempt <= maxRetries) {
                        Logger.i("$TAG 等待1秒后重试...")
                        delay(RETRY_DELAY_MS)
                        continue
                    }
                    return false
                }

                // 等待服务发现完成（设置超时）
                val result = withTimeoutOrNull(10000) { // 10秒超时
                    // onServicesDiscovered sets servicesDiscovered only on GATT_SUCCESS. With any
                    // other status this loop runs until the 10000 ms timeout, and the attempt is
                    // logged as a timeout.
                    while (!servicesDiscovered) {
                        delay(100)
                    }
                    servicesDiscovered
                }

                if (result == true) {
                    Logger.i("$TAG 蓝牙服务发现成功 (总尝试次数: ${attempt + 1})")
                    return true
                }

                Logger.w("$TAG $attemptNum 蓝牙服务发现超时")
                // Worst case is 4 × 10000 ms of waiting plus 3 × 1000 ms of pauses, which is about
                // 43 s.
                attempt++
                if (attempt <= maxRetries) {
                    Logger.i("$TAG 等待1秒后重试...")
                    delay(RETRY_DELAY_MS)
                }
            } catch (e: Exception) {
                Logger.e("$TAG 发现蓝牙服务异常: ${e.message}")
                attempt++
                if (attempt <= maxRetries) {
                    Logger.i("$TAG 等待1秒后重试...")
                    delay(RETRY_DELAY_MS)
                }
            }
        }

        Logger.e("$TAG 蓝牙服务发现最终失败，已重试${maxRetries}次")
        return false
    }

    /**
     * 拆分WiFi配网数据（按18字节粒度拆分）
     *
     * @param data 要拆分的WiFi配置数据
     */
    private fun splitIntoSegments(data: String) {
        // Splits the text into pieces of at most 18 UTF-8 bytes without cutting a character, and
        // queues them in order. The caller clears the queue first, and this method only appends to
        // it.
        val mid = data.toCharArray()
        var start = 0
        while (start < mid.size) {

            // 1、定义StringBuilder，存储每次重组后的数据
            val builder = StringBuilder()

            // 2、定义已汇总长度的标识变量
            var length = 0

            // 3、遍历mid数组，汇总数组成员，start标识mid数组成员遍历起始下标，记录未汇总mid数组成员下标值，实现分段汇总，直到builder汇总的字节长度达到18
            var j = start
            // The length counts UTF-8 bytes, not characters. For example, 40 ASCII characters give
            // 18, 18 and 4 bytes. Seventeen ASCII characters followed by a 3-byte character end
            // the segment at 17 bytes, because adding that character would make 20.
            while (j < mid.size && length < 18) {

                // 4.1、获取mid 当前下标对应的数组成员 c
                val c = mid[j]

                // 4.2、获取数组成员 c 的字节长度值 curCharLength，如c=a 时，curCharLength=c.toString().toByteArray(Charsets.UTF_8).size=1,c=中时，curCharLength=c.toString().toByteArray(Charsets.UTF_8).size=3
                val curCharLength = c.toString().toByteArray(Charsets.UTF_8).size
                length += curCharLength
                // j still points at the rejected character, so the next segment starts with it. A
                // UTF-8 character is at most 4 bytes, so the first character always fits and each
                // pass moves forward.
                if (length > 18) {
                    break          //如果汇总成员 c 的字节长度，导致length 实际数值大于18，则终止汇总操作，此时c成员未汇总到builder
                }

                // 4.4、如未出现length 实际数值 大于 18，则将数组成员 c 汇总到builder
                builder.append(c)
                j += 1
            }
            val segment = builder.toString()
            if (segment.isNotEmpty()) {
                // offer appends at the tail, so writeNextSegment's poll sends segments in text
                // order.
                segmentationData.offer(segment)
            }
            // 5、将当前已遍历的汇总到builder的mid数组成员 起始下标存入start ，因为上一个循环，builder汇总mid 当前数组成员后，会对成员下标j增1，j此时是下一个未汇总的mid数组成员下标
            start = j
        }
        Logger.i("$TAG WiFi数据分段完成，共${segmentationData.size}段")
    }

    /**
     * GATT服务和特征值UUID
     */
    object GattUuids {
        // 写入服务UUID
        val writeServiceUUID: UUID get() = UUID.fromString("0000181A-0000-1000-8000-00805F9B34FB")!!

        // 写入特征值
        val writeUUID: UUID get() = UUID.fromString("00002AD2-0000-1000-8000-00805F9B34FB")!!

        // 通知特征值
        val notifyUUID: UUID get() = UUID.fromString("00002AD4-0000-1000-8000-00805F9B34FB")!!

        /**
         * 0x2902 is the standard Client Characteristic Configuration descriptor. Every getter here
         * builds a new UUID on each access, and readServiceUUID holds the same UUID string as
         * writeServiceUUID.
         */
        val descriptorUUID: UUID get() = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        // 读取服务UUID
        val readServiceUUID: UUID get() = UUID.fromString("0000181A-0000-1000-8000-00805F9B34FB")!!

        // 读取特征值UUID
        val readUUID: UUID get() = UUID.fromString("00002AD1-0000-1000-8000-00805F9B34FB")!!

    }

}
