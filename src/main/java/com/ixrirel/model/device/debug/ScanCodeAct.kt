package com.ixrirel.model.device.debug

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.device.databinding.ScanActivityBinding
import com.ixrirel.model.device.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Scans a QR code with the camera (ScanBoxView) and returns its text as the "key_scan" extra,
 * used by the factory tools (FactorySettingsActivity, FactoryReSettingsActivity).
 */
@AndroidEntryPoint
class ScanCodeAct : Hilt_ScanCodeAct<ScanActivityBinding>() {

    private var flashlightOn = false

    override fun setLayoutId(): Int {
        return R.layout.device_act_scan
    }

    override fun setTopView(): View? {
        return mDataBind.titleBar
    }

    override fun loadData(savedInstanceState: Bundle?) {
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
        mDataBind.cameraScanView.startScan()
    }

    override fun onPause() {
        mDataBind.cameraScanView.stopScan()
        super.onPause()
    }

    private fun onScanResult(result: String) {
        mDataBind.cameraScanView.stopScan()
        setResult(RESULT_OK, Intent().putExtra("key_scan", result))
        finish()
    }
}
