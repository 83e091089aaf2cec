/*
 * Builds a full-screen Compose layout: an animated image with two lines of text at the top, then a
 * thin divider, then a row of two equal-width actions pinned to the bottom. The two actions only
 * forward taps to the caller's callbacks, and the screen keeps no state of its own.
 */
package com.ixrirel.model.device.guide

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixrirel.model.device.R
import com.pelmebex.compose.widgets.CoilGifImage

import app.keys.dp11
import app.keys.dp12
import app.keys.dp19
import app.keys.dp30
import app.keys.dp38
import app.keys.dp40
import app.keys.dp8
import app.keys.sp13
import app.keys.sp15
import app.keys.sp17

import modifiers.noRippleClickable as clickableArea

/**
 * Both callbacks default to empty lambdas, so the screen can be built without wiring, as the
 * preview below does.
 */
@Composable
fun PrinterSuccessScreen(
    onNoPrint: () -> Unit = {},
    onStart: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this box all the height left over after the divider and the button row
        // are measured. That pushes those two to the bottom of the screen. Without it, the actions
        // would sit directly under the text.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription means accessibility services skip the animation as
                // decoration.
                CoilGifImage(
                    model = R.mipmap.device_ic_bling_animal,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dp40)
                )
                Text(
                    text = stringResource(R.string.device_bind_success),
                    color = colorResource(R.color.base_black_2d),
                    fontSize = sp17,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(dp8))
                Text(
                    text = stringResource(R.string.device_bind_success_start),
                    color = colorResource(R.color.bd_dark_2d),
                    fontSize = sp13,
                    textAlign = TextAlign.Center
                )
            }
        }


        // lineColor and lineThickness are read here in the outer Column, so the button Row below
        // can reuse lineThickness for its outline border.
        val lineColor = colorResource(R.color.base_gray_f0)
        // The single 0.5f value sets both the divider and the outline border, so the two stay
        // equally thin if it is changed.
        val lineThickness = 0.5f
        HorizontalDivider(
            thickness = lineThickness.dp,
            color = lineColor
        )


        // The bottom padding is set separately from the other three sides, so the space under the
        // buttons can differ from the space above them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dp12, end = dp12, top = dp12, bottom = dp30),
            horizontalArrangement = Arrangement.spacedBy(dp11),
            verticalAlignment = Alignment.Top
        ) {

            // Outlined, clickable box for the "no print" action
            val outlineColor = R.color.base_gray_5a6
            // Both children of the Row use weight(1f), so they split the width left after the
            // padding and the spacedBy gap equally. The outline colour is a resource id, resolved
            // separately for the border and the text so both always match.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(dp38)
                    .border(lineThickness.dp, colorResource(outlineColor), RoundedCornerShape(dp19))
                    .clickableArea(onClick = onNoPrint),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.device_no_print),
                    color = colorResource(outlineColor),
                    fontSize = sp15
                )
            }


            // Only the container colour is overridden, so the other button colours come from
            // ButtonDefaults. The height and shape modifiers match the outlined box so the two
            // actions line up.
            Button(
                onClick = onStart,
                modifier = Modifier
                    .weight(1f)
                    .height(dp38),
                shape = RoundedCornerShape(dp19),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.base_blue_157)
                ),
                content = {
                    Text(
                        text = stringResource(R.string.device_start_print),
                        color = Color.White,
                        fontSize = sp15
                    )
                }
            )
        }
    }
}

/**
 * Uses the default no-op callbacks, so tapping either action in the preview does nothing.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PrinterSuccessScreenPreview() {
    PrinterSuccessScreen()
}
