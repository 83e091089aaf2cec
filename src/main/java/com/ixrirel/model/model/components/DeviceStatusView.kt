/*
 * Renders the home header for the current printer. It shows either an add-device button or a group
 * with the device name, image, signal icon and a colored status chip. updateDeviceInfo does all of
 * this work. A null response, or one without an sn, selects the add-device state, and any other
 * response wires the name and icon clicks to the device list. The notification and search views
 * are exposed for the host to wire up, and setMessageCount drives the unread badge separately.
 */
package com.ixrirel.model.model.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.toColorInt
import coil.load
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.DeviceStatus
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.bridge.extension.setThrottledClick as clickWithDebounce
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import app.model.databinding.DeviceStatusBinding
import router.NavigationRouter
import app.util.getStringRes
import app.util.isNotNullOrEmpty

class DeviceStatusView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): LinearLayout(context, attrs, defStyleAttr) {

    private val binding = DeviceStatusBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Exposes the inner notification container so the host can attach its own click handling.
     */
    val notificationView: View
        get() = binding.clNotificationIcon

    val searchView: View
        get() = binding.ivSearchIcon

    var deviceIcon: Drawable? = null
        set(value) {
            field = value
            updateDeviceInfo()
        }
    var deviceName = ""
        set(value) {
            field = value
            updateDeviceInfo()
        }
    init {
        addView(binding.root)
    }

    fun setDeviceInfo(deviceResp: PrinterDeviceResp?) {
        updateDeviceInfo(deviceResp)
    }

    /**
     * The default null argument makes a no-argument call fall into the add-device branch; the add
     * click is registered only in that branch.
     */
    fun updateDeviceInfo(deviceResp: PrinterDeviceResp? = null) {
        if (deviceResp == null || deviceResp.sn == null) {
            binding.groupHadPrinter.setGone()
            binding.ivAddDevice.setVisible()
            binding.ivAddDevice.clickWithDebounce {
                onAddDeviceClick()
            }
            return
        }
        binding.groupHadPrinter.setVisible()
        binding.ivAddDevice.setGone()
        binding.tvDeviceName.clickWithDebounce { onDeviceNameClick() }
        binding.ivDeviceIconBg.clickWithDebounce { onDeviceIconClick() }
        // The string template turns a null status into "NULL" after uppercasing, so the comparison
        // with OFFLINE never throws.
        val state = "${deviceResp.deviceStatus}".uppercase()
        // A missing strength defaults to 1, which the mapping below turns into the signal_4 icon.
        val netLevel = deviceResp.networkStrength ?: 1
        if (state == DeviceStatus.OFFLINE.toString()) {
            binding.ivDeviceNetSignal.load(R.mipmap.model_device_net_signal_0)
        } else {
            // The mapping is inverse: level 1 gives signal_4 and level 4 gives signal_1. Level 0
            // gives signal_0, and any other level, such as 7, gives signal_4.
            val netIcon: Int? = when (netLevel) {
                0 -> R.mipmap.model_device_net_signal_0
                1 -> R.mipmap.model_device_net_signal_4
                2 -> R.mipmap.model_device_net_signal_3
                3 -> R.mipmap.model_device_net_signal_2
                4 -> R.mipmap.model_device_net_signal_1
                else -> R.mipmap.model_device_net_signal_4
            }
            binding.ivDeviceNetSignal.load(netIcon)
        }
        if (isNotNullOrEmpty(deviceResp.name)) {
            binding.tvDeviceName.text = deviceResp.name
        } else {
            binding.tvDeviceName.text = getStringRes(R.string.model_device_unknown)
        }
        binding.ivDeviceIcon.load(deviceResp.deviceImage)
        binding.statusText.text = deviceResp.deviceStatusTitle ?: getStringRes(R.string.model_status_unknown)
        // The server color is expected without the leading '#'. For example "FF0000" becomes
        // "#FF0000", and null becomes "#999999".
        val tintColor = deviceResp.statusColor ?: "999999"
        // Fall back to grey when the status color cannot be parsed
        runCatching { binding.statusText.helper.setBackgroundColorNormal("#${tintColor}".toColorInt()) }.onFailure {
            binding.statusText.helper.setBackgroundColorNormal("#999999".toColorInt())
        }
    }

    /**
     * Logs the click event before opening the add-device screen.
     */
    private fun onAddDeviceClick() {
        reportClickEvent(RTEvtTypeFirstPage.PrintHistoryDetails, RTEvtAecName.AddDevice)
        NavigationRouter.build("/device/add_act").navigation()
    }

    /**
     * Clicking the name and clicking the icon both open the same device list.
     */
    private fun onDeviceNameClick() {
        NavigationRouter.build("/device/list").navigation()
    }
    private fun onDeviceIconClick() {
        NavigationRouter.build("/device/list").navigation()
    }

    /**
     * The count is capped for display: 150 shows "99", 5 shows "5", and zero or a negative count
     * hides the badge.
     */
    fun setMessageCount(count: Int) {
        when {
            count > 99 -> {
                binding.tvMessageCount.setVisible()
                binding.tvMessageCount.text = "99"
            }
            count > 0 -> {
                binding.tvMessageCount.setVisible()
                binding.tvMessageCount.text = "$count"
            }
            else -> {
                binding.tvMessageCount.setGone()
            }
        }
    }
}
