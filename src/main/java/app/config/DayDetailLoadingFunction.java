package app.config;

import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;

import nd.l_2;

/**
 * Casts to DayDetailBean; any other type throws ClassCastException.
 */
public final class DayDetailLoadingFunction implements l_2 {
    public DayDetailLoadingFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.loadingDayDetail((DayDetailBean) obj);
    }

    public DayDetailLoadingFunction(int i) {}
}
