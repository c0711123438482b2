/*
 * Wraps DailyWeatherJobService.getToday as a Kotlin Function1; the incoming value must be a
 * Resource or the cast fails.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService;

import kotlin.jvm.functions.Function1;

public final class JobResourceAdapterM implements Function1 {
  @Override
  public final Object invoke(Object p0) {
    return DailyWeatherJobService.getToday((Resource) p0);
  }
}
