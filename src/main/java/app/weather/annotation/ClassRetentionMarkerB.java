/*
 * Injection scope annotation, kept in class files, invisible to runtime reflection.
 */
package app.weather.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Scope;

@Retention(RetentionPolicy.CLASS)
@Scope
public @interface ClassRetentionMarkerB {
}
