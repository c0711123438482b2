/*
 * Passes a raw List to WeatherApiRepository.selectFirstTodayParcelable through the Kotlin
 * Function1 interface.
 */
package app.config;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperSelectFirstTodayFunction implements Function1 {
  public WeatherMapperSelectFirstTodayFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    // The cast checks only the List type, so the element types are left to the called method.
    Object result = WeatherApiRepository.selectFirstTodayParcelable((List) list);
    return result;
  }

  public WeatherMapperSelectFirstTodayFunction(int i) {
  }
}
