/*
 * Method annotation that picks JSON or XML as the request format. It is given both Java and Kotlin
 * target and retention settings, so it is kept at runtime and can be read by reflection.
 */
package com.pelmebex.network.bean;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target(ElementType.METHOD)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FUNCTION)
public @interface RequestConverter {
    /**
     * Leaving out format selects JSON.
     */
    ConverterFormat format() default ConverterFormat.JSON;
}
