package app.config;

import java.util.List;

import nd.l_2;

/**
 * Casts its argument to List and forwards it to WeatherApiRepository.newListLoading.
 */
public final class WeatherMapperNewListLoadingFunction implements l_2 {
  public WeatherMapperNewListLoadingFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    Object result = WeatherApiRepository.newListLoading((List) list);
    return result;
  }

  public WeatherMapperNewListLoadingFunction(int i) {
  }
}
