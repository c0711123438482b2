/*
 * Builds DailyWeatherWork objects: createWorker takes the Context and WorkerParameters supplied at
 * call time, adds a WeatherApiRepository fetched from the stored provider, and hands all three to
 * newInstance, which runs the worker's constructor.
 */
package app.config;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyWeatherWorkBuilder {
  public final Provider<WeatherApiRepository> repositoryProvider;

  public DailyWeatherWorkBuilder(Provider<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public DailyWeatherWork createWorker(Context context, WorkerParameters workerParams) {
    // The provider is queried on each call, not in the constructor, so constructing this builder
    // never resolves a repository.
    return newInstance(context, workerParams, repositoryProvider.get());
  }

  public static DailyWeatherWorkBuilder create(Provider<WeatherApiRepository> repositoryProvider) {
    return new DailyWeatherWorkBuilder(repositoryProvider);
  }

  public static DailyWeatherWork newInstance(Context context, WorkerParameters workerParams,
      WeatherApiRepository repository) {
    return new DailyWeatherWork(context, workerParams, repository);
  }
}
