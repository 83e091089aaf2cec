/*
 * Lays out the caller's content in a column on a white rounded background, aligned to the top and
 * centred horizontally. The background comes before the padding, so the dp10 vertical padding lies
 * inside the white area. Horizontal spacing is left to the content or the modifier.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.keys.dp10
import app.keys.dp15

/**
 * White card with rounded corners that holds a step's content on the device guide screens; the
 * caller's modifier sizes and places it.
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or outer padding it sets also
    // bounds the white background.
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(dp15))
            .padding(vertical = dp10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
