package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Method annotation with an optional string value. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodNameAnnotation
{
  /**
   * Empty by default, so the annotation can be written without an argument.
   */
  String value() default "";
}
