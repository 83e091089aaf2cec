/*
 * Declares a repeatable annotation for classes, functions, properties, constructors and type
 * aliases that records a minimum Kotlin version together with its version kind, deprecation level,
 * message and error code.
 */
package app.types

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.internal.RequireKotlinVersionKind

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.TYPEALIAS)
@Retention(value = AnnotationRetention.SOURCE)
@Repeatable
@MustBeDocumented
@SinceKotlin("1.2")
annotation class RequiresKotlinVersion(
        val version: String,
        val versionKind: RequireKotlinVersionKind = RequireKotlinVersionKind.LANGUAGE_VERSION,
        val level: DeprecationLevel = DeprecationLevel.ERROR,
        val message: String = "",
        val errorCode: Int = -1
)
