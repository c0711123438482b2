/*
 * Wraps DailyBriefWeatherService.getListData as a Kotlin Function1; the argument is cast to
 * Resource, so a non-Resource value throws ClassCastException.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;

import kotlin.jvm.functions.Function1;

public final class BriefResourceAdapterF implements Function1 {
  @Override
  public final Object invoke(Object p0) {
    return DailyBriefWeatherService.getListData((Resource) p0);
  }
}
