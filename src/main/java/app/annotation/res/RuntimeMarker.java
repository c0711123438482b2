package app.annotation.res;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import meta.MetaAnnotation;

/**
 * Kept at runtime so it can be read through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@MetaAnnotation
public @interface RuntimeMarker {

}
