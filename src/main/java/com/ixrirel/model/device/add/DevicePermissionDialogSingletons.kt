/*
 * Provides the cancel and confirm labels for a permission dialog's two buttons as singleton
 * lambdas, each built once and forwarded to a private composable. Both draw sp15 text and differ
 * only in string and colour: cancel uses a resource gray, confirm fixed white.
 */
package com.ixrirel.model.device.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ixrirel.model.device.R
import app.keys.sp15

/**
 * 设备权限弹窗按钮文案 Lambda。
 */
internal object DevicePermissionDialogSingletons {
    /** 取消按钮：取消 */
    val cancelButtonLambda: @Composable (RowScope.() -> Unit) = { CancelButtonContent() }

    /** 确定按钮：确定 */
    val sureButtonLambda: @Composable (RowScope.() -> Unit) = { SureButtonContent() }

    @Composable
    private fun CancelButtonContent() {
        // The gray is resolved through colorResource at composition, so it follows the resource
        // configuration.
        Text(
            text = stringResource(R.string.base_cancle),
            color = colorResource(R.color.base_gray_5a6),
            fontSize = sp15,
        )
    }

    @Composable
    private fun SureButtonContent() {
        Text(
            text = stringResource(R.string.base_sure),
            color = Color.White,
            fontSize = sp15,
        )
    }
}
