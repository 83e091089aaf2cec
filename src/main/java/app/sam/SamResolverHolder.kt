package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.m_2
import kotlin.reflect.jvm.internal.impl.types.j0_2

/**
 * Holds the SAM-with-receiver resolvers and a cache created by the storage manager.
 */
class SamResolverHolder(storageManager: m_2, samWithReceiverResolvers: Iterable<Any>) : SamResolver {
    /**
     * Kept in the order given; the iterable is stored as passed, not copied.
     */
    @JvmField
    val resolvers: Iterable<Any> = samWithReceiverResolvers
    /**
     * The cache is created once per holder from the storage manager supplied at construction.
     */
    @JvmField
    val cache: b_2<d_2, j0_2> =
        storageManager.h()
}
