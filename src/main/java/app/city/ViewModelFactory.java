/*
 * Dagger factory for CityViewModel. It holds providers for the Application, WeatherApiRepository
 * and LocateRepository and passes their values to the CityViewModel constructor. get and the
 * static newInstance both end in that constructor, and create is a static shortcut for this
 * factory's constructor.
 */
package app.city;

import android.app.Application;

import app.config.WeatherApiRepository;
import app.config.LocateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewModelFactory implements Factory<CityViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherApiRepository> apiRepositoryProvider;

  public final Provider<LocateRepository> locateRepositoryProvider;

  public ViewModelFactory(final Provider<Application> applicationProvider,
      final Provider<WeatherApiRepository> apiRepositoryProvider,
      final Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public CityViewModel get() {
    // Each call reads all three providers again and builds a new CityViewModel; whether those
    // dependencies are shared between calls depends on how each provider is scoped.
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get(), locateRepositoryProvider.get());
  }

  public static ViewModelFactory create(final Provider<Application> applicationProvider,
      final Provider<WeatherApiRepository> apiRepositoryProvider,
      final Provider<LocateRepository> locateRepositoryProvider) {
    return new ViewModelFactory(applicationProvider, apiRepositoryProvider, locateRepositoryProvider);
  }

  /**
   * Builds the view model directly when the three values are already at hand, with no providers
   * involved.
   */
  public static CityViewModel newInstance(final Application application,
      final WeatherApiRepository apiRepository, final LocateRepository locateRepository) {
    return new CityViewModel(application, apiRepository, locateRepository);
  }
}
