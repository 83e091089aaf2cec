/*
 * Renders the device-connection step as a three-way screen switched by the view model's
 * bluetoothState. SEARCHING shows the scan list, FOUND shows the Bluetooth prompt, and
 * GPS_REQUIRED shows the location prompt. Entering the screen forces the state to SEARCHING. Each
 * prompt's confirm button sets it back to SEARCHING and asks the view model to reload the
 * Bluetooth list. The list view reads the mBtList LiveData and the showScanResult flag, chooses an
 * animated searching header or a static result header, and passes a tapped device's bean to
 * queryDeviceStatus.
 */
package com.ixrirel.model.device.guide.connect

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.add.EmptyDeviceList as NoDeviceFoundContent
import com.pelmebex.base.bean.BluetoothBean
import com.pelmebex.base.work.LocationTools
import com.pelmebex.compose.widgets.coilImage
import modifiers.noRippleClickable as click
import layout.ContentContainer
import app.keys.*
import app.util.isNotEmptyCollection as hasItems

/**
 * Bluetooth connection content composable.
 *
 * This composable handles the logic for displaying bluetooth connection UI, including
 * searching for devices, GPS permission request, etc.
 *
 * @param devConnectVm ViewModel for operations related to device connections.
 */
@Composable
fun BluetoothConnectContent(devConnectVm: DeviceConnectVm) {
    // The same state holder is written by the effect below and by both confirm handlers, and the
    // when branch follows whatever value it holds when this composes.
    val bluetoothState = devConnectVm.bluetoothState
    val btList by devConnectVm.mBtList.observeAsState(arrayListOf())
    // With a Unit key this runs only when the composable first enters composition, not on
    // recomposition. Any FOUND or GPS_REQUIRED value left from an earlier visit is therefore
    // replaced by SEARCHING each time the screen is shown.
    LaunchedEffect(Unit) {
        bluetoothState.value = BluetoothConnectState.SEARCHING
    }
    // The launcher is created unconditionally, ahead of the when, so it stays registered whichever
    // branch is showing, and it is handed to pairing only in the FOUND branch. Its result callback
    // is empty, so nothing here reacts to the activity it starts returning.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives the container all the height left in the parent Column.
        ContentContainer(Modifier.fillMaxWidth().weight(1f)) {
            when (bluetoothState.value) {
                BluetoothConnectState.FOUND -> {
                    BluetoothEnableContent(
                        pair = {
                            devConnectVm.pairing(launcher)
                        }
                    ) {
                        // The state is switched first so DeviceListContent replaces this prompt,
                        // and then the list reload is requested.
                        bluetoothState.value = BluetoothConnectState.SEARCHING
                        devConnectVm.loadBluetoothList()
                    }
                }
                BluetoothConnectState.GPS_REQUIRED -> {
                    GpsRequiredContent(
                        gps = {
                            devConnectVm.requestLocationPermission {
                                // openGps runs only inside the callback given to
                                // requestLocationPermission. It takes the current top activity
                                // from ActivityUtils because this composable holds no activity
                                // reference.
                                LocationTools.get().openGps(ActivityUtils.getTopActivity())
                            }
                        }
                    ) {
                        // Same order as the Bluetooth prompt: show the list first, then ask for a
                        // new list.
                        bluetoothState.value = BluetoothConnectState.SEARCHING
                        devConnectVm.loadBluetoothList()
                    }
                }
                BluetoothConnectState.SEARCHING -> {
                    DeviceListContent(
                        devConnectVm
                    )
                }
            }
        }
    }
}
/**
 * Shows the scan header plus a white card holding the device list. The result-or-searching flag
 * decides the header, whether restart is active, and what an empty list shows.
 */
@Composable
private fun DeviceListContent(vm: DeviceConnectVm) {
    val scrollState = rememberScrollState()
    val btList by vm.mBtList.observeAsState(arrayListOf())
    // Captured as a plain Boolean for this composition, so the effect below sees only the value
    // from the first composition.
    val isShowSearchResult = vm.showScanResult.value
    // Runs once: starts a scan when no scan result is shown yet
    LaunchedEffect(Unit) {
        // If a result was already shown on entry, no new scan starts here and the existing list is
        // displayed. Later changes of the flag do not re-run this block.
        if (!isShowSearchResult) {
            vm.loadBluetoothList()
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A finished scan gets the static result header, and a scan in progress gets the
            // rotating animation.
            if (isShowSearchResult) {
                SearchingResultHeader()
            } else {
                SearchingHeader()
            }
            // The card fills the rest of the scrolling column and draws a white rounded background
            // behind the title row and the items.
            Column(
                modifier = Modifier.fillMaxSize().background(Color.White, RoundedCornerShape(dp15)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = dp12, top = dp18, end = dp12)
                ) {
                    Text(
                        text = stringResource(R.string.device_list_title),
                        modifier = Modifier.weight(1f),
                        fontSize = sp15,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.base_black_2d)
                    )
                    Row(
                        modifier = Modifier.click {
                            // Taps while a scan is still running do nothing. Restart works only
                            // once a result is being shown.
                            if (isShowSearchResult) {
                                vm.restartSearch(true)
                            }
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.device_ic_loading_bule),
                            contentDescription = null,
                            modifier = Modifier.size(dp15)
                        )
                        Text(
                            text = stringResource(R.string.device_bluetooth_restart_search),
                            color = colorResource(R.color.base_blue_157),
                            fontSize = sp12
                        )
                    }
                }
                // A non-empty list is drawn in every state. An empty list shows nothing under the
                // title while searching, and shows NoDeviceFoundContent only after a result, whose
                // callback triggers a fresh load.
                if (hasItems(btList)) {
                    DeviceListNonLazy(btList) {
                        vm.queryDeviceStatus(it)
                    }
                } else {
                    if (isShowSearchResult) {
                        NoDeviceFoundContent {
                            vm.loadBluetoothList()
                        }
                    }
                }
            }
        }
    }
}
/**
 * Lays out every bean in a plain Column rather than a lazy list, because the parent already
 * scrolls vertically. A lazy list nested in a verticalScroll gets an unbounded height and Compose
 * throws. All items are therefore composed at once.
 */
@Composable
private fun DeviceListNonLazy(
    list: List<BluetoothBean>,
    onItemClick: (BluetoothBean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(all = dp8),
        verticalArrangement = Arrangement.Top
    ) {
        list.forEachIndexed { index, bean ->
            DeviceItem(bean) {
                onItemClick.invoke(bean)
            }
            // A spacer is added only between items. For three items, indices 0 and 1 get a dp12
            // gap and index 2 does not, giving two gaps.
            if (index < list.size - 1) {
                Spacer(modifier = Modifier.padding(top = dp12))
            }
        }
    }
}

/**
 * Prompt shown in the GPS_REQUIRED state. The blue text-and-arrow row calls gps, and the button
 * calls onConfirm.
 */
@Composable
private fun GpsRequiredContent(gps: () -> Unit, onConfirm: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(dp38))
        Image(
            painter = painterResource(R.mipmap.device_ic_top_gps),
            contentDescription = null,
            modifier = Modifier.width(dp192).height(dp171)
        )
        Spacer(modifier = Modifier.height(dp10))
        Text(
            text = stringResource(R.string.device_gps_un_enable_hint),
            fontSize = sp15,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.bd_dark_2d),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(dp5))
        Text(
            text = stringResource(R.string.device_gps_enable_content_hint),
            fontSize = sp13,
            color = colorResource(R.color.base_gray_99),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(dp5))
        // The whole row, text and arrow, is one tap target for gps.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally).click { gps.invoke() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.device_gps_please_hint),
                fontSize = sp13,
                color = colorResource(R.color.base_blue_157),
                textAlign = TextAlign.Center
            )
            Image(
                painter = painterResource(R.mipmap.device_ic_arrow_blue),
                contentDescription = null,
                modifier = Modifier.width(dp15).height(dp15)
            )
        }
        Spacer(modifier = Modifier.height(dp28))
        // onConfirm is passed straight through. In the caller it resets the state to SEARCHING and
        // reloads the list.
        Button(
            onClick = onConfirm,
            modifier = Modifier.width(dp230).height(dp38).align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                containerColor = themeBlue
            )
        ) {
            Text(stringResource(R.string.confirm))
        }
    }
}
/**
 * Draws a background image with a ring image that turns continuously on top of it.
 */
@androidx.compose.runtime.Composable
fun SearchingAnimation() {
    val infiniteTransition = rememberInfiniteTransition()
    // The angle runs 0 to 360 over 2000 ms with linear easing, a steady 180 degrees per second.
    // Restart jumps from 360 back to 0, which is the same orientation, so the spin looks seamless.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(2000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
    )
    Box(
        modifier = Modifier.width(dp150).height(dp218),
        contentAlignment = Alignment.TopCenter
    ) {
        Image(
            painter = painterResource(R.mipmap.device_ic_bg_loading),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // The top padding of dp95 places the dp65 ring inside the dp150 by dp218 background,
        // centred horizontally by the Box's TopCenter alignment.
        Image(
            painter = painterResource(R.mipmap.device_ic_circle_loading),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dp95)
                .size(dp65)
                .graphicsLayer {
                    // The animated value is read inside the graphicsLayer block. Each frame then
                    // updates only the layer's rotation instead of recomposing the image.
                    rotationZ = rotation
                }
        )
    }
}

/**
 * Header shown while showScanResult is false: the spinning animation, a status line and a grey
 * tip.
 */
@Composable
fun SearchingHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(dp19))
        SearchingAnimation()
        Spacer(modifier = Modifier.height(dp13))
        Text(
            text = stringResource(R.string.device_bluetooth_searching),
            fontSize = sp14,
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.base_black_2d),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.device_bluetooth_searching_tip),
            modifier = Modifier.padding(top = dp8, bottom = dp16),
            fontSize = sp12,
            color = colorResource(R.color.base_gray_99),
            textAlign = TextAlign.Center
        )
    }
}
/**
 * Header shown once showScanResult is true. The static image is loaded through coilImage at the
 * same dp150 by dp218 size as SearchingAnimation.
 */
@Composable
fun SearchingResultHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(dp10))
        coilImage(
            R.mipmap.device_ic_rearch_result,
            Modifier
            .width(dp150).height(dp218))
        Spacer(modifier = Modifier.height(dp13))
        Text(
            text = stringResource(R.string.device_bluetooth_search_result),
            fontSize = sp13,
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.base_black_2d),
            textAlign = TextAlign.Center
        )
        // Uses the same tip string as the searching header but with a larger bottom padding, dp26
        // instead of dp16.
        Text(
            text = stringResource(R.string.device_bluetooth_searching_tip),
            modifier = Modifier.padding(top = dp8, bottom = dp26),
            fontSize = sp12,
            color = colorResource(R.color.base_gray_99),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Prompt shown in the FOUND state. The blue link row calls pair, which the caller maps to
 * devConnectVm.pairing with the screen's launcher, and the button calls onConfirm.
 */
@Composable
private fun BluetoothEnableContent(pair: () -> Unit, onConfirm: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(dp19))
        Image(
            painter = painterResource(R.mipmap.device_ic_top_bluetooth),
            contentDescription = null,
            modifier = Modifier.width(dp150).height(dp218)
        )
        Spacer(modifier = Modifier.height(dp25))
        Text(
            text = stringResource(R.string.device_bluetooth_un_enable_hint),
            fontSize = sp15,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.bd_dark_2d),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(dp10))
        Text(
            text = stringResource(R.string.device_bluetooth_enable_content_hint),
            fontSize = sp13,
            color = colorResource(R.color.base_gray_99),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(dp10))
        // The text and the arrow form one tap target that invokes pair.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally).click { pair.invoke() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.device_bluetooth_please_hint),
                fontSize = sp13,
                color = colorResource(R.color.base_blue_157),
                textAlign = TextAlign.Center
            )
            Image(
                painter = painterResource(R.mipmap.device_ic_arrow_blue),
                contentDescription = null,
                modifier = Modifier.width(dp15).height(dp15)
            )
        }
        Spacer(modifier = Modifier.height(dp28))
        Button(
            onClick = onConfirm,
            modifier = Modifier.width(dp230).height(dp38).align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                containerColor = themeBlue
            )
        ) {
            Text(stringResource(R.string.confirm))
        }
    }
}


/**
 * One tappable device row with a printer icon, the device name and a blue connect badge.
 */
@Composable
fun DeviceItem(device: BluetoothBean, onClick: () -> Unit) {
    // The click modifier comes before background and padding, so the tap area covers the full
    // padded row, including the badge.
    Row(
        modifier = Modifier.fillMaxWidth()
            .click(onClick = onClick)
            .background(colorResource(R.color.base_gray_f5), RoundedCornerShape(dp12))
            .padding(
                horizontal = dp12,
                vertical = dp15
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A fixed dp65 square keeps the icon column the same width for every row.
        Box(
            modifier = Modifier.width(dp65).height(dp65),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.mipmap.device_ic_printer),
                contentDescription = null,
                modifier = Modifier.size(dp65)
            )
        }
        Spacer(modifier = Modifier.width(dp12))
        // weight(1f) lets the name take all width between the icon and the badge, so the badge
        // stays at the row's end even with long names.
        Column(
            modifier = Modifier.weight(1f).padding(
                top = dp3,
                end = dp8
            ).align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null name falls back to the unknown-device string. Long names are cut with an
            // ellipsis after two lines.
            Text(
                text = device.getName() ?: stringResource(R.string.device_unknown_device),
                fontSize = sp15,
                color = colorResource(R.color.base_black_2d),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // The badge has no click handler of its own, so a tap on it triggers the row's onClick.
        // The clip before background gives it dp17 rounded corners on a dp69 by dp25 box.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(dp17)).background(
                colorResource(R.color.base_blue_157)
            ).width(dp69).height(dp25),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.device_connect),
                fontSize = sp12,
                color = Color.White
            )
        }
    }
}
