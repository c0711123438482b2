/*
 * Passes a raw List to WeatherApiRepository.firstAlertResource through the Kotlin Function1
 * interface.
 */
package app.config;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperFirstAlertFunction implements Function1 {
  public WeatherMapperFirstAlertFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    // The cast checks only that the argument is a List, not its element type.
    Object result = WeatherApiRepository.firstAlertResource((List) list);
    return result;
  }

  public WeatherMapperFirstAlertFunction(int i) {
  }
}
