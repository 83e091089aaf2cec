/*
 * Wraps content in a Box whose dp12 horizontal padding is added after the caller's modifier, so
 * the caller's size and background lie outside that inset. Children start at the top-start corner
 * and can align themselves through BoxScope.
 */
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.keys.dp12

/**
 * Area below a guide step's title that holds the step's own content, inset from the screen edges.
 */
@Composable
fun ContentContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.padding(horizontal = dp12),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}
