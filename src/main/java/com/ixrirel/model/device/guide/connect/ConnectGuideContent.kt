/*
 * Renders one guide step as a single card holding an image, a bold centered title, a smaller gray
 * hint line and a next-step button. The screen keeps no state of its own. Its only interaction is
 * the button, which hands clicks straight to the caller's onNextClick, so what happens next is
 * decided by the parent. The button label comes from ConnectGuideSingletons. A preview function
 * shows the screen with the default no-op callback.
 */
package com.ixrirel.model.device.guide.connect

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Button
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

import com.ixrirel.model.device.R
import components.ContentCard
import app.keys.dp10
import app.keys.dp163
import app.keys.dp23
import app.keys.dp230
import app.keys.dp322
import app.keys.dp38
import app.keys.dp5
import app.keys.dp66
import app.keys.sp13
import app.keys.sp15
import app.keys.themeBlue

/**
 * ConnectInstructionContent — 硬件开机指引主体 Composable
 * @param onNextClick 下一步按钮点击回调（默认空实现）
 */
@Composable
fun ConnectInstructionContent(
    onNextClick: () -> Unit = {},
) {
    // 主布局容器，垂直方向顶部对齐，水平方向居中对齐
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes the card take all the height the outer Column has left, and the dp66
        // bottom padding keeps a gap below it; weight is only available here because the card is a
        // direct child of a ColumnScope.
        ContentCard(
            modifier = Modifier.fillMaxWidth().weight(1f)
                .padding(start = dp23, end = dp23, bottom = dp66)
        ) {
            // Children are stacked from the top in a fixed order (image, title, hint, button), and
            // the spacers set the gaps between them.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(dp5))
                // The image gets a fixed dp322 by dp230 box, and ContentScale.Fit scales the
                // bitmap to fit inside it without cropping and keeps its aspect ratio, so empty
                // bands can appear on two sides.
                Image(
                    painter = painterResource(R.mipmap.device_im_printer_boot_up),
                    contentDescription = stringResource(R.string.device_parts_desc),
                    modifier = Modifier.width(dp322).height(dp230),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(dp10))
                // fillMaxWidth together with TextAlign.Center keeps each wrapped line centered
                // across the card; without the full width, the alignment would apply only inside
                // the text's own measured width.
                Text(
                    text = stringResource(R.string.device_power_on),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.bd_dark_2d),
                    fontSize = sp15,
                    fontWeight = FontWeight.Companion.Bold,
                    textAlign = TextAlign.Companion.Center,
                )
                Spacer(modifier = Modifier.height(dp5))
                // Uses the same full width and centering as the title, but with the smaller sp13
                // size, normal weight and the base_gray_99 color.
                Text(
                    text = stringResource(R.string.device_permission_location_bluetooth),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.base_gray_99),
                    fontSize = sp13,
                    textAlign = TextAlign.Companion.Center,
                )
                Spacer(modifier = Modifier.height(dp38))
                // While the button is enabled, its container is themeBlue; the disabled setting is
                // gray at 50% alpha.
                val buttonColors = ButtonDefaults.buttonColors(
                    containerColor = themeBlue,
                    disabledContainerColor = Color.Companion.Gray.copy(alpha = 0.5f)
                )
                // Clicks go straight to onNextClick. The content is the stored nextStepLambda,
                // which draws the white next-step text at sp15 inside the dp163 by dp38 button.
                Button(
                    onClick = onNextClick,
                    modifier = Modifier.width(dp163).height(dp38),
                    enabled = true,
                    colors = buttonColors,
                    content = ConnectGuideSingletons.nextStepLambda,
                )
            }
        }
    }
}

/**
 * ConnectInstructionContent 预览
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ConnectInstructionContentPrew() {
    // Uses the default empty onNextClick, so tapping the button in the preview does nothing.
    ConnectInstructionContent()
}
