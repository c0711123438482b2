/*
 * Passes a raw List to WeatherApiRepository.newListLoading through the Kotlin Function1 interface.
 */
package app.config;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperNewListLoadingFunction implements Function1 {
  public WeatherMapperNewListLoadingFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    // The cast checks only the List type, not its elements, and null is forwarded.
    Object result = WeatherApiRepository.newListLoading((List) list);
    return result;
  }

  public WeatherMapperNewListLoadingFunction(int i) {
  }
}
