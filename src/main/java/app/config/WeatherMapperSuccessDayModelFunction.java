package app.config;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;

import nd.l_2;

/**
 * Casts its argument to DayDetailBean and returns WeatherApiRepository.successDayModel for it.
 */
public final class WeatherMapperSuccessDayModelFunction implements l_2 {
  public WeatherMapperSuccessDayModelFunction() {
  }

  @Override
  public final Object invoke(Object dayDetail) {
    Object result = WeatherApiRepository.successDayModel((DayDetailBean) dayDetail);
    return result;
  }

  public WeatherMapperSuccessDayModelFunction(int i) {
  }
}
