/*
 * Exposes the shared PrintFirstWorkContent lambda through a getter instead of building a new one.
 */
package com.ixrirel.model.device.guide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * 打印机绑定成功页面的 Compose 单例内容代理
 */
internal object PrinterSuccessSingletons {

    val printerSuccessContent: @Composable RowScope.() -> Unit
        get() = PrintFirstWorkContent
}
