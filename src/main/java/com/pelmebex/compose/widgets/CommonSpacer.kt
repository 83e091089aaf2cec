/*
 * Thin wrappers that insert a Spacer of a given size along one axis, or one that fills leftover
 * row space.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun CommonSpacerHorizontal(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun CommonSpacerVertical(height: Dp) {
    // Here the height argument is applied as the spacer's width, not its height.
    Spacer(Modifier.width(height))
}

@Composable
fun RowScope.CommonSpacerWeight(weight: Float) {
    // 固定占满剩余空间，weight 参数不参与计算
    Spacer(Modifier.weight(1f))
}
