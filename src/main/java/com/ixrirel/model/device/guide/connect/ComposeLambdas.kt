/*
 * Provides two shared composable lambdas for the Wi-Fi setup screen: a white 16sp label for the
 * next-step button, usable in a row scope, and a gray 13sp hint for the password field.
 */
package com.ixrirel.model.device.guide.connect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.keys.sp13
import app.keys.sp16
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ixrirel.model.device.R

/**
 * Both lambdas are stored as vals, so callers reuse the same instances, and their text and colour
 * resources are looked up each time they are composed.
 */
object ComposeLambdas {
    //Wifi配网 下一步按钮文字
    internal val wifiSetupNextButtonLambda: @Composable (RowScope.() -> Unit) ={
        Text( stringResource(R.string.device_btn_next), color = Color.White, fontSize = sp16)
    }

    //Wifi配网内容区域 密码输入框提示语句
    internal val passwordHintLambda: @Composable (() -> Unit) ={
        Text(
            text = stringResource(R.string.device_connect_wifi_password_hint),
            style = TextStyle(color = colorResource(R.color.base_gray_99), fontSize = sp13)
        )
    }
}
