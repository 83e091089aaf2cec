/*
 * Builds the Compose screen for choosing a Wi-Fi network and entering its password during device
 * setup, with all shared state held in one DeviceConnectVm. DeviceWifiSetupPage hosts a title bar,
 * the WifiSetupForm and a WifiSelectBottomSheet. It watches setupComplete and, when that is true,
 * posts a change event, finishes the top activity and routes to the bind success page. The form
 * reads mPairNetName and wifiPassword from the view model, writes password edits back, and calls
 * setDeviceWifi on submit. The sheet's visibility follows showWifiResult, and a pick from it
 * writes mPairNetName, which the form observes to unlock the password field.
 */
package com.ixrirel.model.device.add

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.ixrirel.model.device.guide.connect.WifiSelectBottomSheet
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.compose.widgets.CustomTextField
import com.pelmebex.compose.widgets.TitleBar
import com.therouter.TheRouter
import app.keys.dp10
import app.keys.dp12
import app.keys.dp14
import app.keys.dp15
import app.keys.dp16
import app.keys.dp2
import app.keys.dp23
import app.keys.dp24
import app.keys.dp38
import app.keys.dp4
import app.keys.dp45
import app.keys.dp8
import app.keys.sp12
import app.keys.sp13
import app.keys.sp15
import bus.EventBus

/**
 * The caller supplies the view model and passes it on to the form, so the page, form and bottom
 * sheet all read and write the same instance; BackHandler and the title bar's back arrow both call
 * onBack.
 */
@Composable
fun DeviceWifiSetupPage(
    devConnectVm: DeviceConnectVm,
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // The value is read at composition time, and the effect below is keyed on it, so the effect
    // restarts whenever a recomposition sees a different value.
    val isWifiConfigured = devConnectVm.setupComplete.value
    BackHandler { onBack() }

    // The effect runs on first composition and again on every key change, but it acts only on
    // true. It posts the change event first, then finishes whatever activity ActivityUtils reports
    // on top, then navigates using the context captured during composition.
    LaunchedEffect(isWifiConfigured) {
        if (isWifiConfigured) {
            EventBus.getDefault()
                .with("device_info_change_event", CommonEvent::class.java)
                .post(CommonEvent())
            ActivityUtils.getTopActivity().finish()
            TheRouter.build("/device/bind_success").navigation(context)
        }
    }
    // A Unit key runs this once each time the page enters composition, not on recompositions.
    LaunchedEffect(Unit) {
        devConnectVm.readWifiData(true)
    }

    Column(
        modifier = Modifier
            .background(colorResource(R.color.base_white))
            .fillMaxSize()
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        TitleBar(
            title = stringResource(R.string.device_title_add_device),
            bgColor = Color.Transparent,
            onBackClick = onBack
        )

        // weight(1f) gives the form all the height left below the title bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Passing the view model explicitly overrides the form's hiltViewModel default, so the
            // form edits the same state this page watches.
            WifiSetupForm(
                devConnectVm
            )

        }
    }
    // A dismiss only resets showWifiResult to false. A selection writes only the network name into
    // mPairNetName and leaves the typed password as it is. Refresh calls loadWifiList(true), while
    // the form's link calls loadWifiList() without an argument.
    val showWifiResult = devConnectVm.showWifiResult.value
    WifiSelectBottomSheet(
        visible = showWifiResult,
        wifiList = devConnectVm.mWifiList,
        onDismiss = {
            devConnectVm.showWifiResult.value = false
        },
        onWifiSelected = { selectedWifi ->
            devConnectVm.mPairNetName.value = selectedWifi.name
        },
        onRefresh = {
            devConnectVm.loadWifiList(true)
        }
    )
}

/**
 * If this is called with no argument, hiltViewModel supplies the instance, which need not be the
 * one a parent page holds.
 */
@Composable
fun WifiSetupForm(
    vm: DeviceConnectVm = hiltViewModel()
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp23),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(dp10))
        Text(
            text = stringResource(R.string.device_connect_wifi_title),
            modifier = Modifier.padding(bottom = dp16),
            color = colorResource(R.color.bd_dark_2d),
            fontSize = sp15,
            fontWeight = FontWeight.Bold
        )
        // Before the LiveData emits, the initial "" applies, so hasWifiSSID is false. The form
        // then shows the select prompt and a grey, disabled password box.
        val selectedWifi by vm.mPairNetName.observeAsState("")
        val hasWifiSSID = selectedWifi.isNotEmpty()
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With a network selected, for example "Home", the row shows "Home". With none
            // selected, it shows the select prompt string.
            val text = if (hasWifiSSID) {
                selectedWifi
            } else {
                stringResource(R.string.device_connect_wifi_select)
            }
            Text(
                text = text,
                color = colorResource(R.color.bd_dark_2d),
                fontSize = sp13
            )
            // Opens the Wi-Fi list; the label switches between "select" and "switch"
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // This is the same call the bottom sheet's refresh makes, but without the
                        // true argument.
                        vm.loadWifiList()
                    }
                    .padding(vertical = dp4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The switch icon and its spacer appear only once a network name exists; before
                // that, only the select label shows.
                if (hasWifiSSID) {
                    Image(
                        painter = painterResource(R.mipmap.device_ic_wifi_switch),
                        contentDescription = "Wi-Fi切换",
                        modifier = Modifier.size(dp15)
                    )
                    Spacer(modifier = Modifier.width(dp2))
                }
                Text(
                    text = if (hasWifiSSID) {
                        stringResource(R.string.device_connect_wifi_switch_btn)
                    } else {
                        stringResource(R.string.device_connect_wifi_select_btn)
                    },
                    color = colorResource(R.color.base_blue_157),
                    fontSize = sp12
                )
            }
        }

        // Visibility is remembered locally, not kept in the view model. It starts hidden and
        // resets if the form leaves composition.
        var isPasswordVisible by remember { mutableStateOf(false) }
        // The white background and darker border mark the field as active; the grey fill and
        // lighter border match the disabled state when no network is chosen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dp14)
                .background(
                    if (hasWifiSSID) Color.White else colorResource(R.color.base_gray_f5),
                    RoundedCornerShape(dp8)
                )
                .border(
                    0.5.dp,
                    if (hasWifiSSID) colorResource(R.color.base_gray_5a6) else colorResource(R.color.base_gray_e4e),
                    RoundedCornerShape(dp8)
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The password comes straight from the view model, so a value set elsewhere, such
                // as by readWifiData, appears here.
                val password = vm.wifiPassword.value
                val visualTransformation =
                    if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation()
                // enabled and the guard inside onValueChange both depend on hasWifiSSID. Nothing
                // here clears wifiPassword when a different network is picked, so a typed password
                // stays.
                CustomTextField(
                    value = password,
                    onValueChange = {
                        // The password can only be edited once a Wi-Fi network is selected
                        if (hasWifiSSID) {
                            vm.wifiPassword.value = it
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = dp12, vertical = dp10),
                    enabled = hasWifiSSID,
                    placeholder = {
                        Text(
                            text = stringResource(R.string.device_connect_wifi_password_hint),
                            color = colorResource(R.color.base_gray_99),
                            fontSize = sp13
                        )
                    },
                    visualTransformation = visualTransformation,
                    shape = RoundedCornerShape(dp8),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        errorIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        cursorColor = colorResource(R.color.base_blue_157),
                        focusedTextColor = colorResource(R.color.bd_dark_2d),
                        unfocusedTextColor = colorResource(R.color.bd_dark_2d)
                    )
                )
                // The eye toggle is disabled until a network is selected. Its icon and description
                // reflect the current visibility state.
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = hasWifiSSID
                        ) {
                            isPasswordVisible = !isPasswordVisible
                        }
                        .padding(end = dp12)
                ) {
                    Image(
                        painter = painterResource(
                            if (isPasswordVisible) R.mipmap.device_ic_password_show
                            else R.mipmap.device_ic_password_hide
                        ),
                        contentDescription = if (isPasswordVisible) "隐藏密码" else "显示密码",
                        modifier = Modifier.size(dp24)
                    )
                }
            }
        }

        Text(
            text = stringResource(R.string.device_connect_wifi_tip),
            modifier = Modifier.padding(bottom = dp16),
            color = colorResource(R.color.base_gray_99),
            fontSize = sp12
        )
        // This reads mPairNetName.value directly, and isNullOrEmpty covers a LiveData that has not
        // yet emitted. For example, name "Home" with password "" leaves the button disabled, while
        // "Home" with "abc12345" enables it.
        val canSubmit = vm.wifiPassword.value.isNotEmpty() && !vm.mPairNetName.value.isNullOrEmpty()
        // Submitting only calls setDeviceWifi. The page's setupComplete effect handles leaving
        // this screen.
        Button(
            onClick = {
                vm.setDeviceWifi()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dp45)
                .height(dp38),
            enabled = canSubmit,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.base_blue_157),
                disabledContainerColor = Color.Gray.copy(alpha = 0.5f)
            )
        ) {
            Text(
                text = stringResource(R.string.device_connect_wifi_confirm),
                color = Color.White,
                fontSize = sp15
            )
        }
    }
}
