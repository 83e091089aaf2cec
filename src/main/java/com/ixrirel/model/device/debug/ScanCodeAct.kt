/*
 * Hosts the camera QR scanner. The scan view runs between onResume and onPause, and the first
 * decoded text stops it and ends the page with a result. In the plain case the text goes straight
 * back to the caller. In unlock mode it first goes through ScanCodeVm to the server, and the page
 * finishes inside the view model's callback, after posting the optional course-unlock event on the
 * EventBus.
 */
package com.ixrirel.model.device.debug

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.device.databinding.ScanActivityBinding
import bus.EventBus
import com.ixrirel.model.device.R
import com.pelmebex.base.bean.CommonEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * The QR scan page (/course/scan_qr_code): scans a QR code with the camera (ScanBoxView) and
 * returns its text as the "key_scan" extra (printer binding, factory tools, event debugging).
 * Opened with "key_course_scan_unlock" it unlocks the course of the scanned code first and adds
 * whether that went through as "key_scan_execute_result"; "key_course_refresh_tab" also tells the
 * course tab.
 */
@AndroidEntryPoint
class ScanCodeAct : Hilt_ScanCodeAct<ScanActivityBinding>() {

    /**
     * Kept here because the scan view is only told the new state; each tap flips it.
     */
    private var flashlightOn = false
    private val vm: ScanCodeVm by viewModels()

    override fun setLayoutId(): Int {
        return R.layout.device_act_scan
    }

    override fun setTopView(): View? {
        return mDataBind.titleBar
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Results arrive through this listener only; onScanResult decides between returning and
        // unlocking.
        mDataBind.cameraScanView.setOnScanResultListener { result ->
            onScanResult(result)
        }
        mDataBind.tvFlashlight.setOnClickListener {
            flashlightOn = !flashlightOn
            mDataBind.cameraScanView.setFlashlight(flashlightOn)
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning restarts on every return to the page, matching the stop in onPause.
        mDataBind.cameraScanView.startScan()
    }

    override fun onPause() {
        // Stopped before the base class pauses, so no scan runs while the page is in the
        // background.
        mDataBind.cameraScanView.stopScan()
        super.onPause()
    }

    private fun onScanResult(result: String) {
        // Stopped first so later frames cannot deliver a second result while the unlock request is
        // pending.
        mDataBind.cameraScanView.stopScan()
        if (!intent.getBooleanExtra("key_course_scan_unlock", false)) {
            setResult(RESULT_OK, Intent().putExtra("key_scan", result))
            finish()
            return
        }
        // A missing key_course_sn is passed on as null. The page stays open until the callback
        // runs, and the scanned text is returned whether or not the unlock worked.
        vm.unlockCourse(result, intent.getStringExtra("key_course_sn")) { unlocked ->
            if (unlocked && intent.getBooleanExtra("key_course_refresh_tab", false)) {
                // The course tab is told only when the unlock succeeded and the caller asked for
                // the refresh.
                EventBus.getDefault().with(CommonEvent.COURSE_UNLOCK_EVENT, CommonEvent::class.java).post(CommonEvent())
            }
            setResult(RESULT_OK, Intent().putExtra("key_scan", result).putExtra("key_scan_execute_result", unlocked))
            finish()
        }
    }
}
