/*
 * Draws a radio-style toggle from two caller-supplied drawables, picking one by the selected flag,
 * inside a fixed-size box that takes clicks without a ripple.
 */
package com.pelmebex.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import modifiers.noRippleClickable as noRippleClick

/**
 * No state is held here, so onClick must change the caller's selected value for the other image to
 * appear.
 */
@Composable
fun CustomRadioButton(
    selected: Boolean,
    @DrawableRes selectedRes: Int,
    @DrawableRes unselectedRes: Int,
    onClick: () -> Unit,
    size: Dp = 20.dp,
    modifier: Modifier = Modifier
) = Box(
    modifier
        .size(size)
        .noRippleClick { onClick() },
    contentAlignment = Alignment.TopStart
) {
    Image(
        painter = painterResource(if (selected) selectedRes else unselectedRes),
        contentDescription = if (selected) "selected" else "unselected"
    )
}
