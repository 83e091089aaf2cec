package codec

import android.util.Base64

/** Base64 text to bytes, in two steps: take the text's bytes, then decode them. */
object TextDecoder {
    /** The encoded text's bytes, as they are. */
    @JvmStatic
    fun fromBytes(bytes: ByteArray): ByteArray = bytes

    /** The bytes that the Base64 [encoded] stands for. */
    @JvmStatic
    fun decodeToBytes(encoded: ByteArray): ByteArray = Base64.decode(encoded, Base64.DEFAULT)
}
