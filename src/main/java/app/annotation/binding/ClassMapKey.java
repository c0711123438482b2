/*
 * Same shape as ClassKey: a runtime-kept Dagger map key for methods, fields or types, whose one
 * Class value serves as the entry key.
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
public @interface ClassMapKey {
  Class<?> value();
}
