/*
 * Function that casts its argument to Resource and returns
 * WeatherViewModel.findFirstDailyForecast's result for it; a non-null value of another type throws
 * ClassCastException.
 */
package app.main;

import com.calnomex.dimension.willow.rise.suns.model.Resource;

public final class ResourceMapper implements kotlin.jvm.functions.Function1 {
    public ResourceMapper() {
    }

    public ResourceMapper(int ignored) {
    }

    @Override // nd.Function1
    public final Object invoke(Object obj) {
        return WeatherViewModel.findFirstDailyForecast((Resource) obj);
    }
}
