/*
 * Defines Compose label lambdas for a login form. The username and password labels are gray hint
 * texts. The button label is white, medium-weight text at sp16.
 */
package com.ixrirel.model.device.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.pelmebex.compose.R
import app.keys.sp16

object DeviceLoginComposables {

    val usernameLabel: @Composable () -> Unit = {
        Text("请输入用户名", color = colorResource(id = R.color.base_gray_99))
    }
    val passwordLabel: @Composable () -> Unit = {
        Text("请输入密码", color = colorResource(R.color.base_gray_99))
    }
    /**
     * The RowScope receiver lets this lambda fill a content slot that expects row content, such as
     * a Button's.
     */
    val loginButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            "登录",
            color = Color.White,
            fontSize = sp16,
            fontWeight = FontWeight.Medium,
        )
    }
}
