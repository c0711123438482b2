package app.config;

import java.util.List;

import nd.l_2;

/**
 * Casts its argument to List and forwards it to WeatherApiRepository.pickFirstTodayParcelable.
 */
public final class WeatherMapperPickFirstTodayFunction implements l_2 {
  public WeatherMapperPickFirstTodayFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    Object result = WeatherApiRepository.pickFirstTodayParcelable((List) list);
    return result;
  }

  public WeatherMapperPickFirstTodayFunction(int i) {
  }
}
