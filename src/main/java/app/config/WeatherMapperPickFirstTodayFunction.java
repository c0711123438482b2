/*
 * Passes a raw List to WeatherApiRepository.pickFirstTodayParcelable through the Kotlin Function1
 * interface.
 */
package app.config;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperPickFirstTodayFunction implements Function1 {
  public WeatherMapperPickFirstTodayFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    // The cast checks only the List type, so the element types are left to the called method.
    Object result = WeatherApiRepository.pickFirstTodayParcelable((List) list);
    return result;
  }

  public WeatherMapperPickFirstTodayFunction(int i) {
  }
}
