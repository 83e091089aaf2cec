/*
 * Type annotation kept at runtime and marked inherited, so reflection on a subclass also sees the
 * container list declared on its superclass.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Inherited type annotation with a list of container descriptions. */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContainerOfAnnotation
{
  /**
   * The list is empty when an element leaves it out.
   */
  String[] containerOf() default { };
}
