/*
 * Represents the binary version of built-ins metadata and checks it against CURRENT, which is
 * 1.0.7, using the base class's compatibility rule. It also reads a version from a stream as an
 * int count followed by that many ints.
 */
package metadata.builtins

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class BuiltInsBinaryVersion
constructor(vararg numbers: Int) : BinaryVersion(*numbers) {
    fun isCompatible(): Boolean = isCompatibleTo(CURRENT)

    companion object {
        @JvmField
        val INVALID = BuiltInsBinaryVersion()

        // Version that isCompatible() checks against
        @JvmField
        val CURRENT = BuiltInsBinaryVersion(1, 0, 7)

        @Throws(IOException::class)
        fun read(stream: InputStream): BuiltInsBinaryVersion {
            val inputStream = DataInputStream(stream)
            // A count of zero or less gives an empty range, so the result is a version with no
            // numbers.
            return (1..inputStream.readInt()).map { inputStream.readInt() }.toIntArray()
                .let { BuiltInsBinaryVersion(*it) }
        }
    }
}
