/*
 * Passes a raw List to WeatherApiRepository.newListModelSuccess through the Kotlin Function1
 * interface.
 */
package app.config;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperNewListModelSuccessFunction implements Function1 {
  public WeatherMapperNewListModelSuccessFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    // The cast checks only that the argument is a List, not what the List contains.
    Object result = WeatherApiRepository.newListModelSuccess((List) list);
    return result;
  }

  public WeatherMapperNewListModelSuccessFunction(int i) {
  }
}
