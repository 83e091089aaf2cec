/*
 * Builds the Bluetooth search screen of the add-device flow from the list and flags held by
 * DeviceConnectVm. The scan list arrives as observed state, while showScanResult chooses between
 * the animated searching header and the static result header. It also decides whether an empty
 * list shows the empty-state block. Taps on the refresh control and on device rows call back into
 * the view model through small private helpers, and the refresh is throttled by a timestamp
 * remembered in composition. When setupComplete turns true, the screen posts a change event,
 * closes the top activity and routes to the bind-success page.
 */
package com.ixrirel.model.device.add

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.pelmebex.base.bean.BluetoothBean
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.compose.widgets.coilImage
import com.therouter.TheRouter
import app.keys.*
import bus.EventBus
import modifiers.noRippleClickable as customClickable
import app.util.isNotEmptyCollection

@Composable
fun BluetoothSearchingContent(
    devConnectVm: DeviceConnectVm,
) {
    // Starts from an empty ArrayList, so the list area is empty until the LiveData emits, and each
    // new emission recomposes with the new list.
    val btList = devConnectVm.mBtList.observeAsState(arrayListOf())
    // The non-null assertion throws if the flag holds null, so the view model must give it a value
    // before this screen composes.
    val showScanResult = devConnectVm.showScanResult.value!!
    // Keyed on Unit, this runs once per entry into composition; the initial scan starts only when
    // results are not already on display.
    LaunchedEffect(Unit) {
        if (!showScanResult) devConnectVm.loadBluetoothList()
    }
    val context = LocalContext.current
    val setupComplete = devConnectVm.setupComplete.value!!
    // Once binding has finished: notify listeners, close this screen and open the success page
    LaunchedEffect(setupComplete) {
        if (setupComplete) {
            EventBus.getDefault().with("device_info_change_event", CommonEvent::class.java).post(
                CommonEvent()
            )
            ActivityUtils.getTopActivity().finish()
            TheRouter.build("/device/bind_success")
                .navigation(context)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bd_gray_f5))
            .safeContentPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both headers share one layout with a fixed-size image, so switching between them keeps
        // the list card in the same place.
        if (showScanResult) {
            SearchingResultHeader()
        } else {
            SearchingHeader()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RoundedCornerShape(dp8)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dp12, top = dp23, end = dp12),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.device_list_title),
                    modifier = Modifier.weight(1f),
                    color = colorResource(
                        id = R.color.base_dark_30
                    ),
                    fontSize = sp16,
                    fontWeight = FontWeight.Bold,
                )
                // Starts at zero, so the first tap always passes the two-second check; the value
                // lives only as long as this composition.
                val timestamp = remember { mutableLongStateOf(0L) }
                Row(
                    modifier = Modifier
                        .customClickable {
                            refreshIfStale(devConnectVm, timestamp)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.mipmap.device_ic_loading_bule),
                        contentDescription = null,
                        modifier = Modifier.size(dp16)
                    )
                    Spacer(modifier = Modifier.width(dp4))
                    Text(
                        text = stringResource(id = R.string.device_bluetooth_start_search),
                        color = colorResource(
                            id = R.color.base_blue_157
                        ),
                        fontSize = sp14,
                    )
                }
            }
            // With an empty list while still searching, nothing shows beneath the title; the
            // empty-state block appears only once results are on display.
            val list = readDevices(btList)
            if (isNotEmptyCollection(list)) {
                DeviceList(devices = list, onDeviceClick = { device ->
                    selectDevice(devConnectVm, device)
                })
            } else {
                if (showScanResult) {
                    EmptyDeviceList(onRefreshClick = { restartScan(devConnectVm) })
                }
            }
        }
    }
}

/**
 * The default argument pulls the view model from Hilt, so the preview renders only where Hilt can
 * supply DeviceConnectVm.
 */
@Composable
@Preview
fun BluetoothSearchingContentPre(
    devConnectVm: DeviceConnectVm = hiltViewModel<DeviceConnectVm>(),
) {
    BluetoothSearchingContent(devConnectVm)
}

@Composable
fun DeviceList(
    devices: List<BluetoothBean>,
    onDeviceClick: (BluetoothBean) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dp8),
    ) {
        items(devices) { device ->
            DeviceItem(device = device, onClick = { onDeviceClick(device) })
            // Gap between items, not after the last one
            if (devices.indexOf(device) < devices.size - 1) {
                Spacer(modifier = Modifier.padding(top = dp12))
            }
        }
    }
}

@Composable
fun DeviceItem(
    device: BluetoothBean,
    onClick: () -> Unit,
) {
    // The click modifier comes before background and padding, so the whole rounded row, padding
    // included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .customClickable(onClick = onClick)
            .background(colorResource(id = R.color.base_gray_f5), RoundedCornerShape(dp12))
            .padding(horizontal = dp12, vertical = dp15),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(dp65)
                .height(dp65),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.mipmap.device_ic_printer),
                contentDescription = null,
                modifier = Modifier.size(dp65)
            )
        }
        Spacer(modifier = Modifier.width(dp12))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = dp3, end = dp8)
                .align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = device.getName() ?: stringResource(id = R.string.device_unknown_device),
                color = colorResource(
                    id = R.color.base_black_2d
                ),
                fontSize = sp15,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // The pill has no click handler of its own; taps on it reach the row's handler.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dp17))
                .background(colorResource(id = R.color.base_blue_157))
                .width(dp69)
                .height(dp25),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(id = R.string.device_connect),
                color = Color.White,
                fontSize = sp12,
            )
        }
    }
}

/**
 * Shows an illustration and a message telling the user that no devices were found.
 */
@Composable
fun EmptyDeviceList(
    onRefreshClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dp29),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed width and height keep the illustration at the same size whatever the screen
        // width.
        Image(
            painter = painterResource(id = R.mipmap.device_ic_empty_device),
            contentDescription = null,
            modifier = Modifier
                .width(dp134)
                .height(dp120)
        )
        Spacer(modifier = Modifier.height(dp12))
        Text(
            text = stringResource(id = R.string.device_no_devices_found_and_research_restart),
            color = colorResource(
                id = R.color.base_dark_66
            ),
            fontSize = sp13,
        )
    }
}

@Composable
fun SearchingAnimation() {
    // The infinite transition keeps running while this composable stays in composition and stops
    // when it leaves.
    val infiniteTransition = rememberInfiniteTransition()
    // Goes from 0 to 360 degrees in 2000 ms with linear easing, so the icon makes one full turn
    // every two seconds at constant speed. Restart jumps from 360 back to 0, which is the same
    // orientation, so no jump shows.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )
    Box(
        modifier = Modifier
            .width(dp150)
            .height(dp218),
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(id = R.mipmap.device_ic_bg_loading),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // The top padding of dp95 places the spinner over the background artwork. Rotating in
        // graphicsLayer changes only the drawing, not the layout, so the box does not re-measure
        // on each frame.
        Image(
            painter = painterResource(id = R.mipmap.device_ic_circle_loading),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dp95)
                .size(dp65)
                .graphicsLayer { rotationZ = angle },
        )
    }
}

@Composable
fun SearchingHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(dp19))
        SearchingAnimation()
        Spacer(modifier = Modifier.height(dp16))
        // The title and the tip below it use the same tip string as SearchingResultHeader, so only
        // the image and the title differ between the two headers.
        Text(
            text = stringResource(id = R.string.device_bluetooth_searching),
            color = colorResource(
                id = R.color.base_dark_36
            ),
            fontSize = sp16,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.device_bluetooth_searching_tip),
            modifier = Modifier.padding(top = dp8, bottom = dp16),
            color = colorResource(
                id = R.color.base_gray_99
            ),
            fontSize = sp14,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun SearchingResultHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(dp19))
        // The result image is static and loaded through coilImage, with the same size as the
        // searching animation.
        coilImage(
            model = R.mipmap.device_ic_rearch_result, modifier = Modifier
                .width(dp150)
                .height(dp218)
        )
        Spacer(modifier = Modifier.height(dp16))
        Text(
            text = stringResource(id = R.string.device_bluetooth_search_result),
            color = colorResource(
                id = R.color.base_dark_36
            ),
            fontSize = sp16,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.device_bluetooth_searching_tip),
            modifier = Modifier.padding(top = dp8, bottom = dp16),
            color = colorResource(
                id = R.color.base_gray_99
            ),
            fontSize = sp14,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Reads the current snapshot value; called in composition, so the caller recomposes when the list
 * changes.
 */
private fun readDevices(state: State<List<BluetoothBean>>): List<BluetoothBean> = state.value

/**
 * Reads and writes go through these helpers so the throttle logic works on the same
 * MutableLongState held by the composable.
 */
private fun readTimestamp(timestamp: MutableLongState): Long = timestamp.value

private fun writeTimestamp(timestamp: MutableLongState, value: Long) {
    timestamp.value = value
}

// Restarts the scan at most once every two seconds
private fun refreshIfStale(
    devConnectVm: DeviceConnectVm,
    timestamp: MutableLongState,
) {
    val now = System.currentTimeMillis()
    // For example, a tap at 10_000 ms is recorded, a tap at 11_500 ms gives 1500, which is not
    // over 2000, so it is ignored, and a tap at 12_001 ms passes. The wall clock is used, so if
    // the clock moves back, the difference turns negative and taps are ignored until it exceeds
    // 2000 again.
    if (now - readTimestamp(timestamp) > 2000L) {
        // The time is recorded before the scan call, so repeated taps while a scan starts are
        // still throttled.
        writeTimestamp(timestamp, now)
        // Passes true, unlike the argument-less calls made on first entry and in restartScan.
        devConnectVm.loadBluetoothList(true)
    }
}

private fun selectDevice(
    devConnectVm: DeviceConnectVm,
    device: BluetoothBean,
) {
    // Selecting a device only asks the view model to query that device's status; this screen
    // reacts to what follows through setupComplete and the observed list.
    devConnectVm.queryDeviceStatus(device)
}

private fun restartScan(devConnectVm: DeviceConnectVm) {
    // Uses the same argument-less call as the first-entry scan in BluetoothSearchingContent.
    devConnectVm.loadBluetoothList()
}
