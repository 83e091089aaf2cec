/*
 * Runs a device factory check as four ordered steps and publishes each step's progress as Compose
 * state for a screen to observe. startAutoTest walks testItems in list order: it marks each item
 * TESTING, runs executeTest, records SUCCESS or FAILED, and publishes a fresh copy of the list,
 * pausing 500 ms between steps. executeTest reads the MAC from deviceInfo, so deviceInfo must be
 * set before a run, and the bindCode step stores its result in mDeviceBindCode. The bindCode and
 * Wi-Fi steps return false unless the Bluetooth GATT link made by the first step is still up.
 */
package com.ixrirel.model.device.debug

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ixrirel.model.device.guide.connect.DeviceRepository
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.DeviceInfo
import com.pelmebex.base.bean.DeviceStatusResp
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.beauty.Toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger

/**
 * 工厂测试 ViewModel
 * 依次执行各测试项，其中轮询设备状态以确保iot设备在线
 */
@HiltViewModel
class FactoryTestVm @Inject constructor(
    application: Application,
    private val rep: DeviceRepository,
    private val debugRep: DebugRepository
) : BaseViewModel(application) {

    // 当前设备信息
    var deviceInfo: DeviceInfo? = null

    // 设备bindCode（从蓝牙服务读取）
    var mDeviceBindCode: String? = null

    // 加载状态
    val loading = mutableStateOf(LoadingDataBean())

    // ========== 测试项相关状态 ==========

    // 测试项（蓝牙连接、通信协议、连接Wi-Fi、设备在线）
    val testItems = mutableStateOf(listOf(
        TestItem("bluetooth", "蓝牙连接成功"),
        TestItem("bindCode", "通讯协议连接成功"),
        TestItem("wifi", "Wi-Fi配网成功"),
        TestItem("status", "iot设备在线")

    ))

    // 是否正在执行测试
    val running = mutableStateOf(false)

    // 显示重试按钮
    val showRetryButton = mutableStateOf(false)

    // 显示成功按钮
    val showSuccessButton = mutableStateOf(false)

    /**
     * Runs when the ViewModel is destroyed, so the Bluetooth link opened by the bluetooth step is
     * released together with it.
     */
    public override fun onCleared() {
        super.onCleared()
        // 清除所有设备相关数据
        clearDeviceData()
    }

    /**
     * Returns the value stored by the last successful bindCode step, or null before one has run or
     * after clearDeviceData.
     */
    fun getDeviceBindCode(): String? = mDeviceBindCode

    /**
     * 清除所有设备相关数据
     */
    private fun clearDeviceData() {
        // Resetting these makes getDeviceInfoSummary fall back to its placeholder text afterwards.
        deviceInfo = null
        mDeviceBindCode = null
        // 清除蓝牙相关数据
        DebugTestUtils.INSTANCE.disconnectBluetooth()
        Logger.d("$LOG_TAG 已清除所有设备数据")
    }

    /**
     * 执行指定的测试项，返回是否成功
     */
    private suspend fun executeTest(testId: String): Boolean {
        // The outer catch turns any exception from a step into false, so one failing step marks
        // only its own item FAILED and the calling loop goes on. Unknown ids also give false.
        return try {
            when (testId) {
                "status" -> {
                    // 状态查询 - 使用轮询直到 iotState = true 或超时
                    Logger.d("$LOG_TAG 开始设备状态查询测试")
                    // A null or empty MAC fails the step at once, without polling.
                    val mac = deviceInfo?.mac
                    if (mac.isNullOrEmpty()) {
                        Logger.w("$LOG_TAG 设备MAC地址为空，无法查询设备状态")
                        return false
                    }

                    Logger.d("$LOG_TAG 开始轮询查询设备状态，MAC: $mac")
                    val startTime = System.currentTimeMillis()
                    var attempts = 0

                    // The loop is bounded by elapsed wall-clock time, not by an attempt count.
                    // With a 5000 ms interval, a 60000 ms cap and instant replies, attempts start
                    // at about 0, 5, …, 55 s, which makes 12 attempts; slow replies reduce that
                    // number.
                    while (System.currentTimeMillis() - startTime < MAX_POLLING_TIME_MS) {
                        attempts++
                        val remainingTime = MAX_POLLING_TIME_MS - (System.currentTimeMillis() - startTime)
                        Logger.d("$LOG_TAG 第${attempts}次查询设备状态，剩余时间: ${remainingTime/1000}秒")

                        // This becomes true only for a REST payload that is non-null with iotState
                        // true. Errors, other response types and exceptions leave it false, and
                        // polling continues.
                        var isSuccess = false
                        try {
                            when (val res = debugRep.deviceStatus(mac)) {
                                is KFBResponse.REST<*> -> {
                                    // A null payload stays null here. A payload of another type
                                    // throws ClassCastException, which the inner catch counts as
                                    // one failed attempt.
                                    val iot = res.res as DeviceStatusResp?
                                    Logger.d("$LOG_TAG 设备状态查询成功: $iot")
                                    if (iot != null && iot.iotState == true) {
                                        isSuccess = true
                                    }
                                }
                                is KFBResponse.ERROR -> {
                                    // Code 1111 is only kept out of the error log; it still counts
                                    // as a failed attempt.
                                    if (res.code != 1111) { // 1111 以外的错误码记录失败日志
                                        Logger.e("$LOG_TAG 设备状态查询失败: ${res.error}, code: ${res.code}")
                                    }
                                }
                                else -> {}
                            }
                        } catch (e: Exception) {
                            // Catching the exception here keeps the polling going instead of
                            // ending the whole step.
                            Logger.w("$LOG_TAG 设备状态查询异常: ${e.message}")
                        }

                        if (isSuccess) {
                            Logger.d("$LOG_TAG 设备状态查询成功! 总尝试次数: $attempts, 用时: ${(System.currentTimeMillis() - startTime)/1000}秒")
                            return true
                        }

                        // 如果还有时间，等待下一次轮询
                        if (System.currentTimeMillis() - startTime < MAX_POLLING_TIME_MS) {
                            Logger.d("$LOG_TAG 等待${POLLING_INTERVAL_MS/1000}秒后继续查询...")
                            delay(POLLING_INTERVAL_MS)
                        }
                    }

                    // The reported duration is the configured cap, not the measured time.
                    Logger.w("$LOG_TAG 设备状态查询轮询超时! 总尝试次数: $attempts, 用时: ${MAX_POLLING_TIME_MS/1000}秒")
                    false
                }
                "wifi" -> {
                    // Wi-Fi配网 - 使用DebugTestUtils进行实际配网
                    Logger.d("$LOG_TAG 开始WiFi配网测试")
                    // Depends on the GATT link made by the bluetooth step; without that link the
                    // step fails without trying.
                    if (!DebugTestUtils.INSTANCE.isGattConnected()) {
                        Logger.w("$LOG_TAG 蓝牙未连接，无法进行WiFi配网测试")
                        return false
                    }
                    // 实际进行WiFi配网
                    val success = DebugTestUtils.INSTANCE.setDeviceWifi("3Dprinter_test", "YOUR_WIFI_PASSWORD")
                    // A false result returns early; otherwise the true value of success becomes
                    // the step's result.
                    if (success) {
                        Logger.d("$LOG_TAG WiFi配网测试成功，已设置WiFi: NetBroken")
                    } else {
                        Logger.w("$LOG_TAG WiFi配网测试失败")
                        return false
                    }
                    success
                }
                "bindCode" -> {
                    // 蓝牙通信测试 - 发现读取服务并读取bindCode
                    Logger.d("$LOG_TAG 开始蓝牙通信测试 - 发现读取服务和读取bindCode")

                    // 检查蓝牙连接状态
                    if (!DebugTestUtils.INSTANCE.isGattConnected()) {
                        Logger.w("$LOG_TAG 蓝牙未连接，无法进行通信测试")
                        return false
                    }

                    // 第一步：发现读取服务
                    Logger.d("$LOG_TAG 发现读取服务并读取设备bindCode")
                    // Reads over the same GATT link. On a null or empty result mDeviceBindCode
                    // keeps whatever value it held before.
                    val bindCode = DebugTestUtils.INSTANCE.readDeviceBindCode()

                    if (bindCode.isNullOrEmpty()) {
                        Logger.w("$LOG_TAG 蓝牙通信测试失败，无法读取bindCode")
                        return false
                    }

                    Logger.d("$LOG_TAG 蓝牙通信测试完成，成功读取bindCode: $bindCode")

                    // 保存bindCode
                    mDeviceBindCode = bindCode
                    Logger.i("$LOG_TAG 设备bindCode已保存: $bindCode")
                    true
                }
                "bluetooth" -> {
                    // 蓝牙连接测试 - 实际调用蓝牙连接
                    Logger.d("$LOG_TAG 开始蓝牙连接测试")

                    // 使用带重试的蓝牙连接
                    val mac = deviceInfo?.mac ?: ""
                    // A missing deviceInfo or MAC passes an empty string, and the outcome is left
                    // to connectBluetoothWithRetry. This step must come first because the later
                    // steps check isGattConnected.
                    val success = DebugTestUtils.INSTANCE.connectBluetoothWithRetry(mac)

                    Logger.d("$LOG_TAG 蓝牙连接测试完成，结果: $success")
                    success
                }
                else -> false
            }
        } catch (e: Exception) {
            Logger.w("$LOG_TAG 测试失败: $testId, ${e.message}")
            false
        }
    }

    // 显示完成提示
    private fun showCompletionToast() {
        Toast.getHelper().showText("设备检测完成")
        Logger.d("$LOG_TAG 设备检测流程完成")
    }

    /**
     * 设置所有测试项为未完成状态
     */
    private fun setAllTestsPending() {
        // Each item is replaced by a copy, and a new list is assigned, so the state holder
        // receives a new value; if every item was already PENDING, the equal list changes nothing.
        val newItems = testItems.value.toMutableList()
        for (i in newItems.indices) {
            newItems[i] = newItems[i].copy(status = TestStatus.PENDING)
        }
        testItems.value = newItems.toList()
    }

    /**
     * 重试测试失败的项
     */
    fun retryFailedTests() {
        // Launched in viewModelScope, so the retry is cancelled together with the ViewModel.
        viewModelScope.launch {
            running.value = true
            showRetryButton.value = false

            // 重新设置所有测试为pending状态
            val newItems = testItems.value.toMutableList()
            for (i in newItems.indices) {
                newItems[i].status = TestStatus.PENDING
            }

            val failedItems = newItems.filter { it.status == TestStatus.FAILED }
            // running is cleared before startAutoTest is called, because startAutoTest returns at
            // once while running is true.
            if (failedItems.isEmpty()) {
                running.value = false
                // 如果没有失败项，重新运行所有测试
                startAutoTest()
                return@launch
            }

            // 逐个重试失败项
            for (failed in failedItems) {
                // Looked up by id; an id that is not found is skipped.
                val index = newItems.indexOfFirst { it.id == failed.id }
                if (index < 0) continue

                newItems[index] = newItems[index].copy(status = TestStatus.TESTING)
                testItems.value = newItems.toList()

                val success = executeTest(failed.id)

                newItems[index] = newItems[index].copy(
                    status = if (success) TestStatus.SUCCESS else TestStatus.FAILED
                )
                testItems.value = newItems.toList()

                // Same 500 ms pause between items as in startAutoTest.
                delay(500)
            }

            running.value = false

            // 检查重试后结果
            val hasFailed = newItems.any { it.status == TestStatus.FAILED }
            if (hasFailed) {
                showRetryButton.value = true
                Toast.getHelper().showText("仍有测试项失败，请继续重试")
            } else {
                showSuccessButton.value = true
                Toast.getHelper().showText("所有测试项检测通过！")
            }
        }
    }

    /**
     * 开始自动测试
     */
    fun startAutoTest() {
        // While a run is in progress this returns without effect, so repeated taps start nothing
        // new.
        if (running.value) return

        viewModelScope.launch {
            running.value = true
            showRetryButton.value = false
            showSuccessButton.value = false

            // 重置所有测试项为pending状态
            setAllTestsPending()

            // The copy is taken after setAllTestsPending, so every item starts out PENDING.
            val newItems = testItems.value.toMutableList()
            var allSuccess = true

            // A failed step does not stop the loop; later steps still run and make their own
            // checks.
            for (i in newItems.indices) {
                newItems[i] = newItems[i].copy(status = TestStatus.TESTING)
                // Publishing a copy here lets the screen show TESTING while the suspending step
                // runs.
                testItems.value = newItems.toList()

                val success = executeTest(newItems[i].id)

                newItems[i] = newItems[i].copy(
                    status = if (success) TestStatus.SUCCESS else TestStatus.FAILED
                )
                testItems.value = newItems.toList()

                // One failure is enough to show the retry button: for example, three successes and
                // one failure give the retry prompt and a log of 3/4.
                if (!success) allSuccess = false

                delay(500)
            }

            running.value = false

            if (allSuccess) {
                showSuccessButton.value = true
                Toast.getHelper().showText("所有测试项检测通过！")
            } else {
                showRetryButton.value = true
                Toast.getHelper().showText("部分测试项检测失败，请点击重试")
            }

            // Counted from the local list, which holds the final status of every item.
            val successCount = newItems.count { it.status == TestStatus.SUCCESS }
            Logger.d("$LOG_TAG 自动测试完成，成功率: $successCount/${newItems.size}")
        }
    }

    // ========== 辅助方法 ==========

    /**
     * 获取设备信息摘要
     */
    fun getDeviceInfoSummary(): String {
        // Builds four lines; any missing value is shown as placeholder text instead of null.
        val sb = StringBuilder()
        sb.append("设备信息摘要:\n")
        sb.append("MAC: ${deviceInfo?.mac ?: "未知"}\n")
        sb.append("SN: ${deviceInfo?.sn ?: "未知"}\n")
        sb.append("Secret: ${deviceInfo?.secret ?: "未知"}\n")
        sb.append("BindCode: ${mDeviceBindCode ?: "未读取"}")
        return sb.toString()
    }

    companion object {
        const val LOG_TAG = "--FactoryTestVm--"

        // 轮询配置
        const val POLLING_INTERVAL_MS = 5000L        // 轮询间隔：5秒
        /**
         * Together with the 5000 ms interval, this 60000 ms cap allows at most about 12 status
         * queries per run.
         */
        const val MAX_POLLING_TIME_MS = 60000L       // 最大轮询时间：60秒
    }
}
