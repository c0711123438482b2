package app.config;

import java.util.List;

import nd.l_2;

/**
 * Casts its argument to List and forwards it to WeatherApiRepository.newListModelSuccess.
 */
public final class WeatherMapperNewListModelSuccessFunction implements l_2 {
  public WeatherMapperNewListModelSuccessFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    Object result = WeatherApiRepository.newListModelSuccess((List) list);
    return result;
  }

  public WeatherMapperNewListModelSuccessFunction(int i) {
  }
}
