/*
 * A Compose screen in the add-device flow picks which panel to show from the Bluetooth state held
 * in DeviceConnectVm, and moves on to the Wi-Fi setup route once the view model reports a
 * connection. When it enters composition it sets that state to SEARCHING. The FOUND and
 * GPS_REQUIRED panels each offer a hint link (ask for permission or open GPS) and a retry button.
 * Retry sets the state back to SEARCHING and calls startSearch. Both helper panels hold no state
 * and only pass their two callbacks upward, so the view model owns every state change.
 */
package com.ixrirel.model.device.add

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.keys.dp10
import app.keys.dp15
import app.keys.dp150
import app.keys.dp171
import app.keys.dp19
import app.keys.dp192
import app.keys.dp218
import app.keys.dp230
import app.keys.dp25
import app.keys.dp28
import app.keys.dp38
import app.keys.dp5
import app.keys.sp13
import app.keys.sp15
import app.keys.themeBlue
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.guide.connect.BluetoothConnectState
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.pelmebex.base.work.LocationTools
import com.pelmebex.compose.widgets.TitleBar
import modifiers.noRippleClickable as withClick

/**
 * Hosts the panel switch and the navigation. The caller supplies the shared view model and the nav
 * controller. Both the system back gesture and the title bar's back arrow end up in onBack, so the
 * caller decides what leaving this screen means.
 */
@Composable
fun BluetoothOperateContent(
    devConnectVm: DeviceConnectVm,
    navController: NavHostController,
    onBack: () -> Unit = {}
) {
    // Catches the system back press so it does not go straight to the nav controller's default
    // pop; it calls onBack, as the title bar does.
    BackHandler { onBack() }
    // A mutable state object owned by the view model. Writes to its value here are seen by the
    // view model too, and they change which branch the when below renders.
    val bluetoothState = devConnectVm.bluetoothState
    // The result callback is empty, so whatever the permission or settings activity returns is
    // ignored. The user comes back and presses the retry button to search again.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {}
    )
    // Reading the value during composition subscribes this composable to connection changes. Each
    // flip of the value restarts the effect below, because the value is its key.
    val connectState = devConnectVm.getBtConnectedState().value
    // Once the device is connected, continue with the Wi-Fi setup
    LaunchedEffect(connectState) {
        // Reads the state again inside the effect instead of using the captured key. Navigation
        // happens only when the value is true, so a change to false does nothing. If the device is
        // already connected on first composition, the screen navigates at once.
        if (devConnectVm.getBtConnectedState().value) {
            navController.navigate("print_wifi_setup")
        }
    }
    // Keyed on Unit, so this runs once each time the screen enters composition. It overwrites any
    // state the view model kept from an earlier visit, which means the screen always opens on the
    // searching panel.
    LaunchedEffect(Unit) {
        bluetoothState.value = BluetoothConnectState.SEARCHING
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(colorResource(R.color.bd_gray_f5))
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        TitleBar(
            title = stringResource(R.string.device_title_add_device),
            bgColor = Color.Transparent,
            onBackClick = onBack
        )
        // weight(1f) gives the box all the height left under the title bar, so each panel's
        // fillMaxSize fills only that area.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize().weight(1f)
        ) {
            // Any state not matched here falls to the empty else branch, which leaves the box
            // blank below the title bar.
            when (bluetoothState.value) {
                BluetoothConnectState.SEARCHING->{
                    BluetoothSearchingContent(devConnectVm)
                }
                // The hint hands the screen's launcher to the view model, which uses it to start
                // its activity. The button resets the state before calling startSearch, so the
                // searching panel shows right away.
                BluetoothConnectState.FOUND -> BluetoothEnableContent(
                    onHintClick = { devConnectVm.requestBluetoothPermission(launcher) },
                    onButtonClick = {
                        bluetoothState.value = BluetoothConnectState.SEARCHING
                        devConnectVm.startSearch()
                    }
                )
                BluetoothConnectState.GPS_REQUIRED -> GpsRequiredContent(
                    onHintClick = {
                        devConnectVm.requestLocationPermission {
                            // This lambda is passed to requestLocationPermission, which decides
                            // when it runs. It opens the GPS settings on the top activity from
                            // ActivityUtils.
                            LocationTools.get().openGps(ActivityUtils.getTopActivity())
                        }
                    },
                    onButtonClick = {
                        bluetoothState.value = BluetoothConnectState.SEARCHING
                        devConnectVm.startSearch()
                    }
                )
                else -> {}
            }
        }
    }
}

/**
 * Layout with no state: an image, two centred texts, a tappable hint row and a full-width retry
 * button. The only behaviour is the two callbacks.
 */
@Composable
private fun GpsRequiredContent(onHintClick: () -> Unit, onButtonClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bd_gray_f5))
    ) {
        Spacer(Modifier.height(dp38))
        Image(
            painter = painterResource(R.mipmap.device_ic_top_gps),
            contentDescription = null,
            modifier = Modifier.width(dp192).height(dp171)
        )
        Spacer(Modifier.height(dp10))
        Text(
            text = stringResource(R.string.device_gps_un_enable_hint),
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.bd_dark_2d),
            fontSize = sp15,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(dp5))
        Text(
            text = stringResource(R.string.device_gps_enable_content_hint),
            color = colorResource(R.color.base_gray_99),
            fontSize = sp13,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(dp5))
        // The whole row, text plus arrow, is one click target through the aliased
        // noRippleClickable, so a tap gives no ripple feedback.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .withClick {
                    onHintClick()
                }
        ) {
            Text(
                text = stringResource(R.string.device_gps_please_hint),
                color = colorResource(R.color.base_blue_157),
                fontSize = sp13,
                textAlign = TextAlign.Center
            )
            Image(
                painter = painterResource(R.mipmap.device_ic_arrow_blue),
                contentDescription = null,
                modifier = Modifier.width(dp15).height(dp15)
            )
        }
        Spacer(Modifier.height(dp28))
        // The button has a fixed 230 by 38 size and the theme blue fill, matching the Bluetooth
        // panel below.
        Button(
            onClick = onButtonClick,
            colors = ButtonDefaults.buttonColors(containerColor = themeBlue),
            modifier = Modifier
                .width(dp230)
                .height(dp38)
                .align(Alignment.CenterHorizontally)
        ) {
            Text(
                stringResource(R.string.device_gps_had_enable_restart),
                fontSize = 15.sp,
                fontWeight = FontWeight.W500,
                modifier = Modifier.padding(vertical = 10.dp)
            )
        }
    }
}

/**
 * Mirrors GpsRequiredContent with Bluetooth image and strings, and with different top and text
 * spacing. Its callbacks are wired the same way in the caller, apart from the hint action.
 */
@Composable
private fun BluetoothEnableContent(onHintClick: () -> Unit, onButtonClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bd_gray_f5))
    ) {
        Spacer(Modifier.height(dp19))
        Image(
            painter = painterResource(R.mipmap.device_ic_top_bluetooth),
            contentDescription = null,
            modifier = Modifier.width(dp150).height(dp218)
        )
        Spacer(Modifier.height(dp25))
        Text(
            text = stringResource(R.string.device_bluetooth_un_enable_hint),
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.bd_dark_2d),
            fontSize = sp15,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(dp10))
        Text(
            text = stringResource(R.string.device_bluetooth_enable_content_hint),
            color = colorResource(R.color.base_gray_99),
            fontSize = sp13,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(dp10))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .withClick {
                    onHintClick()
                }
        ) {
            Text(
                text = stringResource(R.string.device_bluetooth_please_hint),
                color = colorResource(R.color.base_blue_157),
                fontSize = sp13,
                textAlign = TextAlign.Center
            )
            Image(
                painter = painterResource(R.mipmap.device_ic_arrow_blue),
                contentDescription = null,
                modifier = Modifier.width(dp15).height(dp15)
            )
        }
        Spacer(Modifier.height(dp28))
        Button(
            onClick = onButtonClick,
            colors = ButtonDefaults.buttonColors(containerColor = themeBlue),
            modifier = Modifier
                .width(dp230)
                .height(dp38)
                .align(Alignment.CenterHorizontally)
        ) {
            // This retry label comes from a base_ string resource, unlike the device_ string used
            // in the GPS panel.
            Text(stringResource(R.string.base_bluetooth_had_enable_restart), fontSize = 15.sp, fontWeight = FontWeight.W500, modifier = Modifier.padding(vertical = 10.dp))
        }
    }
}
