package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean;

import nd.l_2;

/**
 * Casts its argument to AqiForecastBean and returns WeatherApiRepository.newAqiForecastSuccess for
 * it.
 */
public final class WeatherMapperNewAqiForecastSuccessFunction implements l_2 {
  public WeatherMapperNewAqiForecastSuccessFunction() {
  }

  @Override
  public final Object invoke(Object forecast) {
    Object result = WeatherApiRepository.newAqiForecastSuccess((AqiForecastBean) forecast);
    return result;
  }

  public WeatherMapperNewAqiForecastSuccessFunction(int i) {
  }
}
