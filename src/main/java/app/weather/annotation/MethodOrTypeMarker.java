/*
 * Injection scope annotation allowed only on methods and types; CLASS retention keeps it in class
 * files but out of runtime reflection.
 */
package app.weather.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import javax.inject.Scope;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
@Scope
public @interface MethodOrTypeMarker {
}
