/*
 * Draws the full-screen guide shown before binding a device: a white Box stacks fixed-size
 * background artwork, a top-left back arrow and a content column that pushes an agree button and
 * an underlined agreement hint toward the bottom. The screen keeps no state of its own; each tap
 * is passed straight to one of three caller-supplied callbacks, and the preview renders it with
 * their no-op defaults.
 */
package com.ixrirel.model.device.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import com.ixrirel.model.device.R
import app.keys.dp21
import app.keys.dp23
import app.keys.dp38
import app.keys.dp40
import app.keys.dp43
import app.keys.dp360
import app.keys.dp576
import app.keys.dp584
import app.keys.sp13
import app.keys.themeBlue

/**
 * Each callback defaults to an empty lambda, so callers may wire only the actions they handle and
 * unwired taps do nothing.
 */
@Composable
fun DeviceBindGuideScreen(
    onBackClick: () -> Unit = {},
    onAgreeClick: () -> Unit = {},
    onLinkClick: () -> Unit = {}
) {
    // Children are drawn in order and anchored at TopStart unless a zIndex lifts them, so the
    // artwork and back arrow start at the top-left corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Background artwork, drawn beneath the content column
        Image(
            painter = painterResource(R.mipmap.device_ic_bg_guide),
            contentDescription = null,
            modifier = Modifier
                .width(dp360)
                .height(dp576)
                .zIndex(0f),
            contentScale = ContentScale.FillBounds
        )
        // The back arrow is a bare tap target with no ripple; the remembered interaction source
        // keeps the same instance across recompositions.
        Box(
            modifier = Modifier
                .padding(top = dp43)
                .size(dp40)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onBackClick() }
                )
        ) {
            Image(
                painter = painterResource(R.mipmap.device_ic_arrow_back_black),
                contentDescription = null,
                modifier = Modifier.size(dp40)
            )
        }
        // zIndex 1 draws this full-size column above the artwork, which uses zIndex 0.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This fixed spacer holds the button and hint down near the bottom edge of the artwork
            // rather than letting them sit at the top.
            Spacer(modifier = Modifier.height(dp584))
            // Only the container colour is overridden, and the label comes from the shared
            // DeviceBindGuideSingletons.buttonContent instead of an inline lambda.
            Button(
                onClick = onAgreeClick,
                modifier = Modifier
                    .padding(dp23)
                    .fillMaxWidth()
                    .height(dp38),
                shape = RoundedCornerShape(dp21),
                colors = ButtonDefaults.buttonColors(
                    containerColor = themeBlue
                ),
                content = DeviceBindGuideSingletons.buttonContent
            )
            // The underlined hint acts as a link: tapping it calls onLinkClick, with no ripple
            // shown.
            Text(
                stringResource(id = R.string.device_agreement_hint),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onLinkClick() }
                ),
                color = colorResource(id = R.color.base_dark_66),
                fontSize = sp13,
                textAlign = TextAlign.Center,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}

/**
 * Shows the screen with its default no-op callbacks, so taps in the preview have no effect.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DeviceBindGuideScreenPreview() {
    DeviceBindGuideScreen()
}
