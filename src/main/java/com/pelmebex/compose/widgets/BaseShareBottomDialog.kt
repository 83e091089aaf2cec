/*
 * Shows a modal bottom sheet with a title row holding a close icon, then a row of four
 * icon-and-label items, each calling its own callback when tapped. Whether the sheet is composed
 * depends only on visible, which the caller owns; this code never changes it and reports closing
 * only through onDismissRequest. Swipe or scrim dismissal calls onDismissRequest straight from
 * ModalBottomSheet, while the close icon first animates the sheet away and then calls it.
 */
package com.pelmebex.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.keys.dp10
import app.keys.dp15
import app.keys.dp16
import app.keys.dp18
import app.keys.dp19
import app.keys.dp5
import app.keys.sp12
import app.keys.sp14
import com.pelmebex.compose.R
import kotlinx.coroutines.launch
import modifiers.noRippleClickable as clickableArea

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseShareBottomDialog(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onDismissRequest: () -> Unit,
    wxClick: () -> Unit,
    circleClick: () -> Unit,
    qqClick: () -> Unit,
    saveClick: () -> Unit,
    dragHandle: @Composable (() -> Unit)? = null,
) {
    // The sheet state is remembered outside the visible check, so the same state object is kept
    // while visible flips between true and false.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    // When visible is false nothing is composed, so the sheet leaves the screen at once without
    // its hide animation.
    if (visible) {
        val scrimColor = Color.Black.copy(alpha = 0.5f)
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = Color.White,
            scrimColor = scrimColor,
            dragHandle = dragHandle,
        ) {
            // The trailing lambda is the closeClick handler, used only by the close icon in the
            // title row.
            BaseShareBottomDialogContent(
                wxClick = wxClick,
                circleClick = circleClick,
                qqClick = qqClick,
                saveClick = saveClick,
            ) {
                // Hide the sheet first, then report the dismissal
                coroutineScope
                    .launch {
                        // hide suspends until the sheet's slide-out ends, so onDismissRequest runs
                        // only after the sheet is fully hidden; if the coroutine is cancelled
                        // during hide, onDismissRequest is never called.
                        sheetState.hide()
                        onDismissRequest()
                    }
            }
        }
    }
}

@Composable
private fun BaseShareBottomDialogContent(
    wxClick: () -> Unit,
    circleClick: () -> Unit,
    qqClick: () -> Unit,
    saveClick: () -> Unit,
    closeClick: () -> Unit,
) {
    // White background with dp10 padding on every side.
    CenterColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.base_white))
            .padding(dp10),
    ) {

        CommonSpacerHorizontal(height = dp16)

        BaseShareBottomDialogTitle(closeClick)

        CommonSpacerHorizontal(height = dp19)

        // SpaceBetween puts the first and last items at the row edges and spreads the free width
        // evenly into the three gaps between the four items.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
           // Items appear left to right in this order, each wired only to the callback passed
           // beside it.
           BaseShareBottomDialogContentItem(
               R.mipmap.base_icon_res_share_friend,
               stringResource(R.string.base_share_res_dialog_share_2_friend),
               wxClick
           )
            BaseShareBottomDialogContentItem(
                R.mipmap.base_icon_res_share_circle,
                stringResource(R.string.base_share_res_dialog_share_2_circle),
                circleClick
            )
            BaseShareBottomDialogContentItem(
                R.mipmap.base_icon_res_share_qq_circle,
                stringResource(R.string.base_qq),
                qqClick
            )
            BaseShareBottomDialogContentItem(
                R.mipmap.base_icon_res_share_save,
                stringResource(R.string.base_export_2_album),
                saveClick
            )
        }

        CommonSpacerHorizontal(height = dp15)
    }
}

@Composable
private fun BaseShareBottomDialogContentItem(
    @DrawableRes iconRes: Int,
    text: String,
    click: () -> Unit,
) {
    // The whole column (top space, icon, gap and label) is one tap target, so a tap anywhere in it
    // calls click.
    CenterColumn(
        modifier = Modifier.clickableArea { click() }
    ) {
        CommonSpacerHorizontal(height = dp18)
        // The icon has no content description, so only the Text below it describes the item.
        Image(painterResource(iconRes), null)
        CommonSpacerHorizontal(height = dp5)
        Text(
            text = text,
            color = colorResource(R.color.base_dark_36),
            fontSize = sp12,
        )
    }
}

/**
 * onClose defaults to an empty lambda so the preview can render this title with no arguments.
 */
@Preview
@Composable
private fun BaseShareBottomDialogTitle(
    onClose: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // padding comes before the click modifier, so the dp10 padding only spaces the icon and
        // the tap area is the icon itself.
        Image(
            painter = painterResource(R.mipmap.base_icon_del_dialog),
            contentDescription = null,
            modifier = Modifier
                .padding(dp10)
                .clickableArea { onClose() }

        )
        // weight(1f) gives the Box all the width left after the icon, so the centred title sits in
        // the middle of that remaining space and not across the full row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = stringResource(R.string.base_share_res_dialog_title),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.base_dark_36),
                fontSize = sp14,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }

}
