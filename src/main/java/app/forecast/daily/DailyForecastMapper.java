/*
 * Adapts ForPrecipFragment.ignoreDailyClick to a Kotlin two-argument function by casting the
 * arguments to Integer and DailyForecastItemBean; other argument types throw ClassCastException.
 */
package app.forecast.daily;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean;

import kotlin.jvm.functions.Function2;

public final class DailyForecastMapper implements Function2 {
    public DailyForecastMapper() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ForPrecipFragment.ignoreDailyClick((Integer) p1, (DailyForecastItemBean) p2);
    }

    public DailyForecastMapper(int unused) {}
}
