/*
 * Renders a modal confirmation card with a title, an optional message, one or two rounded buttons
 * and an optional close icon in its top-right corner. The composable keeps no state of its own, so
 * showing and hiding the dialog is up to the caller. The dismiss request handed to BaseDialog, the
 * cancel button and the close icon are all wired to onCancel, while only the confirm button calls
 * onConfirm. The caller therefore has to hide the dialog in both callbacks. A preview function
 * renders the single-button layout with a message.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.keys.dp10
import app.keys.dp12
import app.keys.dp130
import app.keys.dp14
import app.keys.dp163
import app.keys.dp19
import app.keys.dp22
import app.keys.dp23
import app.keys.dp300
import app.keys.dp36
import app.keys.dp38
import app.keys.dpHalf
import app.keys.sp13
import app.keys.sp15
import app.keys.sp17
import app.util.isNotNullOrEmpty
import com.pelmebex.compose.R

/**
 * The default labels can call stringResource because the function is composable. A caller that
 * passes null for a label gets an empty label through the elvis fallbacks in the buttons.
 * showCancel switches between the two-button row and a single centred button, and showClose adds
 * the corner icon.
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String? = "",
    cancelText: String? = stringResource(id = R.string.base_cancle),
    confirmText: String? = stringResource(id = R.string.base_sure),
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    showCancel:Boolean = true,
    showClose: Boolean = false,
) {
    BaseDialog(onDismissRequest = onCancel) {
        // A Box is used so the close icon can overlap the card. The Surface is placed first, and
        // the icon, aligned TopEnd, is drawn over it.
        Box(contentAlignment = Alignment.TopStart){
            Surface(
                modifier = Modifier
                    .width(dp300)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(dp12),
                color = Color.White
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dp14,
                            top = dp23,
                            end = dp14,
                            bottom = dp19
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        color = colorResource(R.color.base_black_2d),
                        fontSize = sp17,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )


                    // This spacer is always present, so without a message there is a single dp23
                    // gap between the title and the buttons. With a message there are two gaps,
                    // one on each side of it.
                    Spacer(modifier = Modifier.height(dp23))

                    // The message block, with its own trailing spacer, is only emitted when the
                    // message passes isNotNullOrEmpty. The elvis below keeps the text argument a
                    // non-null String for Text.
                    if (message.isNotNullOrEmpty()){
                        Text(
                            text = message ?: "",
                            color = colorResource(id = R.color.base_red_f0412e),
                            fontSize = sp13,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(dp23))
                    }


                    // With the cancel button shown, the row places two dp130 buttons side by side,
                    // dp10 apart. Without it, Arrangement.Center centres the lone confirm button.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = if (showCancel) Arrangement.spacedBy(dp10) else Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        if (showCancel){
                            OutlinedButton(
                                onClick = onCancel,
                                modifier = Modifier
                                    .width(dp130)
                                    .height(dp38),
                                shape = RoundedCornerShape(dp22),
                                border = BorderStroke(
                                    width = dpHalf,
                                    color = colorResource(R.color.base_gray_5a6)
                                )
                            ) {
                                Text(
                                    text = cancelText ?: "",
                                    color = colorResource(id = R.color.base_gray_5a6),
                                    fontSize = sp15,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }

                        // The confirm button is always present. It widens from dp130 to dp163 when
                        // it stands alone, so the single-button layout does not look undersized.
                        Button(
                            onClick = onConfirm,
                            modifier = Modifier
                                .width(if (showCancel) dp130 else dp163)
                                .height(dp38),
                            shape = RoundedCornerShape(dp22),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.base_blue_157),
                                contentColor = Color.White
                            )
                        ) {
                            Text(
                                text = confirmText ?: "",
                                fontSize = sp15,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }
                }
            }

            // The clickable Box is dp36 across and padded dp12 in from the card's top-right
            // corner. It holds a dp12 image, so the tap area is larger than the visible icon.
            // Tapping it calls onCancel, exactly like the cancel button.
            if (showClose){
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(dp12)
                        .size(dp36)
                        .clickable { onCancel() }
                ) {
                    Image(
                        painter = painterResource(R.mipmap.base_icon_x_close),
                        contentDescription = "关闭",
                        modifier = Modifier.size(dp12)
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun ConfirmDialogPre() {
    // showCancel is false here, so the preview shows the centred dp163 confirm button under the
    // red message. The confirm label falls back to the default string resource.
    ConfirmDialog(
        title = "温馨提示",
        message = "您的耗材即将消耗完，非官方耗材容易导致堵头、损坏设备、打印质量差等情况，且不享受质保!请使用官方耗材进行打印。",
        onCancel = {},
        onConfirm = {},
        showCancel = false
    )
}
