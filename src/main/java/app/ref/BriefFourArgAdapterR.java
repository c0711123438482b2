/*
 * Adapts DailyBriefWeatherService.buildDataSet to RxJava's Function4 so it can be passed to
 * operators that take one. The four untyped arguments are cast in order to TodayParcelable, List,
 * DayDetailBean and LocListBean, and swapping their order raises ClassCastException.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;

import java.util.List;

public final class BriefFourArgAdapterR implements io.reactivex.rxjava3.functions.Function4 {
  @Override
  public final Object apply(Object p0, Object p1, Object p2, Object p3) {
    return DailyBriefWeatherService.buildDataSet((TodayParcelable) p0, (List) p1, (DayDetailBean) p2, (LocListBean) p3);
  }
}
