package app.config;

import java.util.List;

import nd.l_2;

/**
 * Casts its argument to List and returns WeatherApiRepository.selectFirstTodayParcelable for that
 * list.
 */
public final class WeatherMapperSelectFirstTodayFunction implements l_2 {
  public WeatherMapperSelectFirstTodayFunction() {
  }

  @Override
  public final Object invoke(Object list) {
    Object result = WeatherApiRepository.selectFirstTodayParcelable((List) list);
    return result;
  }

  public WeatherMapperSelectFirstTodayFunction(int i) {
  }
}
