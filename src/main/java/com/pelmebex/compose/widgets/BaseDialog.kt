/*
 * Shows a Compose Dialog whose content sees a density derived from the screen's pixel width.
 * Layouts written against a reference width of 360 dp in portrait or 780 dp in landscape therefore
 * span the full screen width. The default properties turn off the platform's default dialog width.
 */
package com.pelmebex.compose.widgets

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.keys.LightColorScheme

@Composable
fun BaseDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties =  DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable () -> Unit
) {

    val lightColors = LightColorScheme

    val configuration = LocalContext.current.resources.displayMetrics

    val orientation = LocalDensity.current.fontScale;

    val widthPixels =  configuration.widthPixels
    val targetWidth = run {
        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) 360f else 780f
    }

    
    // For example, a portrait screen 1080 px wide gives 1080 / 360 = 3.0, so a 360 dp wide layout
    // fills all 1080 px.
    val targetDensity = widthPixels /targetWidth

    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // The font scale is fixed at 1.0, so the user's system font size setting does not change
        // sp sizes inside the dialog.
        CompositionLocalProvider(
            LocalDensity provides Density(density = targetDensity,fontScale = 1.0f),
        ) {
            content()
        }
    }
}
