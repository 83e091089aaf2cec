/*
 * Draws a full-screen login page: a stretched background image sits in a Box, with a top-anchored
 * Column on top of it holding the logo, welcome title, subtitle and a padded inner column of
 * actions. The screen keeps no state of its own. Taps leave only through the callbacks: the main
 * button fires onLoginClick and the underlined text fires onPhoneCodeClick. All visible text comes
 * from string resources. The inner column ends with a weighted spacer, so the agreement notice
 * sits toward the bottom with a fixed 40 gap below it.
 */
package com.ixrirel.model.renteza.screen

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import app.keys.dp120
import app.keys.dp16
import app.keys.dp20
import app.keys.dp25
import app.keys.dp40
import app.keys.dp50
import app.keys.dp8
import app.keys.sp12
import app.keys.sp14
import app.keys.sp16
import app.keys.sp20
import app.keys.textColorDarkGray
import app.keys.textColorGray
import app.keys.themeBlue
import com.ixrirel.model.renteza.R

/**
 * 手机号登录界面
 * 
 * 设计特点：
 * 1. 全屏背景
 * 2. 居中内容
 * 3. 应用图标和欢迎文字
 * 4. 主要登录按钮
 * 5. 验证码入口和用户协议说明
 * 
 * @param onSkipClick 跳过回调，当前界面未使用
 * @param onLoginClick 登录按钮点击回调
 * @param onPhoneCodeClick 手机号验证码入口点击回调
 */
@Composable
fun LoginPhoneScreen(
    onSkipClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onPhoneCodeClick: () -> Unit = {}
) {
    // Box draws its children in order, so the background image is painted first and the Column is
    // layered over it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // 背景图片（对应 @mipmap/lg_ic_login_bg）
        Image(
            painter = painterResource(id = R.mipmap.lg_ic_login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        
        // 主要内容
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // A fixed top offset of 120 places the logo, because the column uses Arrangement.Top
            // and does not centre its content vertically.
            Spacer(modifier = Modifier.height(dp120))
            
            // 应用图标（对应 @mipmap/base3d_ic_app_logo）
            Box(
                modifier = Modifier.size(dp120),
                contentAlignment = Alignment.Center
            ) {
                // The welcome string doubles as the content description, so accessibility services
                // announce the same text that the title below shows.
                Image(
                    painter = painterResource(id = R.mipmap.base3d_ic_app_logo),
                    contentDescription = stringResource(id = R.string.lg_login_welcome),
                    modifier = Modifier.size(dp120)
                )
            }
            
            // This 20 gap separates the logo from the welcome title.
            Spacer(modifier = Modifier.height(dp20))
            
            // 欢迎文字（对应 @string/lg_login_welcome）
            Text(
                text = stringResource(id = R.string.lg_login_welcome),
                color = textColorDarkGray,
                fontSize = sp20,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            
            // 副标题（对应 @string/lg_login_subtitle_auth）
            Text(
                text = stringResource(id = R.string.lg_login_subtitle_auth),
                color = textColorGray,
                fontSize = sp14,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = dp8)
            )
            
            // This 40 gap separates the subtitle from the action area; the area's 40 side padding
            // makes the button narrower than the full screen width.
            Spacer(modifier = Modifier.height(dp40))
            
            // 登录按钮区域
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dp40),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // 主登录按钮（对应 @string/lg_login_quick_start）
                Button(
                    onClick = onLoginClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dp50),
                    shape = RoundedCornerShape(dp25),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = themeBlue
                    )
                ) {
                    // The label is set to white so it reads against the themeBlue container rather
                    // than taking the theme's content colour.
                    Text(
                        text = stringResource(id = R.string.lg_login_quick_start),
                        fontSize = sp16,
                        fontWeight = FontWeight.Medium,
                        color = Color.White
                    )
                }
                
                // This 16 gap keeps the verification-code entry apart from the main button.
                Spacer(modifier = Modifier.height(dp16))
                
                // 验证码入口（对应 @string/lg_login_phone_code），点击无水波纹
                Box(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onPhoneCodeClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // The underline is the only visual hint that this text is tappable, since the
                    // surrounding Box turns off ripple feedback.
                    Text(
                        text = stringResource(id = R.string.lg_login_phone_code),
                        color = textColorGray,
                        fontSize = sp14,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center
                    )
                }
                
                // The weight makes this spacer take whatever height the inner column has left once
                // its fixed children are measured. The screen-sized Box bounds that height, so the
                // spacer pushes the agreement notice toward the bottom instead of placing it
                // straight after the entry link.
                Spacer(modifier = Modifier.weight(1f))
                
                // 用户协议说明
                Text(
                    text = buildAnnotatedString {
                        // The notice is built as one AnnotatedString so that each fragment keeps
                        // its own colour while the whole notice wraps as a single paragraph. Gray
                        // spans hold the prefix, the joining word and the spaces around them; blue
                        // spans hold the document names. No click handling is attached, so the
                        // blue spans are styled only and do not act as links.
                        withStyle(style = SpanStyle(color = textColorGray)) {
                            append(stringResource(id = R.string.lg_login_agreement_prefix))
                            append(" ")
                        }
                        withStyle(style = SpanStyle(color = themeBlue)) {
                            append(stringResource(id = R.string.lg_login_user_agreement))
                        }
                        withStyle(style = SpanStyle(color = textColorGray)) {
                            append(" ")
                            append(stringResource(id = R.string.lg_login_and))
                            append(" ")
                        }
                        withStyle(style = SpanStyle(color = themeBlue)) {
                            append(stringResource(id = R.string.lg_login_privacy_policy))
                        }
                        withStyle(style = SpanStyle(color = textColorGray)) {
                            append(" ")
                            append(stringResource(id = R.string.lg_login_and))
                            append(" ")
                        }
                        withStyle(style = SpanStyle(color = themeBlue)) {
                            append(stringResource(id = R.string.lg_login_privacy_policy))
                        }
                    },
                    fontSize = sp12,
                    textAlign = TextAlign.Start,
                    lineHeight = sp16,
                    maxLines = 3
                )

                // This closing 40 gap is measured as a fixed child, so the weighted spacer above
                // shrinks by that amount and the notice stays 40 above the bottom edge.
                Spacer(modifier = Modifier.height(dp40))
            }
        }
    }
}

/**
 * The preview renders the screen with every callback left as its empty default, inside the system
 * UI frame. This lets the layout be checked against the status and navigation bars.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun LoginPhoneScreenPreview() {
    LoginPhoneScreen()
}
