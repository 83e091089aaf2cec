package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Annotation that may be used to mark something as constructors OR methods */
@Documented
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD })
public @interface ConstructorOrMethodAnnotation
{
}
