package text

/** Null-safe text for views. */
object TextHelper {
    /** [text], or "" for null. */
    @JvmStatic
    fun format(text: CharSequence?): String = text?.toString() ?: ""

    /** [text], or [fallback] when [text] is null or empty. */
    @JvmStatic
    fun formatOr(text: CharSequence?, fallback: String): String =
        if (text.isNullOrEmpty()) fallback else text.toString()
}
