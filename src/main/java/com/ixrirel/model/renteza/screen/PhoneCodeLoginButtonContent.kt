/*
 * Shows a title and a single button whose press sends a phone-plus-code login through LoginVm and
 * reports the response to loginCallback. The phone, code, captchaShown and agreed states are owned
 * by the caller and shared with the rest of the screen. onLoginClick writes captchaShown and
 * agreed first, then reads phone and code at press time. When an AliyAuthVm holds a wxLoginResp,
 * the request becomes a bind-phone login carrying that response's openId, unionId and nickname
 * instead of a plain phone login.
 */
package com.ixrirel.model.renteza.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ixrirel.model.renteza.LoginVm
import com.ixrirel.model.renteza.R
import com.ixrirel.model.renteza.aliy.AliyAuthVm
import com.pelmebex.base.bean.BindPhoneLoginReq
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.bean.PhoneLoginResp
import app.keys.dp154
import app.keys.dp21
import app.keys.dp24
import app.keys.dp38
import app.keys.sp16
import app.keys.sp17

class PhoneCodeLoginButtonContent(
    private val aliAuthVm: AliyAuthVm?,
    private val loginVm: LoginVm,
    private val loginCallback: (PhoneLoginResp?) -> Unit,
    private val captchaShown: MutableState<Boolean>,
    private val agreed: MutableState<Boolean>,
    private val phone: MutableState<String>,
    private val code: MutableState<String>,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(dp24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.lg_login_agreement_dialog_msg),
                color = colorResource(R.color.base_black_2d),
                fontSize = sp17,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dp24))
            // The lambda survives recomposition and is rebuilt only when aliAuthVm, loginVm or
            // loginCallback changes. The MutableState arguments are not keys, so the lambda keeps
            // the state objects it first captured and reads their current values on each press.
            val loginClick = remember(aliAuthVm, loginVm, loginCallback) {
                {
                    onLoginClick(
                        aliAuthVm,
                        loginVm,
                        captchaShown,
                        agreed,
                        phone,
                        code,
                        loginCallback,
                    )
                }
            }
            Button(
                onClick = loginClick,
                modifier = Modifier
                    .width(dp154)
                    .height(dp38),
                shape = RoundedCornerShape(dp21),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.base_blue_157),
                ),
            ) {
                Text(
                    text = stringResource(R.string.lg_login_one_key),
                    color = Color.White,
                    fontSize = sp16
                )
            }
        }
    }
}

/**
 * The result arrives asynchronously through the callback given to LoginVm. Either branch passes
 * the possibly null PhoneLoginResp straight to loginCallback.
 */
private fun onLoginClick(
    aliAuthVm: AliyAuthVm?,
    loginVm: LoginVm,
    captchaShown: MutableState<Boolean>,
    agreed: MutableState<Boolean>,
    phone: MutableState<String>,
    code: MutableState<String>,
    loginCallback: (PhoneLoginResp?) -> Unit,
) {
    // These writes happen before any request, so the captcha flag is cleared and agreement is
    // recorded even if the login later fails.
    captchaShown.value = false
    agreed.value = true
    // Both a null aliAuthVm and a null wxLoginResp lead to the plain phone login below.
    val wxLoginResp = if (aliAuthVm != null) {
        aliAuthVm.wxLoginResp
    } else null
    if (wxLoginResp != null) {
        loginVm.wxBindPhoneLogin(
            BindPhoneLoginReq(
                phone.value,
                code.value,
                wxLoginResp.openId,
                wxLoginResp.unionId,
                wxLoginResp.wxNickName,
            )
        ) {
            loginCallback(it)
        }
        // Returning here stops the bind-phone branch from also sending a phone login, so each
        // press sends exactly one request.
        return
    }
    loginVm.phoneLogin(PhoneLoginReq(phone.value, code.value)) {
        loginCallback(it)
    }
}
