/*
 * Dagger factory that builds an AqiViewModel from an Application and a WeatherApiRepository. It
 * holds one provider for each dependency, and get reads both and passes them to newInstance.
 * Instances come from create or the constructor. No instance is cached, so each get returns a new
 * view model.
 */
package app.aqi;

import android.app.Application;

import app.config.WeatherApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AqiViewModelFactory implements dagger.internal.Factory<AqiViewModel> {
    /**
     * The providers are only read inside get, so a provider's own scoping decides whether repeated
     * gets share a dependency.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<WeatherApiRepository> apiRepositoryProvider;

    public AqiViewModelFactory(Provider<Application> applicationProvider,
                               Provider<WeatherApiRepository> apiRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    @Override
    public AqiViewModel get() {
        // Reads both providers on every call, so each get builds a new AqiViewModel.
        return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
    }

    /**
     * Only stores the providers and resolves nothing; lookups wait until get is called.
     */
    public static AqiViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<WeatherApiRepository> apiRepositoryProvider) {
        return new AqiViewModelFactory(applicationProvider, apiRepositoryProvider);
    }

    /**
     * Builds a AqiViewModel directly from the given instances, bypassing the providers.
     */
    public static AqiViewModel newInstance(Application application,
                                  WeatherApiRepository apiRepository) {
        return new AqiViewModel(application, apiRepository);
    }
}
