/*
 * Pairs the class name of DayForecastViewModel, held as a lazy class key string, with a field of
 * that type.
 */
package app.dayforecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DayForecastViewModelHolder {
  public static String lazyClassKeyName = "app.dayforecast.DayForecastViewModel";

  @KeepFieldType
  DayForecastViewModel keepFieldType;
}
