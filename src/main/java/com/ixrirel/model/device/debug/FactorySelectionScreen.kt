/*
 * Lays out the factory process-selection page: a gray page with a transparent title bar, and a
 * white panel holding two labelled groups, warehouse entry and automated testing, each with one
 * button. The screen keeps no state and makes no decisions; each tap goes straight to its matching
 * callback. The buttons' contents come from FactorySettingsComposables.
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
import app.keys.dp120
import app.keys.dp16
import app.keys.dp18
import app.keys.dp20
import app.keys.dp36
import app.keys.dp40
import app.keys.dp60
import app.keys.dp80
import app.keys.sp16
import com.pelmebex.compose.R
import com.pelmebex.compose.widgets.TitleBar

/**
 * Every callback defaults to a no-op, so the screen can be built with no arguments, as the preview
 * does. Back navigation is delegated through onTitleAction rather than handled here.
 */
@Composable
fun FactorySelectionScreen(
    onTitleAction: () -> Unit = {},
    onWarehouseClick: () -> Unit = {},
    onFactoryTestClick: () -> Unit = {}
) {
    // A gray page filling the screen, holding only the title bar and the white panel.
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.base_gray_f5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A transparent background lets the gray outer Column show behind the title bar.
        TitleBar(
            title = "工序选择",
            bgColor = Color.Transparent,
            showBack = true,
            onBackClick = onTitleAction
        )
        // Only the top corners are rounded (16dp), so the white sheet reads as a panel lifted off
        // the gray background. Its 40dp vertical padding adds to the spacers below.
        Column(
            Modifier
                .fillMaxSize()
                .background(
                    Color.White, RoundedCornerShape(
                        topStart = dp16, topEnd = dp16
                    )
                )
                .padding(horizontal = dp20, vertical = dp40),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 60dp gap plus the panel's 40dp top padding puts the first heading 100dp below
            // the panel's top edge.
            Spacer(Modifier.height(dp60))
            // An unsized column that wraps its heading and button; the panel's horizontal
            // alignment centres it.
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Both headings share the dark colour, 16sp medium weight and centred text.
                Text(
                    "设备入库",
                    color = colorResource(R.color.base_black_2d),
                    fontSize = sp16,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )

                // The same 16dp gap separates heading and button in both groups.
                Spacer(Modifier.height(dp16))
                // Both buttons share a fixed 120x36dp size and an 18dp corner radius, half of 36,
                // which gives fully rounded ends. Change the height and radius together.
                Button(
                    onWarehouseClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.base_blue_157)
                    ),
                    shape = RoundedCornerShape(dp18),
                    modifier = Modifier.width(dp120).height(dp36)
                ) {
                    // Invokes the label with this button's RowScope as its argument, so the label
                    // is laid out inside the button's row.
                    FactorySettingsComposables.warehouseScanLabel(this)
                }
            }

            // An 80dp gap separates the groups, so the second heading sits 180dp plus the first
            // group's height below the panel's top edge.
            Spacer(Modifier.height(dp80))

            // Built the same way as the warehouse group, so both groups line up on the centre
            // axis.
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "设备自动化测试",
                    color = colorResource(R.color.base_black_2d),
                    fontSize = sp16,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(dp16))
                // Differs from the warehouse button only in its callback and label; keep size,
                // radius and colour in step between the two.
                Button(

                    onFactoryTestClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.base_blue_157)
                    ),
                    shape = RoundedCornerShape(dp18),
                    modifier = Modifier.width(dp120).height(dp36)
                ) {
                    // The same receiver-passing call as the warehouse label.
                    FactorySettingsComposables.factoryTestScanLabel(this)
                }
            }

            // The weight spacer takes whatever height is left below the two groups, so they stay
            // anchored under the top padding instead of spreading out. It works only because this
            // call sits directly inside the Column scope.
            Spacer(Modifier.weight(1f))
        }

    }
}

/**
 * Renders with the default no-op callbacks, so taps in the preview do nothing.
 */
@Preview
@Composable
fun FactorySelectionScreenPreview(){
    FactorySelectionScreen()
}
