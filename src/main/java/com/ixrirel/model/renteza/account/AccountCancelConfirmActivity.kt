/*
 * Shows a confirmation screen before account cancellation: a title bar, a warning icon and
 * message, and two buttons side by side. The confirm button opens the "/setting/account_cancel"
 * route and then closes this activity. The other button and the title bar's back action only close
 * it. While the screen is composed, the status and navigation bars are transparent with dark
 * icons.
 */
package com.ixrirel.model.renteza.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ixrirel.model.renteza.R
import com.pelmebex.compose.widgets.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import router.NavigationRouter
import app.keys.dp1
import app.keys.dp11
import app.keys.dp17
import app.keys.dp19
import app.keys.dp25
import app.keys.dp38
import app.keys.dp55
import app.keys.dp58
import app.keys.dp77
import app.keys.sp14
import app.keys.sp17

/**
 * The annotation lets Hilt inject into this activity, and that requires it to extend the matching
 * Hilt_ base class.
 */
@AndroidEntryPoint
class AccountCancelConfirmActivity : Hilt_AccountCancelConfirmActivity() {

    /**
     * Makes both system bars transparent with dark icons when the page enters composition. On
     * disposal only the status bar is set again, to the same style, and the navigation bar is left
     * as it is.
     */
    @Composable
    private fun SetupSystemUI() {
        val systemUiController = rememberSystemUiController()
        // Keyed on the controller, so the effect runs once and reruns only if a different
        // controller instance is remembered.
        DisposableEffect(systemUiController) {
            systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
            systemUiController.setNavigationBarColor(Color.Transparent, darkIcons = true)
            onDispose {
                systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
            }
        }
    }

    /**
     * Called first so the bar styling is applied together with the page content.
     */
    @Composable
    override fun ContentPage() {
        SetupSystemUI()

        // A full-screen white column with the title bar on top and the confirmation content
        // filling the rest.
        Column(
            modifier = Modifier.fillMaxSize().background(color = colorResource(R.color.base_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TitleBar
            TitleBar(
                title = stringResource(R.string.lg_account_cancel),
                statusBarInsets = true,
                onBackClick = { this@AccountCancelConfirmActivity.finish() }
            )

            // Confirm calls navigate before finish, so the cancellation route is started while
            // this activity is still alive. Finishing then removes this page from the back stack.
            AccountCancelConfirmContent(
                onSecondaryClick = { this@AccountCancelConfirmActivity.finish() },
                onConfirmClick = {
                    NavigationRouter.build("/setting/account_cancel").navigate()
                    this@AccountCancelConfirmActivity.finish()
                }
            )
        }
    }

    /**
     * Pure layout with no state of its own. Both actions come in as callbacks, so the caller
     * decides what confirming or declining does.
     */
    @Composable
    fun AccountCancelConfirmContent(
        onSecondaryClick: () -> Unit,
        onConfirmClick: () -> Unit,
    ) {
        // Fills the screen and pins the content column to the top centre rather than centring it
        // vertically.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The horizontal padding narrows the button row below, since that row fills the padded
            // width.
            Column(
                modifier = Modifier.padding(horizontal = dp25),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed top gap that pushes the warning icon down from the title bar.
                Spacer(modifier = Modifier.height(dp77))
                // Warning Icon
                Image(
                    painter = painterResource(R.mipmap.lg_ic_warning),
                    contentDescription = null,
                    modifier = Modifier.size(dp58)
                )
                Spacer(modifier = Modifier.height(dp17))
                // Warning Text
                Text(
                    text = stringResource(R.string.lg_account_cancel_warning),
                    color = colorResource(R.color.base_black_2d),
                    fontSize = sp17,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // Gap separating the warning text from the action buttons.
                Spacer(modifier = Modifier.height(dp55))
                // Both buttons use weight(1f), so they share the width left after the dp11 gap
                // equally.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(dp11),
                    verticalAlignment = Alignment.Top
                ) {
                    // Proceeds to the account cancellation page
                    OutlinedButton(
                        onClick = onConfirmClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(dp38),
                        shape = RoundedCornerShape(dp19),
                        border = BorderStroke(
                            width = dp1,
                            color = colorResource(R.color.base_gray_5a6)
                        )
                    ) {
                        // The destructive action is styled as the less prominent outlined button,
                        // with gray text matching its gray border.
                        Text(
                            text = stringResource(R.string.lg_account_cancel_button),
                            color = colorResource(R.color.base_gray_5a6),
                            fontSize = sp14
                        )
                    }

                    // Closes the page
                    androidx.compose.material3.Button(
                        onClick = onSecondaryClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(dp38),
                        shape = RoundedCornerShape(dp25),
                        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.base_blue_157)
                        )
                    ) {
                        // No text colour is given, so this label takes the content colour that
                        // buttonColors supplies for the blue container.
                        Text(
                            text = stringResource(R.string.lg_account_cancel_secondary_button),
                            fontSize = sp14
                        )
                    }
                }
            }

        }
    }
}
