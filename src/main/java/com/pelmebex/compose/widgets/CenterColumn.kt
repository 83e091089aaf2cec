/*
 * Wraps Column with centred arrangement and alignment so callers need not repeat them; modifier
 * and content pass through unchanged.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A Column whose children are centred horizontally and, as a group, vertically. */
@Composable
fun CenterColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Vertical centring only shows when the modifier gives the column more height than its
    // children need; the free space then splits evenly above and below.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
