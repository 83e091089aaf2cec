/*
 * Holds two stored composable lambdas that each draw one string resource in white inside a
 * button's RowScope, for use as Button content.
 */
package com.ixrirel.model.device.guide.connect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.ixrirel.model.device.R

/**
 * Both vals are created once, on first access to the object, so every caller gets the same lambda
 * instance; stringResource still resolves the text at each composition.
 */
internal object BluetoothConnectSingletons {

    /** 重启蓝牙按钮文本 */
    val bluetoothEnableRestartLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.device_bluetooth_enable_restart),
            color = Color.Companion.White,
        )
    }

    /** 重启 GPS 按钮文本 */
    val bluetoothGpsRestartLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.device_gps_enable_restart),
            color = Color.Companion.White,
        )
    }

}
