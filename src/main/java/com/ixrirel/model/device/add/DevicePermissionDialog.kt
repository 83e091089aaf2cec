/*
 * Shows a confirmation dialog with a title, a message and two equal-width buttons, one to cancel
 * and one to confirm. The caller passes in both callbacks. onCancel is used both for the cancel
 * button and for the dialog's dismiss request. The composable keeps no state of its own, so
 * whatever shows or hides the dialog belongs to the caller, usually inside onConfirm and onCancel.
 */
package com.ixrirel.model.device.add

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.pelmebex.compose.widgets.BaseDialog
import app.keys.dp12
import app.keys.dp20
import app.keys.dp23
import app.keys.dp24
import app.keys.dp32
import app.keys.dpHalf
import app.keys.sp13
import app.keys.sp17

/**
 * A null title falls back to a default string resource, while content is always required. Neither
 * callback gets any arguments, so the caller must already know which item the dialog is about.
 */
@Composable
fun DevicePermissionDialog(title: String?, content: String, onConfirm: () -> Unit, onCancel: () -> Unit){

    // Passing onCancel as the dismiss request sends a dismissal and a cancel-button tap down the
    // same path, so the caller cannot tell the two apart.
    BaseDialog(onDismissRequest = onCancel) {
        // The outer Box fills the width and insets it by dp32 on each side, which keeps the card
        // narrower than the dialog window and centred in it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp32),
            contentAlignment = Alignment.Center
        ) {
            // The background comes before the padding in the modifier chain, so the white rounded
            // shape also covers the padded area; swapping the two would leave the padding outside
            // the card.
            Column(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(dp12))
                    .padding(horizontal = dp23, vertical = dp20),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The resource is looked up only when title is null; any non-null title, even a
                // blank one, is shown as given.
                val titleStr = title ?: stringResource(
                    com.ixrirel.model.device.R.string.device_material_confirm_dialog_title
                )
                // Bold, centred title.
                Text(
                    text = titleStr,
                    color = colorResource(com.ixrirel.model.device.R.color.base_black_2d),
                    fontSize = sp17,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(dp23))
                // The message has no line limit, so long content makes the card taller instead of
                // being cut off.
                Text(
                    text = content,
                    color = colorResource(com.pelmebex.compose.R.color.base_dark_36),
                    fontSize = sp13,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(dp24))

                // 底部按钮
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    //取消按钮
                    Button(
                        onClick = onCancel,
                        modifier = Modifier
                            .weight(1f),
                        // 设置按钮颜色
                        colors = ButtonDefaults.buttonColors(Color.White),
                        border = BorderStroke(
                            dpHalf,
                            colorResource(com.ixrirel.model.device.R.color.base_gray_5a6)
                        ),
                        content = {
                            Text(
                                text = stringResource(com.ixrirel.model.device.R.string.device_material_dialog_cancel),
                                color = colorResource(com.pelmebex.compose.R.color.base_dark_36)
                            )
                        }
                    )
                    // Both buttons use weight 1f, so after this fixed gap each button gets half of
                    // the remaining row width, whatever the length of its label.
                    Spacer(modifier = Modifier.width(dp12))
                    //确认按钮
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier
                            .weight(1f),
                        // 设置按钮颜色
                        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary),
                        content = {
                            Text(
                                text = stringResource(com.ixrirel.model.device.R.string.device_material_dialog_sure),
                                color = Color.White
                            )
                        }
                    )
                }

            }
        }
    }
}
