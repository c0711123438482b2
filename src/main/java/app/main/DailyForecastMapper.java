/*
 * Function that casts its argument to DailyForecastItemBean and returns WeatherViewModel.isSunUp's
 * result for it, so the call can be passed where a Kotlin one-argument function is expected.
 */
package app.main;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean;

public final class DailyForecastMapper implements kotlin.jvm.functions.Function1 {
    public DailyForecastMapper() {
    }

    public DailyForecastMapper(int ignored) {
    }

    @Override // nd.Function1
    public final Object invoke(Object obj) {
        return WeatherViewModel.isSunUp((DailyForecastItemBean) obj);
    }
}
