/*
 * Supplies shared composable slot content for the phone-code login screen, as a single instance on
 * an object. Two RowScope lambdas fill buttons: the agreement-dialog button and the login button.
 * Two plain lambdas fill placeholders for the phone and code fields. Both placeholders use the
 * same gray R.color.base_gray_99 at 15sp.
 */
package com.ixrirel.model.renteza.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.ixrirel.model.renteza.R
import app.keys.sp15

internal object PhoneCodeLoginScreenSingletons {
  val agreementButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.lg_login_agreement_dialog_btn),
      color = Color.White,
      fontSize = sp15,
      fontWeight = FontWeight.Normal,
    )
  }
  val phoneHintLambda: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.lg_login_phone_hint),
      style =
        TextStyle(
          color = colorResource(R.color.base_gray_99),
          fontSize = sp15,
        ),
    )
  }

  /**
   * Unlike the phone hint, this text fills the available width.
   */
  val codeHintLambda: @Composable () -> Unit = {
    Text(
      modifier = Modifier.fillMaxWidth(),
      text = stringResource(id = R.string.lg_login_code_hint),
      style =
        TextStyle(
          color = colorResource(R.color.base_gray_99),
          fontSize = sp15,
        ),
    )
  }

  /**
   * No font size or weight is set here, so the size comes from the surrounding text style, unlike
   * the explicit 15sp of the other three slots.
   */
  val loginButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.lg_login_btn),
      color = Color.White,
    )
  }
}
