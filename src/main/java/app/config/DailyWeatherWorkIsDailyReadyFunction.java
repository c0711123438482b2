/*
 * Wraps the static DailyWeatherWork.isDailyReady as a Kotlin Function1 over Resource, so the check
 * can be passed where a one-argument function is expected.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import kotlin.jvm.functions.Function1;

public final class DailyWeatherWorkIsDailyReadyFunction implements Function1 {
  public DailyWeatherWorkIsDailyReadyFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // The argument must be a Resource or null; any other type throws ClassCastException before
    // isDailyReady runs.
    Object result = DailyWeatherWork.isDailyReady((Resource) resource);
    return result;
  }

  public DailyWeatherWorkIsDailyReadyFunction(int i) {
  }
}
