/*
 * Adapts WidgetUpdateWork.buildWeatherDataSetFromModels to RxJava's raw Function4, so a combining
 * operator can turn four upstream values into one result.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import java.util.List;

import io.reactivex.rxjava3.functions.Function4;

public final class WidgetUpdateWorkBuildWeatherDataSetFunction implements Function4 {
  public WidgetUpdateWorkBuildWeatherDataSetFunction() {
  }

  @Override
  public final Object apply(Object location, Object today, Object items, Object dayDetail) {
    // Sources must be supplied as location, today, items, dayDetail, the same order the static
    // method takes. A source wired in the wrong position fails only at runtime, at these casts,
    // and the raw List cast does not check its elements.
    Object result = WidgetUpdateWork.buildWeatherDataSetFromModels((LocListBean) location, (TodayParcelable) today, (List) items, (DayDetailBean) dayDetail);
    return result;
  }

  public WidgetUpdateWorkBuildWeatherDataSetFunction(int i) {
  }
}
