/*
 * Rounds by scaling by ten to the power of digits, rounding and dividing back. It formats in the
 * root locale, so the separator is always a dot. Negative digits count as zero.
 */
package ui.geometry

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * The number rounded to [digits] decimal places, as text ("1.5" for 1.46f with one digit);
 * NaN and the infinities as Float.toString gives them.
 */
internal fun Float.toStringAsFixed(digits: Int): String {
    if (isNaN() || isInfinite()) return toString()
    val clamped = digits.coerceAtLeast(0)
    val factor = 10f.pow(clamped)
    val rounded = (this * factor).roundToInt() / factor
    return if (clamped == 0) rounded.roundToInt().toString() else String.format(java.util.Locale.ROOT, "%.${clamped}f", rounded)
}
