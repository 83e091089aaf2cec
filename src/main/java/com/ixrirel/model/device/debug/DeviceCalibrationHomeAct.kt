/*
 * Shows a self-calibration guide screen. On load it reads route arguments from the intent, starts
 * a looping guide video and loads five illustration images. The button passes the device serial
 * number to a Flutter calibration route. The video player is driven through Jzvd's static calls,
 * so the lifecycle overrides pause, resume and release the active player, and back presses leave
 * fullscreen first. argsBean is filled in loadData before the click listener exists, so
 * openCalibrationEntry always reads it after that step.
 */
package com.ixrirel.model.device.debug

import android.os.Bundle
import android.view.View
import cn.jzvd.Jzvd
import coil.load
import com.blankj.utilcode.util.GsonUtils
import com.ixrirel.model.device.R
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import dagger.hilt.android.AndroidEntryPoint
import app.device.databinding.CalibrationHomeActivityBinding as DeviceCalibrationHomeActivityBinding
import javax.inject.Inject
import cn.jzvd.JZMediaSystem

@AndroidEntryPoint
class DeviceCalibrationHomeAct :
    Hilt_DeviceCalibrationHomeAct<DeviceCalibrationHomeActivityBinding>() {
    @Inject
    lateinit var flutterApi: FlutterApi

    /**
     * Stays null when the intent has no "key_args_bean" extra; the map sent to Flutter then holds
     * a null deviceSn.
     */
    var argsBean: RouteArgsBean? = null


    override fun setLayoutId(): Int {
        return R.layout.device_calibration_home_activity
    }

    override fun setTopView(): View? {
        return null
    }

    override fun loadData(savedInstanceState: Bundle?) {
        argsBean = intent.getParcelableExtra("key_args_bean")
        setupVideoPlayer()
        mDataBind.ivBuildPlateTolerance.load("https://media.example/app/3d/img/ic_device_build_plate_tolerance.png")
        mDataBind.ivSupportBreakage.load("https://media.example/app/3d/img/ic_device_support_breakage.png")
        mDataBind.ivUnevenThickness.load("https://media.example/app/3d/img/ic_device_uneven_thickness.png")
        mDataBind.ivModelPrecision.load("https://media.example/app/3d/img/ic_device_model_precision.png")
        mDataBind.ivEdgeBurrs.load("https://media.example/app/3d/img/ic_device_edge_burrs.png")
        mDataBind.btnGoAdjust.setOnClickListener {
            openCalibrationEntry(it)
        }
    }

    private fun openCalibrationEntry(view: View) {
        flutterApi.goFlutterMain(
            mContext,
            FlutterRoute.calibrationEntry.path,
            GsonUtils.toJson(
                mapOf(
                    "deviceSn" to argsBean?.deviceSn,
                )
            ),
        );
    }

    /**
     * Called from loadData before the images load, so playback starts as soon as the screen is set
     * up.
     */
    private fun setupVideoPlayer() {
        mDataBind.videoPlayer.apply {
            backButton.setVisible()
            fullscreenButton.setVisible()
            backButton.setOnClickListener {
                Jzvd.backPress()
            }
            setScreenNormal()
            // Stops any player still active elsewhere before this one is set up, so only this
            // video plays.
            Jzvd.releaseAllVideos()
            setUp(
                "https://media.example/app/video/3d/eng/self_calibration_guide_home.mov",
                "",
                0,
                JZMediaSystem::class.java
            )
            // Set after setUp, which supplies the jzDataSource that looping is read from.
            jzDataSource.looping = true
            this.posterImageView.load("https://media.example/app/3d/img/ic_device_self_check_calibration_new.png")
            startVideo()
        }
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example by leaving
        // fullscreen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the screen is destroyed so playback does not continue past it.
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }
}
