/*
 * Tags methods or constructors with a required string and does not declare runtime retention.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface MethodAliasAnnotation
{
  String value();
}
