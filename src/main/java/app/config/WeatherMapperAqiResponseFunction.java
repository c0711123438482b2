/*
 * Passes an AqiResponse to WeatherApiRepository.aqiResponseToResource through the Kotlin Function1
 * interface.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.AqiResponse;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperAqiResponseFunction implements Function1 {
  public WeatherMapperAqiResponseFunction() {
  }

  @Override
  public final Object invoke(Object response) {
    // Any argument that is not an AqiResponse throws ClassCastException here, and null is passed
    // through.
    Object result = WeatherApiRepository.aqiResponseToResource((AqiResponse) response);
    return result;
  }

  public WeatherMapperAqiResponseFunction(int i) {
  }
}
