/*
 * Adapts WeatherApiRepository.newAqiForecastModel to a raw Kotlin Function1, casting the input to
 * AqiForecastBean before the call.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean;

import kotlin.jvm.functions.Function1;

public final class AqiForecastFunction implements Function1 {
    public AqiForecastFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.newAqiForecastModel((AqiForecastBean) obj);
    }

    public AqiForecastFunction(int i) {}
}
