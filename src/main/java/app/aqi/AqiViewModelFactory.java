package app.aqi;

import android.app.Application;

import app.config.WeatherApiRepository;

import xa.e_2;
import xa.t_2;
import xa.w_2;

@e_2
@w_2
@xa.x_2
public final class AqiViewModelFactory implements xa.h_2<y_2> {
    public final t_2<Application> applicationProvider;

    public final t_2<WeatherApiRepository> apiRepositoryProvider;

    public AqiViewModelFactory(t_2<Application> applicationProvider,
                               t_2<WeatherApiRepository> apiRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public y_2 get() {
        // Reads both providers on every call, so each get builds a new y_2.
        return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static AqiViewModelFactory create(
            t_2<Application> applicationProvider,
            t_2<WeatherApiRepository> apiRepositoryProvider) {
        return new AqiViewModelFactory(applicationProvider, apiRepositoryProvider);
    }

    /**
     * Builds a y_2 directly from the given instances, bypassing the providers.
     */
    public static y_2 newInstance(Application application,
                                  WeatherApiRepository apiRepository) {
        return new y_2(application, apiRepository);
    }
}
