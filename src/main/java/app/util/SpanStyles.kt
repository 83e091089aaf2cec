/*
 * Extension functions that each copy a CharSequence into a new SpannableStringBuilder, or a
 * SpannableString for clickable, and attach one span, or two for absoluteSizeAndColor, over
 * range.first until range.last. The receiver is left unchanged, so calls can be chained on the
 * returned value. findRange builds ranges in the shape these helpers expect, and a few null-aware
 * String helpers sit alongside them.
 */
package app.util

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.RequiresApi

// The returned range ends one past the match; the span helpers use range.last as the exclusive end.
fun CharSequence.findRange(target: CharSequence): IntRange {
    // For "hello world" and "world", start is 6 and the range is 6..11, so the span covers indices
    // 6 to 10. A missing target gives -1, and setSpan throws on that negative start. An empty
    // target gives 0..0, a zero-length span.
    val start = indexOf(target.toString())
    return start..start + target.length
}

/**
 * Ranges made with until end one short here, because range.last is treated as exclusive, so pass
 * findRange results or start..endExclusive. sizePx is in pixels, and the text colour defaults to
 * red.
 */
fun CharSequence.absoluteSizeAndColor(
        range: IntRange,
        sizePx: Int,
        color: Int = Color.RED
): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(AbsoluteSizeSpan(sizePx), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.absoluteSize(range: IntRange, sizePx: Int): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(AbsoluteSizeSpan(sizePx), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.alignSpan(
        range: IntRange,
        align: Layout.Alignment
): CharSequence {
    val builder = SpannableStringBuilder(this)
    // Alignment acts on whole paragraphs during layout, not on single characters.
    builder.setSpan(AlignmentSpan.Standard(align), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.backgroundColor(
        range: IntRange,
        color: Int = Color.RED
): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(BackgroundColorSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.clickable(
         range: IntRange,
         color: Int = Color.RED,
         showUnderLine: Boolean = false,
         clickAction: () -> Unit): CharSequence {
    val string = SpannableString(this)
    // Clicks reach this span only when the TextView has a movement method such as
    // LinkMovementMethod.
    string.setSpan(object : ClickableSpan() {
        override fun onClick(v: View) {
            clickAction.invoke()
        }

        // super is not called, so the default link colour is dropped and the underline appears
        // only if showUnderLine is true.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = showUnderLine
        }
    }, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}

/**
 * TypefaceSpan(Typeface) exists only from API 28, hence the annotation; fontFamily is the
 * name-based form for older devices.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun CharSequence.typeface(
        range: IntRange,
        font: Typeface
): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(TypefaceSpan(font), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.fontFamily(
        range: IntRange,
        font: String
): CharSequence {
    val builder = SpannableStringBuilder(this)
    // font is a family name such as "monospace".
    builder.setSpan(TypefaceSpan(font), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.foregroundColor(
        range: IntRange,
        color: Int = Color.RED
): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(ForegroundColorSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

// Returns the part starting at the last dot, or the string itself when it is empty or has no dot.
fun String?.substringFromLastDot(): String? {
    if (this == null) {
        return null
    }
    // "photo.jpg" gives index 5 and result ".jpg", with the dot kept; for "a.b.c" only ".c" is
    // returned.
    val index = lastIndexOf(".")
    if (isEmpty()) {
        return this
    }
    if (index == -1) {
        return this
    }
    return substring(index)
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    // A null receiver counts as empty and yields false.
    return this?.isNotEmpty() ?: false
}

fun CharSequence.relativeSize(
        range: IntRange,
        fontSize: Float
): CharSequence {
    val builder = SpannableStringBuilder(this)
    // fontSize is a multiplier of the current size, so 1.5f draws the text at 150%.
    builder.setSpan(RelativeSizeSpan(fontSize), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.scaleX(
        range: IntRange,
        scaleX: Float
): CharSequence {
    val builder = SpannableStringBuilder(this)
    // Only glyph width is scaled; height is unchanged.
    builder.setSpan(ScaleXSpan(scaleX), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.quote(
        range: IntRange,
        color: Int = Color.RED
): CharSequence {
    val builder = SpannableStringBuilder(this)
    // QuoteSpan draws a vertical stripe in this colour beside the quoted lines.
    builder.setSpan(QuoteSpan(color), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.strikethrough(
        range: IntRange
): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(StrikethroughSpan(), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.subscript(
        range: IntRange
): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(SubscriptSpan(), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.superscript(
        range: IntRange
): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(SuperscriptSpan(), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.style(
        range: IntRange,
        style: Int
): CharSequence {
    val builder = SpannableStringBuilder(this)
    // style takes Typeface constants such as Typeface.BOLD or Typeface.ITALIC.
    builder.setSpan(StyleSpan(style), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.underline(
        range: IntRange
): CharSequence {
    val builder = SpannableStringBuilder(this)
    builder.setSpan(UnderlineSpan(), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

fun CharSequence.url(
        range: IntRange,
        url: String
): CharSequence {
    val builder = SpannableStringBuilder(this)
    // Like clickable, the link opens only when the TextView has a movement method; the click
    // launches a view intent for url.
    builder.setSpan(URLSpan(url), range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
