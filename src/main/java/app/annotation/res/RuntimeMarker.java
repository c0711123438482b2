/*
 * Declares a javax.inject scope annotation, kept at run time so reflection can read it.
 */
package app.annotation.res;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface RuntimeMarker {

}
