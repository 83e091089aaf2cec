/*
 * Defines a RowScope Compose lambda that draws the device_print_first_work string in white at sp15
 * for use as button content.
 */
package com.ixrirel.model.device.guide

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.ixrirel.model.device.R
import app.keys.sp15

/**
 * A top-level val, so PrinterSuccessSingletons returns this same instance on every read.
 */
internal val PrintFirstWorkContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.device_print_first_work),
        color = Color.White,
        fontSize = sp15,
    )
}
