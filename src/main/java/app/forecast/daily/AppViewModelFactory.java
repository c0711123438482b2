package app.forecast.daily;

import android.app.Application;

import xa.e_2;
import xa.h_2;
import xa.t_2;
import xa.w_2;
import xa.x_2;

import app.config.WeatherApiRepository;

/**
 * Builds a new ForecastViewModel on each get, resolving both providers at that moment.
 */
@e_2
@w_2
@x_2
public final class AppViewModelFactory implements h_2<ForecastViewModel> {
  public final t_2<Application> applicationProvider;

  public final t_2<WeatherApiRepository> apiRepositoryProvider;

  public AppViewModelFactory(
      t_2<Application> applicationProvider,
      t_2<WeatherApiRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ForecastViewModel get() {
    // Each call asks the providers again, so no view model instance is cached here.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
  }

  public static AppViewModelFactory create(t_2<Application> applicationProvider,
      t_2<WeatherApiRepository> apiRepositoryProvider) {
    return new AppViewModelFactory(applicationProvider, apiRepositoryProvider);
  }

  /**
   * Static constructor path for callers that already hold both dependencies.
   */
  public static ForecastViewModel newInstance(Application application,
      WeatherApiRepository apiRepository) {
    return new ForecastViewModel(application, apiRepository);
  }
}
