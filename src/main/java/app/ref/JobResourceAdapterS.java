/*
 * Wraps DailyWeatherJobService.checkListData as a Kotlin Function1; its only argument is cast to
 * Resource, and another type throws ClassCastException.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService;

import kotlin.jvm.functions.Function1;

public final class JobResourceAdapterS implements Function1 {
  @Override
  public final Object invoke(Object p0) {
    return DailyWeatherJobService.checkListData((Resource) p0);
  }
}
