/*
 * Passes an AqiForecastBean to WeatherApiRepository.newAqiForecastSuccess through the Kotlin
 * Function1 interface.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperNewAqiForecastSuccessFunction implements Function1 {
  public WeatherMapperNewAqiForecastSuccessFunction() {
  }

  @Override
  public final Object invoke(Object forecast) {
    // Any argument that is not an AqiForecastBean throws ClassCastException, and null is forwarded
    // unchanged.
    Object result = WeatherApiRepository.newAqiForecastSuccess((AqiForecastBean) forecast);
    return result;
  }

  public WeatherMapperNewAqiForecastSuccessFunction(int i) {
  }
}
