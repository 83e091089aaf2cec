/*
 * Stays hidden until setDeviceInfo gets a device with a serial and a non-empty printSn. It then
 * fills the status title, a progress bar clamped to 0–100, a percent label and the remaining time
 * from the device's print info. The last device is kept, so a tap on printLayout hands it to the
 * listener set through setOnPrintItemClick. The suspended flag and the remaining-time text both
 * decide the tip line through updateTipVisibility, so setDeviceInfo and setSuspend can be called
 * in either order.
 */
package com.ixrirel.model.model.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.model.databinding.PrintProcessBinding
import com.pelmebex.base.bean.PrinterDeviceResp

/**
 * Home-page card with the current printer's job: status, progress and remaining time. A tap on
 * the job row reports the device to the listener; the suspended form (app bar collapsed) drops
 * the remaining-time line.
 */
class DevicePrintProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PrintProcessBinding.inflate(LayoutInflater.from(context), this, false)
    private var device: PrinterDeviceResp? = null
    private var suspended = false
    private var onPrintItemClick: ((PrinterDeviceResp) -> Unit)? = null

    init {
        addView(binding.root)
        // modelLayout is hidden once here and is never shown by this class.
        binding.modelLayout.visibility = View.GONE
        binding.printLayout.setOnClickListener {
            device?.let { current -> onPrintItemClick?.invoke(current) }
        }
        setDeviceInfo(null)
    }

    fun setOnPrintItemClick(listener: (PrinterDeviceResp) -> Unit) {
        onPrintItemClick = listener
    }

    /** Shows the device's running job; with no device or no job the card is hidden. */
    fun setDeviceInfo(deviceResp: PrinterDeviceResp?) {
        device = deviceResp
        val printInfo = deviceResp?.devicePrintInfo
        if (deviceResp?.sn == null || printInfo?.printSn.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.printLayout.visibility = View.VISIBLE
        binding.tvSlicerStatus.text = deviceResp.printStatusTitle ?: printInfo?.printJobName ?: ""
        // Progress is truncated and then clamped: 57.9 shows 57, 142.0 shows 100, and a negative
        // or missing value shows 0.
        val progress = (printInfo?.progress ?: 0.0).toInt().coerceIn(0, 100)
        binding.slicerProgressbar.progress = progress
        binding.slicerProgressPercent.text = printInfo?.printProgress ?: "$progress%"
        binding.tvTip.text = printInfo?.remainingDurationFormatted ?: ""
        updateTipVisibility()
    }

    /** The suspended form hides the remaining-time line. */
    fun setSuspend(suspend: Boolean) {
        suspended = suspend
        updateTipVisibility()
    }

    private fun updateTipVisibility() {
        // An empty remaining time hides the line even when the view is not suspended.
        binding.tvTip.visibility = if (suspended || binding.tvTip.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
