/*
 * Dagger map-key annotation whose single Class value becomes the map entry's key; it can go on
 * methods, fields and types, and is kept at runtime.
 */
package app.annotation.binding;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

@Documented
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ClassKey {
  Class<?> value();
}
