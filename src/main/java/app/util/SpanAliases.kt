package app.util

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.util.TypedValue

/**
 * The names TextViewSpans.kt calls the span helpers of SpanStyles.kt by. Each one applies the
 * same span as the SpanStyles function it names, over the same range.
 */

/** style(range, Typeface.BOLD). */
fun CharSequence.bold(range: IntRange): CharSequence = style(range, Typeface.BOLD)

/** style(range, Typeface.ITALIC). */
fun CharSequence.italic(range: IntRange): CharSequence = style(range, Typeface.ITALIC)

/** Same as clickable. */
fun CharSequence.clk(range: IntRange, color: Int = Color.RED, showUnderLine: Boolean = false, clickAction: () -> Unit): CharSequence =
    clickable(range, color, showUnderLine, clickAction)

/** Same as url. */
fun CharSequence.ref(range: IntRange, url: String): CharSequence = url(range, url)

/** Same as typeface. */
fun CharSequence.typography(range: IntRange, font: Typeface): CharSequence = typeface(range, font)

/** Same as fontFamily. */
fun CharSequence.styleFont(range: IntRange, font: String): CharSequence = fontFamily(range, font)

/** Same as backgroundColor (the highlight behind the text). */
fun CharSequence.styledAsText(range: IntRange, color: Int = Color.RED): CharSequence = backgroundColor(range, color)

/** Same as relativeSize. */
fun CharSequence.textRelativeSize(range: IntRange, fontSize: Float): CharSequence = relativeSize(range, fontSize)

/** Same as scaleX. */
fun CharSequence.scaledText(range: IntRange, scaleX: Float): CharSequence = scaleX(range, scaleX)

/** Same as alignSpan. */
fun CharSequence.textAlign(range: IntRange, align: Layout.Alignment): CharSequence = alignSpan(range, align)

/** Same as strikethrough. */
fun CharSequence.strikeThrough(range: IntRange): CharSequence = strikethrough(range)

/** Same as absoluteSizeAndColor. */
fun CharSequence.sizeAndColor(range: IntRange, sizePx: Int, color: Int = Color.RED): CharSequence =
    absoluteSizeAndColor(range, sizePx, color)

/** Same as absoluteSize (size in px). */
fun CharSequence.scaledTextSize(range: IntRange, sizePx: Int): CharSequence = absoluteSize(range, sizePx)

/** This many dp in px. */
fun Float.asDimension(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/** This many dp in px. */
fun Int.asDimensionFromInt(): Float = toFloat().asDimension()

/** This many sp in px (with the user's font scale). */
fun Float.asScaled(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
