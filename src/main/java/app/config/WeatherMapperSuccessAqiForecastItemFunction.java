/*
 * Passes an AqiForecastBean to WeatherApiRepository.successAqiForecastItem through the Kotlin
 * Function1 interface.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperSuccessAqiForecastItemFunction implements Function1 {
  public WeatherMapperSuccessAqiForecastItemFunction() {
  }

  @Override
  public final Object invoke(Object forecast) {
    // Any argument that is not an AqiForecastBean throws ClassCastException, and null is forwarded
    // unchanged.
    Object result = WeatherApiRepository.successAqiForecastItem((AqiForecastBean) forecast);
    return result;
  }

  public WeatherMapperSuccessAqiForecastItemFunction(int i) {
  }
}
