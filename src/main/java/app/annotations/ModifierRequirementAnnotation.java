package app.annotations;

import com.google.errorprone.annotations.IncompatibleModifiers;
import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Method annotation tagged with the public, private, static and final modifiers. */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@IncompatibleModifiers(
  modifier =
  {
    Modifier.PUBLIC,
    Modifier.PRIVATE,
    Modifier.STATIC,
    Modifier.FINAL
  }
)
public @interface ModifierRequirementAnnotation
{
}
