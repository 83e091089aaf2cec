/*
 * Supplies the print-now button label as one cached lambda with a RowScope receiver, forwarding to
 * a private composable that draws white, light-weight text at the shared sp15 size.
 */
package com.ixrirel.model.device.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ixrirel.model.device.R
import app.keys.sp15

/**
 * 盲盒页「立即打印」按钮文案 Lambda（白色、15sp、细体）。
 */
internal object DeviceBlindBoxSingletons {
    /** 主按钮：立即打印 */
    val printNowLambda: @Composable (RowScope.() -> Unit) = { PrintNowContent() }

    @Composable
    private fun PrintNowContent() {
        // Style values are fixed here, so callers of the lambda cannot override them.
        Text(
            text = stringResource(R.string.device_print_now),
            color = Color.White,
            fontSize = sp15,
            fontWeight = FontWeight.Light
        )
    }
}
