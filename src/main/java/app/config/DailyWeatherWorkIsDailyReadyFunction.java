package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import nd.l_2;

/**
 * Casts its argument to Resource and forwards it to DailyWeatherWork.isDailyReady; other types
 * throw ClassCastException.
 */
public final class DailyWeatherWorkIsDailyReadyFunction implements l_2 {
  public DailyWeatherWorkIsDailyReadyFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    Object result = DailyWeatherWork.isDailyReady((Resource) resource);
    return result;
  }

  public DailyWeatherWorkIsDailyReadyFunction(int i) {
  }
}
