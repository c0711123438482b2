package app.config;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;

import nd.l_2;

/**
 * Casts to DayDetailBean; any other type throws ClassCastException.
 */
public final class DayDetailSuccessFunction implements l_2 {
    public DayDetailSuccessFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.successDayDetail((DayDetailBean) obj);
    }

    public DayDetailSuccessFunction(int i) {}
}
