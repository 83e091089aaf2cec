/*
 * Runs the device-add flow as a Compose navigation graph with four routes: device choose, add
 * start, Bluetooth operate and Wi-Fi setup. All routes share one DeviceConnectVm and one
 * NavHostController. Around the host sit a loading dialog, driven by the view model's
 * loadingState, and a permission dialog, driven by a remembered boolean that the start page sets
 * when Bluetooth permission is missing. Confirming that dialog clears the flag and asks the view
 * model to check permission; the Bluetooth screen is opened from that check's callback. Every
 * route string passed to navigate must match one registered in buildNavGraph.
 */
package device.add.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.device.add.BluetoothOperateContent
import com.ixrirel.model.device.add.DevicePermissionDialog
import com.ixrirel.model.device.add.DeviceWifiSetupPage
import com.ixrirel.model.device.add.DeviceAddStartPage
import com.ixrirel.model.device.choose.DeviceChooseScreen
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.ixrirel.model.libbase3d.util.finishActivity
import com.pelmebex.base.bean.DeviceChooseData
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.compose.widgets.LoadingDialog
import com.therouter.TheRouter

@Composable
fun DeviceAddNavHost(
    navController: NavHostController = rememberNavController(),
    startDestination: String = "device_choose_bind",
    devConnectVm: DeviceConnectVm
) {
    val context = LocalContext.current
    // Held with remember so the flag survives recomposition; the start page sets it and both
    // dialog callbacks clear it.
    val showPermissionDialog = remember { mutableStateOf(false) }

    LoadingDialog(
        visible = devConnectVm.loadingState.value.isLoading,
        message = devConnectVm.loadingState.value.hint,
        onDismiss = { hideLoading(devConnectVm) }
    )

    if (showPermissionDialog.value) {
        DevicePermissionDialog(
            title = context.getString(R.string.device_permission_dialog_title),
            content = context.getString(R.string.device_permission_dialog_content),
            onConfirm = { confirmPermissionDialog(showPermissionDialog, devConnectVm, navController) },
            onCancel = { dismissPermissionDialog(showPermissionDialog) }
        )
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        builder = {
            buildNavGraph(context, devConnectVm, navController, showPermissionDialog, this)
        }
    )
}

private fun hideLoading(vm: DeviceConnectVm) {
    // Dismissing the loading dialog swaps in a new default LoadingDataBean instead of changing a
    // single field, so both the loading flag and the hint come from the defaults.
    vm.loadingState.value = LoadingDataBean()
}

private fun confirmPermissionDialog(
    showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>,
    vm: DeviceConnectVm,
    navController: NavHostController
) {
    // The flag is cleared before the permission check, so the dialog closes even if the check's
    // callback never runs.
    showPermissionDialog.value = false
    vm.checkBluetoothPermission { openBluetoothOperate(vm, navController) }
}

private fun openBluetoothOperate(
    vm: DeviceConnectVm,
    navController: NavHostController
) {
    // Scan results are hidden on every entry to the Bluetooth route, here and in onStartClick, so
    // the screen starts without earlier results shown.
    vm.showScanResult.value = false
    navController.navigate("print_bluetooth_operate")
}

private fun dismissPermissionDialog(
    showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>
) {
    showPermissionDialog.value = false
}

private fun buildNavGraph(
    context: android.content.Context,
    vm: DeviceConnectVm,
    navController: NavHostController,
    showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>,
    builder: androidx.navigation.NavGraphBuilder
) {
    builder.composable(route = "device_choose_bind") {
        DeviceChooseScreen(
            onBackClick = { finishScreen(context) },
            onDeviceSelected = { chooseDevice -> onDeviceChosen(vm, navController, chooseDevice) }
        )
    }

    builder.composable(route = "print_add_start") {
        DeviceAddStartPage(
            onBack = { navController.popBackStack() },
            onNext = { onStartClick(vm, showPermissionDialog, navController) }
        )
    }

    builder.composable(route = "print_bluetooth_operate") {
        BluetoothOperateContent(
            devConnectVm = vm,
            navController = navController,
            onBack = { onBackPressed(navController, context, vm) }
        )
    }

    builder.composable(route = "print_wifi_setup") {
        DeviceWifiSetupPage(devConnectVm = vm) { onWifiDone(vm, navController) }
    }
}

private fun finishScreen(context: android.content.Context) {
    finishActivity(context)
}

private fun onDeviceChosen(
    vm: DeviceConnectVm,
    navController: NavHostController,
    chooseDevice: DeviceChooseData
) {
    // The choice is stored before branching, so it is set on the view model on both paths.
    vm.chooseDevice = chooseDevice
    // AD5M and AD5X open the permission request dialog instead of the add-start page
    if (chooseDevice.deviceType == DeviceConnectVm.DEVICE_TYPE_AD5M ||
        chooseDevice.deviceType == DeviceConnectVm.DEVICE_TYPE_AD5X
    ) {
        // AD5M and AD5X leave this nav graph: TheRouter opens the permission request route on the
        // top activity with request code 0x1001 and key_device_bind set to true, and this host
        // navigates no further.
        TheRouter
            .build("/common/common_permission_request_dialog")
            .withBoolean("key_device_bind", true)
            .navigation(
                ActivityUtils.getTopActivity(),
                0x1001
            )
    } else {
        navController.navigate("print_add_start")
    }
}

private fun onStartClick(
    vm: DeviceConnectVm,
    showPermissionDialog: androidx.compose.runtime.MutableState<Boolean>,
    navController: NavHostController
) {
    // When permission is already granted, the dialog is skipped and the flow goes straight to the
    // Bluetooth route.
    if (!vm.hasBluetoothPermission()) {
        showPermissionDialog.value = true
    } else {
        vm.showScanResult.value = false
        navController.navigate("print_bluetooth_operate")
    }
}

private fun onBackPressed(
    navController: NavHostController,
    context: android.content.Context,
    vm: DeviceConnectVm
) {
    // popBackStack returns false when there is nothing to pop, for example when this route is the
    // start destination, and then the activity is finished; the Wi-Fi state is reset in both
    // cases.
    if (!navController.popBackStack()) {
        finishActivity(context)
    }
    vm.resetWifiState()
}

private fun onWifiDone(vm: DeviceConnectVm, navController: NavHostController) {
    // The state is reset before popping, so the screen shown next already sees the cleared state.
    vm.resetState()
    navController.popBackStack()
}
