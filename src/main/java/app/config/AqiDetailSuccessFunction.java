/*
 * Stateless Function1 adapter that passes an AqiDetailBean to
 * WeatherApiRepository.newAqiDetailSuccess; a null argument gets through the cast unchanged.
 */
package app.config;

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean;

import kotlin.jvm.functions.Function1;

public final class AqiDetailSuccessFunction implements Function1 {
    public AqiDetailSuccessFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.newAqiDetailSuccess((AqiDetailBean) obj);
    }

    public AqiDetailSuccessFunction(int i) {}
}
