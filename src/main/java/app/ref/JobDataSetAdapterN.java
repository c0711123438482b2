/*
 * Wraps DailyWeatherJobService.showBriefing as a Kotlin Function1, casting its argument to
 * WeatherDataSet before the call.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService;

import kotlin.jvm.functions.Function1;

public final class JobDataSetAdapterN implements Function1 {
  @Override
  public final Object invoke(Object p0) {
    return DailyWeatherJobService.showBriefing((WeatherDataSet) p0);
  }
}
