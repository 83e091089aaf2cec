/*
 * Runs the account cancellation step. The user requests an SMS code through a puzzle activity,
 * waits out a 60-second countdown, types the code and confirms in a dialog, and then
 * loginVm.logoff is called with the stored phone and the typed code. The view model drives two
 * values: mShowLoading controls the loading dialog and mSendCode reports that a code was sent. The
 * input, countdown, flags and dialog visibility are held with remember, so they start fresh each
 * time the screen enters composition.
 */
package com.ixrirel.model.renteza.account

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.renteza.LoginVm
import com.ixrirel.model.renteza.R
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.compose.widgets.ConfirmDialog
import com.pelmebex.compose.widgets.CustomTextField
import com.pelmebex.compose.widgets.LoadingDialog
import app.keys.dp0
import app.keys.dp1
import app.keys.dp16
import app.keys.dp19
import app.keys.dp23
import app.keys.dp38
import app.keys.dp48
import app.keys.dp52
import app.keys.dp53
import app.keys.sp12
import app.keys.sp15
import app.keys.sp23
import kotlinx.coroutines.delay
import router.NavigationRouter

/**
 * loginVm is observed and written to but not created here; the screen reads and resets
 * mShowLoading and mSendCode and calls logoff. onPhoneConfirmed defaults to doing nothing, so a
 * caller that omits it gets no notice of success.
 */
@Composable
fun AccountCancelScreen(
    loginVm: LoginVm,
    onPhoneConfirmed: (String) -> Unit = {}
) {
    // Held as a State object rather than delegated, so it is read and written through value; the
    // text field stores every change here.
    val inputText = remember { mutableStateOf("") }
    // Seconds left before another code can be requested; 0 means no countdown is running.
    var countdown by remember { mutableIntStateOf(0) }
    var isCodeSent by remember { mutableStateOf(false) }
    // Destructured into a value and a setter. The value is read for this composition, and calling
    // the setter triggers the recomposition that shows or hides the confirm dialog.
    val (showCancelConfirmDialog, setShowCancelConfirmDialog) = remember { mutableStateOf(false) }
    // Set true on the first send and never cleared while the screen stays composed, so only the
    // very first request uses the first-time label.
    var isRequestCode by remember { mutableStateOf(false) }
    // Each change of countdown restarts this effect, which waits one second and decrements once,
    // so a value of 60 ticks down to 0 over about 60 seconds and then stops, because the effect
    // does nothing at 0. Leaving the screen cancels the pending delay.
    LaunchedEffect(countdown) {
        if (countdown > 0) {
            delay(1000L)
            countdown--
        }
    }

    // LoadingDialog visibility follows mShowLoading. Dismissing it replaces the value with a
    // default LoadingDataBean instead of editing the current one.
    LoadingDialog(
        loginVm.mShowLoading.value.isLoading,
        loginVm.mShowLoading.value.hint,
        onDismiss = {
            loginVm.mShowLoading.value = LoadingDataBean()
        },
    )

    // This is keyed on the whole mSendCode value. After it starts the countdown, it writes
    // LoadingDataBean(false) back, so the same send signal is consumed once and is not replayed on
    // recomposition. Each later send has to set isLoading to true again.
    LaunchedEffect(loginVm.mSendCode.value) {
        if (loginVm.mSendCode.value.isLoading) {
            countdown = 60
            isRequestCode = true
            // The flag is cleared before isCodeSent is set. Without the reset, a later true from
            // the view model would compare equal to the stale value and the effect would not run
            // again.
            loginVm.mSendCode.value = LoadingDataBean(false)
            // isCodeSent is never set back to false, so the sent-to line stays visible after the
            // countdown ends.
            isCodeSent = true
        }
    }
    // True both before the first send and after a countdown ends. isRequestCode then picks the
    // "get again" label instead of the first-time label.
    val canResend = countdown == 0
    // Worked cases: a countdown of 37 shows "37s", built by a string template rather than a
    // resource; 0 before any send shows lg_login_get_code; 0 after a send shows
    // lg_bind_re_get_code.
    val buttonText =
        if (countdown > 0) "${countdown}s" else if (isRequestCode) stringResource(R.string.lg_bind_re_get_code) else stringResource(
            R.string.lg_login_get_code
        )
    // Recomputed on every recomposition from the field's raw text, so a single space counts as
    // entered.
    val isTextEntered = inputText.value.isNotEmpty()


    // Remembered so the same source survives recomposition. It goes to clickable together with
    // indication null, so taps on the get-code text show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The confirm dialog is declared after this Box and outside it, and is composed only while its
    // flag is true.
    Box(
        modifier = Modifier
            .fillMaxSize(),  // 填充整个屏幕
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(dp19))
            // The heading and the field's placeholder use the same string resource,
            // lg_login_code_hint.
            Text(
                text = stringResource(R.string.lg_login_code_hint),  // 文本内容
                modifier = Modifier
                    .padding(start = dp23),
                color = colorResource(R.color.base_black_2d),
                fontSize = sp23,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(dp0))
            // 主内容区
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dp23),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 验证码已发送提示
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dp52)
                ) {
                    // The line stays hidden until a send has been seen. The fixed-height Box still
                    // keeps its space, so the input row does not shift when the text appears.
                    if (isCodeSent) {
                        // A missing profile or phone shows an empty number rather than failing.
                        val phone = UserConfig.getPersonalInfo()?.phone ?: ""
                        // The number shown comes from UserConfig, not from loginVm.
                        Text(
                            modifier = Modifier.align(Alignment.TopStart),  // 使用 Alignment.TopStart 来靠左上角对齐
                            text = stringResource(
                                R.string.lg_verification_code_sent_to,
                                phone
                            ),
                            color = colorResource(R.color.base_gray_99),
                            fontSize = sp12
                        )
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onValueChange stores the text unfiltered, so isTextEntered and the code sent
                    // to logoff both see exactly what the field reports.
                    CustomTextField(
                        value = inputText.value,
                        onValueChange = { inputText.value = it },
                        modifier = Modifier
                            .weight(1f)
                            .height(dp53),
                        textStyle = TextStyle(
                            color = colorResource(R.color.base_black_2d),
                            fontSize = sp15,
                            fontWeight = FontWeight.Medium
                        ),
                        placeholder = {
                            Text(text = stringResource(R.string.lg_login_code_hint))
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = Color.Transparent,
                            focusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            cursorColor = colorResource(R.color.base_blue_157),
                            focusedIndicatorColor = Color.Transparent,  // 取消聚焦时的下划线
                            unfocusedIndicatorColor = Color.Transparent // 取消非聚焦时的下划线
                        )
                    )
                    // The get-code text is clickable only while countdown is 0, so a tap during
                    // the 60 seconds does nothing. A tap does not send the code itself. It opens
                    // the puzzle activity with request code 1147, and the countdown starts only
                    // when mSendCode reports isLoading.
                    Text(
                        text = buttonText,
                        modifier = Modifier
                            .clickable(
                                enabled = canResend,
                                onClick = {
                                    NavigationRouter.build("/lg/BlockPuzzleTransparentAct")
                                        .withString(
                                            "key_is_phone_number",
                                            UserConfig.getPersonalInfo()?.phone
                                        )
                                        .navigation(
                                            ActivityUtils.getTopActivity(),
                                            1147
                                        )
                                },
                                indication = null,
                                interactionSource = interactionSource
                            )
                            .padding(start = dp16),
                        style = TextStyle(
                            color = if (canResend) colorResource(R.color.base_blue_157) else colorResource(
                                R.color.base_gray_99
                            ),
                            fontSize = sp15
                        )
                    )
                }

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dp1,
                    color = colorResource(R.color.bd_gray_ebeb)
                )

                Spacer(modifier = Modifier.height(dp48))

                // Any non-empty input opens the confirm dialog. Length and digits are not checked
                // here; the number keyboard only changes the keys offered.
                Button(
                    onClick = {
                        if (!isTextEntered) return@Button
                        setShowCancelConfirmDialog(true)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dp38),
                    shape = RoundedCornerShape(dp19),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (!isTextEntered) {
                            // The gray container only makes the button look disabled. The Button
                            // itself stays enabled, and the guard in onClick is what stops an
                            // empty submit.
                            colorResource(R.color.base_gray_e4e)
                        } else {
                            colorResource(R.color.base_blue_157)
                        }
                    )
                ) {
                    Text(
                        text = stringResource(R.string.lg_confirm_cancel),
                        color = if (!isTextEntered) {
                            // The text color follows the same isTextEntered flag as the container,
                            // so both change together.
                            colorResource(R.color.base_gray_99)
                        } else {
                            Color.White
                        },
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
    // 提交注销确认弹框
    if (showCancelConfirmDialog) {
        // Confirm closes the dialog before calling logoff. The code sent is the current input
        // together with the stored phone, which falls back to an empty string when no profile is
        // present. onPhoneConfirmed gets only the value passed to onSuccess.
        ConfirmDialog(
            stringResource(R.string.lg_confirm_cancel_hint),
            onCancel = {
               setShowCancelConfirmDialog(false)
            },
            onConfirm = {
                setShowCancelConfirmDialog(false)
                val phoneNumber = UserConfig.getPersonalInfo()?.phone ?: ""
                val smsCode = inputText.value;
                loginVm.logoff(
                    PhoneLoginReq(
                        phoneNumber,
                        smsCode
                    ), onSuccess = {
                        onPhoneConfirmed(it)
                    }
                )
            }
        )
    }
}

/**
 * The preview gets its view model from Hilt, so it needs a Hilt-capable host to render.
 */
@Preview
@Composable
fun AccountCancelScreenPreview(
    vm: LoginVm = hiltViewModel()
) {
    // Only the view model is passed, so onPhoneConfirmed keeps its empty default here.
    AccountCancelScreen(vm)
}
