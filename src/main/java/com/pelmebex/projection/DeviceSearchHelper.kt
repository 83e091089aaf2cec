/*
 * Tracks the cast receivers that ClingManager reports, the current Wi-Fi name and one pending
 * cast, driven by a lifecycle owner. ON_CREATE registers the Wi-Fi receiver, the play and stop
 * listeners and this device listener, and ON_DESTROY tears them down again. Device callbacks keep
 * deviceMap keyed by UDN string and publish each change as a TvDevice on state. pushVideo looks a
 * device up by that key and casts to it. The play and stop listeners report outcomes through
 * onPushListener, and a play failure clears the casting flag.
 */
package com.pelmebex.projection

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cast.ClingDeviceListener
import app.cast.ClingManager
import app.cling.model.Device
import log.Logger
import app.net.DeviceUtils
import app.task.TaskExecutor
import handler.AppHandler as MainHandler
import com.pelmebex.bridge.broadcast.WifiConnectReceiver
import com.pelmebex.cling.control.ClingControlListeners
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

class DeviceSearchHelper(val context: Context) : ClingDeviceListener, LifecycleEventObserver {


    private var castingDevice: Device<*, *, *>? = null

    /**
     * Set by pushVideo and cleared only by a play failure or ON_DESTROY. Together with
     * castingDevice it blocks a repeat push to the same device, even after a successful cast.
     */
    private var deviceCasting: Boolean = false

    /**
     * 推送结果回调
     */
    var onPushListener: ((Boolean) -> Unit)? = null
        private set

    /**
     * Starts as TV_INIT with no id, name or manufacturer. Each device callback replaces the whole
     * value, so collectors see only the latest event.
     */
    private val _state = MutableStateFlow(TvDevice(false, TvDeviceState.TV_INIT, null, null, null))

    /**
     * 扫描设备结果
     */
    val state: StateFlow<TvDevice>
        get() = _state

    /**
     * The key is the UDN identifier string. It can be null when a device lacks an identity, so all
     * such devices share one null entry.
     */
    private val deviceMap = HashMap<String?, Device<*, *, *>>()
    val wifiState = ObservableField<String>()

    /**
     * Receives EVENT_WIFI_CHANGE after every wifiState update.
     */
    val liveData = MutableLiveData<Int>()
    var filter: IntentFilter = IntentFilter().apply {
        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
    }

    companion object {
        const val EVENT_WIFI_CHANGE = 1
    }


    override fun onDeviceAdded(device: Device<*, *, *>?) {
        device ?: return
        deviceMap[device.identity?.udn?.identifierString] = device
        _state.value = TvDevice(false, TvDeviceState.TV_ADD, device.identity?.udn?.identifierString, device.details?.friendlyName, device.details.manufacturerDetails.manufacturer)
    }

    /**
     * The TV_REMOVED event carries the same id as the add, so observers can drop the matching
     * entry.
     */
    override fun onDeviceRemoved(device: Device<*, *, *>?) {
        device ?: return
        deviceMap.remove(device.identity?.udn?.identifierString)
        _state.value = TvDevice(false, TvDeviceState.TV_REMOVED, device.identity?.udn?.identifierString, device.details?.friendlyName, device.details.manufacturerDetails.manufacturer)

    }

    /**
     * Replaces the stored Device so that pushVideo casts to the latest object for that UDN.
     */
    override fun onDeviceUpdated(device: Device<*, *, *>?) {
        device ?: return
        deviceMap[device.identity?.udn?.identifierString] = device
        _state.value = TvDevice(false, TvDeviceState.TV_UPDATE, device.identity?.udn?.identifierString, device.details?.friendlyName, device.details.manufacturerDetails.manufacturer)
    }

    /**
     * Strips one leading and one trailing double quote. For example, a name written with quotes
     * around Home becomes Home, a name without quotes is kept as is, and a lone quote becomes
     * empty.
     */
    private fun formatWifiName(name: String) {
        var wfName = name

        if (wfName.startsWith("\"")) {
            wfName = wfName.substring(wfName.indexOf("\"") + 1)
        }

        if (wfName.endsWith("\"")) {
            wfName = wfName.substring(0, wfName.lastIndexOf("\""))
        }
        this.wifiState.set(wfName)
    }


    /**
     * The name lookup runs on TaskExecutor. Formatting and the liveData update are then posted to
     * the main handler, because MutableLiveData.value must be set on the main thread.
     */
    private val receiver = WifiConnectReceiver { isWifiConnected ->
        if (isWifiConnected) {
            TaskExecutor.getInstance().execute {
                val name = DeviceUtils.getWifiName()
                MainHandler.getHandler().post {
                    formatWifiName(name)
                    liveData.value = EVENT_WIFI_CHANGE
                }
            }
        } else {
            wifiState.set("未链接Wi-Fi")
            liveData.value = EVENT_WIFI_CHANGE
        }
    }

    private val eventListener: ClingControlListeners.PlayListener = object : ClingControlListeners.PlayListener() {

        // Clears deviceCasting so the same device can be pushed again, then reports false.
        override fun onFailed(errMsg: String) {
            Logger.e("DeviceSearchHelper eventListener onFailed errMsg=$errMsg")
            deviceCasting = false
            onPushListener?.invoke(false)
        }

        // deviceCasting stays true, so later pushes to this device are ignored until a failure or
        // ON_DESTROY.
        override fun onSuccess(result: String?) {
            Logger.e("DeviceSearchHelper eventListener onSuccess result=$result")
            onPushListener?.invoke(true)
        }
    }

    private val stopListener: ClingControlListeners.StopListener = object : ClingControlListeners.StopListener() {

        override fun onSuccess(v: Void?) {
            Logger.e("DeviceSearchHelper stopListener onSuccess result=$v")
        }

        // A stop failure is reported as a failed push, while a stop success reports nothing.
        override fun onFailed(errMsg: String) {
            Logger.e("DeviceSearchHelper stopListener onFailed errMsg=$errMsg")
            onPushListener?.invoke(false)
        }
    }





    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                context.registerReceiver(receiver, filter)
                ClingManager.getInstance().addListeners(eventListener, stopListener)
                ClingManager.getInstance().init(context)
                ClingManager.getInstance().registerDeviceListener(this)
            }

            // Resets the casting state, then stops and tears down ClingManager. ON_CREATE must
            // have run first, because unregisterReceiver throws IllegalArgumentException for a
            // receiver that was never registered.
            Lifecycle.Event.ON_DESTROY -> {
                castingDevice = null
                deviceCasting = false
                ClingManager.getInstance().stop()
                ClingManager.getInstance().release()
                ClingManager.getInstance().destroy(context)
                ClingManager.getInstance().unregisterListener(this)
                context.unregisterReceiver(receiver)
            }

            else -> {}
        }
    }

    /**
     * Returns without effect on a null or empty url, on an unknown deviceId, or on a repeat push
     * to the device already casting. Each cast gets a fresh random UUID as its id, and name falls
     * back to "video".
     */
    fun pushVideo(deviceId: String?, url: String?, name: String?) {

        url ?: return
        if (url.isEmpty()) return

        val device = deviceMap[deviceId] ?: return

        // For example, pushing A and then B casts to both, and B replaces castingDevice. Pushing B
        // again is ignored until B's play fails.
        if (deviceCasting && castingDevice == device) return

        this.castingDevice = device
        deviceCasting = true
        ClingManager.getInstance().cast(device, CastVideo(url, UUID.randomUUID().toString(), name ?: "video"))
    }
}
