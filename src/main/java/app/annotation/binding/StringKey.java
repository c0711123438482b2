package app.annotation.binding;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import r9.f_2;

/**
 * RUNTIME retention keeps the key readable through reflection; string keys must be unique within
 * one map.
 */
@Documented
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@f_2
public @interface StringKey {
  String value();
}
