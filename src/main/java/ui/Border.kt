/*
 * Wraps Compose's border modifier in fixed presets. Each draws a dp1-wide outline with dp1 corner
 * radius, and they differ only in the color resource they read.
 */
package ui

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.keys.dp1
import com.pelmebex.compose.R

/**
 * The color comes from colorResource, which needs composition, so these presets can only be called
 * from composable code.
 */
@Composable
fun Modifier.borderGray3Width1Radius1(): Modifier = border(
    width = dp1,
    color = colorResource(R.color.base_gray_39),
    shape = RoundedCornerShape(dp1)
)

@Composable
fun Modifier.borderOrange94Width1Radius1(): Modifier = border(
    width = dp1,
    color = colorResource(R.color.base_orange_ff94),
    shape = RoundedCornerShape(dp1)
)

@Composable
fun Modifier.borderWhiteWidth1Radius1(): Modifier = border(
    width = dp1,
    color = colorResource(R.color.base_white),
    shape = RoundedCornerShape(dp1)
)
