/*
 * Starts hidden and is shown only by setDeviceInfo, and only when the device has a serial, a
 * status other than OFFLINE, and a networkStrength of exactly 4 or 0. Any other input, including
 * null, hides it.
 */
package com.ixrirel.model.model.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.model.databinding.ModelViewDevicePoorNetworkBinding
import com.pelmebex.base.bean.DeviceStatus
import com.pelmebex.base.bean.PrinterDeviceResp

/**
 * Home-page notice shown while the current printer is online with a weak signal (strength level
 * 4, one bar, or 0, no bar; the levels run inversely as in DeviceStatusView). Its close icon hides
 * it until the next device update.
 */
class DevicePoorNetworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ModelViewDevicePoorNetworkBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        binding.poorNetworkIcon.setOnClickListener { visibility = View.GONE }
        // Hidden until the first setDeviceInfo call.
        visibility = View.GONE
    }

    fun setDeviceInfo(deviceResp: PrinterDeviceResp?) {
        // The status is turned into text and uppercased before the comparison, so a null status
        // becomes the text NULL rather than failing.
        val online = deviceResp?.sn != null &&
            "${deviceResp.deviceStatus}".uppercase() != DeviceStatus.OFFLINE.toString()
        val level = deviceResp?.networkStrength
        // A null or mid-range level such as 2 matches neither constant, so the view hides.
        visibility = if (online && (level == WEAKEST_LEVEL || level == NO_SIGNAL_LEVEL)) View.VISIBLE else View.GONE
    }

    companion object {
        const val WEAKEST_LEVEL = 4
        const val NO_SIGNAL_LEVEL = 0
    }
}
