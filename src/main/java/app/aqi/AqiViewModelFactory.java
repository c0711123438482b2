package app.aqi;

import android.app.Application;

import app.config.WeatherApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AqiViewModelFactory implements dagger.internal.Factory<y_2> {
    public final Provider<Application> applicationProvider;

    public final Provider<WeatherApiRepository> apiRepositoryProvider;

    public AqiViewModelFactory(Provider<Application> applicationProvider,
                               Provider<WeatherApiRepository> apiRepositoryProvider) {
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
            Provider<Application> applicationProvider,
            Provider<WeatherApiRepository> apiRepositoryProvider) {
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
