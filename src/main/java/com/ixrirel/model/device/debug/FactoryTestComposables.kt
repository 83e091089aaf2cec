/*
 * Holds two Compose content lambdas for a RowScope slot, one labelled for retry and one for
 * success. Both draw white, medium-weight text at sp16 and differ only in the string.
 */
package com.ixrirel.model.device.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.keys.sp16

object FactoryTestComposables {
    /**
     * Same style as successLabel; only the label differs, so keep size and weight in step.
     */
    val retryLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "重试",
            color = Color.White,
            fontSize = sp16,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Any change to its size, colour or weight must also be made in retryLabel to keep the two
     * labels matching.
     */
    val successLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "成功",
            color = Color.White,
            fontSize = sp16,
            fontWeight = FontWeight.Medium
        )
    }
}
