/*
 * Passes a TodayParcelable to WeatherApiRepository.toTodaySuccess through the Kotlin Function1
 * interface.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperTodaySuccessFunction implements Function1 {
  public WeatherMapperTodaySuccessFunction() {
  }

  @Override
  public final Object invoke(Object today) {
    // Any argument that is not a TodayParcelable throws ClassCastException here, and null is
    // passed through.
    Object result = WeatherApiRepository.toTodaySuccess((TodayParcelable) today);
    return result;
  }

  public WeatherMapperTodaySuccessFunction(int i) {
  }
}
