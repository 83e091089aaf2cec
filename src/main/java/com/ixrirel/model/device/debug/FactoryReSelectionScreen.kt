/*
 * Draws a full-height device-intake confirmation page: a title bar with a back arrow, a white
 * rounded card with a success message, and two stacked buttons. The screen holds no state. Each
 * tap is forwarded to one of the three callbacks, and the caller decides what back, scan-next and
 * automated-test do. Button labels come from FactoryReSelectionComposables, and the preview
 * renders the screen with every callback left at its no-op default.
 */
package com.ixrirel.model.device.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.pelmebex.compose.R
import com.pelmebex.compose.widgets.TitleBar
import app.keys.dp16
import app.keys.dp18
import app.keys.dp20
import app.keys.dp26
import app.keys.dp36
import app.keys.dp40
import app.keys.dp60
import app.keys.dp120
import app.keys.sp16

/**
 * 工厂入库后重新识别界面
 */
@Composable
fun FactoryReSelectionScreen(
    onBackClick: () -> Unit = { },
    onScanNextClick: () -> Unit = { },
    onFactoryTestClick: () -> Unit = { }
) {
    // The outer column paints the light gray page background. The title bar is transparent, so it
    // sits on this gray above the white card.
    Column(modifier = Modifier.fillMaxSize().background(color = colorResource(id = R.color.base_gray_f5)),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start) {
        // The back arrow calls onBackClick. The default is a no-op, so back does nothing
        // unless a handler is passed.
        TitleBar("设备入库",
                 bgColor = Color.Transparent,
                 showBack = true,
                 onBackClick = onBackClick)
        // fillMaxSize here takes the height left below the title bar. The background comes before
        // the padding in the modifier chain, so the white card with its 16dp top corners also
        // covers the 20dp side and 40dp vertical padding.
        Column(modifier = Modifier.fillMaxSize().background(color = Color.White,
                                                            shape = RoundedCornerShape(
                                                                topStart = dp16,
                                                                topEnd = dp16)
        ).padding(horizontal = dp20,
                  vertical = dp40),
               horizontalAlignment = Alignment.CenterHorizontally) {
            // Together with the card's 40dp top padding, this puts the success text 100dp below
            // the top of the card.
            Spacer(modifier = Modifier.height(dp60))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The message and the first button share one centered column, separated by the
                // 16dp spacer below.
                Text(text = "已成功入库",
                     color = colorResource(id = R.color.base_black_2d),
                     fontSize = sp16,
                     fontWeight = FontWeight.Medium,
                     textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(height = dp16))
                // The content comes from FactoryReSelectionComposables, a single lambda held in an object
                // rather than one created inline here. Both buttons share the same 120x36 size and
                // the 18dp corner radius, which is half the height.
                Button(modifier = Modifier.width(dp120).height(dp36),
                       shape = RoundedCornerShape(size = dp18),
                       onClick = onScanNextClick,
                       colors = ButtonDefaults.buttonColors(colorResource(id = R.color.base_blue_157)),
                       content = FactoryReSelectionComposables.scanNextDeviceLabel)
            }
            // The second button gets its own centered column. Its 26dp spacer sits inside that
            // column and separates it from the first button.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(height = dp26))
                Button(modifier = Modifier.width(dp120).height(dp36),
                       shape = RoundedCornerShape(size = dp18),
                       onClick = onFactoryTestClick,
                       colors = ButtonDefaults.buttonColors(colorResource(id = R.color.base_blue_157)),
                       content = FactoryReSelectionComposables.autoTestLabel)
            }
            // The weighted spacer takes all leftover card height, so the content above keeps its
            // size and stays packed at the top.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * FactoryReSelectionScreen()预览
 */
@Preview
@Composable
fun FactoryReSelectionScreenPreview() {
    // Every callback keeps its empty default, so the buttons in the preview do nothing when
    // tapped.
    FactoryReSelectionScreen()
}
