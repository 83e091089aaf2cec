/*
 * Provides one white, medium-weight, sp16 text typed as RowScope content, so it can be passed
 * straight into a button's content slot.
 */
package com.ixrirel.model.device.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.keys.sp16

object DeviceWarehouseComposables {

    val transferLabel: @Composable RowScope.() -> Unit = {
        Text(
            "转移入库",
            color = Color.White,
            fontSize = sp16,
            fontWeight = FontWeight.Medium,
        )
    }
}
