/*
 * Reads a built-ins metadata stream: the version header comes first, and the package fragment is
 * parsed only if that version is compatible. Both are returned together, and use closes the stream
 * afterwards.
 */
package metadata.builtins

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

fun InputStream.readPackageFragment(): Pair<ProtoBuf.PackageFragment?, BuiltInsBinaryVersion> =
    use { inputStream ->
        val version = BuiltInsBinaryVersion.read(inputStream)
        val fragment = if (version.isCompatible()) {
            // Registering the built-ins extensions lets the parser read their extension fields
            // instead of treating them as unknown.
            val registry = ExtensionRegistryLite.newInstance()
            BuiltInsProtoBuf.registerAllExtensions(registry)
            ProtoBuf.PackageFragment.parseFrom(inputStream, registry)
        } else null

        Pair(fragment, version)
    }
