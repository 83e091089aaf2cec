/*
 * Top-level helpers compiled into a JVM class named TypeCasts: one shared platform support
 * instance, a check against the running Kotlin standard library version, and a reified cast that
 * reports classloader mismatches.
 */
@file:JvmName("TypeCasts")

package app.types

import app.platform.DefaultPlatformSupport

@JvmField
val platformSupport: PlatformSupport = DefaultPlatformSupport()

@SinceKotlin("1.2")
@PublishedApi
internal fun isVersionAtLeast(major: Int, minor: Int, patch: Int): Boolean =
    KotlinVersion.CURRENT.isAtLeast(major, minor, patch)

// 类型转换
@InlineOnly
@Throws(ClassNotFoundException::class)
inline fun <reified T : Any> cast(instance: Any): T {
    try {
        return instance as T
    } catch (e: ClassCastException) {
        // When the two loaders differ, the failure is rethrown as ClassNotFoundException naming
        // both loaders and keeping the original cause; otherwise the original ClassCastException
        // propagates unchanged.
        val instanceClassLoader = instance.javaClass.classLoader
        val baseClassLoader = T::class.java.classLoader
        if (instanceClassLoader != baseClassLoader) {
            throw ClassNotFoundException("Instance class was loaded from a different classloader: $instanceClassLoader, base type classloader: $baseClassLoader", e)
        } else {
            throw e
        }
    }
}
