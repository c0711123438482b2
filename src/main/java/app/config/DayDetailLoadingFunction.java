/*
 * Raw Kotlin Function1 that casts its argument to DayDetailBean and returns the result of
 * WeatherApiRepository.loadingDayDetail; an argument of the wrong type throws ClassCastException.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class DayDetailLoadingFunction implements Function1 {
    public DayDetailLoadingFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.loadingDayDetail((DayDetailBean) obj);
    }

    public DayDetailLoadingFunction(int i) {}
}
