/*
 * Passes a TodayParcelable to WeatherApiRepository.toTodayParcelableSuccess through the Kotlin
 * Function1 interface.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperTodayParcelableSuccessFunction implements Function1 {
  public WeatherMapperTodayParcelableSuccessFunction() {
  }

  @Override
  public final Object invoke(Object today) {
    // Any argument that is not a TodayParcelable throws ClassCastException, and null is forwarded
    // unchanged.
    Object result = WeatherApiRepository.toTodayParcelableSuccess((TodayParcelable) today);
    return result;
  }

  public WeatherMapperTodayParcelableSuccessFunction(int i) {
  }
}
