/*
 * Declares a marker annotation for types and methods that is kept in class files but not at
 * runtime, with two boolean flags, both false by default.
 */
package app.compat;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Target.TYPE 类和接口（包括注解类型，枚举）声明
 * Target.METHOD 方法声明
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@EmulationSupport
public @interface EmulationSupport {

    boolean emulated() default false;

    boolean serializable() default false;
}
