/*
 * Holds a shared Compose content for a button row, showing white, medium-weight "确定" text at sp18,
 * which Java code can reach as a static field.
 */
package com.ixrirel.model.personal.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.keys.sp18

object PersonalSettingComposables {
    /**
     * 确定按钮的内容：白色中粗文字。
     */
    @JvmStatic
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(
            "确定",
            color = Color.White,
            fontWeight = FontWeight.Medium,
            fontSize = sp18
        )
    }
}
