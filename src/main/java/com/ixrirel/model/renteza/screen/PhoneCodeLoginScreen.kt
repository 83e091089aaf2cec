/*
 * Renders a phone-number and SMS-code login form in Jetpack Compose and sends the submission to
 * LoginVm. When an AliyAuthVm holds a wxLoginResp, the submission is a bind-phone login; otherwise
 * it is a plain phone login. The text inputs, the agreement checkbox and the countdown live in
 * remembered state inside PhoneCodeLoginScreen. LoginVm's mSendCode and mShowLoading states drive
 * the resend countdown and the loading dialog. Requesting a code opens a separate route carrying
 * the typed number, and the 60-second countdown starts only once mSendCode reports isLoading.
 * Login results reach the caller through onLoginResult, and both the system back gesture and the
 * top-left arrow call onBack.
 */
package com.ixrirel.model.renteza.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.renteza.LoginVm
import com.ixrirel.model.renteza.R
import com.ixrirel.model.renteza.aliy.AliyAuthVm
import com.pelmebex.base.bean.BindPhoneLoginReq
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.bean.PhoneLoginResp
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.compose.widgets.BaseDialog
import com.pelmebex.compose.widgets.LoadingDialog
import com.pelmebex.compose.widgets.recomposeCustomTextField
import app.keys.dp1
import app.keys.dp12
import app.keys.dp14
import app.keys.dp16
import app.keys.dp18
import app.keys.dp20
import app.keys.dp21
import app.keys.dp30
import app.keys.dp38
import app.keys.dp40
import app.keys.dp43
import app.keys.dp53
import app.keys.dp59
import app.keys.dp60
import app.keys.dp67
import app.keys.dp8
import app.keys.dp100
import app.keys.dp182
import app.keys.dp300
import app.keys.sp12
import app.keys.sp15
import app.keys.sp16
import app.keys.sp17
import kotlinx.coroutines.delay
import modifiers.noRippleClickable as simpleClickable
import router.NavigationRouter as Router

/**
 * Builds the whole screen from remembered local state plus the state objects exposed by loginVm.
 * aliyAuthViewModel is optional: when it is null or has no wxLoginResp, the confirm button falls
 * through to a plain phone login. onLoginResult receives whatever response LoginVm hands to its
 * callback, which may be null.
 */
@Composable
fun PhoneCodeLoginScreen(
    aliyAuthViewModel: AliyAuthVm? = null,
    onBack: () -> Unit = {},
    onLoginResult: (PhoneLoginResp?) -> Unit = {},
    loginVm: LoginVm,
) {
    // The phone number holds at most 11 characters, because the field's onValueChange rejects
    // longer input. It is kept apart from the fixed "+86" label, so the label is never sent in a
    // request.
    val phoneNumber = remember { mutableStateOf("") }
    // The SMS code is capped at 6 characters by its field. The confirm button acts only when the
    // code is exactly that long.
    val code = remember { mutableStateOf("") }
    // Seconds left before a code can be requested again; 0 means the request link is enabled. It
    // is a delegated Int state, so each decrement recomposes the link text and re-keys the
    // countdown effect below.
    var countdown by remember { mutableIntStateOf(0) }
    val isAgreed = remember { mutableStateOf(false) }
    // Becomes true after the first successful send and stays true, so the idle link text switches
    // from the get-code string to the re-get-code string.
    val isResendAvailable = remember { mutableStateOf(false) }
    // Controls the dialog holding PhoneCodeLoginButtonContent. It is set to true only when the
    // confirm button is pressed with valid input but without agreement. It is passed into that
    // content, so the dialog can close itself as well as through BaseDialog's dismiss.
    val isCaptchaShown = remember { mutableStateOf(false) }

    // Intercepts system back so it calls onBack, matching the on-screen arrow, instead of the
    // default dispatch.
    BackHandler { onBack() }

    // Runs as a self-restarting timer: each decrement changes the key, which cancels this effect
    // and launches a new one. For example, 60 becomes 59 after about one second, and so on until
    // 0, when the body does nothing and the chain stops. Leaving composition cancels the pending
    // delay.
    LaunchedEffect(countdown) {
        if (countdown > 0) {
            delay(1000)
            countdown--
        }
    }

    // Reading mSendCode.value here subscribes the screen to it, so a new value from LoginVm both
    // recomposes and re-keys the effect below.
    val sendCodeState = loginVm.mSendCode.value
    // isLoading is used as a code-was-sent signal. On it, the countdown starts at 60, the resend
    // label is enabled, and the state is reset to LoadingDataBean(false). The reset means the
    // relaunch caused by that reset sees isLoading false and does nothing, and a later send
    // produces a new key value again.
    LaunchedEffect(sendCodeState) {
        if (loginVm.mSendCode.value.isLoading) {
            countdown = 60
            isResendAvailable.value = true
            loginVm.mSendCode.value = LoadingDataBean(false)
        }
    }

    // The dialog shows while mShowLoading.value.isLoading is true, with its hint text. Dismissing
    // it replaces the state with a default LoadingDataBean rather than mutating the current one.
    LoadingDialog(
        loginVm.mShowLoading.value.isLoading,
        loginVm.mShowLoading.value.hint,
        { loginVm.mShowLoading.value = LoadingDataBean() },
    )

    // The dialog body shares the very state holders used by this screen, not copies. Changes it
    // makes to the phone number, code, agreement or visibility are therefore seen here directly.
    if (isCaptchaShown.value) {
        BaseDialog({ isCaptchaShown.value = false }) {
            Surface(
                modifier = Modifier
                    .width(dp300)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(dp12),
                color = Color.White,
            ) {
                PhoneCodeLoginButtonContent(
                    aliAuthVm = aliyAuthViewModel,
                    loginVm = loginVm,
                    loginCallback = onLoginResult,
                    captchaShown = isCaptchaShown,
                    agreed = isAgreed,
                    phone = phoneNumber,
                    code = code,
                ).Content()
            }
        }
    }

    // The Box stacks children in order: the full-screen background image, then the form column,
    // then the back arrow. Drawing the arrow last keeps it on top of and clickable over the other
    // layers.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = androidx.compose.ui.res.painterResource(R.mipmap.lg_ic_login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dp182))
            Box(
                modifier = Modifier.width(dp59).height(dp67),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = androidx.compose.ui.res.painterResource(R.mipmap.lg_ic_login),
                    contentDescription = androidx.compose.ui.res.stringResource(R.string.lg_content_desc_app_logo),
                    modifier = Modifier.width(dp59).height(dp67),
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(Modifier.height(dp20))
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.lg_login_bind_phone_more_safe),
                color = androidx.compose.ui.res.colorResource(R.color.base_black_2d),
                fontSize = sp17,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(dp60))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dp20),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A fixed label only; no code in this file adds it to phoneNumber or to any
                    // request.
                    Text(
                        text = "+86",
                        style = TextStyle(
                            color = androidx.compose.ui.res.colorResource(R.color.base_black_2d),
                            fontSize = sp15,
                        ),
                    )
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = dp18)
                            .height(dp14)
                            .width(dp1),
                        thickness = dp1,
                        color = androidx.compose.ui.res.colorResource(R.color.bd_gray_ebeb),
                    )
                    // Only the length is checked. A change that would exceed 11 characters, such
                    // as pasting 12 digits, is dropped whole, and the previous value stays. The
                    // Phone keyboard type is a hint to the keyboard, not a filter on the
                    // characters accepted.
                    recomposeCustomTextField(
                        value = phoneNumber.value,
                        onValueChange = { if (it.length <= 11) phoneNumber.value = it },
                        modifier = Modifier
                            .weight(1f)
                            .height(dp53),
                        textStyle = TextStyle(
                            color = androidx.compose.ui.res.colorResource(R.color.base_black_2d),
                            fontSize = sp15,
                            fontWeight = FontWeight.Medium,
                        ),
                        placeholder = {
                            Text(
                                text = androidx.compose.ui.res.stringResource(R.string.lg_login_input_phone),
                                color = androidx.compose.ui.res.colorResource(R.color.base_gray_99),
                                fontSize = sp15,
                            )
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            cursorColor = androidx.compose.ui.res.colorResource(R.color.base_blue_157),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                    )
                    // An empty Box of the same size stands in for the clear icon, so the field's
                    // weighted width stays the same whether or not the icon is shown.
                    if (phoneNumber.value.isEmpty()) {
                        Box(Modifier.size(dp14))
                    } else {
                        Image(
                            painter = androidx.compose.ui.res.painterResource(R.mipmap.lg_ic_input_delete),
                            contentDescription = "",
                            modifier = Modifier.size(dp14).simpleClickable { phoneNumber.value = "" },
                        )
                    }
                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dp1,
                    color = androidx.compose.ui.res.colorResource(R.color.bd_gray_ebeb),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same length rule as the phone field, but capped at 6. Input that would make
                    // a 7th character is ignored rather than truncated.
                    recomposeCustomTextField(
                        value = code.value,
                        onValueChange = { if (it.length <= 6) code.value = it },
                        modifier = Modifier
                            .weight(1f)
                            .height(dp53),
                        textStyle = TextStyle(
                            color = androidx.compose.ui.res.colorResource(R.color.base_black_2d),
                            fontSize = sp15,
                            fontWeight = FontWeight.Medium,
                        ),
                        placeholder = {
                            Text(
                                text = androidx.compose.ui.res.stringResource(R.string.lg_login_input_code),
                                color = androidx.compose.ui.res.colorResource(R.color.base_gray_99),
                                fontSize = sp15,
                            )
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                    )
                    if (code.value.isEmpty()) {
                        Box(Modifier.size(dp14))
                    } else {
                        Image(
                            painter = androidx.compose.ui.res.painterResource(R.mipmap.lg_ic_input_delete),
                            contentDescription = "",
                            modifier = Modifier.size(dp14).simpleClickable { code.value = "" },
                        )
                    }
                    // The link is active only for a full 11-character number and when no countdown
                    // is running. For example, 11 digits with countdown 37 gives false, and the
                    // link shows 37 seconds in grey.
                    val enable = phoneNumber.value.length == 11 && countdown == 0
                    Text(
                        text = when {
                            // The order of the branches matters. A running countdown takes
                            // precedence over the resend flag, so the seconds label shows until
                            // countdown reaches 0.
                            countdown > 0 -> "重发(${countdown}s)"
                            isResendAvailable.value -> androidx.compose.ui.res.stringResource(R.string.lg_login_re_get_code)
                            else -> androidx.compose.ui.res.stringResource(R.string.lg_login_get_code)
                        },
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = enable,
                                onClick = {
                                    val captchaPath = "/lg/BlockPuzzleTransparentAct"
                                    val context = ActivityUtils.getTopActivity()
                                    Router
                                        .build(captchaPath)
                                        .withString("key_is_phone_number", phoneNumber.value)
                                        .navigation(context, 1147)
                                },
                            )
                            .width(dp100),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            color = if (enable) androidx.compose.ui.res.colorResource(R.color.base_blue_157) else androidx.compose.ui.res.colorResource(R.color.base_gray_99),
                            fontSize = sp15,
                        ),
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dp1,
                    color = androidx.compose.ui.res.colorResource(R.color.bd_gray_ebeb),
                )
                Spacer(Modifier.height(dp30))
                // Requires both fields to be at their full lengths: 11 for the phone and 6 for the
                // code. It only recolours the button; the onClick below re-checks it, because the
                // Button itself stays enabled.
                val btnEnable = phoneNumber.value.length == 11 && code.value.length == 6
                // The decision order is: invalid input does nothing; no agreement opens the
                // dialog; a WeChat login response present makes a bind request; otherwise a plain
                // phone login is made. Agreement is checked before either network call, so neither
                // request is sent while isAgreed is false.
                Button(
                    onClick = {
                        if (!btnEnable) {
                            // no op
                        } else if (!isAgreed.value) {
                            isCaptchaShown.value = true
                        } else if (aliyAuthViewModel?.wxLoginResp != null) {
                            // The ?. check in the condition lets aliyAuthViewModel be used without
                            // ?. here. openId and unionId are still read with ?. because
                            // wxLoginResp is re-read from the view model.
                            loginVm.wxBindPhoneLogin(
                                BindPhoneLoginReq(
                                    phoneNumber.value,
                                    code.value,
                                    aliyAuthViewModel.wxLoginResp?.openId,
                                    aliyAuthViewModel.wxLoginResp?.unionId,
                                ),
                            ) { r -> onLoginResult(r) }
                        } else {
                            // The callback forwards LoginVm's response, possibly null, unchanged
                            // to onLoginResult.
                            loginVm.phoneLogin(
                                PhoneLoginReq(phoneNumber.value, code.value),
                            ) { r -> onLoginResult(r) }
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(dp38),
                    shape = RoundedCornerShape(dp21),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (!btnEnable) androidx.compose.ui.res.colorResource(R.color.bd_blue_b5d) else androidx.compose.ui.res.colorResource(R.color.base_blue_157),
                    ),
                ) {
                    Text(text = androidx.compose.ui.res.stringResource(R.string.lg_login_confirm_bind), color = Color.White, fontSize = sp16)
                }
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Tapping the check image is the only control in this file that sets isAgreed.
                    // The ripple is suppressed through a null indication.
                    Image(
                        painter = androidx.compose.ui.res.painterResource(
                            if (isAgreed.value) R.mipmap.lg_ic_blue_check else R.mipmap.lg_ic_blue_uncheck,
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(dp16).clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            isAgreed.value = !isAgreed.value
                        },
                    )
                    val prefix = androidx.compose.ui.res.stringResource(R.string.lg_login_agreement_prefix)
                    val termsText = androidx.compose.ui.res.stringResource(R.string.lg_login_user_agreement)
                    val andText = androidx.compose.ui.res.stringResource(R.string.lg_login_and)
                    val privacyText = androidx.compose.ui.res.stringResource(R.string.lg_login_privacy_policy)
                    // Builds one string with two tagged ranges. Each pushStringAnnotation opens a
                    // tag that covers only the text appended before its matching pop(), so the
                    // prefix and the joining text carry no tag.
                    val annotatedString = buildAnnotatedString {
                        withStyle(SpanStyle(color = androidx.compose.ui.res.colorResource(R.color.base_gray_98))) {
                            append(prefix)
                        }
                        pushStringAnnotation("user_agreement", "user_agreement")
                        withStyle(SpanStyle(color = androidx.compose.ui.res.colorResource(R.color.base_blue_157))) {
                            append(termsText)
                        }
                        pop()
                        withStyle(SpanStyle(color = androidx.compose.ui.res.colorResource(R.color.base_gray_98))) {
                            append(andText)
                        }
                        pushStringAnnotation("privacy_policy", "privacy_policy")
                        withStyle(SpanStyle(color = androidx.compose.ui.res.colorResource(R.color.base_blue_157))) {
                            append(privacyText)
                        }
                        pop()
                    }
                    // The tap offset is tested against each tag separately. The two ranges do not
                    // overlap, so at most one link opens per tap, and taps on untagged text do
                    // nothing.
                    ClickableText(
                        text = annotatedString,
                        modifier = Modifier.padding(start = dp8),
                        onClick = { offset ->
                            if (annotatedString.getStringAnnotations("user_agreement", offset, offset).firstOrNull() != null) {
                                AppData2Set.openWebLink(WebLinkConfig.LINK_WEB_USER_PROTOCOL)
                            }
                            if (annotatedString.getStringAnnotations("privacy_policy", offset, offset).firstOrNull() != null) {
                                AppData2Set.openWebLink(WebLinkConfig.LINK_WEB_PRIVACY_POLICY)
                            }
                        },
                        style = TextStyle(
                            fontSize = sp12,
                            textAlign = TextAlign.Start,
                            lineHeight = sp16,
                        ),
                    )
                }
                Spacer(Modifier.height(dp40))
            }
        }
        // Placed at the Box's TopStart with a top padding of dp43. Because it is composed after
        // the form, it receives touches before anything beneath it.
        Box(
            modifier = Modifier
                .padding(top = dp43)
                .size(dp40)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onBack() },
        ) {
            Image(
                painter = androidx.compose.ui.res.painterResource(R.mipmap.lg_ic_arrow_back_black),
                contentDescription = androidx.compose.ui.res.stringResource(R.string.lg_back_button),
                modifier = Modifier.size(dp40),
            )
        }
    }
}

/**
 * A preview entry that gets LoginVm from hiltViewModel and leaves every other parameter at its
 * default. No auth view model and no-op callbacks mean only the plain phone-login path can be
 * reached.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PhoneCodeLoginScreenPreview(loginViewModel: LoginVm = hiltViewModel()) {
    PhoneCodeLoginScreen(loginVm = loginViewModel)
}
