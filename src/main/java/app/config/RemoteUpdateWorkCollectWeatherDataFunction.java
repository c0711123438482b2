/*
 * Adapts RemoteUpdateWork.collectWeatherData to RxJava's raw Function4, so a combining operator
 * can merge four upstream values into one result.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateWork;

import java.util.List;

import io.reactivex.rxjava3.functions.Function4;

public final class RemoteUpdateWorkCollectWeatherDataFunction implements Function4 {
  public RemoteUpdateWorkCollectWeatherDataFunction() {
  }

  @Override
  public final Object apply(Object location, Object today, Object items, Object dayDetail) {
    // Parameters arrive location first, then today, items and dayDetail, unlike the pack function,
    // which puts location last. A source wired in the wrong position fails only at runtime, at
    // these casts.
    Object result = RemoteUpdateWork.collectWeatherData((LocListBean) location, (TodayParcelable) today, (List) items, (DayDetailBean) dayDetail);
    return result;
  }

  public RemoteUpdateWorkCollectWeatherDataFunction(int i) {
  }
}
