/*
 * Wraps Compose's background modifier in fixed presets that pair a fill color with a corner shape.
 * Colors come from the base module's R resources, except in two white presets that use the
 * Color.White constant. Radii come from the app.keys constants named in each function. Each preset
 * is marked composable because colorResource needs composition.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.keys.dp2
import app.keys.dp5
import app.keys.dp6
import app.keys.dp8
import app.keys.dp10
import app.keys.dp12
import app.keys.dp14
import app.keys.dp22
import app.keys.dp24
import com.pelmebex.base.R

/**
 * No shape is passed, so the background uses the default rectangle with square corners.
 */
@Composable
fun Modifier.baseShapeGrayF8(): Modifier =
    background(colorResource(id = R.color.base_gray_f8))


/**
 * Uses the same gray as above, with all four corners rounded by dp8.
 */
@Composable
fun Modifier.baseShapeGrayF8Radius8(): Modifier =
    background(colorResource(id = R.color.base_gray_f8), RoundedCornerShape(dp8))

/**
 *
 * 上部14圆角
 */
@Composable
fun Modifier.baseShapeGrayF8Top14(): Modifier =
    background(
        colorResource(id = R.color.base_gray_f8), RoundedCornerShape(
            topStart = dp14, topEnd = dp14
        )
    )


/**
 * The gray radius presets read base_gray_f7, a different resource from the one used by the F8
 * presets above.
 */
@Composable
fun Modifier.baseShapeGrayRadius10(): Modifier =
    background(colorResource(id = R.color.base_gray_f7), RoundedCornerShape(dp10))

/**
 * Same gray fill, rounded by dp12.
 */
@Composable
fun Modifier.baseShapeGrayRadius12(): Modifier =
    background(colorResource(id = R.color.base_gray_f7), RoundedCornerShape(dp12))

/**
 * Same gray fill, rounded by dp6.
 */
@Composable
fun Modifier.baseShapeGrayRadius6(): Modifier =
    background(colorResource(id = R.color.base_gray_f7), RoundedCornerShape(dp6))

/**
 * Uses the Color.White constant instead of the base_white resource that the other white presets
 * read.
 */
@Composable
fun Modifier.baseShapeWhiteRadius10(): Modifier =
    background(Color.White, RoundedCornerShape(dp10))

@Composable
fun Modifier.baseShapeWhiteRadius12(): Modifier =
    background(Color.White, RoundedCornerShape(dp12))

/**
 * From here on, the white presets resolve base_white through colorResource.
 */
@Composable
fun Modifier.baseShapeWhiteRadius22(): Modifier =
    background(colorResource(id = R.color.base_white), RoundedCornerShape(dp22))

@Composable
fun Modifier.baseShapeWhiteRadius24(): Modifier =
    background(colorResource(id = R.color.base_white), RoundedCornerShape(dp24))

@Composable
fun Modifier.baseShapeWhiteRadius5(): Modifier =
    background(colorResource(id = R.color.base_white), RoundedCornerShape(dp5))

@Composable
fun Modifier.baseShapeWhiteRadius6(): Modifier =
    background(colorResource(id = R.color.base_white), RoundedCornerShape(dp6))

@Composable
fun Modifier.baseShapeWhiteRadius8(): Modifier =
    background(colorResource(id = R.color.base_white), RoundedCornerShape(dp8))

/**
 * Only the top corners are rounded; the bottom corners keep a zero radius.
 */
@Composable
fun Modifier.baseShapeWhiteTop10(): Modifier =
    background(colorResource(id = R.color.base_white), shape = RoundedCornerShape(topStart = dp10, topEnd = dp10))


/**
 * Both Yellow Radius presets read base_yellow_ffdc.
 */
@Composable
fun Modifier.baseShapeYellowRadius10(): Modifier =
    background(colorResource(id = R.color.base_yellow_ffdc), RoundedCornerShape(dp10))

@Composable
fun Modifier.baseShapeYellowRadius2(): Modifier =
    background(colorResource(id = R.color.base_yellow_ffdc), RoundedCornerShape(dp2))
/**
 * Reads base_yellow_ffc, which is a different resource from the base_yellow_ffdc used by the two
 * presets above.
 */
@Composable
fun Modifier.baseYellowRadius24(): Modifier =
    background(colorResource(id = R.color.base_yellow_ffc), RoundedCornerShape(dp24))
