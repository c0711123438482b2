package app.config;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import xa.e_2;
import xa.t_2;
import xa.w_2;
import xa.x_2;

/**
 * Resolves the repository only when a worker is created, never in the constructor.
 */
@x_2
@w_2
@e_2
public final class DailyWeatherWorkBuilder {
  public final t_2<WeatherApiRepository> repositoryProvider;

  public DailyWeatherWorkBuilder(t_2<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public DailyWeatherWork createWorker(Context context, WorkerParameters workerParams) {
    // Context and parameters pass through unchanged; only the repository comes from the provider.
    return newInstance(context, workerParams, repositoryProvider.get());
  }

  public static DailyWeatherWorkBuilder create(t_2<WeatherApiRepository> repositoryProvider) {
    return new DailyWeatherWorkBuilder(repositoryProvider);
  }

  /**
   * Static so it can build a worker without a builder or provider.
   */
  public static DailyWeatherWork newInstance(Context context, WorkerParameters workerParams,
      WeatherApiRepository repository) {
    return new DailyWeatherWork(context, workerParams, repository);
  }
}
