/*
 * Builds a shared tip dialog from top to bottom: an icon, a bold title, optional content from the
 * caller, and a full-width continue button. The dialog ignores back presses and outside taps. Only
 * the button runs onDismiss, and the caller must stop composing the dialog in response for it to
 * close.
 */
package com.pelmebex.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import app.keys.dp12
import app.keys.dp20
import app.keys.dp60
import app.keys.dp67
import app.keys.dp82
import app.keys.sp16
import app.keys.sp18
import com.pelmebex.compose.R
import ui.baseShapeGrayRadius10
import ui.baseYellowRadius24

/**
 * The button fills the width minus 60 dp of padding on each side, and the rounded yellow styling
 * is applied after that padding. Its label comes from R.string.dlg_continue.
 */
@Composable
fun CommonTipButtonBtn(action: () -> Unit = {}) {
    Button(
        onClick = {
            action.invoke()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dp60)
            .baseYellowRadius24()
    ) {
        Text(
            text = stringResource(
                id = R.string.dlg_continue
            ),
            fontSize = sp16,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 *  1.显示大标题,通常对应着是否继续操作的描述
 *  2.[content]提供一些错误信息等要描述的内容
 *  3.[onDismiss]点击按钮之后
 *  是否继续操作
 */
@Composable
fun CommonTipComposeDialog(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.mipmap.base_3d_ic_app_logo,
    title: String = stringResource(R.string.dlg_tip_title),
    content: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit = {},
) {
    // The empty onDismissRequest means the back key and taps outside the dialog do nothing.
    Dialog(onDismissRequest = {}) {
        CenterColumn(
            modifier = modifier
                .baseShapeGrayRadius10()
                .padding(all = dp20)
        ) {
            // The icon resource id is drawn at 82 by 67 dp through coilImage.
            icon.coilImage(
                modifier = Modifier
                    .width(width = dp82)
                    .height(height = dp67)
            )
            CommonSpacerHorizontal(height = dp20)
            Text(
                text = title,
                fontSize = sp18,
                fontWeight = FontWeight.Bold
            )
            // When content is null, the 12 dp gap is skipped as well, so only the 20 dp gap
            // separates the title from the button.
            if (content != null) {
                CommonSpacerHorizontal(height = dp12)
                content()
            }
            CommonSpacerHorizontal(height = dp20)
            // onDismiss is passed as the button's click action.
            CommonTipButtonBtn(onDismiss)
        }
    }
}
