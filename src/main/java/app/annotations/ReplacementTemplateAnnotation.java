package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Annotation for methods or constructors that names a replacement together with
 * the imports and static imports it needs.
 */
@Documented
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface ReplacementTemplateAnnotation
{
  // No retention is declared, so CLASS retention applies; replacement has no default and must be
  // given.
  String replacement();

  // Both import lists default to empty.
  String[] imports() default { };

  String[] staticImports() default { };
}
