/*
 * Renders the Wi-Fi step of device connection: a scrollable card in which the user picks a network
 * name and types a password, plus a connect button pinned below it and a bottom sheet for choosing
 * a network. All state lives in one DeviceConnectVm. The network name is observed from
 * mPairNetName, the password sits in wifiPassword, and sheet visibility sits in showWifiResult.
 * The form writes the password, the sheet writes the chosen name, and the button hands both to
 * setDeviceWifi. The button stays disabled until both values are non-empty.
 */
package com.ixrirel.model.device.guide.connect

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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixrirel.model.device.R
import com.pelmebex.compose.widgets.CustomTextField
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
import app.keys.dp60
import app.keys.dp8
import app.keys.sp12
import app.keys.sp13
import app.keys.sp15
import app.keys.themeBlue
import components.ContentCard

/**
 * WiFi配网内容组件
 */
@Composable
fun WifiSetupContent(devConnectVm: DeviceConnectVm) {
    // The empty-string initial value keeps wifiName non-null before the first emission, so the
    // checks below can call isEmpty directly.
    val pairNetNameValue = devConnectVm.mPairNetName.observeAsState("")
    val wifiName = pairNetNameValue.value
    // Both fields must be non-empty to enable the button. For example, a name of "HomeNet" with an
    // empty password still gives true here, so the button stays disabled. The password is read
    // directly from the view model on each composition.
    val isConnectBtnDisabled = wifiName.isEmpty() || devConnectVm.wifiPassword.value.isEmpty()

    // 键盘控制
    val keyboardController = LocalSoftwareKeyboardController.current
    // 输入法弹出时底部内边距大于0
    val isKeyboardVisible = WindowInsets.ime.asPaddingValues().calculateBottomPadding() > 0.dp

    // imePadding lifts the whole column above the soft keyboard. Because the form below takes
    // weight(1f), the form area shrinks and scrolls, while the button block stays visible at the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // 可滚动的WiFi表单区域
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = dp16)
        ) {
            // The card's own 16 dp bottom padding adds to the scroll column's 16 dp, leaving a gap
            // before the button block.
            ContentCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dp16)
            ) {
                // The screen's view model is passed in explicitly, so the form and the button read
                // and write the same state. The hiltViewModel default is used only when no
                // argument is given.
                WifiSetupForm(devConnectVm)
            }
        }

        // 连接按钮区域
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(top = dp8),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // 连接按钮
            Button(
                onClick = {
                    keyboardController?.hide()
                    devConnectVm.setDeviceWifi()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dp23)
                    .height(dp38),
                colors = ButtonDefaults.buttonColors(
                    containerColor = themeBlue,
                    disabledContainerColor = Color.Gray.copy(alpha = 0.5f)
                ),
                enabled = !isConnectBtnDisabled
            ) {
                // The button only sends the request. This composable shows no progress or result;
                // it hides the keyboard first so the IME inset collapses.
                Text(
                    text = stringResource(R.string.device_connect_wifi_confirm),
                )
            }

            // 按钮底部间距，键盘弹出时减小
            Spacer(modifier = Modifier.height(if (isKeyboardVisible) dp10 else dp60))
        }
    }

    // WiFi选择底部弹窗
    val showWifiSheet = devConnectVm.showWifiResult.value
    // The sheet is composed after the Column and outside it, so imePadding and the scroll area do
    // not constrain it. Whether it shows depends only on showWifiResult.
    val wifiList = devConnectVm.mWifiList
    // Picking a network writes its name into mPairNetName. That recomposes the form label and the
    // button's enabled state. The password is not cleared here when the name changes. Refresh
    // calls loadWifiList with true, while the form's switch link calls it with no argument.
    WifiSelectBottomSheet(
        visible = showWifiSheet,
        wifiList = wifiList,
        onDismiss = {
            devConnectVm.showWifiResult.value = false
        },
        onWifiSelected = { wifi ->
            devConnectVm.mPairNetName.value = wifi.name
        },
        onRefresh = {
            devConnectVm.loadWifiList(true)
        }
    )
}

/**
 * WiFi名称选择与密码输入表单
 */
@Composable
private fun WifiSetupForm(vm: DeviceConnectVm = hiltViewModel()) {
    // Horizontal padding of 23 dp matches the connect button's side padding, so the form and the
    // button line up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dp23, top = dp10, end = dp23),
        horizontalAlignment = Alignment.Start
    ) {
        // WiFi标题
        Text(
            text = stringResource(R.string.device_connect_wifi_title),
            fontSize = sp15,
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.bd_dark_2d),
            modifier = Modifier.padding(bottom = dp16)
        )

        // This observes the same LiveData as the parent, so the label updates here as soon as the
        // sheet writes a selection.
        val wifiName by vm.mPairNetName.observeAsState("")
        // This single flag gates the switch icon, password editing and the show/hide toggle.
        val hasWifiName = wifiName.isNotEmpty()

        // WiFi选择区域
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // WiFi名称显示
            Text(
                text = if (wifiName.isEmpty()) {
                    // With no network chosen yet, a prompt string stands in for the name.
                    stringResource(R.string.device_connect_wifi_select)
                } else {
                    wifiName
                },
                fontSize = sp13,
                color = colorResource(R.color.bd_dark_2d)
            )

            // WiFi切换按钮
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // This link only asks the view model to load networks. Opening the sheet
                        // depends on the view model setting showWifiResult. The null indication
                        // removes the ripple.
                        vm.loadWifiList()
                    }
                    .padding(vertical = dp4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // WiFi切换图标（只在有WiFi名称时显示）
                if (hasWifiName) {
                    // The switch icon and its 2 dp gap appear only after a name exists. Before
                    // that the link shows just the select text.
                    Image(
                        painter = painterResource(R.mipmap.device_ic_wifi_switch),
                        contentDescription = "Wi-Fi切换",
                        modifier = Modifier.size(dp15)
                    )
                    // This gap exists only alongside the icon, so the select-only state has no
                    // leading space.
                    Spacer(modifier = Modifier.width(dp2))
                }

                // 切换按钮文本
                Text(
                    text = if (wifiName.isEmpty()) {
                        // The same link reads as "select" before a choice and "switch" after one.
                        stringResource(R.string.device_connect_wifi_select_btn)
                    } else {
                        // The switch wording is used once any name is present, including one
                        // chosen from the sheet.
                        stringResource(R.string.device_connect_wifi_switch_btn)
                    },
                    fontSize = sp12,
                    color = colorResource(R.color.base_blue_157)
                )
            }
        }

        // 密码输入区域
        var showPassword by remember { mutableStateOf(false) }

        // The fill and border both follow the empty-name state: base_gray_f5 with an e4e border
        // while disabled, white with a 5a6 border once a name exists. The padding comes before the
        // background, so the 14 dp gap falls outside the drawn box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dp14)
                .background(
                    color = if (wifiName.isEmpty())
                        colorResource(R.color.base_gray_f5)
                    else Color.White,
                    shape = RoundedCornerShape(dp8)
                )
                .border(
                    width = 0.5f.dp,
                    color = if (wifiName.isEmpty())
                        colorResource(R.color.base_gray_e4e)
                    else colorResource(R.color.base_gray_5a6),
                    shape = RoundedCornerShape(dp8)
                )
        ) {
            // The text field's weight(1f) fills the row except for the eye icon at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field is disabled without a name, and onValueChange also drops edits in that
                // state. Input therefore reaches wifiPassword only after a network is chosen.
                CustomTextField(
                    value = vm.wifiPassword.value,
                    onValueChange = {
                        if (hasWifiName) {
                            vm.wifiPassword.value = it
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = dp12, vertical = dp10),
                    enabled = hasWifiName,
                    visualTransformation = if (showPassword)
                        VisualTransformation.None
                    else PasswordVisualTransformation(),
                    placeholder = {
                        Text(
                            text = stringResource(R.string.device_connect_wifi_password_hint),
                            fontSize = sp15,
                            color = colorResource(R.color.base_gray_99)
                        )
                    },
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
                // 显示/隐藏密码按钮
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = hasWifiName
                        ) { showPassword = !showPassword }
                        .padding(end = dp12)
                ) {
                    // The icon and its description follow showPassword, which is remembered only
                    // inside this form. Each tap flips it between masked and plain text, and taps
                    // are ignored while no name is set.
                    Image(
                        painter = painterResource(
                            if (showPassword) R.mipmap.device_ic_password_show
                            else R.mipmap.device_ic_password_hide
                        ),
                        contentDescription = if (showPassword) "隐藏密码" else "显示密码",
                        modifier = Modifier.size(dp24)
                    )
                }
            }
        }

        // WiFi说明文字
        Text(
            text = stringResource(R.string.device_connect_wifi_tip),
            fontSize = sp12,
            color = colorResource(R.color.base_gray_99),
            modifier = Modifier.padding(bottom = dp16)
        )
    }
}
