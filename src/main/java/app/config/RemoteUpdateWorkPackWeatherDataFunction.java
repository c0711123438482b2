/*
 * Adapts RemoteUpdateWork.packWeatherData to RxJava's raw Function4, so a combining operator can
 * merge four upstream values into one result.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import java.util.List;

import io.reactivex.rxjava3.functions.Function4;

public final class RemoteUpdateWorkPackWeatherDataFunction implements Function4 {
  public RemoteUpdateWorkPackWeatherDataFunction() {
  }

  @Override
  public final Object apply(Object today, Object items, Object dayDetail, Object location) {
    // Location comes last here, after today, items and dayDetail, unlike collectWeatherData and
    // combineWeatherData. A source wired in the wrong position fails only at runtime, with
    // ClassCastException at these casts.
    Object result = RemoteUpdateWork.packWeatherData((TodayParcelable) today, (List) items, (DayDetailBean) dayDetail, (LocListBean) location);
    return result;
  }

  public RemoteUpdateWorkPackWeatherDataFunction(int i) {
  }
}
