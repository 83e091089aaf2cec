/*
 * Provides Compose modifier presets and unit conversions. The conversions read display metrics
 * from Resources.getSystem() rather than from a context. The design-width helpers scale sizes from
 * a 360-wide design canvas to the real screen width in pixels, then convert to dp or sp.
 */
package ui

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Order matters here: the rounded onBackground fill covers the full size first, and only then does
 * the padding inset the content inside it.
 */
@Composable
fun Modifier.cardList(padding: PaddingValues = PaddingValues(horizontal = 16.dp)) = fillMaxSize()
    .background(color = MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(8.dp))
    .padding(padding)


/**
 * Applies system bar insets first, then adds further insets for any display cutout.
 */
@Composable
fun Modifier.autoSysUi() = systemBarsPadding().displayCutoutPadding()

/**
 * 将px值转为dp
 * @receiver px值
 */
fun Number.pxToDp() =
    Dp(this.toFloat() / Resources.getSystem().displayMetrics.density).value

/**
 * 计算px在设计图中的宽度
 * @receiver 设计图切图宽度（设计图宽度为360dp）
 */
fun Number.designWidthToDp(): Float {
    val density = Resources.getSystem().displayMetrics.density
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    // Example: 36 on a 1080 px wide screen gives 36 × 1080 / 360 = 108 px.
    val designRatio = this.toFloat() * screenWidth / 360f
    // At density 3, 108 px becomes 36 dp; the raw Float is returned, not a Dp.
    return Dp(designRatio / density).value
}


/**
 * 计算px在设计图中的宽度，sp
 * @receiver 设计图切图宽度（设计图宽度为360dp）
 */
fun Number.designWidthToSp(): TextUnit {
    // scaledDensity is density multiplied by the font scale, so a larger font scale yields a
    // smaller sp number.
    val fontDensity = Resources.getSystem().displayMetrics.scaledDensity
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val designRatio = this.toFloat() * screenWidth / 360f
    // Example: 14 on a 1080 px screen is 42 px; scaledDensity 3 gives 14.sp, while 3.9 gives about
    // 10.8.sp.
    return (designRatio / fontDensity).sp
}

/**
 * 计算dp值转为px单位
 * @param dp dp值
 */
fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    )
