package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Annotation that may be used to mark something as a method */
@Documented
@Target(ElementType.METHOD)
public @interface MethodMarkerAnnotation
{
}
