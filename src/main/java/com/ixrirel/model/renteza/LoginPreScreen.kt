/*
 * Draws the pre-login landing screen in Compose. A full-screen background image sits under a
 * centred column that stacks the logo, a welcome title, a subtitle and two full-width pill
 * buttons. The screen holds no state of its own. It only forwards button taps to the two callbacks
 * it receives, and the button contents come from the lambdas kept in LoginPreScreenSingletons.
 * Sizes, font sizes and colours all come from shared constants in app.keys.
 */
package com.ixrirel.model.renteza

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.keys.dp120
import app.keys.dp20
import app.keys.dp25
import app.keys.dp30
import app.keys.dp40
import app.keys.dp50
import app.keys.dp8
import app.keys.sp14
import app.keys.sp20
import app.keys.textColorDarkGray
import app.keys.textColorGray
import app.keys.themeBlue

/**
 * Both callbacks default to no-ops, so the screen can be shown without wiring, as the preview
 * does. onPrimaryClick goes to the filled button with the phone label, and onSecondaryClick goes
 * to the outlined button with the WeChat icon and label.
 */
@Composable
fun LoginPreScreen(onPrimaryClick: () -> Unit = {}, onSecondaryClick: () -> Unit = {}) {
    // A Box draws its children in order, so the background Image comes first and sits beneath the
    // Column. FillBounds stretches the image to the screen without keeping its aspect ratio. The
    // Column fills only the width, so the content starts at the top after a dp120 spacer and is
    // not centred vertically.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景图片
        Image(
            painter = painterResource(R.mipmap.lg_ic_login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(), // 填充整个屏幕
            contentScale = ContentScale.FillBounds
        )
        // 主要内容区域
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 顶部空白
            Spacer(modifier = Modifier.height(dp120))
            // Logo容器
            Box(
                modifier = Modifier.size(dp120),
                contentAlignment = Alignment.Center
            ) {
                // The contentDescription reuses the same welcome string shown in the title below.
                // The wrapping Box is also dp120, so centring the image inside it does not move
                // the image.
                Image(
                    painter = painterResource(R.mipmap.base3d_ic_app_logo),
                    contentDescription = stringResource(R.string.lg_login_welcome),
                    modifier = Modifier.size(dp120)
                )
            }
            // 内容间断
            Spacer(modifier = Modifier.height(dp20))
            // 欢迎文案
            Text(
                text = stringResource(R.string.lg_login_welcome),
                color = textColorDarkGray,
                fontSize = sp20,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // 副标题
            Text(
                text = stringResource(R.string.lg_login_subtitle),
                modifier = Modifier.padding(top = dp8),
                color = textColorGray,
                fontSize = sp14,
                textAlign = TextAlign.Center
            )
            // 内容间断
            Spacer(modifier = Modifier.height(dp30))
            // 按钮容器
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dp40),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 手机号登录按钮
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dp50),
                    shape = RoundedCornerShape(dp25),
                    colors = ButtonDefaults.buttonColors(containerColor = themeBlue),
                    content = LoginPreScreenSingletons.PrimaryButtonLabel
                )
                // 按钮间距
                Spacer(modifier = Modifier.height(dp20))
                // 微信登录按钮
                OutlinedButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dp50),
                    shape = RoundedCornerShape(dp25),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = textColorDarkGray),
                    content = LoginPreScreenSingletons.OutlinedButtonLabel
                )
            }
        }
    }
}

/**
 * Renders with system UI and a background, using the default no-op callbacks, so taps in the
 * preview do nothing.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun LoginPreScreenPreview() {
    LoginPreScreen()
}
