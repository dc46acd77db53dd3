/*
 * Declares a parameter annotation kept at runtime, holding a name and an optional default that is
 * empty unless given.
 */
package Factions.Red;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface NamedArg {
    String value();
    String defaultValue() default "";
}
