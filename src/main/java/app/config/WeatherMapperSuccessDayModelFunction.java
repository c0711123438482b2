/*
 * Passes a DayDetailBean to WeatherApiRepository.successDayModel through the Kotlin Function1
 * interface.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class WeatherMapperSuccessDayModelFunction implements Function1 {
  public WeatherMapperSuccessDayModelFunction() {
  }

  @Override
  public final Object invoke(Object dayDetail) {
    // Any argument that is not a DayDetailBean throws ClassCastException here, and null is passed
    // through.
    Object result = WeatherApiRepository.successDayModel((DayDetailBean) dayDetail);
    return result;
  }

  public WeatherMapperSuccessDayModelFunction(int i) {
  }
}
