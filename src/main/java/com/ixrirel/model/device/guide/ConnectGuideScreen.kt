/*
 * Runs a device connection wizard in Compose. The view model's currentStep picks which page shows:
 * instructions, then Bluetooth pairing, then WiFi credential entry, then a success page. Steps
 * change in two ways: from user taps, and from effects that watch view model flags. When the
 * Bluetooth-connected flag becomes true, the wizard moves to WIFI. When the setup-complete flag
 * becomes true, it posts a device-info-change event, then calls onSuccess, sets CONNECT_SUCCESS
 * and calls onClose, in that order. Entering WIFI forces a fresh WiFi read, and a loading dialog
 * and a permission dialog can sit over any step.
 */
package com.ixrirel.model.device.guide

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.add.DevicePermissionDialog
import com.ixrirel.model.device.guide.connect.ConnectInstructionContent
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.ixrirel.model.device.guide.connect.WifiSetupContent
import com.ixrirel.model.device.guide.connect.BluetoothConnectContent
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.compose.widgets.LoadingDialog
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import device.guide.components.StepGuideContainer
import bus.EventBus
import router.NavigationRouter

// ==================== 配网引导 Screen ====================

@Composable
fun ConnectGuideScreen(
    navController: NavHostController,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    onSuccess: () -> Unit = {},
    devConnectVm: DeviceConnectVm
) {
    // Used only to resolve the permission dialog's title and content strings.
    val context = LocalContext.current

    val step = devConnectVm.currentStep

    // 权限对话框状态
    val showPermission = remember { mutableStateOf(false) }

    // On WIFI, both fields must be filled: an empty password, or a null or empty network name,
    // gives false.
    val nextEnabled = when (step) {
        ConnectStep.GUIDE -> true
        ConnectStep.BLUETOOTH -> false
        ConnectStep.WIFI -> devConnectVm.wifiPassword.value.isNotEmpty() && !devConnectVm.mPairNetName.value.isNullOrEmpty()
        ConnectStep.CONNECT_SUCCESS -> false
    }

    // System back first resets the wizard to GUIDE and then calls onBack, so the next entry starts
    // from the instructions; the header's onBackClick below calls onBack without this reset.
    BackHandler { devConnectVm.setStep(ConnectStep.GUIDE); onBack() }

    // 进入 WIFI 页时读取 WiFi 数据
    LaunchedEffect(step) {
        // The effect is keyed on step, so it runs on every step change but reads WiFi data only
        // when the new step is WIFI.
        if (step == ConnectStep.WIFI) {
            devConnectVm.readWifiData(force = true)
        }
    }

    // 蓝牙连接成功 -> WIFI
    LaunchedEffect(devConnectVm.btConnectedState.value) {
        // Only a change to true acts; the flag turning false again does not move the step back.
        if (devConnectVm.btConnectedState.value) devConnectVm.setStep(ConnectStep.WIFI)
    }

    // 配网完成 -> SUCCESS 页
    LaunchedEffect(devConnectVm.setupComplete.value) {
        // Listeners receive the event and onSuccess runs before the step becomes CONNECT_SUCCESS;
        // onClose is called last.
        if (devConnectVm.setupComplete.value) {
            // 发送设备信息变更事件
            EventBus.getDefault().with("device_info_change_event", CommonEvent::class.java).post(CommonEvent())
            onSuccess()
            devConnectVm.setStep(ConnectStep.CONNECT_SUCCESS)
            onClose()
        }
    }

    // 加载对话框
    LoadingDialog(
        visible = devConnectVm.loadingState.value.isLoading,
        message = devConnectVm.loadingState.value.hint,
        onDismiss = { devConnectVm.loadingState.value = LoadingDataBean() }
    )

    // 权限引导对话框
    if (showPermission.value) {
        // Confirm hides the dialog and then asks the view model to check Bluetooth permission,
        // which moves to BLUETOOTH through the callback; cancel only hides the dialog and leaves
        // the step at GUIDE.
        DevicePermissionDialog(
            title = context.getString(R.string.device_permission_dialog_title),
            content = context.getString(R.string.device_permission_dialog_content),
            onConfirm = { showPermission.value = false; devConnectVm.checkBluetoothPermission { devConnectVm.setStep(ConnectStep.BLUETOOTH) } },
            onCancel = { showPermission.value = false }
        )
    }

    StepGuideContainer(
        stepIndex = 3,
        title = stringResource(R.string.device_connect_title),
        showNextButton = false,
        nextEnabled = nextEnabled,
        titleStyle = 2,
        onBackClick = onBack,
        onNextClick = {
            when (step) {
                // This is the same permission check as the instructions content callback, so both
                // entry points behave alike.
                ConnectStep.GUIDE -> if (!devConnectVm.hasBluetoothPermission()) showPermission.value = true else devConnectVm.setStep(ConnectStep.BLUETOOTH)
                ConnectStep.BLUETOOTH -> devConnectVm.setStep(ConnectStep.WIFI)
                // Submitting does not change the step here; the move to the success page comes
                // from the setupComplete effect above.
                ConnectStep.WIFI -> devConnectVm.setDeviceWifi()
                ConnectStep.CONNECT_SUCCESS -> {}
            }
        },
        nextText = stringResource(R.string.device_btn_next)
    ) {
        when (step) {
            ConnectStep.GUIDE -> ConnectInstructionContent {
                if (!devConnectVm.hasBluetoothPermission()) showPermission.value = true else devConnectVm.setStep(ConnectStep.BLUETOOTH)
            }
            ConnectStep.BLUETOOTH -> BluetoothConnectContent(devConnectVm)
            ConnectStep.WIFI -> WifiSetupContent(devConnectVm)
            ConnectStep.CONNECT_SUCCESS -> {
                // No-print finishes the top activity, marks the new-user guide flag and routes to
                // the main activity; start navigates to the print guide route.
                PrinterSuccessScreen(
                    onNoPrint = { reportClickEvent(RTEvtTypeFirstPage.Guide,RTEvtAecName.NoPrint);ActivityUtils.getTopActivity().finish();UserConfig.newUserGuide = true;
                        NavigationRouter.build("/model/MainActivity").navigation()},
                    onStart = {reportClickEvent(RTEvtTypeFirstPage.Guide,RTEvtAecName.Printno1); navController.navigate("device_print_guide")}
                )
            }
        }
    }
}

// ==================== Preview ====================

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ConnectGuideScreenPreview(vm: DeviceConnectVm = hiltViewModel(),    navController: NavHostController = rememberNavController(),
) {
    // The preview gets its view model from Hilt and uses a local nav controller.
    ConnectGuideScreen(navController = navController, devConnectVm = vm)
}
