/*
 * Builds HourlyForecastViewModel instances for Dagger from an application and a weather API
 * repository supplied by two providers. get asks both providers on every call and constructs a new
 * view model, with no caching. create and newInstance are static entry points for callers that
 * hold providers or values that are already resolved.
 */
package evdetor;

import android.app.Application;

import app.config.WeatherApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFactory implements Factory<HourlyForecastViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherApiRepository> apiRepositoryProvider;

  public ViewModelFactory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public HourlyForecastViewModel get() {
    // Any scoping comes from the providers, and this factory itself returns a new object each
    // time.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
  }

  public static ViewModelFactory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider) {
    return new ViewModelFactory(applicationProvider, apiRepositoryProvider);
  }

  public static HourlyForecastViewModel newInstance(Application application,
      WeatherApiRepository apiRepository) {
    return new HourlyForecastViewModel(application, apiRepository);
  }
}
