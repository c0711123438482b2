/*
 * Wraps the static DailyWeatherWork.hasDailyData as a Kotlin Function1 over Resource, so the check
 * can be handed around as a function object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import kotlin.jvm.functions.Function1;

public final class DailyWeatherWorkHasDailyDataFunction implements Function1 {
  public DailyWeatherWorkHasDailyDataFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // The result comes back untyped as Object, and a non-Resource argument fails at the cast with
    // ClassCastException.
    Object result = DailyWeatherWork.hasDailyData((Resource) resource);
    return result;
  }

  public DailyWeatherWorkHasDailyDataFunction(int i) {
  }
}
