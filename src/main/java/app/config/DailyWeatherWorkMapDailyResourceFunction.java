/*
 * Wraps the static DailyWeatherWork.mapDailyResource as a Kotlin Function1, turning a Resource
 * into whatever that method returns.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import kotlin.jvm.functions.Function1;

public final class DailyWeatherWorkMapDailyResourceFunction implements Function1 {
  public DailyWeatherWorkMapDailyResourceFunction() {
  }

  @Override
  public final Object invoke(Object resource) {
    // The cast is the only check done here, so a wrong argument type throws ClassCastException,
    // and null is forwarded as is.
    Object result = DailyWeatherWork.mapDailyResource((Resource) resource);
    return result;
  }

  public DailyWeatherWorkMapDailyResourceFunction(int i) {
  }
}
