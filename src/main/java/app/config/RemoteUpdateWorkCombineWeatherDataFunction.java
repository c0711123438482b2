/*
 * Adapts RemoteUpdateWork.combineWeatherData to RxJava's raw Function4, so four upstream values
 * can be merged through one object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import java.util.List;

import io.reactivex.rxjava3.functions.Function4;

public final class RemoteUpdateWorkCombineWeatherDataFunction implements Function4 {
  public RemoteUpdateWorkCombineWeatherDataFunction() {
  }

  @Override
  public final Object apply(Object location, Object today, Object items, Object dayDetail) {
    // The order is location, today, items, dayDetail, and the sources must be supplied in that
    // order. A mismatch shows up only as a ClassCastException here, and the raw List cast does not
    // check its elements.
    Object result = RemoteUpdateWork.combineWeatherData((LocListBean) location, (TodayParcelable) today, (List) items, (DayDetailBean) dayDetail);
    return result;
  }

  public RemoteUpdateWorkCombineWeatherDataFunction(int i) {
  }
}
