/*
 * Wraps a Kotlin reflection ClassDescriptor and exposes its default type. Equality and hashing use
 * only the descriptor, so holders with different roots still compare equal.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassDescriptorHolder(
    final override val classDescriptor: ClassDescriptor,
    rootHolder: ClassDescriptorHolder?
) : ClassDescriptorProvider, TypeProvider {

    /**
     * A null rootHolder makes this holder its own root.
     */
    private val rootHolder = rootHolder ?: this

    val originalDescriptor = classDescriptor

    override val type: SimpleType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // A non-holder or null other yields false.
        return this.classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode(): Int {
        return this.classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" + this.type + "}"
    }

}
