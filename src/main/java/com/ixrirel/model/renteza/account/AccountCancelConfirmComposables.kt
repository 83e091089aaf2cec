/*
 * Holds two reusable button-content lambdas with a RowScope receiver, as button content slots
 * expect. Each draws one medium-weight text label of size sp15, and resolves its string and color
 * resources when it is composed.
 */
package com.ixrirel.model.renteza.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ixrirel.model.renteza.R
import app.keys.sp15

object AccountCancelConfirmComposables {
    val buttonLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.lg_rethink),
                color = Color.White,
                fontSize = sp15,
                fontWeight = FontWeight.Medium
            )
    }

    /**
     * Differs from buttonLambda only in its text resource and in using a gray color resource in
     * place of white.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.lg_confirm_cancel),
            color = colorResource(R.color.base_gray_5a6),
            fontSize = sp15,
            fontWeight = FontWeight.Medium
        )
    }
}
