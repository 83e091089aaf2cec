/*
 * Null text is hashed as empty text; the result is always 32 lower-case hex characters.
 */
package utils

import java.security.MessageDigest

/** MD5 digests as lower-case hex. */
object Md5Utils {
    @JvmStatic
    fun md5(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.orEmpty().toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
