package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean;

import nd.l_2;

/**
 * Casts to AqiDetailBean before building the success model; other types throw.
 */
public final class AqiDetailSuccessModelFunction implements l_2 {
    public AqiDetailSuccessModelFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.aqiDetailSuccessModel((AqiDetailBean) obj);
    }

    public AqiDetailSuccessModelFunction(int i) {}
}
