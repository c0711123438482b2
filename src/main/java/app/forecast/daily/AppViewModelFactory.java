/*
 * Dagger factory that produces DayDetailViewModel from an Application and a WeatherApiRepository.
 * get resolves both stored providers and passes the results to the static newInstance, which calls
 * the view model's constructor. create is a static wrapper around the constructor and stores the
 * two providers as given.
 */
package app.forecast.daily;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.config.WeatherApiRepository;

/**
 * Builds a new DayDetailViewModel on each get, resolving both providers at that moment.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppViewModelFactory implements Factory<DayDetailViewModel> {
  /**
   * Neither provider is read until get runs, so building the factory does not create its
   * dependencies.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<WeatherApiRepository> apiRepositoryProvider;

  public AppViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public DayDetailViewModel get() {
    return newInstance(applicationProvider.get(), apiRepositoryProvider.get());
  }

  public static AppViewModelFactory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> apiRepositoryProvider) {
    return new AppViewModelFactory(applicationProvider, apiRepositoryProvider);
  }

  public static DayDetailViewModel newInstance(Application application,
      WeatherApiRepository apiRepository) {
    return new DayDetailViewModel(application, apiRepository);
  }
}
