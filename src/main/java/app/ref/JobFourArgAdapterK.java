/*
 * Adapts DailyWeatherJobService.buildDataSet to RxJava's Function4 for operators that take one.
 * Arguments are cast in order to TodayParcelable, List, DayDetailBean and LocListBean, and values
 * supplied in another order throw ClassCastException.
 */
package app.ref;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyWeatherJobService;

import java.util.List;

public final class JobFourArgAdapterK implements io.reactivex.rxjava3.functions.Function4 {
  @Override
  public final Object apply(Object p0, Object p1, Object p2, Object p3) {
    return DailyWeatherJobService.buildDataSet((TodayParcelable) p0, (List) p1, (DayDetailBean) p2, (LocListBean) p3);
  }
}
