/*
 * Adapts ForPrecipFragment.ignoreHourClick to a Kotlin two-argument function by casting the
 * arguments to Integer and HourListBean; other argument types throw ClassCastException.
 */
package app.forecast.daily;

import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;

import kotlin.jvm.functions.Function2;

public final class HourlyForecastMapper implements Function2 {
    public HourlyForecastMapper() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ForPrecipFragment.ignoreHourClick((Integer) p1, (HourListBean) p2);
    }

    public HourlyForecastMapper(int unused) {}
}
