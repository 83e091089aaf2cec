/*
 * Wraps the packed colour longs of ThemeColors as Compose Colors. toULong keeps the bits
 * unchanged, and Color(ULong) reads them as an already packed value. Colour roles not given to
 * lightColorScheme keep its defaults.
 */
package app.keys

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Compose colours for Kotlin callers, the same values as the fields of ThemeColors.java (a Java
 * field holds the packed long, which Kotlin code can't use as a Color).
 */
val themeBlue = Color(ThemeColors.themeBlue.toULong())
val textColorDarkGray = Color(ThemeColors.textColorDarkGray.toULong())
val textColorGray = Color(ThemeColors.textColorGray.toULong())

/** The light colour scheme of the app's Compose screens and dialogs. */
val LightColorScheme = lightColorScheme(
    primary = Color(ThemeColors.purple40.toULong()),
    secondary = Color(ThemeColors.purpleGrey40.toULong()),
    tertiary = Color(ThemeColors.pink40.toULong())
)
