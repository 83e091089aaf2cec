/*
 * Supplies the Wi-Fi setup page's password hint and next-button label as singleton lambdas, each
 * built once and forwarded to a private composable. The hint lambda has no receiver, suiting a
 * plain composable slot such as a placeholder, while the button lambda takes RowScope.
 */
package com.ixrirel.model.device.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.ixrirel.model.device.R
import app.keys.sp13
import app.keys.sp15

/**
 * WiFi 配网页相关 Lambda。
 */
internal object DeviceWifiSetupPageSingletons {
    /** 密码输入框提示文案 */
    val wifiPasswordHintLambda: @Composable (() -> Unit) = { WifiPasswordHintContent() }

    /** 底部下一步按钮文案 */
    val nextButtonLambda: @Composable (RowScope.() -> Unit) = { NextButtonContent() }

    @Composable
    private fun WifiPasswordHintContent() {
        // Colour and size go through a TextStyle here, unlike the button labels, which pass them
        // as direct Text parameters.
        Text(
            text = stringResource(R.string.device_connect_wifi_password_hint),
            style = TextStyle(
                color = colorResource(R.color.base_gray_99),
                fontSize = sp13
            )
        )
    }

    @Composable
    private fun NextButtonContent() {
        Text(
            text = stringResource(R.string.device_btn_next),
            color = Color.White,
            fontSize = sp15
        )
    }
}
