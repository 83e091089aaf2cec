/*
 * Null text gives an empty string; each byte becomes two upper-case hex digits.
 */
package util.hex

/** Text shown as the hex of its UTF-8 bytes (e.g. "Ab" is "4162"). */
object HexUtil {
    @JvmStatic
    fun format(text: CharSequence?): String =
        text?.toString().orEmpty().toByteArray(Charsets.UTF_8).joinToString("") { "%02X".format(it.toInt() and 0xff) }
}
