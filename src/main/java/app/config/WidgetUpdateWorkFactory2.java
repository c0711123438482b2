/*
 * Creates WidgetUpdateWork workers by combining per-call Android inputs, a Context and
 * WorkerParameters, with two injected repositories. createWidgetUpdateWork reads both providers
 * and hands everything to newInstance, which calls the worker constructor. The static create
 * builds the factory from the two providers.
 */
package app.config;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class WidgetUpdateWorkFactory2 {
  public final Provider<LocateRepository> locationRepositoryProvider;

  public final Provider<WeatherApiRepository> weatherRepositoryProvider;

  public WidgetUpdateWorkFactory2(Provider<LocateRepository> locationRepositoryProvider,
      Provider<WeatherApiRepository> weatherRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  public WidgetUpdateWork createWidgetUpdateWork(Context context,
      WorkerParameters workerParams) {
    // The providers are read at each call rather than in the constructor, so repository lookup
    // waits until a worker is actually built. Whether the same repository comes back each time is
    // up to the providers.
    return newInstance(context, workerParams, locationRepositoryProvider.get(), weatherRepositoryProvider.get());
  }

  public static WidgetUpdateWorkFactory2 create(
      Provider<LocateRepository> locationRepositoryProvider,
      Provider<WeatherApiRepository> weatherRepositoryProvider) {
    return new WidgetUpdateWorkFactory2(locationRepositoryProvider, weatherRepositoryProvider);
  }

  /**
   * Arguments are forwarded in the constructor's order: context, params, location repository,
   * weather repository.
   */
  public static WidgetUpdateWork newInstance(Context context, WorkerParameters workerParams,
      LocateRepository locationRepository, WeatherApiRepository weatherRepository) {
    return new WidgetUpdateWork(context, workerParams, locationRepository, weatherRepository);
  }
}
