/*
 * Implements SamConversionResolver only by holding state: the resolver iterable given to the
 * constructor and a cache from class descriptors to simple types.
 */
package app.sam

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/**
 * Holds the SAM-with-receiver resolvers and a cache created by the storage manager.
 */
class SamResolverHolder(storageManager: StorageManager, samWithReceiverResolvers: Iterable<Any>) : SamConversionResolver {
    @JvmField
    val resolvers: Iterable<Any> = samWithReceiverResolvers
    /**
     * Built once per holder from the constructor's storage manager, which is not kept as a field.
     */
    @JvmField
    val cache: CacheWithNullableValues<ClassDescriptor, SimpleType> =
        storageManager.createCacheWithNullableValues()
}
