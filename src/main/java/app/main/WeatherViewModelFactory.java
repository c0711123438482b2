/*
 * Dagger factory that builds a WeatherViewModel from three providers: an Application, a
 * WeatherApiRepository and a LocateRepository. create wraps the providers, get reads each one, and
 * newInstance calls the constructor with the results in that order.
 */
package app.main;

import android.app.Application;

import app.config.LocateRepository;
import app.config.WeatherApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for WeatherViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeatherViewModelFactory implements Factory<WeatherViewModel> {
    /**
     * The three providers are read in constructor order on every get call.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<WeatherApiRepository> weatherApiRepositoryProvider;
    public final Provider<LocateRepository> locateRepositoryProvider;

    public WeatherViewModelFactory(
            Provider<Application> applicationProvider,
            Provider<WeatherApiRepository> weatherApiRepositoryProvider,
            Provider<LocateRepository> locateRepositoryProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.weatherApiRepositoryProvider = weatherApiRepositoryProvider;
        this.locateRepositoryProvider = locateRepositoryProvider;
    }

    @Override
    public WeatherViewModel get() {
        // Each call reads all three providers and builds a new WeatherViewModel; this factory
        // keeps no instance between calls.
        return newInstance(applicationProvider.get(),
                weatherApiRepositoryProvider.get(), locateRepositoryProvider.get());
    }

    public static WeatherViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<WeatherApiRepository> weatherApiRepositoryProvider,
            Provider<LocateRepository> locateRepositoryProvider
    ) {
        // Only stores the providers; nothing is read until get is called.
        return new WeatherViewModelFactory(applicationProvider, weatherApiRepositoryProvider,
                locateRepositoryProvider);
    }

    public static WeatherViewModel newInstance(
            Application application,
            WeatherApiRepository weatherApiRepository,
            LocateRepository locateRepository
    ) {
        // Usable without a factory when the three dependencies are already at hand.
        return new WeatherViewModel(application, weatherApiRepository, locateRepository);
    }
}
