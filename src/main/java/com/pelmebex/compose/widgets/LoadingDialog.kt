/*
 * Draws a modal loading indicator. LoadingDialog wraps LoadingLayout in a full-screen BaseDialog
 * while visible is true. LoadingLayout stacks an AVLoadingIndicatorView spinner over an optional
 * bold white caption, on a rounded panel with a coloured background. Nothing here changes visible,
 * so the caller must set it to false to remove the dialog.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import com.pelmebex.compose.R
import com.pelmebex.loading.AVLoadingIndicatorView
import app.keys.dp10
import app.keys.dp5
import app.keys.dp60
import app.keys.dp8
import app.keys.sp13
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import app.util.isNotNullOrEmpty

@Composable
fun LoadingDialog(
  visible: Boolean,
  message: String? = null,
  onDismiss: (() -> Unit)? = null,
  cancelable: Boolean = true
) {
  if (visible) {
    // cancelable controls only the back button, and taps outside never dismiss. Turning off the
    // platform default width lets the Box below fill the screen and centre the panel.
    BaseDialog(onDismissRequest = { onDismiss?.invoke() }, properties = DialogProperties(
      dismissOnBackPress = cancelable,
      dismissOnClickOutside = false,
      usePlatformDefaultWidth = false
    ), content = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          // Falls back to the default loading text when no message is given
          LoadingLayout(message = message ?: stringResource(R.string.dlg_loading))
        }
      })
  }
}

@Composable
fun LoadingLayout(message: String? = null) {

  val context = LocalContext.current

  Column(
      modifier = Modifier
          .background(
              color = colorResource(R.color.base_black_half),
              shape = RoundedCornerShape(dp8)
          )
          .padding(start = dp10, top = dp10, end = dp10, bottom = dp8),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(
        modifier = Modifier.padding(
            bottom = dp5
        ), contentAlignment = Alignment.Center
    ) {
      // The factory runs once, when the view is first created, so the indicator type is set then
      // and not on each recomposition.
      AndroidView(factory = {
        AVLoadingIndicatorView(context).apply {
          setIndicator("BallSpinFadeLoaderIndicator")
        }
      }, modifier = Modifier.size(dp60))
    }
    // The non-null assertion below relies on this check excluding null. When called from
    // LoadingDialog, the message is never null because of the fallback text.
    if (message.isNotNullOrEmpty()) {
      Text(
          text = message!!,
          color = Color.White,
          fontSize = sp13,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
      )
    }
  }
}
