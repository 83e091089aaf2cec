/*
 * A Compose screen for changing the account's phone number, built from a phone field, a code field
 * with a send-code text button, and a bind button. Four remembered state values hold the input and
 * the send state: phone, code, countdown and hasSendOnce. Tapping the send text does not request a
 * code itself; it opens the "/lg/BlockPuzzleTransparentAct" route with request code 1147. The
 * 60-second countdown starts only when loginVm.mSendCode holds a loading bean. The bind button
 * sends phone and code through loginVm.updatePhone and passes the callback's value to onBound,
 * while loginVm.mShowLoading drives the loading dialog.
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
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import com.ixrirel.model.renteza.LoginVm
import com.ixrirel.model.renteza.R
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.compose.widgets.CustomTextField
import com.pelmebex.compose.widgets.LoadingDialog
import app.keys.dp1
import app.keys.dp16
import app.keys.dp19
import app.keys.dp23
import app.keys.dp30
import app.keys.dp38
import app.keys.dp53
import app.keys.dp63
import app.keys.sp15
import app.keys.sp23
import router.NavigationRouter
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay

/**
 * 修改手机号界面
 *
 */
@Composable
fun ModifyPhoneScreen(
    loginVm: LoginVm,
    // 绑定成功回调
    onBound: (phone: String) -> Unit = {},
) {
    // Only onValueChange below writes this value, and it caps it at 11 characters. A length of
    // exactly 11 is required to enable both sending a code and binding.
    val phone = remember { mutableStateOf("") }
    // Unlike phone, this has no length cap or character filter, so any non-empty text enables
    // binding.
    val code = remember { mutableStateOf("") }
    // Zero means idle and lets a code be sent. Any positive value is shown as "Ns" on the send
    // text and blocks sending.
    val countdown = remember { mutableIntStateOf(0) } // 剩余秒数
    // Set once a code is sent and never reset here. After the countdown reaches 0, it makes the
    // send text show the re-get label instead of the first-time label.
    val hasSendOnce = remember { mutableStateOf(false) } // 是否已发送过验证码，用于显示“重新获取”

    // The effect is keyed on the countdown value, so each decrement restarts it. A value of 60
    // becomes 59, 58 and so on, one step per second, and the chain stops at 0 because the check
    // fails. The pending delay is cancelled if the screen leaves composition.
    LaunchedEffect(countdown.intValue) {
        if (countdown.intValue > 0) {
            delay(1000)
            countdown.intValue -= 1
        }
    }

    // 发送验证码后重置倒计时
    LaunchedEffect(loginVm.mSendCode.value) {
        // The effect reruns whenever the mSendCode value changes. Only a bean with isLoading true
        // counts as "a code was sent" and starts the countdown.
        if (loginVm.mSendCode.value.isLoading) {
            countdown.intValue = 60
            hasSendOnce.value = true
            // Replacing the bean consumes the signal. The key changes again, so the effect reruns
            // but falls through the check. A later loading bean then differs from this one and
            // triggers a new countdown.
            loginVm.mSendCode.value = LoadingDataBean(isLoading = false)
        }
    }

    // The dialog is shown while mShowLoading is loading and shows its hint. Dismissing it resets
    // mShowLoading to a default bean.
    LoadingDialog(
        visible = loginVm.mShowLoading.value.isLoading,
        message = loginVm.mShowLoading.value.hint,
        onDismiss = {
            loginVm.mShowLoading.value = LoadingDataBean()
        }
    )

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // 主要内容
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top, // 顶部对齐
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(dp19))
                Text(
                    text = stringResource(R.string.lg_input_phone_hint),
                    color = colorResource(id = R.color.base_black_2d), fontSize = sp23,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = dp23)
                )
                Spacer(modifier = Modifier.height(dp30))
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dp23),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // 1. 输入框区域 - 完全控制版本（使用自定义TextField）
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // KeyboardType.Phone only picks the keyboard and does not filter input.
                        // The 11 characters counted below are therefore not guaranteed to be
                        // digits.
                        CustomTextField(
                            value = phone.value,
                            onValueChange = { newValue ->
                                // 最多允许输入11位
                                if (newValue.length <= 11) {
                                    // An edit that would exceed 11 characters is dropped whole,
                                    // not truncated. For example, pasting 12 digits into an empty
                                    // field leaves it empty.
                                    phone.value = newValue
                                }
                            },
                            modifier = Modifier.fillMaxWidth()
                                .height(dp53),
                            textStyle = TextStyle(
                                color = colorResource(id = R.color.base_black_2d),
                                fontSize = sp15,
                                fontWeight = FontWeight.Medium
                            ),
                            placeholder = {},
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            singleLine = true,

                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                cursorColor = colorResource(id = R.color.base_blue_157)
                            )
                        )
                    }
                    // 2分割线
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = dp1,
                        color = colorResource(id = R.color.bd_gray_ebeb)
                    )
                    // 3. 输入框区域 - 完全控制版本（使用自定义TextField）
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // weight(1f) lets the code field take the width left over after the send
                        // text at the row's end.
                        CustomTextField(
                            value = code.value,
                            onValueChange = { newValue ->
                                code.value = newValue
                            },
                            modifier = Modifier.weight(1f)
                                .height(dp53),
                            textStyle = TextStyle(
                                color = colorResource(id = R.color.base_black_2d),
                                fontSize = sp15,
                                fontWeight = FontWeight.Medium
                            ),
                            placeholder = {},
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,

                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                disabledContainerColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                cursorColor = colorResource(id = R.color.base_blue_157),
                                selectionColors = TextSelectionColors(
                                    handleColor = colorResource(id = R.color.base_blue_157),
                                    backgroundColor = colorResource(id = R.color.base_blue_157).copy(alpha = 0.4f)
                                )
                            )
                        )
                        // 验证码按钮，填充11位手机号且倒计时结束后可点击
                        val canSend = phone.value.length == 11 && countdown.intValue == 0
                        // The countdown branch comes first, so while counting the text shows
                        // seconds, for example countdown 42 gives "42s". Once it reaches 0, the
                        // label depends on hasSendOnce.
                        val btnText = when {
                            countdown.intValue > 0 -> "${countdown.intValue}s"
                            hasSendOnce.value -> stringResource(id = R.string.lg_bind_re_get_code)
                            else -> stringResource(id = R.string.lg_login_get_code)
                        }
                        // With indication null the tap shows no ripple, and enabled follows
                        // canSend, which also picks the text colour. The click opens the puzzle
                        // route with the phone value and request code 1147 on the top activity.
                        // The countdown is started only by the mSendCode effect above, not by this
                        // click.
                        Text(
                            text = btnText,
                            style = TextStyle(
                                color = if (canSend) colorResource(id = R.color.base_blue_157) else colorResource(id = R.color.base_gray_99),
                                fontSize = sp15
                            ),
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = canSend,
                                    onClick = {
                                        NavigationRouter
                                            .build("/lg/BlockPuzzleTransparentAct")
                                            .withString("key_is_phone_number", phone.value)
                                            .navigation(ActivityUtils.getTopActivity(), 1147)
                                    }
                                )
                                .padding(start = dp16)
                        )
                    }
                    // 4分割线
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = dp1,
                        color = colorResource(id = R.color.bd_gray_ebeb)
                    )

                    Spacer(modifier = Modifier.height(dp63))


                    // 绑定按钮：需要填写11位手机号且验证码不为空才可点击
                    val canBind = phone.value.length == 11 && code.value.isNotEmpty()
                    // The Button itself is never disabled. canBind only sets its colours and is
                    // checked again inside onClick, so a tap with an incomplete phone or empty
                    // code does nothing.
                    Button(
                        onClick = {
                            if (canBind) {
                                // The request carries the raw field values. The trailing lambda is
                                // the callback that updatePhone invokes.
                                loginVm.updatePhone(
                                    PhoneLoginReq(
                                        phone = phone.value,
                                        code = code.value
                                    )

                                ) {
                                    // The value updatePhone hands to its callback is passed
                                    // unchanged to the caller's onBound.
                                    onBound(it)
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dp38),
                        shape = RoundedCornerShape(dp19),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (canBind) colorResource(id = R.color.base_blue_157) else colorResource(id = R.color.base_gray_e4e)
                        )
                    ) {
                        // The label colour follows canBind in the same way as the container
                        // colour: white when binding is possible, gray otherwise.
                        Text(
                            text = stringResource(id = R.string.lg_bind_now),
                            color = if (canBind) Color.White else colorResource(id = R.color.base_gray_99),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
}
