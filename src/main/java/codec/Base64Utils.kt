/*
 * Wraps Android's Base64: encode always gives a single line with no breaks, and decode turns null
 * or empty text into an empty array.
 */
package codec

import android.util.Base64

/** Base64 (no line breaks) of binary data such as encoded images. */
object Base64Utils {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun decode(text: String?): ByteArray = if (text.isNullOrEmpty()) ByteArray(0) else Base64.decode(text, Base64.DEFAULT)
}
