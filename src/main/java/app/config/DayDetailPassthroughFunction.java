/*
 * Calls WeatherApiRepository.trimOldDailyForecasts on a DayDetailBean and then returns that same
 * bean.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class DayDetailPassthroughFunction implements Function1 {
  public DayDetailPassthroughFunction() {
  }

  @Override
  public final Object invoke(Object dayDetail) {
    DayDetailBean bean = (DayDetailBean) dayDetail;
    // The bean itself is returned rather than anything from this call, so later steps see the same
    // object, including any changes the trim made to it.
    WeatherApiRepository.trimOldDailyForecasts(bean);
    return bean;
  }

  public DayDetailPassthroughFunction(int i) {
  }
}
