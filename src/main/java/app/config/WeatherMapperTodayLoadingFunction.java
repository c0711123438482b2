/*
 * Passes a TodayParcelable to WeatherApiRepository.toTodayLoading through the Kotlin Function1
 * interface.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperTodayLoadingFunction implements Function1 {
  public WeatherMapperTodayLoadingFunction() {
  }

  @Override
  public final Object invoke(Object today) {
    // Any argument that is not a TodayParcelable throws ClassCastException here, and null is
    // passed through.
    Object result = WeatherApiRepository.toTodayLoading((TodayParcelable) today);
    return result;
  }

  public WeatherMapperTodayLoadingFunction(int i) {
  }
}
