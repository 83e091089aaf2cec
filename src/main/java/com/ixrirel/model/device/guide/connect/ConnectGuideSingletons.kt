/*
 * Supplies the next-step label as one stored composable lambda, which ConnectInstructionContent
 * passes as its Button content.
 */
package com.ixrirel.model.device.guide.connect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.ixrirel.model.device.R
import app.keys.sp15

/**
 * Initialized once on first access, so every Button using nextStepLambda receives the same lambda
 * instance.
 */
internal object ConnectGuideSingletons {

    /** 下一步按钮文本 */
    val nextStepLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.base_common_next_step),
            color = Color.Companion.White,
            fontSize = sp15,
        )
    }

}
