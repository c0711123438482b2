/*
 * Same shape for successDayDetail: invoke requires a DayDetailBean, while null passes the cast and
 * reaches the static method unchanged.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;

import kotlin.jvm.functions.Function1;

public final class DayDetailSuccessFunction implements Function1 {
    public DayDetailSuccessFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.successDayDetail((DayDetailBean) obj);
    }

    public DayDetailSuccessFunction(int i) {}
}
