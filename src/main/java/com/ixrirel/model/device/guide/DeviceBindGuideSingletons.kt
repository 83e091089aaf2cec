/*
 * Hands out the shared StartButtonContent lambda through a getter, so callers reuse one instance.
 */
package com.ixrirel.model.device.guide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * 设备绑定引导页面的 Compose 单例内容代理
 * 用于缓存按钮内容的 lambda，避免重复创建
 */
internal object DeviceBindGuideSingletons {

    val buttonContent: @Composable RowScope.() -> Unit
        get() = StartButtonContent
}
