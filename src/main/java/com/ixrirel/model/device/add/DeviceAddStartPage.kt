/*
 * Composable screen in the add-device flow that tells the user to power on the device and lets
 * them go back or continue. It stacks a title bar, an illustration, a bold heading, a gray hint
 * and a next button top to bottom. It keeps no state: the system back gesture and the title bar
 * arrow both call onBack, and the button calls onNext. Both callbacks default to empty lambdas.
 */
package com.ixrirel.model.device.add

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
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
import androidx.compose.material3.Text

import app.keys.dp10
import app.keys.dp19
import app.keys.dp230
import app.keys.dp322
import app.keys.dp36
import app.keys.dp38
import app.keys.dp163
import app.keys.dp5
import app.keys.sp13
import app.keys.sp15

import com.ixrirel.model.device.R
import com.pelmebex.compose.widgets.TitleBar

import buttons.CommonButton

/**
 * 开机界面
 */
@Composable
fun DeviceAddStartPage(onBack: () -> Unit = {}, onNext: () -> Unit = {}) {
    // The gray background fills the whole screen, and systemBarsPadding keeps the content clear of
    // the status and navigation bars.
    Column(modifier = Modifier.background(colorResource(R.color.bd_gray_f5)).fillMaxSize().systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Back presses are caught while this screen is composed and sent to onBack, so with the
        // default empty callback a back press does nothing.
        BackHandler { onBack() }
        // The transparent title bar lets the outer gray background show through.
        TitleBar(stringResource(R.string.device_title_add_device), bgColor = Color.Transparent, onBackClick = onBack)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The inner column fills the width, so CenterHorizontally centers each child across
            // the screen even though the Box aligns it top-start.
            Column(modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The content description is null, so accessibility services skip this decorative
                // image.
                Image(painterResource(R.mipmap.device_im_printer_boot_up), null, modifier = Modifier
                    .padding(top = dp19).size(dp322, dp230))
                // The modifier and color are passed by position here, while the next Text names
                // its color.
                Text(stringResource(R.string.device_power_on),
                    Modifier.padding(top = dp10), colorResource(R.color.base_dark_30), fontWeight = FontWeight.Bold,
                    fontSize = sp15, textAlign = TextAlign.Center)
                Text(stringResource(R.string.device_permission_location_bluetooth),
                    Modifier.padding(top = dp5), color = colorResource(R.color.base_gray_99), fontSize = sp13,
                    textAlign = TextAlign.Center)
                // The button has a fixed width and height.
                CommonButton(stringResource(R.string.device_btn_next), modifier = Modifier
                    .padding(top = dp36)
                    .width(dp163)
                    .height(dp38),
                    onClick = onNext)
            }
        }
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
fun PrintGuideScreenPreview() {
    // With the default no-op callbacks, the preview's back and next actions do nothing.
    DeviceAddStartPage()
}
