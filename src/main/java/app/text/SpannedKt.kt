/*
 * Kotlin helpers for Spanned: a type-reified getSpans over the whole text by default, and
 * conversion of any CharSequence to Spanned.
 */
package app.text

import android.text.Spanned
import android.text.SpannedString

inline fun <reified T : Any> Spanned.getSpans(
    start: Int = 0,
    end: Int = length
): Array<T> = getSpans(start, end, T::class.java)

fun CharSequence.toSpanned(): Spanned = SpannedString.valueOf(this)
