package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean;

import nd.l_2;

/**
 * Casts to AqiForecastBean; any other type throws ClassCastException.
 */
public final class AqiForecastFunction implements l_2 {
    public AqiForecastFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.newAqiForecastModel((AqiForecastBean) obj);
    }

    public AqiForecastFunction(int i) {}
}
