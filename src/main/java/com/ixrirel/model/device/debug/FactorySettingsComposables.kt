/*
 * Holds two Compose content lambdas for a RowScope slot. Each draws one white, medium-weight text
 * label at sp14.
 */
package com.ixrirel.model.device.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.keys.sp14

object FactorySettingsComposables {
    val warehouseScanLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "扫一扫",
            color = Color.White,
            fontSize = sp14,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Has the same text and style as warehouseScanLabel but is a separate value, so editing one
     * does not change the other.
     */
    val factoryTestScanLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "扫一扫",
            color = Color.White,
            fontSize = sp14,
            fontWeight = FontWeight.Medium
        )
    }
}
