/*
 * Static holder, marked as Dagger-generated, pairing a class-name string for LocationViewModel
 * with a LocationViewModel field kept by type.
 */
package app.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InjectedHolder {
  public static String packageName = "app.notification.LocationViewModel";

  /**
   * Starts null; nothing in this class assigns it.
   */
  @KeepFieldType
  public static LocationViewModel application;
}
