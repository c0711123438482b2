/*
 * Class-retained annotation with one required String member and no target restriction.
 */
package app.annotation.startup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface EarlyEntryPoint {
  String earlyEntryPoint();
}
