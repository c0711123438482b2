/*
 * Implements the DailyWeatherWork assisted factory by forwarding every worker request to a
 * DailyWeatherWorkBuilder, and offers two static helpers that wrap a fresh instance in a Dagger
 * InstanceFactory for the two Provider types.
 */
package app.config;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.calnomex.dimension.willow.rise.suns.service.DailyWeatherWork;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class DailyWeatherWorkFactoryImpl implements DailyWeatherWorkAssistedFactory {
  public final DailyWeatherWorkBuilder delegateFactory;

  public DailyWeatherWorkFactoryImpl(DailyWeatherWorkBuilder delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DailyWeatherWork create(Context context, WorkerParameters workerParams) {
    // Same result as createWorker.
    return delegateFactory.createWorker(context, workerParams);
  }

  /**
   * Forwards to the builder just as create does, so each call yields a new worker with its own
   * repository lookup.
   */
  public DailyWeatherWork createWorker(Context context, WorkerParameters workerParams) {
    return delegateFactory.createWorker(context, workerParams);
  }

  public static Provider<DailyWeatherWorkAssistedFactory> createProvider(
      DailyWeatherWorkBuilder delegateFactory) {
    return InstanceFactory.create(new DailyWeatherWorkFactoryImpl(delegateFactory));
  }

  /**
   * Returns the same kind of wrapper as createProvider, typed as javax.inject.Provider instead of
   * Dagger's internal Provider.
   */
  public static javax.inject.Provider<DailyWeatherWorkAssistedFactory> create(
      DailyWeatherWorkBuilder delegateFactory) {
    return InstanceFactory.create(new DailyWeatherWorkFactoryImpl(delegateFactory));
  }
}
