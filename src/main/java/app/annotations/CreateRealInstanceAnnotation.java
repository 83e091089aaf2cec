package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Inherited type annotation whose value defaults to a hint to create a real instance. */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.ANNOTATION_TYPE })
public @interface CreateRealInstanceAnnotation
{
  // Kept at runtime and inherited, so reflection also finds it on subclasses of an annotated
  // class.
  String value() default "Create a real instance instead";
}
