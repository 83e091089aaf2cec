/*
 * Runs the login flow as a Compose navigation graph, gated by a one-time privacy agreement, with a
 * one-tap auth path and a phone-code fallback. LoginNavHost watches aliAuthState on AliyAuthVm.
 * State 1 queries the current device, then opens the main screen or the device guide and finishes
 * the login activity. State 2 moves to the phone-code route. Accepting the agreement, now or on an
 * earlier launch, calls initSdk and the AppInitializer. The loading dialog mirrors loadingState,
 * which each outcome resets to a default LoadingDataBean.
 */
package com.ixrirel.model.renteza.navigation

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ixrirel.model.libbase3d.common.CommonVm
import app.util.findActivity
import com.ixrirel.model.libbase3d.util.finishActivity
import com.ixrirel.model.libbase3d.util.withActivity
import com.ixrirel.model.renteza.LoginVm
import com.ixrirel.model.renteza.aliy.AliyAuthVm
import com.ixrirel.model.renteza.screen.LoginPreScreen
import com.ixrirel.model.renteza.screen.PhoneCodeLoginScreen
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.PhoneLoginResp
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.config.UserConfig
import app.init.AppInitializer
import com.pelmebex.compose.widgets.LoadingDialog
import router.NavigationRouter
import prefs.SpHelper
import renteza.dialogs.PrivacyAgreementDialog

/**
 * The three view models default to Hilt instances, and the same instances are passed into the
 * graph builder, so every route shares one auth state and one loading state.
 */
@Composable
fun LoginNavHost(
    loginInit: AppInitializer,
    navController: NavHostController = rememberNavController(),
    startDestination: String = "login_selection",
    aliyAuthVm: AliyAuthVm = hiltViewModel(),
    loginVm: LoginVm = hiltViewModel(),
    commonVm: CommonVm = hiltViewModel(),
) {
    val context = LocalContext.current
    // Starts true when SpHelper reports false for "show_privacy". remember keeps the value across
    // recompositions, so accepting hides the dialog without reading the preferences again.
    var privacyDialogShown by remember { mutableStateOf(!SpHelper.getBoolean("show_privacy")) }
    // Captured once at first composition. It is true only if acceptance was already stored before
    // this host appeared. The else-branch effect uses it to skip initialization when
    // acceptPrivacyAndStart has already done it in this session.
    val acceptedBeforeLaunch = remember { !privacyDialogShown }

    // Keyed on the state value, so the effect reruns only when the value changes. Any value other
    // than 1 or 2, such as the 0 set when leaving the phone-code screen, does nothing.
    LaunchedEffect(aliyAuthVm.aliAuthState.intValue) {
        when (aliyAuthVm.aliAuthState.intValue) {
            1 -> {
                // Every branch, success or error, marks needUploadInfo, resets loading and
                // finishes the login activity. Only the destination differs: newUserGuide true
                // goes to the main screen, and false goes to the guide.
                commonVm.queryCurDevice(showToast = true, success = {
                    if (UserConfig.newUserGuide) {
                        NavigationRouter.build("/model/MainActivity").navigate()
                    } else {
                        // key_from_login is set to true so the guide receives a flag saying it was
                        // opened from login.
                        NavigationRouter.build("/device/new_guide")
                            .withBoolean(
                                "key_from_login",
                                true
                            ).navigate()
                    }
                    UserConfig.needUploadInfo = true
                    aliyAuthVm.loadingState.value = LoadingDataBean()
                    context.finishActivity()
                }, onError = {
                    if (UserConfig.isInvite()) {
                        // On a failed device query, invited users go straight to the main screen
                        // without checking newUserGuide.
                        NavigationRouter.build("/model/MainActivity").navigate()
                        UserConfig.needUploadInfo = true
                        aliyAuthVm.loadingState.value = LoadingDataBean()
                        context.finishActivity()
                    } else {
                        if (UserConfig.newUserGuide) {
                            NavigationRouter.build("/model/MainActivity").navigate()
                        } else {
                            NavigationRouter.build("/device/new_guide")
                                .withBoolean(
                                    "key_from_login",
                                    true
                                ).navigate()
                        }
                        UserConfig.needUploadInfo = true
                        aliyAuthVm.loadingState.value = LoadingDataBean()
                        context.finishActivity()
                    }
                })
            }

            2 -> {
                // State 2 switches to the phone-code screen inside this host instead of leaving
                // the activity.
                navController.navigate("login_phone_code")
                aliyAuthVm.loadingState.value = LoadingDataBean()
            }

            else -> {}
        }
    }

    // The dialogs are declared after NavHost, so they are drawn above the current route.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        NavHost(navController = navController, startDestination = startDestination) {
            buildLoginNavGraph(context, aliyAuthVm, navController, commonVm, loginVm, this)
        }
        // Both the visibility and the text come from the same loadingState value, so replacing
        // that bean updates both together.
        LoadingDialog(
            visible = aliyAuthVm.loadingState.value.isLoading,
            message = aliyAuthVm.loadingState.value.hint,
            onDismiss = { hideLoadingState(aliyAuthVm) }
        )
        // The privacy agreement stays until the user has accepted it once.
        if (privacyDialogShown) PrivacyAgreementDialog(
            onAgree = { acceptPrivacyAndStart(context, { privacyDialogShown = it }, aliyAuthVm, loginInit) },
            onDisagree = {
                closeActivity(context)
            }
        ) else LaunchedEffect(Unit) {
            // Acceptance in this session already started login in acceptPrivacyAndStart.
            if (!acceptedBeforeLaunch) return@LaunchedEffect
            // Privacy policy already accepted: initialize login right away
            context.findActivity()?.let { activity ->
                aliyAuthVm.initSdk(activity, false)
                // Runs the same initSdk and init pair as acceptPrivacyAndStart. If the context
                // resolves to no activity, neither call runs.
                loginInit.init(activity.application)
            }
        }
    }
}

private fun hideLoadingState(aliyAuthVm: AliyAuthVm) {
    aliyAuthVm.loadingState.value = LoadingDataBean()
}

/**
 * Hides the dialog first, then stores "show_privacy" as true so later launches skip the dialog,
 * then initializes the auth SDK and the app. The flag is stored even when no activity is found.
 */
private fun acceptPrivacyAndStart(
    context: Context,
    setShown: (Boolean) -> Unit,
    aliyAuthVm: AliyAuthVm,
    loginInit: AppInitializer,
) {
    setShown(false)
    SpHelper.putBoolean("show_privacy", true)
    context.findActivity()?.let {
        aliyAuthVm.initSdk(it, false)
        loginInit.init(it.application)
    }
}

/**
 * Disagreeing closes the host activity without storing the flag, so the dialog appears again on
 * the next launch.
 */
private fun closeActivity(context: Context) {
    context.findActivity()?.finish()
}

/**
 * Registers the two routes. Their lambdas capture the context and view models passed in, not new
 * instances.
 */
private fun buildLoginNavGraph(
    context: Context,
    aliyAuthVm: AliyAuthVm,
    navController: NavHostController,
    commonVm: CommonVm,
    loginVm: LoginVm,
    builder: NavGraphBuilder,
) {
    builder.composable(route = "login_selection") {
        LoginPreScreen(
            primaryAction = {
                context.withActivity {
                    // The token request runs only when withActivity supplies an activity. Its
                    // result arrives through aliAuthState and is handled by the effect in
                    // LoginNavHost.
                    aliyAuthVm.requestLoginToken(true, null, it, 5000)
                }
            },
            secondaryAction = {
                aliyAuthVm.postLoginEvent()
            })
    }

    builder.composable(route = "login_phone_code") {
        PhoneCodeLoginScreen(aliyAuthVm, {
            // Resetting the state to 0 lets a later return to 2 change the key and rerun the
            // effect, which navigates here again. Popping the back stack returns to
            // login_selection.
            aliyAuthVm.wxLoginResp = null
            aliyAuthVm.aliAuthState.intValue = 0
            navController.popBackStack()
        }, { phoneLoginResp: PhoneLoginResp? ->
            UserConfig.needUploadInfo = true
            // Save user configuration info
            phoneLoginResp?.let { resp ->
                UserConfig.authToken = resp.token ?: ""
                // Persist user serial number
                UserConfig.userSn = resp.userSn ?: ""
            }
            // Follows the same routing as state 1, but loading is cleared before navigating. A
            // null response keeps the previous token and userSn, while null fields become empty
            // strings.
            commonVm.queryCurDevice(showToast = true, success = {
                aliyAuthVm.loadingState.value = LoadingDataBean()
                if (UserConfig.newUserGuide) {
                    NavigationRouter.build("/model/MainActivity").navigate()
                } else {
                    NavigationRouter.build("/device/new_guide")
                        .withBoolean(
                            "key_from_login",
                            true
                        ).navigate()
                }
                context.finishActivity()
            }, onError = {
                aliyAuthVm.loadingState.value = LoadingDataBean()
                if (UserConfig.isInvite()) {
                    // Invited users again skip the newUserGuide check after a failed device query.
                    NavigationRouter.build("/model/MainActivity").navigate()
                } else {
                    if (UserConfig.newUserGuide) {
                        NavigationRouter.build("/model/MainActivity").navigate()
                    } else {
                        NavigationRouter.build("/device/new_guide")
                            .withBoolean(
                                "key_from_login",
                                true
                            ).navigate()
                    }
                }
                context.finishActivity()
            })
        }, loginVm)

    }
}
