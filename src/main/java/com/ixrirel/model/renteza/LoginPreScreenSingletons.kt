/*
 * Holds the two button contents as composable lambdas with a RowScope receiver, the type that
 * Button and OutlinedButton expect for their content slot. Because they are vals of an object,
 * each lambda is one instance reused by every LoginPreScreen composition.
 */
package com.ixrirel.model.renteza

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.keys.dp30
import app.keys.dp8
import app.keys.sp16

object LoginPreScreenSingletons {
    val PrimaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.lg_login_phone_button),
            color = Color.White,
            fontSize = sp16
        )
    }

    /**
     * Material buttons lay their content out in a Row, so the dp30 icon sits left of the label.
     * padding(end = dp8) comes after size, so it falls inside the 30dp box and shrinks the drawn
     * icon to about 22dp wide rather than adding space outside it.
     */
    val OutlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.mipmap.lg_ic_login_wx),
            contentDescription = "微信图标",
            modifier = Modifier
                .size(dp30)
                .padding(end = dp8)
        )
        Text(
            text = stringResource(R.string.lg_login_wechat_button),
            fontSize = sp16
        )
    }
}
