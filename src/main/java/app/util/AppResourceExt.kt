/*
 * Gives receiver-style helpers of this package argument or Int-receiver forms, each one a single
 * forward to its counterpart, plus a dp-to-px conversion.
 */
package app.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Call forms of the helpers in AppResourceKt.kt, SpanStyles.kt and CollectionExtKt.kt that the
 * callers use besides the receiver forms: `isNotNullOrEmpty(text)`, `isNotEmptyCollection(list)`,
 * `R.string.x.getStringRes()`, `R.color.x.getColorRes()`. They live in their own file so that their
 * JVM names don't clash with the receiver forms.
 */
fun isNotNullOrEmpty(text: CharSequence?): Boolean = text.isNotNullOrEmpty()

fun <E> isNotEmptyCollection(collection: Collection<E>?): Boolean = collection.isNotEmptyCollection()

/**
 * With one argument this call resolves to the package-level getStringRes(Int), not back to this
 * extension, which takes none; the same holds for getColorRes.
 */
fun Int.getStringRes(): String = getStringRes(this)

fun Int.getColorRes(): Int = getColorRes(this)

/**
 * This many dp in px, with the system display metrics (e.g. 220.dp() is 660f at density 3.0).
 */
fun Number.dp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/** Call form of String?.removeChineseChars() (StringExtensionKt.kt). */
fun removeChineseChars(text: String?): String = text.removeChineseChars()
