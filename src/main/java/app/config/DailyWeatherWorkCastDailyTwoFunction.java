/*
 * Adapts the static DailyWeatherWork.castDailyTwo to Kotlin's raw Function1, so it can be passed
 * wherever a one-argument function over Resource is expected.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import kotlin.jvm.functions.Function1;

public final class DailyWeatherWorkCastDailyTwoFunction implements Function1 {
  public DailyWeatherWorkCastDailyTwoFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // The cast throws ClassCastException for a non-Resource argument, while null passes straight
    // through to castDailyTwo.
    Object result = DailyWeatherWork.castDailyTwo((Resource) resource);
    return result;
  }

  public DailyWeatherWorkCastDailyTwoFunction(int i) {
  }
}
