/*
 * Shows a serial debug screen whose buttons each pass a fixed command string to
 * SerialDebugVm.sendCmd, laid out in three rows, with a loading dialog on top. The screen and the
 * view model share loadingState: the screen reads it to show or hide the dialog, and writes a
 * default LoadingDataBean back into it when the dialog is dismissed. SerialDebugButton gives every
 * button the same height, shape and colours. Preview renders the screen with its default
 * arguments.
 */
package com.ixrirel.model.device.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.keys.dp16
import app.keys.dp48
import app.keys.dp8
import app.keys.sp14
import com.ixrirel.model.device.R
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.compose.widgets.LoadingDialog
import com.pelmebex.compose.widgets.TitleBar

/**
 * Calls the screen with no arguments, so the view model comes from hiltViewModel() and back
 * presses do nothing.
 */
@Preview
@Composable
internal fun Preview() {
    SerialDebugScreen()
}

/**
 * The fixed dp48 height is chained after the caller's modifier, so callers can add weight or
 * padding and still keep the height.
 */
@Composable
fun SerialDebugButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.height(dp48),
        shape = RoundedCornerShape(dp8),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = com.pelmebex.compose.R.color.base_blue_157)
        )
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = sp14,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * onFinish defaults to a no-op, so the back arrow does nothing unless the caller passes a handler.
 */
@Composable
internal fun SerialDebugScreen(
    vm: SerialDebugVm = hiltViewModel(),
    onFinish: () -> Unit = {}
) {
    // Reading through the delegate means the screen recomposes whenever loadingState gets a new
    // value.
    val loadingData by vm.loadingState
    // Dismissing replaces the shared state with a default-constructed LoadingDataBean rather than
    // hiding the dialog locally, so the view model sees the reset as well.
    LoadingDialog(
        visible = loadingData.isLoading,
        message = loadingData.hint,
        onDismiss = { vm.loadingState.value = LoadingDataBean() }
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = com.pelmebex.compose.R.color.base_gray_f5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The transparent background lets the outer gray fill show behind the title, and the back
        // click is forwarded to onFinish.
        TitleBar(
            title = "\u4e32\u53e3\u8c03\u8bd5",
            bgColor = Color.Transparent,
            showBack = true,
            onBackClick = onFinish
        )
        // This white panel, with only its top corners rounded, fills the space below the title and
        // holds all the button rows.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White, shape = RoundedCornerShape(topStart = dp16, topEnd = dp16))
                .padding(all = dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each button sends a raw printer command through the view model
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dp16),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) on both buttons splits the row evenly after the dp16 gap.
                SerialDebugButton(
                    text = stringResource(R.string.device_serial_debug_move_down),
                    modifier = Modifier.weight(1f),
                    onClick = { vm.sendCmd("M290 Z0.1") }
                )
                // This command string differs from the previous button's only in the sign of the Z
                // value.
                SerialDebugButton(
                    text = stringResource(R.string.device_serial_debug_move_up),
                    modifier = Modifier.weight(1f),
                    onClick = { vm.sendCmd("M290 Z-0.1") }
                )
            }
            Spacer(modifier = Modifier.height(dp16))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dp16),
                verticalAlignment = Alignment.Top
            ) {
                SerialDebugButton(
                    text = stringResource(R.string.device_serial_debug_print_test),
                    modifier = Modifier.weight(1f),
                    onClick = { vm.sendCmd("M9903 D") }
                )
                SerialDebugButton(
                    text = stringResource(R.string.device_serial_debug_save),
                    modifier = Modifier.weight(1f),
                    onClick = { vm.sendCmd("M500") }
                )
            }
            Spacer(modifier = Modifier.height(dp16))
            // This row uses Start arrangement with no spacing, unlike the rows above, which use
            // spacedBy(dp16).
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SerialDebugButton(
                    text = stringResource(R.string.device_serial_debug_stop_print),
                    modifier = Modifier.weight(1f),
                    onClick = { vm.sendCmd("M524") }
                )
                // The empty weighted spacer takes the other half of the row so the lone button is
                // not stretched to full width. With no gap here, a 360dp row gives it 180dp, while
                // the buttons above get (360 − 16) / 2 = 172dp each.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
