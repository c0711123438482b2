/*
 * Adapts DailyWeatherWork.combineDailyInputs to RxJava's raw Function4, so a combining operator
 * can merge four upstream values into one result through this object.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import java.util.List;

import io.reactivex.rxjava3.functions.Function4;

public final class DailyWeatherWorkCombineDailyInputsFunction implements Function4 {
  public DailyWeatherWorkCombineDailyInputsFunction() {
  }

  @Override
  public final Object apply(Object today, Object items, Object dayDetail, Object location) {
    // Values must arrive in the order today, items, dayDetail, location. A source wired in the
    // wrong position fails only at runtime, with ClassCastException at these casts. The List is
    // cast raw, so its elements are not checked here.
    Object result = DailyWeatherWork.combineDailyInputs((TodayParcelable) today, (List) items, (DayDetailBean) dayDetail, (LocListBean) location);
    return result;
  }

  public DailyWeatherWorkCombineDailyInputsFunction(int i) {
  }
}
