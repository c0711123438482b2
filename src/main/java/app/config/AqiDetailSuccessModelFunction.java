/*
 * Raw Function1 whose invoke casts its argument to AqiDetailBean and returns
 * WeatherApiRepository.aqiDetailSuccessModel for it; neither constructor stores anything.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean;

import kotlin.jvm.functions.Function1;

public final class AqiDetailSuccessModelFunction implements Function1 {
    public AqiDetailSuccessModelFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.aqiDetailSuccessModel((AqiDetailBean) obj);
    }

    public AqiDetailSuccessModelFunction(int i) {}
}
