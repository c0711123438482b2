package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;

import nd.l_2;

/**
 * Casts its argument to TodayParcelable and returns WeatherApiRepository.toTodayParcelableSuccess
 * for it.
 */
public final class WeatherMapperTodayParcelableSuccessFunction implements l_2 {
  public WeatherMapperTodayParcelableSuccessFunction() {
  }

  @Override
  public final Object invoke(Object today) {
    Object result = WeatherApiRepository.toTodayParcelableSuccess((TodayParcelable) today);
    return result;
  }

  public WeatherMapperTodayParcelableSuccessFunction(int i) {
  }
}
