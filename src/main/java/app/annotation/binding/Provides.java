/*
 * Runtime-kept marker for methods, with no elements; it is a separate type from Dagger's own
 * Provides annotation.
 */
package app.annotation.binding;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Provides {

}
