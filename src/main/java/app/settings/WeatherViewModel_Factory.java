/*
 * Dagger factory that creates a fresh MainViewModel on each get, pulling an Application, a
 * WeatherApiRepository and a LocateRepository from their providers at call time. create wraps the
 * three providers, and newInstance builds directly from values already at hand.
 */
package app.settings;

import android.app.Application;

import app.config.LocateRepository;
import app.config.WeatherApiRepository;

import dagger.internal.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherViewModel_Factory implements dagger.internal.Factory<MainViewModel> {
  // Providers are kept unresolved, so each dependency is fetched only when get runs, and again on
  // every call.
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherApiRepository> weatherApiServiceProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public WeatherViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> weatherApiServiceProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.weatherApiServiceProvider = weatherApiServiceProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments follow the order of newInstance and the MainViewModel constructor: application,
    // then the weather API repository, then the location repository.
    return newInstance(applicationProvider.get(), weatherApiServiceProvider.get(), locateRepositoryProvider.get());
  }

  public static WeatherViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> weatherApiServiceProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    return new WeatherViewModel_Factory(applicationProvider, weatherApiServiceProvider, locateRepositoryProvider);
  }

  // Static path that builds from ready-made dependencies without a factory instance; get delegates
  // here.
  public static MainViewModel newInstance(Application application,
      WeatherApiRepository weatherApiService, LocateRepository locateRepository) {
    return new MainViewModel(application, weatherApiService, locateRepository);
  }
}
