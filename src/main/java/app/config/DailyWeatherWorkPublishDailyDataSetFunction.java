/*
 * Wraps the static DailyWeatherWork.publishDailyDataSet as a Kotlin Function1 that takes a
 * WeatherDataSet rather than a Resource.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet;
import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import kotlin.jvm.functions.Function1;

public final class DailyWeatherWorkPublishDailyDataSetFunction implements Function1 {
  public DailyWeatherWorkPublishDailyDataSetFunction() {
  }

  @Override
  public final Object invoke(Object dataSet) {
    // The input must be a WeatherDataSet or null. Any other type throws ClassCastException here,
    // and the method's return value is passed back untouched.
    Object result = DailyWeatherWork.publishDailyDataSet((WeatherDataSet) dataSet);
    return result;
  }

  public DailyWeatherWorkPublishDailyDataSetFunction(int i) {
  }
}
