/*
 * Builds the Compose navigation graph for adding a device, with the stages guide, device choice,
 * install guide, material guide, connection and print guide, each registered under a route string
 * on one NavHostController. DeviceNavHost creates the host and hands route registration to
 * buildNavGraph, which wires each screen's callbacks to move forward, pop back or leave the
 * activity. One DeviceConnectVm instance is shared by several routes. The device picked on the
 * choose screen is stored there and read later by the material guide to decide the next step.
 * DeviceBlindBoxViewModel is used by the connect and print screens.
 */
package device.add.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.add.DeviceBlindBoxViewModel
import com.ixrirel.model.device.choose.DeviceChooseScreen
import com.ixrirel.model.device.guide.ConnectGuideScreen
import com.ixrirel.model.device.guide.ConnectStep
import com.ixrirel.model.device.guide.DeviceBindGuideScreen
import com.ixrirel.model.device.guide.InstallGuideScreen
import com.ixrirel.model.device.guide.MaterialGuideScreen
import com.ixrirel.model.device.guide.connect.DeviceConnectVm
import com.ixrirel.model.device.guide.PrintGuideScreen
import com.ixrirel.model.libbase3d.util.finishActivity
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.config.UserConfig
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.therouter.TheRouter
import router.NavigationRouter
import bus.EventBus

/**
 * The default controller is remembered, so it survives recomposition. startDestination must equal
 * one of the route strings registered in buildNavGraph.
 */
@Composable
fun DeviceNavHost(
    viewBlindModel: DeviceBlindBoxViewModel,
    devConnectVm: DeviceConnectVm,
    navController: NavHostController = rememberNavController(),
    startDestination: String = "device_guide_main"
) {
    // The context is read once here and passed into the graph, so callbacks can finish the hosting
    // activity.
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = startDestination,
        builder = {
            buildNavGraph(context, navController, devConnectVm, viewBlindModel,this)
        }
    )
}

/**
 * Registers six routes on the given builder. Forward moves push onto the back stack, and back
 * callbacks pop it.
 */
fun buildNavGraph(
    context: Context,
    navController: NavHostController,
    vm: DeviceConnectVm,
    model: DeviceBlindBoxViewModel,
    builder: NavGraphBuilder
) {
    // Skip opens the main activity and sets the new-user guide flag. It then finishes whatever
    // activity is on top, not the captured context.
    builder.composable("device_guide_main") {
        DeviceBindGuideScreen(
            onBackClick = { finishActivity(context) },
            onAgreeClick = {
                reportClickEvent(RTEvtTypeFirstPage.Guide, RTEvtAecName.Start)
                navController.navigate("device_choose_bind")
            },
            onLinkClick = {
                reportClickEvent(RTEvtTypeFirstPage.Guide, RTEvtAecName.Skip)
                NavigationRouter.build("/model/MainActivity").navigate()
                UserConfig.setNewUserGuide(true)
                ActivityUtils.getTopActivity().finish()
            }
        )
    }
    // The choice is saved in vm before navigating, because the material guide reads
    // vm.chooseDevice later.
    builder.composable("device_choose_bind") {
        DeviceChooseScreen(
            onBackClick = { navController.popBackStack() },
            onDeviceSelected = { device ->
                vm.setChooseDevice(device)
                navController.navigate("device_install_guide")
            }
        )
    }
    builder.composable("device_install_guide") {
        InstallGuideScreen(
            onBackClick = { navController.popBackStack() },
            onNextClick = {
                navController.navigate("device_material_guide")
            }
        )
    }
    // onFinish jumps straight to the connect guide with the step set to CONNECT_SUCCESS.
    builder.composable("device_material_guide") {
        MaterialGuideScreen(
            onBack = { navController.popBackStack() },
            onNext = {
                val chooseDeviceType = vm.chooseDevice?.deviceType
                if (chooseDeviceType != DeviceConnectVm.DEVICE_TYPE_AD5M && chooseDeviceType != DeviceConnectVm.DEVICE_TYPE_AD5X) {
                    // This branch runs for any type other than AD5M or AD5X, including a null type
                    // when nothing was chosen. It hides the scan result and opens the connect
                    // guide at GUIDE. AD5M and AD5X instead open the permission dialog from the
                    // top activity with request code 4097.
                    vm.showScanResult.value = false
                    navController.navigate("device_connect_guide")
                    vm.setStep(ConnectStep.GUIDE)
                } else {
                    //设备管理跳转权限设置页面
                    TheRouter.build("/common/common_permission_request_dialog")
                        .withBoolean("key_device_bind",true)
                        .navigation(ActivityUtils.getTopActivity(), 4097)
                }
            },
            vm,
            onFinish = {
                navController.navigate("device_connect_guide")
                vm.setStep(ConnectStep.CONNECT_SUCCESS)
            }
        )
    }
    // Back resets the Wi-Fi state before popping, so a later visit does not carry it over. Close
    // posts a CommonEvent on the device_info_change_event channel. Success refreshes the current
    // device in model.
    builder.composable("device_connect_guide") {
        ConnectGuideScreen(
            navController,
            onBack = {
                vm.resetWifiState()
                navController.popBackStack()
            },
            onClose = {
                EventBus.getDefault().channel(
                    "device_info_change_event",
                    CommonEvent::class.java).post(CommonEvent())
            },
            onSuccess = {
                model.queryCurDeviceSimple()
            },
            vm
        )
    }
    // Finish opens the main activity and then finishes the activity from the captured context.
    builder.composable("device_print_guide") {
        PrintGuideScreen(
            model,
            onBack = {
                navController.popBackStack()
            },
            onFinish = {
                NavigationRouter.build("/model/MainActivity").navigate()
                finishActivity(context)
            }
        )
    }
}
