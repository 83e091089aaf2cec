/*
 * Holds two button-label composables as lambdas in a singleton, so each val is built once and
 * every read returns the same instance. Both take a RowScope receiver to fit a row-based button
 * slot and forward to a private composable drawing white text.
 */
package com.ixrirel.model.device.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.ixrirel.model.device.R

/**
 * 蓝牙操作页按钮文案 Lambda。
 */
internal object BluetoothOperateContentSingletons {
    /** 主按钮：开启蓝牙后重新检测 */
    val bluetoothEnableRestartLambda: @Composable (RowScope.() -> Unit) = { BluetoothEnableRestartContent() }

    /** 主按钮：开启 GPS 后重新检测 */
    val gpsEnableRestartLambda: @Composable (RowScope.() -> Unit) = { GpsEnableRestartContent() }

    @Composable
    private fun BluetoothEnableRestartContent() {
        // The label is looked up at composition, so it follows the current resource configuration.
        Text(
            text = stringResource(R.string.device_bluetooth_enable_restart),
            color = Color.White
        )
    }

    @Composable
    private fun GpsEnableRestartContent() {
        Text(
            text = stringResource(R.string.device_gps_enable_restart),
            color = Color.White
        )
    }
}
