/*
 * Builds step four of the device guide: the public screen wraps a prompt line and a card holding
 * the blind-box content in the shared step container, and passes the caller's view model straight
 * down to that content. The back and next buttons of the container call the caller's callbacks. A
 * private full-screen loading view showing an animated image is also defined here.
 */
package com.ixrirel.model.device.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixrirel.model.device.R
import com.ixrirel.model.device.add.DeviceBlindBoxContent
import com.ixrirel.model.device.add.DeviceBlindBoxViewModel
import com.pelmebex.compose.widgets.CoilGifImage
import components.ContentCard
import device.guide.components.StepGuideContainer
import app.keys.dp16
import app.keys.sp15

/**
 * 用户指引页面 - 步骤 4：打印引导 (Print Guide)
 */

@Composable
private fun LoadingScreen() {
    // A white box fills the screen and pins its column to the top centre, so the animation sits at
    // the top however tall the screen is.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CoilGifImage(
                model = R.mipmap.device_ic_bling_animal,
                null,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun PrintGuideContent(model: DeviceBlindBoxViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "选择打印你的第一件奇妙作品",
            color = colorResource(R.color.bd_dark_2d),
            fontSize = sp15,
            fontWeight = FontWeight.Medium,
        )
        // weight(1f) lets the card take all the column height left after the prompt text, so the
        // blind-box content gets the rest of the step area.
        ContentCard(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            DeviceBlindBoxContent(model)
        }

    }
}

/**
 * 打印引导页面 - 步骤 4
 * @param onBack 返回的回调
 * @param onFinish 完成的回调
 */

@Composable
fun PrintGuideScreen(
    viewModel: DeviceBlindBoxViewModel,
    onBack: () -> Unit = {},
    onFinish: () -> Unit = {},
) {
    // Both strings are resolved during composition, so they follow the current locale.
    val title = stringResource(R.string.device_print_title)
    val btnText = stringResource(R.string.device_btn_finish)

    // The step number is fixed at 4, and the next button is always enabled, so finishing never
    // waits on a choice in the blind-box content.
    StepGuideContainer(
        stepIndex = 4,
        title = title,
        onBackClick = onBack,
        onNextClick = onFinish,
        nextEnabled = true,
        nextText = btnText,
    ) {
        PrintGuideContent(viewModel)
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PrintGuideScreenPreview(model: DeviceBlindBoxViewModel = hiltViewModel()) {
    // The preview gets its view model from Hilt through the default parameter value.
    PrintGuideScreen(model)
}
