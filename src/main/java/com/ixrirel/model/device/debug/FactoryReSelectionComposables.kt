package com.ixrirel.model.device.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.keys.sp14

/**
 * Button contents used by FactoryReSelectionScreen
 */
object FactoryReSelectionComposables {
    /**
     * Content of the scan-next-device button
     */
    internal val scanNextDeviceLabel: @Composable RowScope.() -> Unit = {
        Text(text = "扫描下一台设备",
             color = Color.White,
             fontSize = sp14,
             fontWeight = FontWeight.Medium)
    }

    /**
     * Content of the automated-test button
     */
    internal val autoTestLabel: @Composable RowScope.() -> Unit = {
        Text(text = "进入自动化测试",
             color = Color.White,
             fontSize = sp14,
             fontWeight = FontWeight.Medium)
    }
}
