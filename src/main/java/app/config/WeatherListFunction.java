/*
 * Function1 adapter that passes a raw List to WeatherApiRepository.newListSuccess; input that is
 * not a List throws ClassCastException.
 */
package app.config;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WeatherListFunction implements Function1 {
    public WeatherListFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.newListSuccess((List) obj);
    }

    public WeatherListFunction(int i) {}
}
