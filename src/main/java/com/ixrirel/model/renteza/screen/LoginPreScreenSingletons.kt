/*
 * Holds two composable button-content lambdas, one for phone login and one for WeChat login, each
 * receiving the caller's RowScope. Each builds an inner Row with a 24dp icon, an 8dp gap and a
 * 15sp label. The two lambdas differ only in horizontal arrangement, icon, label string and label
 * color. Because they are vals on an object, every caller gets the same lambda instance instead of
 * a new one.
 */
package com.ixrirel.model.renteza.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixrirel.model.renteza.R
import app.keys.dp24
import app.keys.dp8
import app.keys.sp15

internal object LoginPreScreenSingletons {
  /**
   * Packs the content toward the start of the inner Row and draws the label in white.
   */
  val phoneButtonLambda: @Composable RowScope.() -> Unit = {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
    ) {
      Image(
        painter = painterResource(id = R.mipmap.lg_ic_login_phone),
        contentDescription = "",
        modifier = Modifier.size(dp24),
      )
      // Keeps a fixed 8dp gap between the 24dp icon and the label, so both variants line up the
      // same way.
      Spacer(modifier = Modifier.width(dp8))
      Text(
        text = stringResource(id = R.string.lg_login_phone_button),
        color = Color.White,
        fontSize = sp15,
      )
    }
  }
  /**
   * Centers the content in the inner Row and colors the label from R.color.base_gray_5a6 rather
   * than white.
   */
  val wechatButtonLambda: @Composable RowScope.() -> Unit = {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      Image(
        painter = painterResource(id = R.mipmap.lg_ic_login_wx_green),
        contentDescription = "",
        modifier = Modifier.size(dp24),
      )
      Spacer(modifier = Modifier.width(dp8))
      Text(
        text = stringResource(id = R.string.lg_login_wechat_button),
        color = colorResource(id = R.color.base_gray_5a6),
        fontSize = sp15,
      )
    }
  }
}
