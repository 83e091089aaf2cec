/*
 * Builds the debug-mode login form: username and password fields, a remember checkbox, a login
 * button, and a loading dialog driven by the view model. Local state holds the typed values, and
 * the vm supplies saved credentials once when the screen starts. Login is handed to vm.login with
 * the three current values, and vm.loginSuccess turning true triggers onLoginSuccess. Dismissing
 * the loading dialog resets the vm's loading state to a fresh LoadingDataBean.
 */
package com.ixrirel.model.device.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.keys.dp10
import app.keys.dp12
import app.keys.dp16
import app.keys.dp20
import app.keys.dp24
import app.keys.dp32
import app.keys.dp40
import app.keys.dp48
import app.keys.dp8
import app.keys.sp12
import app.keys.sp14
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.compose.R
import com.pelmebex.compose.widgets.LoadingDialog
import com.pelmebex.compose.widgets.TitleBar
import modifiers.noRippleClickable as clickableArea

/**
 * The defaults let the screen be built with no arguments; hiltViewModel takes the vm from the
 * nearest navigation entry or activity owner.
 */
@Composable
fun DeviceLoginScreen(
    vm: DeviceLoginVm = hiltViewModel(),
    onBack: () -> Unit = {},
    onLoginSuccess: () -> Unit = {}
) {
    // Held with remember, not rememberSaveable, so typed input is lost if the activity is
    // recreated.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Starts unticked and becomes true only through the restore effect, the checkbox, or a tap on
    // its label.
    var isRemember by remember { mutableStateOf(false) }
    var isPasswordVisible by remember { mutableStateOf(false) }
    // Delegated read of the vm's state; writing vm.loadingData.value elsewhere recomposes this
    // screen and the dialog.
    val loadingData by vm.loadingData

    LoadingDialog(
        visible = loadingData.isLoading,
        message = loadingData.hint,
        onDismiss = { vm.loadingData.value = LoadingDataBean() }
    )

    // Runs once on first composition to restore saved credentials; later recompositions keep
    // whatever the user has typed instead of overwriting it.
    LaunchedEffect(Unit) {
        // These reads run in the effect's coroutine after the first frame has been composed with
        // empty fields, so the fields can show empty for a moment before they fill.
        val savedName = vm.getSavedUsername()
        val savedPwd = vm.getSavedUserPassword()
        // The local val named remember shadows Compose's remember function, but only inside this
        // effect block.
        val remember = vm.isRememberMe()
        // Name and password are restored independently, so a saved name with an empty saved
        // password still pre-fills the name and ticks the checkbox. Nothing is restored unless the
        // remember flag is set, even if values are stored.
        if (remember && savedName.isNotEmpty()) {
            // Writing these delegated states from the effect recomposes the text fields with the
            // restored values.
            username = savedName
            isRemember = true
        }
        if (remember && savedPwd.isNotEmpty()) {
            password = savedPwd
            isRemember = true
        }
    }

    // Keyed on the flag's value, so the effect reruns only when it flips; it fires once per
    // false-to-true change, and recomposing while it stays true does not call onLoginSuccess
    // again.
    LaunchedEffect(vm.loginSuccess.value) {
        // The key captures the value, but the check reads it again, so a change back to false
        // reruns the effect and does nothing.
        if (vm.loginSuccess.value) {
            onLoginSuccess()
        }
    }

    // The outer page is gray, and the transparent title bar sits on it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.base_gray_f5))
    ) {
        // Back navigation is left entirely to the caller through onBack.
        TitleBar(
            title = "设备登录",
            bgColor = Color.Transparent,
            showBack = true,
            onBackClick = onBack
        )

        // A white sheet with only its top corners rounded; its 24dp vertical padding adds to the
        // spacers inside it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(dp16, dp16, 0.dp, 0.dp)
                )
                .padding(horizontal = dp16, vertical = dp24)
        ) {
            Spacer(modifier = Modifier.height(dp10))

            // The column's alignment centres the text block, and TextAlign.Center also centres any
            // wrapped lines.
            Text(
                text = "请输入管理员账号进入调试模式",
                color = colorResource(R.color.base_gray_99),
                fontSize = sp14,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(dp40))

            // Every keystroke replaces username, which recomposes the screen and re-evaluates
            // isLoginEnabled below.
            TextField(
                value = username,
                onValueChange = { username = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "请输入账号") },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = colorResource(R.color.base_gray_f8),
                    unfocusedContainerColor = colorResource(R.color.base_gray_f8),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                shape = RoundedCornerShape(dp12)
            )

            Spacer(modifier = Modifier.height(dp16))

            // Masking changes only what is displayed; password keeps the real characters, and
            // those are what vm.login receives.
            TextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "请输入密码") },
                visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = colorResource(R.color.base_gray_f8),
                    unfocusedContainerColor = colorResource(R.color.base_gray_f8),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                shape = RoundedCornerShape(dp12)
            )

            Spacer(modifier = Modifier.height(dp16))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                Checkbox(
                    checked = isRemember,
                    onCheckedChange = { isRemember = it },
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(R.color.base_blue_157)
                    )
                )
                // Tapping the label flips the same flag as the box. The click is ripple-free, so
                // the label gives no touch feedback.
                Text(
                    text = "记住密码",
                    color = colorResource(R.color.base_gray_6a),
                    fontSize = sp14,
                    modifier = Modifier
                        .padding(start = dp8)
                        .clickableArea { isRemember = !isRemember }
                )
            }

            // Gap before the button; the enabled flag below is worked out again on every
            // recomposition from the current text.
            Spacer(modifier = Modifier.height(dp32))

            // Login needs both fields non-empty; whitespace-only input still counts as filled
            // because no trimming is done.
            val isLoginEnabled = username.isNotEmpty() && password.isNotEmpty()
            // Passes the current field values and the remember choice; vm.login decides what is
            // saved and when.
            Button(
                onClick = { vm.login(username, password, isRemember) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dp48),
                enabled = isLoginEnabled,
                shape = RoundedCornerShape(dp24),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isLoginEnabled) {
                        colorResource(R.color.base_blue_157)
                    } else {
                        colorResource(R.color.base_gray_99)
                    }
                )
            ) {
                // The label never changes; progress is shown by the loading dialog, not by the
                // button.
                Text(text = "登录")
            }

            // Weight takes the leftover height of the fillMaxSize column, pushing the notice to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = "仅限授权人员使用",
                color = colorResource(R.color.base_gray_99),
                fontSize = sp12,
                textAlign = TextAlign.Center
            )

            // Bottom gap under the notice, on top of the sheet's own 24dp padding.
            Spacer(modifier = Modifier.height(dp20))
        }
    }
}

@Preview
@Composable
fun DeviceLoginScreenPreview() {
    // Calls the real screen, so the preview depends on hiltViewModel resolving a DeviceLoginVm.
    DeviceLoginScreen()
}
