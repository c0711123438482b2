package app.config;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;

import nd.l_2;

public final class DayDetailPassthroughFunction implements l_2 {
  public DayDetailPassthroughFunction() {
  }

  @Override
  public final Object invoke(Object dayDetail) {
    DayDetailBean bean = (DayDetailBean) dayDetail;
    // Called for its side effect; the same bean object is returned afterwards, not a copy.
    WeatherApiRepository.trimOldDailyForecasts(bean);
    return bean;
  }

  public DayDetailPassthroughFunction(int i) {
  }
}
