/*
 * Adapts WeatherApiRepository.newAqiDetailLoading to a raw Kotlin Function1: invoke casts its
 * argument to AqiDetailBean, so any other type throws ClassCastException.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean;

import kotlin.jvm.functions.Function1;

public final class AqiDetailLoadingFunction implements Function1 {
    public AqiDetailLoadingFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.newAqiDetailLoading((AqiDetailBean) obj);
    }

    public AqiDetailLoadingFunction(int i) {}
}
