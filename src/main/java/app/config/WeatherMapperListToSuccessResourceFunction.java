/*
 * Passes a raw List to WeatherApiRepository.listToSuccessResource through the Kotlin Function1
 * interface.
 */
package app.config;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperListToSuccessResourceFunction implements Function1 {
  public WeatherMapperListToSuccessResourceFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    // The cast checks only that the argument is a List, so wrong element types are not caught
    // here.
    Object result = WeatherApiRepository.listToSuccessResource((List) list);
    return result;
  }

  public WeatherMapperListToSuccessResourceFunction(int i) {
  }
}
