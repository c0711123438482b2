package app.settings;

import android.app.Application;

import app.config.LocateRepository;
import app.config.WeatherApiRepository;

import xa.t_2;

/**
 * Each get() call asks every provider again, so scoping is decided by the providers, not by this
 * factory.
 */
@xa.e_2
@xa.w_2
@xa.x_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherViewModel_Factory implements xa.h_2<MainViewModel> {
  public final t_2<Application> applicationProvider;

  public final t_2<WeatherApiRepository> weatherApiServiceProvider;

  public final t_2<LocateRepository> locateRepositoryProvider;

  public WeatherViewModel_Factory(t_2<Application> applicationProvider,
      t_2<WeatherApiRepository> weatherApiServiceProvider,
      t_2<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.weatherApiServiceProvider = weatherApiServiceProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are read in constructor order: application, weather repository, then locate
    // repository.
    return newInstance(applicationProvider.get(), weatherApiServiceProvider.get(), locateRepositoryProvider.get());
  }

  // Static entry point that only wraps the three providers; nothing is resolved until get() runs.
  public static WeatherViewModel_Factory create(t_2<Application> applicationProvider,
      t_2<WeatherApiRepository> weatherApiServiceProvider,
      t_2<LocateRepository> locateRepositoryProvider) {
    return new WeatherViewModel_Factory(applicationProvider, weatherApiServiceProvider, locateRepositoryProvider);
  }

  // Builds a MainViewModel directly, bypassing providers; callers supply all three dependencies
  // themselves.
  public static MainViewModel newInstance(Application application,
      WeatherApiRepository weatherApiService, LocateRepository locateRepository) {
    return new MainViewModel(application, weatherApiService, locateRepository);
  }
}
