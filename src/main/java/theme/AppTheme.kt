/*
 * Wraps content in MaterialTheme with the one light colour scheme, whatever the flags say, so
 * every Compose screen shares its colours.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.keys.LightColorScheme

/**
 * The app's Compose theme; Compose screens draw inside it. The app has one (light) colour scheme,
 * so [darkTheme] and [dynamicColor] don't change it.
 */
@Composable
fun appTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    MaterialTheme(colorScheme = LightColorScheme, content = content)
}
