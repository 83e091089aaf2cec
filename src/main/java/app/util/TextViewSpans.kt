package app.util

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi

/**
 * Extension functions for applying various text spans to TextView content in Android.
 *
 * This file provides utilities for styling TextView content with different formatting
 * options such as colors, fonts, sizes, and interactive elements. The append functions
 * add styled text to the TextView; the set functions style a range or a substring of the
 * given content and set the result as the TextView text.
 */

/**
 * Appends text with bold formatting to this TextView.
 *
 * @param text The text to be made bold. If null, no action is taken.
 * @return The TextView for method chaining.
 */
fun TextView?.appendBold(text: String?): TextView? {
    // The range here is 0..text.length, an inclusive IntRange whose last value equals the length.
    // For "abc" that is 0..3. Every append helper builds its range this way, so each span helper
    // must read the end as exclusive, or this would run one past the end. The append functions
    // also lack the empty check that the set functions have, so an empty string still gets
    // appended.
    if (text != null && this != null) {
        append(text.bold(0..text.length))
    }
    return this
}

/**
 * Appends text with the specified foreground color to this TextView.
 *
 * @param text The text to be colored. Defaults to current TextView text. If null, no action is taken.
 * @param color Color value to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.appendColored(text: CharSequence? = this?.text, color: Int): TextView? {
    if (text != null && this != null) {
        append(text.foregroundColor(0..text.length, color))
    }
    return this
}

/**
 * Appends text with italic formatting to this TextView.
 *
 * @param text The text to be italicized. Defaults to current TextView text. If null, no action is taken.
 * @return The TextView for method chaining.
 */
fun TextView?.appendItalic(text: CharSequence? = this?.text): TextView? {
    if (text != null && this != null) {
        append(text.italic(0..text.length))
    }
    return this
}

/**
 * Appends text with link formatting to this TextView.
 *
 * @param text The text to be turned into a link. If null, no action is taken.
 * @param url The URL of the link.
 * @return The TextView for method chaining.
 */
fun TextView?.appendLink(text: String?, url: String): TextView? {
    // Appending a link span does not set a movement method here. Taps reach the link only if the
    // caller sets one, for example by calling setLinkText first.
    if (text != null && this != null) {
        append(text.ref(0..text.length, url))
    }
    return this
}

/**
 * Sets background color on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be colored. Only used if [range] is null.
 * @param range The range of text to apply coloring to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param color Color value to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setColoredText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    color: Int
): TextView? {
    // Every set function opens with this guard. It returns the view unchanged, without touching
    // its text, when the receiver is null, when the content is null or empty, or when no target is
    // given. Both defaults read this?.text, so calling with only a style argument formats the
    // whole current text: substring equals text, and findRange locates it at the start.
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    // An explicit range wins even when a substring is also passed. It is handed to backgroundColor
    // as given, without checking it against text.length.
    if (range != null) {
        this.text = text.backgroundColor(range, color)
        return this
    }

    // This check is needed only for the smart cast. The guard above has already excluded a null or
    // empty substring when range is null.
    if (substring.isNotNullOrEmpty()) {

        // The substring!! is sound because isNotNullOrEmpty was just checked. The range comes from
        // findRange on the content, so the styling depends on what findRange returns when the
        // substring is missing or occurs more than once. Only that returned range is styled.
        this.text = text.backgroundColor(text.findRange(substring!!), color)
    }

    return this
}

/**
 * Sets background color from a color resource on a specific range of text or a specific
 * substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be colored. Only used if [range] is null.
 * @param range The range of text to apply coloring to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param colorRes Color resource ID to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setColoredTextRes(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    @ColorRes colorRes: Int
): TextView? {
    // The colorRes is resolved through context.getColorValue only after the guard passes. A null
    // view or an empty text therefore never looks up the resource.
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.backgroundColor(range, context.getColorValue(colorRes))
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        this.text = text.backgroundColor(text.findRange(substring!!), context.getColorValue(colorRes))
    }
    return this
}

/**
 * Makes a specific range of text or a specific substring clickable in a TextView.
 *
 * When clicked, the formatted text will execute the provided [clickAction].
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be clickable. Only used if [range] is null.
 * @param range The range of text to make clickable. Takes precedence if both
 * [substring] and [range] are provided.
 * @param color Color to apply to the clickable text. Defaults to red.
 * @param isUnderline Whether to underline the clickable text. Defaults to false.
 * @param clickAction Action to execute when the text is clicked.
 * @return The TextView for method chaining.
 */
fun TextView?.setClickableText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    color: Int = Color.RED,
    isUnderline: Boolean = false,
    clickAction: () -> Unit
): TextView? {
    // The clickable variants share the same early-exit rules as the other set functions. When the
    // guard exits, the movement method and highlight color stay as they were.
    if (this == null || text.isNullOrEmpty() ||(substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {

        // A LinkMovementMethod is required for click spans to receive touch events. Without it
        // clickAction never fires. It replaces any movement method the view already had.
        this.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight color stops the view from painting a selection box over the span
        // while it is pressed.
        this.highlightColor = Color.TRANSPARENT
        this.text = text.clk(range, color, isUnderline, clickAction)
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        // Both branches set the same two properties. A change to one path has to be made to the
        // other as well.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.highlightColor = Color.TRANSPARENT

        this.text = text.clk(
            text.findRange(substring!!),
            color,
            isUnderline,
            clickAction
        )
    }
    return this
}

/**
 * Makes a specific range of text or a specific substring clickable in a TextView
 * using a color resource.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be clickable. Only used if [range] is null.
 * @param range The range of text to make clickable. Takes precedence if both
 * [substring] and [range] are provided.
 * @param colorRes Color resource ID to apply to the clickable text.
 * @param isUnderline Whether to underline the clickable text. Defaults to false.
 * @param clickAction Action to execute when the text is clicked.
 * @return The TextView for method chaining.
 */
fun TextView?.setClickableTextRes(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    @ColorRes colorRes: Int,
    isUnderline: Boolean = false,
    clickAction: () -> Unit
): TextView? {
    // This behaves like setClickableText, but the color comes from a resource resolved against the
    // view's context.
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {

        // The movement method must be in place for the click span to react, exactly as in the
        // color-value variant.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.highlightColor = Color.TRANSPARENT
        this.text = text.clk(
            range,
            context.getColorValue(colorRes),
            isUnderline,
            clickAction
        )
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        this.movementMethod = LinkMovementMethod.getInstance()
        this.highlightColor = Color.TRANSPARENT

        this.text = text.clk(
            text.findRange(substring!!),
            context.getColorValue(colorRes),
            isUnderline,
            clickAction
        )
    }

    return this
}

/**
 * Formats a specific range of text or a specific substring using a [Typeface]
 * in a TextView.
 *
 * Requires Android API 28+.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to format. Only used if [range] is null.
 * @param range The range of text to apply the font to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param font The Typeface to apply to the text.
 * @return The TextView for method chaining.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun TextView?.setTypefaceText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    font: Typeface
): TextView? {
    // If the guard exits, the view keeps its existing text and typeface untouched.
    if (this == null || text.isNullOrEmpty() ||  (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.typography(range, font)
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.typography(text.findRange(substring!!), font)
    }

    return this
}

/**
 * Formats a specific range of text or a specific substring using a font family name
 * in a TextView.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to format. Only used if [range] is null.
 * @param range The range of text to apply the font to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param fontName Name of the font family to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setFontText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    fontName:String
): TextView? {
    if (this == null || text.isNullOrEmpty() ||  (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.styleFont(range, fontName)
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.styleFont(text.findRange(substring!!), fontName)
    }

    return this
}

/**
 * Applies [styledAsText] styling with a color value on a specific range of text or a
 * specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to format. Only used if [range] is null.
 * @param range The range of text to format. Takes precedence if both
 * [substring] and [range] are provided.
 * @param color Color value to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setSizedText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    color: Int
): TextView? {
    // Despite the name, the value passed to styledAsText is the color argument. No size is
    // involved in this function's own code.
    if (this == null || text.isNullOrEmpty() ||  (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {

        this.text = text.styledAsText(range, color)
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        this.text = text.styledAsText(
            text.findRange(substring!!),
            color
        )
    }

    return this
}

/**
 * Applies [styledAsText] styling with a color resource on a specific range of text or a
 * specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to format. Only used if [range] is null.
 * @param range The range of text to format. Takes precedence if both
 * [substring] and [range] are provided.
 * @param colorRes Color resource ID to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setSizedTextRes(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    @ColorRes colorRes: Int
): TextView? {
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {

        this.text = text.styledAsText(range, context.getColorValue(colorRes))
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.styledAsText(text.findRange(substring!!),
            context.getColorValue(colorRes))
    }

    return this
}

/**
 * Sets relative size text formatting on a specific range of text or a specific
 * substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be resized. Only used if [range] is null.
 * @param range The range of text to apply relative sizing to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param scale Relative scaling factor to apply to the text size.
 * @return The TextView for method chaining.
 */
fun TextView?.setRelativeSizeText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    scale: Float
): TextView? {
    if (this == null || text.isNullOrEmpty() ||(substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.textRelativeSize(range, scale)
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        this.text = text.textRelativeSize(
            text.findRange(substring!!), scale
        )
    }

    return this
}

/**
 * Sets scale X formatting on a specific range of text or a specific substring in a TextView.
 *
 * Scales the horizontal size of the text by the specified [scale] factor.
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be scaled. Only used if [range] is null.
 * @param range The range of text to apply scaling to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param scale Horizontal scaling factor to apply to the text.
 * @return The TextView for method chaining.
 */
fun TextView?.setScaledText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    scale: Float,
): TextView? {
    if (this == null || text.isNullOrEmpty() ||(substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.scaledText(range, scale)
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        this.text = text.scaledText(
            text.findRange(substring!!), scale
        )
    }

    return this
}

/**
 * Sets alignment formatting on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be aligned. Only used if [range] is null.
 * @param range The range of text to apply alignment to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param alignment The text alignment to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setAlignedText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    alignment: Layout.Alignment
): TextView? {
    if (this == null || text.isNullOrEmpty() ||(substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.textAlign(range, alignment)
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        this.text = text.textAlign(text.findRange(substring!!), alignment)
    }

    return this
}

/**
 * Sets quote formatting on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be styled as a quote. Only used if [range] is null.
 * @param range The range of text to apply quote styling to. Takes precedence
 * if both [substring] and [range] are provided.
 * @param quoteStyle Color value for the quote.
 * @return The TextView for method chaining.
 */
fun TextView?.setStyledText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    quoteStyle: Int
): TextView? {
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.quote(range, quoteStyle)
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.quote(
            text.findRange(substring!!),
            quoteStyle
        )
    }

    return this
}

/**
 * Appends text with the specified alignment formatting to this TextView.
 *
 * @param text The text to be aligned. If null, no action is taken.
 * @param alignment The text alignment to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.appendAligned(text: String?, alignment: Layout.Alignment): TextView? {
    if (text != null && this != null) {
        append(text.textAlign(0..text.length, alignment))
    }
    return this
}

/**
 * Sets quote formatting with a color resource on a specific range of text or a specific
 * substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be styled as a quote. Only used if [range] is null.
 * @param range The range of text to apply quote styling to. Takes precedence
 * if both [substring] and [range] are provided.
 * @param quoteStyleRes Color resource ID for the quote.
 * @return The TextView for method chaining.
 */
fun TextView?.setStyledTextRes(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    @ColorRes quoteStyleRes: Int
): TextView? {
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.quote(range,
            context.getColorValue(quoteStyleRes))
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.quote(text.findRange(substring!!),
            context.getColorValue(quoteStyleRes))
    }

    return this
}

/**
 * Appends text with background color highlighting to this TextView.
 *
 * @param text The text to be highlighted. Defaults to current TextView text. If null, no action is taken.
 * @param backgroundColor Color value for the background.
 * @return The TextView for method chaining.
 */
fun TextView?.appendHighlight(text: CharSequence? = this?.text, backgroundColor: Int): TextView? {
    if (text != null && this != null) {
        append(text.backgroundColor(0..text.length, backgroundColor))
    }
    return this
}

/**
 * Sets absolute text size on a specific range of text or a specific substring in a TextView.
 *
 * [scale] is converted with asDimension and applied as the text size; a zero [scale]
 * leaves the TextView unchanged. Either [substring] or [range] must be provided.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be sized. Only used if [range] is null.
 * @param range The range of text to apply sizing to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param scale Size value to convert and apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setScaledSpanText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    scale: Float
): TextView? {
    // A zero scale is treated as "no change", so the text is left alone. Any other value,
    // including a negative one, passes to asDimension.
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null) || scale == 0f) return this

    if (range != null) {
        // asDimension returns a fractional value, and toInt truncates toward zero. For example,
        // 14.7 becomes 14.
        this.text = text.scaledTextSize(range, scale.asDimension().toInt())
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        this.text = text.scaledTextSize(
            text.findRange(substring!!), scale.asDimension().toInt()
        )
    }

    return this
}

/**
 * Appends text with background color from a color resource to this TextView.
 *
 * @param text The text to be colored. If null, no action is taken.
 * @param colorRes Color resource ID to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.appendColoredRes(text: String?, @ColorRes colorRes: Int): TextView? {
    if (text != null && this != null) {
        // Here the resource color is applied as a background color, not as foreground text color.
        append(text.backgroundColor(0..text.length, context.getColorValue(colorRes)))
    }
    return this
}

/**
 * Sets absolute text size on a specific range of text or a specific substring in a TextView.
 *
 * [size] is converted with asDimensionFromInt and applied as the text size; a zero [size]
 * leaves the TextView unchanged. Either [substring] or [range] must be provided.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to apply sizing to. Only used if [range] is null.
 * @param range The range of text to apply sizing to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param size Size value to convert and apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setSizedSpanText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    size: Int
): TextView? {
    // A zero size likewise returns early. This is checked before any conversion through
    // asDimensionFromInt.
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null) || size == 0) return this

    if (range != null) {
        // The converted size is truncated by toInt before it is handed to scaledTextSize.
        this.text = text.scaledTextSize(range, size.asDimensionFromInt().toInt())
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.scaledTextSize(
            text.findRange(substring!!), size.asDimensionFromInt().toInt()
        )
    }

    return this
}

/**
 * Appends text with clickable formatting to this TextView.
 *
 * @param text The text to be made clickable. If null, no action is taken.
 * @param color Color to apply to the clickable text. Defaults to red.
 * @param isUnderline Whether to underline the clickable text. Defaults to false.
 * @param clickAction Action to execute when the text is clicked.
 * @return The TextView for method chaining.
 */
fun TextView?.appendClickable(
    text: String?,
    color: Int = Color.RED,
    isUnderline: Boolean = false,
    clickAction: () -> Unit
): TextView? {
    if (text != null && this != null) {
        this.movementMethod = LinkMovementMethod.getInstance()
        append(text.clk(0..text.length, color, isUnderline, clickAction))
    }
    return this
}

/**
 * Appends text with clickable formatting using a color resource to this TextView.
 *
 * @param text The text to be made clickable. If null, no action is taken.
 * @param colorRes Color resource ID to apply.
 * @param isUnderline Whether to underline the clickable text. Defaults to false.
 * @param clickAction Action to execute when the text is clicked.
 * @return The TextView for method chaining.
 */
fun TextView?.appendClickableRes(
    text: String?,
    @ColorRes colorRes: Int,
    isUnderline: Boolean = false,
    clickAction: () -> Unit
): TextView? {
    if (text != null && this != null) {
        this.movementMethod = LinkMovementMethod.getInstance()
        append(text.clk(0..text.length, context.getColorValue(colorRes), isUnderline, clickAction))
    }
    return this
}

/**
 * Sets underline formatting on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to apply underline to. Only used if [range] is null.
 * @param range The range of text to apply underline to. Takes precedence
 * if both [substring] and [range] are provided.
 * @return The TextView for method chaining.
 */
fun TextView?.setUnderlineText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null
): TextView? {
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.underline(range)
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.underline(text.findRange(substring!!))
    }

    return this
}

/**
 * Appends text with a [Typeface] to this TextView.
 *
 * Requires Android API 28+.
 *
 * @param text The text to format. If null, no action is taken.
 * @param font The Typeface to apply to the text.
 * @return The TextView for method chaining.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun TextView?.appendTypeface(text: String?, font: Typeface): TextView? {
    if (text != null && this != null) {
        append(text.typography(0..text.length, font))
    }
    return this
}

/**
 * Sets strikethrough formatting on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to apply strikethrough to. Only used if [range] is null.
 * @param range The range of text to apply strikethrough to. Takes precedence
 * if both [substring] and [range] are provided.
 * @return The TextView for method chaining.
 */
fun TextView?.setStrikethroughText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null
): TextView? {
    if (this == null || text.isNullOrEmpty()  || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.strikeThrough(range)
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.strikeThrough(
            text.findRange(substring!!)
        )
    }

    return this
}

/**
 * Appends text with a font family to this TextView.
 *
 * @param text The text to format. If null, no action is taken.
 * @param fontName Name of the font family to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.appendFont(text: String?, fontName:String): TextView? {
    if (text != null && this != null) {
        append(text.styleFont(0..text.length, fontName))
    }
    return this
}

/**
 * Appends text with [styledAsText] styling to this TextView.
 *
 * @param text The text to be formatted. Defaults to current TextView text. If null, no action is taken.
 * @param measure Color value to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.appendSized(text: CharSequence? = this?.text, measure: Int): TextView? {
    // measure is passed to styledAsText in the same position the set variants use for a color.
    if (text != null && this != null) {
        append(text.styledAsText(0..text.length, measure))
    }
    return this
}

/**
 * Sets bold formatting on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to apply bold to. Only used if [range] is null.
 * @param range The range of text to apply bold to. Takes precedence
 * if both [substring] and [range] are provided.
 * @return The TextView for method chaining.
 */
fun TextView?.setBoldText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null
): TextView? {
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.bold(range)
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.bold(text.findRange(substring!!))
    }

    return this
}

/**
 * Appends text with [styledAsText] styling to this TextView using a color resource.
 *
 * @param text The text to be formatted. Defaults to current TextView text. If null, no action is taken.
 * @param colorRes Color resource ID to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.appendHighlightRes(text: CharSequence? = this?.text,  @ColorRes colorRes: Int): TextView? {
    if (text != null && this != null) {
        append(text.styledAsText(0..text.length, context.getColorValue(colorRes)))
    }
    return this
}

/**
 * Sets foreground color on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to be colored. Only used if [range] is null.
 * @param range The range of text to apply coloring to. Takes precedence if both
 * [substring] and [range] are provided.
 * @param color Color value to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.setColoredSpanText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    color: Int
): TextView? {
    // This follows the same range-then-substring precedence as the other set functions, but with a
    // foreground color span.
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        // Apply foreground color to specific range
        this.text = text.foregroundColor(range, color)
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        // Apply foreground color to found substring range
        this.text = text.foregroundColor(
            text.findRange(substring!!),
            color
        )
    }

    return this
}

/**
 * Appends text with relative size formatting to this TextView.
 *
 * @param text The text to be resized. If null, no action is taken.
 * @param size Relative scaling factor to apply to the text size.
 * @return The TextView for method chaining.
 */
fun TextView?.appendRelativeSize(text: String?, size: Float): TextView? {
    if (text != null && this != null) {
        append(text.textRelativeSize(0..text.length, size))
    }
    return this
}

/**
 * Sets italic formatting on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to format. Only used if [range] is null.
 * @param range The range of text to format. Takes precedence
 * if both [substring] and [range] are provided.
 * @return The TextView for method chaining.
 */
fun TextView?.setSubscriptText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
): TextView? {
    // Despite the function name, this applies italic through text.italic, the same as
    // appendItalic.
    if (this == null || text.isNullOrEmpty() || (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        this.text = text.italic(range)
        return this
    }

    if (substring.isNotNullOrEmpty()) {
        this.text = text.italic(
            text.findRange(substring!!)
        )
    }

    return this
}

/**
 * Appends text with scale X formatting to this TextView.
 *
 * @param text The text to be scaled. If null, no action is taken.
 * @param scale Horizontal scaling factor to apply to the text.
 * @return The TextView for method chaining.
 */
fun TextView?.appendScaled(text: String?, scale: Float): TextView? {
    if (text != null && this != null) {
        append(text.scaledText(0..text.length, scale))
    }
    return this
}

/**
 * Appends text with quote formatting to this TextView.
 *
 * @param text The text to be formatted. If null, no action is taken.
 * @param size Color value for the quote.
 * @return The TextView for method chaining.
 */
fun TextView?.appendSize(text: String?,  size: Int): TextView? {
    // The size argument is passed to quote as its style value, the same way setStyledText passes
    // quoteStyle.
    if (text != null && this != null) {
        append(text.quote(0..text.length, size))
    }
    return this
}

/**
 * Sets link formatting on a specific range of text or a specific substring in a TextView.
 *
 * Either [substring] or [range] must be provided to specify which text to format.
 *
 * @param text The content to display. Defaults to current TextView text.
 * @param substring The substring of text to turn into a link. Only used if [range] is null.
 * @param range The range of text to turn into a link. Takes precedence
 * if both [substring] and [range] are provided.
 * @param url The URL of the link.
 * @return The TextView for method chaining.
 */
fun TextView?.setLinkText(
    text: CharSequence? = this?.text,
    substring: CharSequence? = this?.text,
    range: IntRange? = null,
    url: String,
): TextView? {
    if (this == null || text.isNullOrEmpty() ||  (substring.isNullOrEmpty() && range == null)) return this

    if (range != null) {
        // LinkMovementMethod makes the link span tappable. Unlike the clickable variants, the
        // highlight color is left as is, so a press may show the default highlight.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.text = text.ref(range, url)
        return this
    }

    if (substring.isNotNullOrEmpty()) {

        // The substring path also installs the movement method before it sets the text.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.text = text.ref(
            text.findRange(substring!!),
            url
        )
    }

    return this
}

/**
 * Appends text with quote formatting using a color resource to this TextView.
 *
 * @param text The text to be formatted. If null, no action is taken.
 * @param colorRes Color resource ID for the quote.
 * @return The TextView for method chaining.
 */
fun TextView?.appendBackgroundRes(text: String?, @ColorRes colorRes: Int): TextView? {
    if (text != null && this != null) {
        // This applies quote styling, not a background color, with the resolved resource color.
        append(text.quote(0..text.length, context.getColorValue(colorRes)))
    }
    return this
}

/**
 * Appends text formatted with a size value and a color resource to this TextView.
 *
 * @param text The text to be formatted. Defaults to current TextView text. If null, no action is taken.
 * @param measure Size value to apply.
 * @param color Color resource ID to apply.
 * @return The TextView for method chaining.
 */
fun TextView?.appendTypedRes(
    text: CharSequence? = this?.text,
    measure: Int,
    @ColorRes color: Int
): TextView? {
    if (text != null && this != null) {
        // sizeAndColor receives measure unchanged, with no dimension conversion, and the color is
        // resolved from the resource first.
        append(text.sizeAndColor(0..text.length, measure, context.getColorValue(color)))
    }
    return this
}

/**
 * Appends text with absolute size formatting to this TextView.
 *
 * [size] is converted with asScaled and applied as the text size.
 *
 * @param text The text to be formatted. If null, no action is taken.
 * @param size Size value to convert and apply.
 * @return The TextView for method chaining.
 */
fun TextView?.appendSuperscript(text: String?, size: Float): TextView? {
    // size is converted with asScaled and truncated by toInt. Unlike setScaledSpanText, a zero
    // value is not rejected here.
    if (text != null && this != null) {
        append(text.scaledTextSize(0..text.length, size.asScaled()
            .toInt()))
    }
    return this
}


/**
 * Appends text with underline formatting to this TextView.
 *
 * @param text The text to be underlined. Defaults to current TextView text. If null, no action is taken.
 * @return The TextView for method chaining.
 */
fun TextView?.appendUnderline(text: CharSequence? = this?.text): TextView? {
    if (text != null && this != null) {
        append(text.underline(0..text.length))
    }
    return this
}

/**
 * Appends text with strikethrough formatting to this TextView.
 *
 * @param text The text to be struck through. If null, no action is taken.
 * @return The TextView for method chaining.
 */
fun TextView?.appendStrikethrough(text: String?): TextView? {
    if (text != null && this != null) {
        append(text.strikeThrough(0..text.length))
    }
    return this
}
