package app.config;

import java.util.List;

import nd.l_2;

/**
 * Uses a raw List cast, so element types are not checked here.
 */
public final class WeatherListFunction implements l_2 {
    public WeatherListFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return WeatherApiRepository.newListSuccess((List) obj);
    }

    public WeatherListFunction(int i) {}
}
