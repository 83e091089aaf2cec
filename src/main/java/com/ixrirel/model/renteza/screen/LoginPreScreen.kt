/*
 * Renders a stateless pre-login landing screen: a full-screen background image with a centred
 * column layered on top, holding a logo, a welcome title and subtitle, and two full-width buttons.
 * The caller's primaryAction and secondaryAction are wired to the filled and outlined buttons.
 * Sizes and the theme colour come from app.keys constants, while images, texts and most colours
 * come from R resources.
 */
package com.ixrirel.model.renteza.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.ixrirel.model.renteza.R

import app.keys.themeBlue
import app.keys.dp14
import app.keys.dp20
import app.keys.dp25
import app.keys.dp38
import app.keys.dp40
import app.keys.dp42
import app.keys.dp59
import app.keys.dp67
import app.keys.dp182
import app.keys.sp15
import app.keys.sp17

/**
 * Both callbacks default to empty lambdas, so the screen can be shown on its own with buttons that
 * do nothing when tapped.
 */
@Composable
fun LoginPreScreen(
    primaryAction: () -> Unit = {  },
    secondaryAction: () -> Unit = {  },
) {
    // The Box stacks children in declaration order, so the background image drawn first sits
    // beneath the column. FillBounds stretches that image to the screen without keeping its aspect
    // ratio.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // 整体背景图
        Image(
            painter = painterResource(id = R.mipmap.lg_ic_login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The column fills only the width, so its content starts at the top edge and is pushed
        // down solely by the fixed spacer below.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(dp182))
            // The box is fixed to dp59 by dp67, the same as the logo. Crop fills that area while
            // keeping the aspect ratio and trims any overflow.
            Box(
                modifier = Modifier
                    .width(dp59)
                    .height(dp67), contentAlignment = Alignment.Center
            ) {
                // The logo has a content description, unlike the background, which passes null so
                // accessibility services skip it.
                Image(
                    painter = painterResource(id = R.mipmap.lg_ic_login),
                    contentDescription = stringResource(R.string.lg_content_desc_app_logo),
                    modifier = Modifier
                        .width(dp59)
                        .height(dp67),
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(modifier = Modifier.height(dp20))
            Text(
                text = stringResource(R.string.lg_login_welcome),
                color = colorResource(R.color.base_black_2d),
                fontSize = sp17,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // The gap above the subtitle comes from top padding rather than a Spacer.
            Text(
                modifier = Modifier.padding(top = dp14),
                text = stringResource(R.string.lg_login_subtitle),
                color = colorResource(R.color.base_gray_99),
                fontSize = sp15,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(dp42))
            // The horizontal padding insets both buttons, so each spans the screen width minus
            // twice dp40.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = dp40),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The button label is a literal rather than a string resource, so it is not
                // localized the way the texts above are.
                Button(
                    onClick = primaryAction,
                    colors = ButtonDefaults.buttonColors(themeBlue),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dp38),
                    shape = RoundedCornerShape(dp25)
                ) { Text("登录") }
                Spacer(modifier = Modifier.height(dp20))
                // Only the content colour is overridden here. The border and container keep the
                // Material3 defaults, while the height and corner radius match the filled button.
                OutlinedButton(
                    onClick = secondaryAction,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = colorResource(R.color.base_gray_5a6)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dp38),
                    shape = RoundedCornerShape(dp25),
                ) { Text("注册") }
            }
        }
    }
}

/**
 * The preview uses the default no-op callbacks, and showSystemUi draws the screen inside a device
 * frame.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun LoginPreScreenPreview() {
    LoginPreScreen()
}
