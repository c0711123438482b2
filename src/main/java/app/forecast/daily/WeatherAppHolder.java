package app.forecast.daily;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps a reference to the {@link DayDetailViewModel} type together with its class name.
 */
@DaggerGenerated
@IdentifierNameString
public final class WeatherAppHolder {

  /**
   * Static slot shared across the process; null until something assigns it.
   */
  @KeepFieldType
  public static DayDetailViewModel appInstance;

  public static String targetClassName = "app.forecast.daily.DayDetailViewModel";
}
